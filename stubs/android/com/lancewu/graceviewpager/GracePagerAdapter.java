// Stands in for GraceViewPager's adapter (com.lancewu.graceviewpager): one page view per data item,
// made by instantiateItemView and bound by bindItemView; notifyDataSetChanged rebinds every page.
package com.lancewu.graceviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class GracePagerAdapter<T> extends PagerAdapter {
    private final List<T> mData;
    private GraceViewPager mPager;

    public GracePagerAdapter(List<T> data) {
        mData = data;
    }

    void setPager(GraceViewPager pager) {
        mPager = pager;
    }

    protected abstract View instantiateItemView(ViewGroup container, T data, int position);

    protected abstract void bindItemView(View convertView, T data, int position, boolean isCurrentItem);

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = instantiateItemView(container, mData.get(position), position);
        view.setTag(position);
        bindItemView(view, mData.get(position), position, mPager != null && mPager.getCurrentItem() == position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are remade on every notifyDataSetChanged, so changed items show at once
        return POSITION_NONE;
    }
}
