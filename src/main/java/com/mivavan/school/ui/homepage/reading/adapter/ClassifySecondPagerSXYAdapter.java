/*
 * Shows banner items as a looping ViewPager, with one cover image per page, and reports a tap on a
 * page together with the banner item that page shows. Positions are folded onto the list with
 * position % size in both the image loading and the click handler, so every inflated page maps
 * back to a real item.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import basic.common.util.GlideSXYImgManager;

import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.ReadBannerSXYBeanNew;

import java.util.List;

public class ClassifySecondPagerSXYAdapter extends PagerAdapter {

    private Context mContext;
    private List<ReadBannerSXYBeanNew.BanklistBean> mList;

    public ClassifySecondPagerSXYAdapter(Context mContext, List<ReadBannerSXYBeanNew.BanklistBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // With 5 banners there are 5,000,000 positions; an empty list yields 0 pages, so
        // instantiateItem never computes % 0.
        return mList.size() * 1000000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.read_fragment_classify, container, false);
        RelativeLayout rootLayout = view.findViewById(R.id.rl_root);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        GlideSXYImgManager.getInstance().showImg(mContext,iv_image,mList.get(position % mList.size()).getCoverImg());
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap; the item is looked up again at
                // click time from the captured page position.
                onItemClickListener.onItemClick(mList.get(position % mList.size()));
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same page view that instantiateItem returned as its key.
        container.removeView((View) object);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReadBannerSXYBeanNew.BanklistBean item);
    }


}
