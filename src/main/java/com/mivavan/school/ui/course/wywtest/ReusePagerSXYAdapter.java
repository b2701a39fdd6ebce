/*
 * A PagerAdapter that, like RecyclerView.Adapter, separates creating a page from binding it. Pages
 * removed by ViewPager leave their holders in a recycle list, and instantiateItem rebinds one of
 * those before it creates a new one. Subclasses supply only the count, creation and binding. The
 * holder itself is the key object that ViewPager tracks for each page.
 */
package com.mivavan.school.ui.course.wywtest;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可复用页面的 PagerAdapter：移出的页面留着给下一页再用，写法同 RecyclerView.Adapter
 */
public abstract class ReusePagerSXYAdapter<VH extends ReusePagerSXYAdapter.Holder> extends PagerAdapter {
    /**
     * Holds detached holders waiting for reuse. They are taken from the front, so the oldest
     * detached page is reused first.
     */
    private final List<VH> mRecycled = new ArrayList<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup container, int position);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public int getCount() {
        return getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The position reaches onCreateViewHolder only for new holders. A reused holder may have
        // shown another page, so onBindViewHolder must reset all of its page state.
        VH holder = mRecycled.isEmpty() ? onCreateViewHolder(container, position) : mRecycled.remove(0);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        mRecycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Holder) object).itemView == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 刷新时每页重新绑定
        return POSITION_NONE;
    }

    public static class Holder {
        public final View itemView;

        public Holder(View itemView) {
            this.itemView = itemView;
        }
    }
}
