// Stands in for FlycoTabLayout (com.flyco.tablayout): a row of title tabs over a ViewPager; a tap on a
// title shows its page, and the title of the shown page is highlighted.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Pages the fragments in the pager and shows one title tab for each. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager = vp;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            final int page = i;
            title.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getTitleView(i).setSelected(i == position);
            // The colors are fixed here, while FlycoTabLayout takes them from its
            // tl_textSelectColor and tl_textUnselectColor attributes and also draws an indicator
            // that this stub lacks.
            getTitleView(i).setTextColor(i == position ? Color.parseColor("#2993FF") : Color.parseColor("#666666"));
        }
    }
}
