/*
 * Shows a five-page swipeable introduction with a row of indicator dots, then leaves for the main
 * or login screen. onCreate builds the Guide list, adds one dot per entry to pointWrap and hands
 * the list to GuideViewPagerAdapter. onPageSelected keeps the dots and the open button in step
 * with the current page. The open button and the back key both go through onBackPressed, which
 * starts the next screen and finishes this one.
 */
package com.mivavan.school.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseSXYActivity;
import basic.common.util.UiUtil;

import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.ui.user.LoginSXYActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideSXYActivity extends BaseSXYActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    /**
     * Holds exactly one dot View per Guide entry, in page order, so onPageSelected can use its
     * child count as the page count.
     */
    private LinearLayout pointWrap;
    /**
     * onPageSelected shows this only while the last page is selected.
     */
    private View openBtn;

    @Override
    protected String getCustomTitle() {
        return "引导页";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pointWrap = (LinearLayout) findViewById(R.id.pointWrap);
        viewPager.addOnPageChangeListener(this);
        openBtn = findViewById(R.id.openBtn);
        // Routing through onBackPressed makes the button and the system back key lead to the same
        // next screen.
        openBtn.setOnClickListener(v -> onBackPressed());
        List<Guide> data = new ArrayList<>();
        data.add(new Guide(R.mipmap.guide1,"朗读","独创口才在线学习系统"));
        data.add(new Guide(R.mipmap.guide2,"背诵","独家研发图像记忆背诵法"));
        data.add(new Guide(R.mipmap.guide3,"听写","对错检查，笔画检查，解放老师家长"));
        data.add(new Guide(R.mipmap.guide4,"语文知识PK","点滴积累完善语文学习"));
        data.add(new Guide(R.mipmap.guide5,"语文知识闯关"," 情景化闯关学习"));

        // The selected dot is 17dp wide and the others 10dp, all 10dp tall; the first dot starts
        // selected because the pager opens on page 0, so five entries give widths 17, 10, 10, 10,
        // 10.
        for (int i = 0; i < data.size(); i++) {
            View point = new View(this);
            point.setBackgroundResource(i == 0 ? R.drawable.guide_point_check : R.drawable.guide_point);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiUtil.dpToPx(i == 0 ? 17 : 10), UiUtil.dpToPx(10));
            // setMargins takes pixels, so this right gap is 10 raw pixels, unlike the dp sizes
            // above.
            lp.setMargins(0, 0, 10, 0);
            pointWrap.addView(point, lp);
        }
        final GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(data);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // Login state is read at the moment of leaving, so a logged-in user skips
        // LoginSXYActivity; finish() keeps the guide out of the back stack.
        startActivity(new Intent(ctx, UserSXYModel.isLogin() ? MainSXYActivity.class : LoginSXYActivity.class));
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        // With five dots the button appears only at position 4.
        openBtn.setVisibility(position == pointWrap.getChildCount() - 1 ? View.VISIBLE : View.GONE);
        for (int i = 0, len = pointWrap.getChildCount(); i < len; i++) {
            final View view = pointWrap.getChildAt(i);
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // The existing layout params are changed and set back so the new width takes effect on
            // the next layout pass.
            lp.width = UiUtil.dpToPx(i == position ? 17 : 10);
            view.setLayoutParams(lp);
            view.setBackgroundResource(i == position ? R.drawable.guide_point_check : R.drawable.guide_point);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds one page view per Guide entry and hands the same view object back to ViewPager as the
     * page key.
     */
    class GuideViewPagerAdapter extends PagerAdapter {

        private List<Guide> data;

        public GuideViewPagerAdapter(List<Guide> data) {
            this.data = data;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Views are appended in page order and destroyItem never removes them, so the child at
            // index position is that page's view; a page seen before reuses it instead of
            // inflating again.
            if (position >= container.getChildCount()) {
                final View view = View.inflate(ctx, R.layout.inflate_guide_item, null);
                ((ImageView) view.findViewById(R.id.img)).setImageResource(data.get(position).rid);
                ((TextView) view.findViewById(R.id.title)).setText(data.get(position).title);
                ((TextView) view.findViewById(R.id.desc)).setText(data.get(position).desc);
                container.addView(view);
            }
            return container.getChildAt(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as its key object.
            return view == object;
        }
    }

    /**
     * Plain holder for one page: image resource, title and description.
     */
    public class Guide {
        int rid;
        String title;
        String desc;

        public Guide(int rid, String title, String desc) {
            this.rid = rid;
            this.title = title;
            this.desc = desc;
        }
    }

}
