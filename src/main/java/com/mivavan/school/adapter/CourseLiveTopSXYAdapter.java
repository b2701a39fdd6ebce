/*
 * Feeds a ViewPager with one title page per string, each page inflated from
 * item_course_live_auto_scroll and shown at 90 percent of the pager's width.
 */
package com.mivavan.school.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mivavan.school.R;

import java.util.List;

public class CourseLiveTopSXYAdapter extends PagerAdapter {

    private List<String > stringList;
    private Context mContext;

    public CourseLiveTopSXYAdapter(List<String> stringList, Context context){
        this.stringList = stringList;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is the match.
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh page is inflated on every call, with no reuse; destroyItem removes it from the
        // container again.
        View view = View.inflate(mContext, R.layout.item_course_live_auto_scroll,null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(stringList.get(position));
        container.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }
    @Override
    public float getPageWidth(int position) {
        // 0.9 leaves a tenth of the width for the neighbouring page to show.
        return 0.9f;
    }
}
