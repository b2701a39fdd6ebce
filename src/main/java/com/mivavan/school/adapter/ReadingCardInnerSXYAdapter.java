/*
 * Supplies card views for a list of ReadingHomeCardSXYBean items, each showing the bean's
 * headerIcon image. The constructor fixes one card size from the screen. getView applies that size
 * when it first inflates a view, then reuses views through a tagged ViewHolder. Taps on the
 * iv_play button and the ll_zan area are passed, as the tapped view, to the listener set with
 * setOnItemChildClickListener, which must be set before any tap.
 */
package com.mivavan.school.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivavan.school.R;
import com.mivavan.school.model.homepage.ReadingHomeCardSXYBean;

import java.util.ArrayList;
import java.util.Collection;

public class ReadingCardInnerSXYAdapter extends BaseAdapter {
    ArrayList<ReadingHomeCardSXYBean> objs = new ArrayList<>();
    int cardWidth;
    int cardHeight;
    public ReadingCardInnerSXYAdapter(DisplayMetrics metrics) {
        // Card width is the screen width minus 36 dp: at density 3 and 1080 px that is 1080 - 108
        // = 972 px, and the height below becomes (int) 1001.16 = 1001 px.
        float padding = 36.0f* metrics.density;
        cardWidth = (int) (metrics.widthPixels - padding);
        //控制整个卡片的高度
        cardHeight = (int) (1.03*cardWidth);
    }

    public void addAll(Collection<ReadingHomeCardSXYBean> datas) {
        // The adapter is notified only when the list was empty before the add, so adding to a
        // non-empty list leaves the shown views unchanged until some later notify.
        if (isEmpty()) {
            objs.addAll(datas);
            notifyDataSetChanged();
        } else {
            objs.addAll(datas);
        }
    }
    public void clear() {
        objs.clear();
        notifyDataSetChanged();
    }
    public boolean isEmpty() {
        return objs.isEmpty();
    }
    public void remove(int index) {
        // An out-of-range index is ignored and nothing is notified.
        if (index > -1 && index < objs.size()) {
            objs.remove(index);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return objs.size();
    }
    @Override
    public ReadingHomeCardSXYBean getItem(int position) {
        return objs == null || objs.size() == 0 ? null : objs.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        ReadingHomeCardSXYBean twoCardBean = getItem(position);
        ViewHolder viewHolder;
        if (contentView == null) {
            // Sizes are set once per inflated view, and recycled views keep them.
            contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_new_item, viewGroup, false);
            viewHolder = new ViewHolder();
            contentView.setTag(viewHolder);

            //设置卡片的宽度
            contentView.getLayoutParams().width = cardWidth;
            viewHolder.portraitView = (ImageView) contentView.findViewById(R.id.portrait);
            viewHolder.ivPlay = (ImageView) contentView.findViewById(R.id.iv_play);
            viewHolder.llZan = (LinearLayout) contentView.findViewById(R.id.ll_zan);

            //设置照片的高度
            viewHolder.portraitView.getLayoutParams().height = cardHeight;
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }

        // The image is set on every call because a recycled view still shows its previous card.
        viewHolder.portraitView.setImageResource(twoCardBean.headerIcon);


        // Listeners are set anew on each bind, and they pass only the tapped view, not its
        // position.
        viewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可以通过接口拿到 点击 的信息以及视图
                onItemChildClickListener.onItemChildClick(v);
            }
        });

        viewHolder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onItemChildClick(v);
            }
        });

        return contentView;
    }
    private static class ViewHolder {
        ImageView ivPlay;
        ImageView portraitView;
        LinearLayout llZan;
    }
    public OnItemChildClickListener onItemChildClickListener;
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
    public interface OnItemChildClickListener {
        void onItemChildClick(View v);
    }
}
