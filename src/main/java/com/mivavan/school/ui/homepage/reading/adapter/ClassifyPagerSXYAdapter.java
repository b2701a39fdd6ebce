/*
 * Pages a list of category groups in a ViewPager that appears to loop, with each page a
 * three-column grid of category tiles. Every page position is folded back onto a group with
 * position % group count, both when the page is built and when a tile is tapped. A tile tap
 * reaches the pager through the grid adapter's child-click callback. It is then matched by the
 * tile's category name against nine string resources and forwarded, with the tile's numeric id, to
 * one of nine methods on the listener set through setOnItemClickListener.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.ClassifySXYBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPagerSXYAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Replaced by the constructor's list, and the adapter keeps that same reference rather than a
     * copy; each inner list is the content of one page.
     */
    private List<List<ClassifySXYBean.CategoryTopListBean>> mList = new ArrayList<>();

    public ClassifyPagerSXYAdapter(Context mContext, List<List<ClassifySXYBean.CategoryTopListBean>> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as the key object.
        return view == object;
    }

    @Override
    public int getCount() {
        // Reports a million positions per group so that swiping seems endless: 3 groups give
        // 3,000,000 positions, and an empty list gives 0 pages.
        return mList.size() * 1000000;
    }

    @Override
    public Object instantiateItem(ViewGroup container,final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.read_recycler_item_classify, container, false);
        RecyclerView rvTopClassify = view.findViewById(R.id.recycleView);
        rvTopClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        final ClassifyTopSXYAdapter classifyTopSXYAdapter = new ClassifyTopSXYAdapter();
        rvTopClassify.setAdapter(classifyTopSXYAdapter);
        // With 3 groups, position 4 shows group 4 % 3 = 1; each page gets its own grid adapter,
        // filled once here.
        classifyTopSXYAdapter.addData(mList.get(position % mList.size()));
        container.addView(view);
        classifyTopSXYAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int tilePosition) {
                // The id is parsed with Integer.valueOf before any name is compared, so a
                // non-numeric id throws NumberFormatException even for a tile that matches no
                // category.
                int id= Integer.valueOf(mList.get(position % mList.size()).get(tilePosition).getId());
                // The first matching resource string picks the callback, and a name that matches
                // none of the nine fires nothing; onItemClickListener must be set before any tile
                // is tapped.
                if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_1))) {
                    onItemClickListener.onFirstPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_2))){
                    onItemClickListener.onSecondPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_3))){
                    onItemClickListener.onThirdPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_4))){
                    onItemClickListener.onForthPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_5))){
                    onItemClickListener.onFifthPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_6))){
                    onItemClickListener.onSixthPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_7))){
                    onItemClickListener.onSeventhPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_8))){
                    onItemClickListener.onEighthPageClick(id);
                }else if (mList.get(position % mList.size()).get(tilePosition).getCategoryName().equals(mContext.getResources().getString(R.string.read_classify_9))){
                    onItemClickListener.onNinthPageClick(id);
                }
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Receives every dispatched tile tap and stays null until setOnItemClickListener is called.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onFirstPageClick(int id);
        void onSecondPageClick(int id);
        void onThirdPageClick(int id);
        void onForthPageClick(int id);
        void onFifthPageClick(int id);
        void onSixthPageClick(int id);
        void onSeventhPageClick(int id);
        void onEighthPageClick(int id);
        void onNinthPageClick(int id);
    }


}
