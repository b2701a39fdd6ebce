/*
 * Feeds reading cards to an AdapterView through a plain BaseAdapter backed by its own list. Each
 * card is sized from the screen metrics given at construction and filled with cover, avatar,
 * summary, author, like count, level and score. Its play and like areas pass taps to the single
 * OnItemChildClickListener along with the views to update, so playback and like changes happen in
 * the listener's owner. Cards come in through addAll and leave through remove or clear.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import basic.common.util.GlideSXYImgManager;
import basic.common.widget.view.TextSXYSeekBar;

import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.WonderfulReadingSXYBean;

import java.util.ArrayList;
import java.util.Collection;

public class WonderfulReadingSXYAdapter extends BaseAdapter {
    private Context mContext;
    ArrayList<WonderfulReadingSXYBean> mList;
    int cardWidth;
    int cardHeight;
    private MediaPlayer mMediaPlayer;

    public WonderfulReadingSXYAdapter(Context context, DisplayMetrics dm) {
        this.mContext = context;
        mList = new ArrayList<>();
        float density = dm.density;
        // Width is the screen width less 36 dp plus 10 px: at widthPixels 1080 and density 3 that
        // is 1080 - 108 + 10 = 982, and the height is 982 * 1.03 = 1011.46, truncated to 1011.
        cardWidth = (int) (dm.widthPixels - 36 * density + 10);
        cardHeight = (int) (cardWidth * 1.03);
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * Appends after any cards already held and notifies, so the view redraws at once.
     */
    public void addAll(Collection<WonderfulReadingSXYBean> elem) {
        this.mList.addAll(elem);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying; the view shows the change on the next notify, such as
     * the one addAll makes.
     */
    public void clear() {
        mList.clear();
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    /**
     * Indices outside 0 to size - 1 are ignored with no change and no notify.
     */
    public void remove(int index) {
        if (index > -1 && index < mList.size()) {
            mList.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public WonderfulReadingSXYBean getItem(int position) {
        return mList.get(position);
    }

    /**
     * The id is the position, so ids shift when a card before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        // New views are inflated against the parent for layout params but not attached, and the
        // width and portrait height are set only here, so a recycled view keeps the sizes from its
        // creation. The holder goes in the tag so later binds skip findViewById.
        if (null == contentView) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_new_item, parent, false);
            holder = new ViewHolder();
            contentView.setTag(holder);
            contentView.getLayoutParams().width = cardWidth;
            holder.portraitView = contentView.findViewById(R.id.portrait);
            holder.ivPlay = contentView.findViewById(R.id.iv_play);
            holder.ivHead = contentView.findViewById(R.id.iv_head);
            holder.llZan = contentView.findViewById(R.id.ll_zan);
            holder.ivZan = contentView.findViewById(R.id.iv_zan);
            holder.tvTitle = contentView.findViewById(R.id.tv_title);
            holder.tvName = contentView.findViewById(R.id.tv_name);
            holder.tvZan = contentView.findViewById(R.id.tv_zan);
            holder.tvGrade = contentView.findViewById(R.id.tv_grade);
            holder.tvGold = contentView.findViewById(R.id.tv_gold);

            holder.portraitView.getLayoutParams().height = cardHeight;
            holder.seekBar = contentView.findViewById(R.id.seekbar);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        //处理数据

        WonderfulReadingSXYBean item = mList.get(position);
        // Values other than 0 and 1 load nothing, so a recycled card keeps the cover it showed
        // before.
        if (item.getUseCustomCover() == 0) {
            //使用自定义封面字段为0时展示封面图字段
            GlideSXYImgManager.getInstance().showImg(mContext, holder.portraitView, mList.get(position).getCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        } else if (item.getUseCustomCover() == 1) {
            //使用自定义封面字段为1时展示自定义封面字段
            GlideSXYImgManager.getInstance().showImg(mContext, holder.portraitView, mList.get(position).getCustomCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        }
        GlideSXYImgManager.getInstance().showImg(mContext, holder.ivHead, mList.get(position).getHeadurl(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        holder.tvTitle.setText(mList.get(position).getSummary());
        holder.tvName.setText(mList.get(position).getUserName());
        // Appending an empty string makes the numeric count text before it reaches setText.
        holder.tvZan.setText(mList.get(position).getCount() + "");
        holder.tvGrade.setText(mList.get(position).getUserReadLevel() + "级");
        holder.tvGold.setText(mList.get(position).getScoreCount() + "");
        // Both branches set the background, so a recycled card never shows another card's like
        // state.
        if (mList.get(position).isZan()) {  //true是已赞
            holder.ivZan.setBackground(mContext.getResources().getDrawable(R.mipmap.card_like_splendid));
        } else {   //false是未赞
            holder.ivZan.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_zan_not));
        }
        // The anonymous listeners need an effectively final reference, and holder is assigned in
        // two branches, so it is copied here.
        final ViewHolder finalHolder = holder;
        // Listeners are replaced on every bind and capture this call's position, so a recycled
        // view reports the card it now shows; the play tap passes the seek bar as the first view
        // and null as the second.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is not guarded, so setOnItemChildClickListener has to run before the
                // first tap.
                onItemChildClickListener.onItemChildClick(v, mList.get(position), finalHolder.seekBar, null);
            }
        });
        // The duration is multiplied by 1000 for the seek bar's maximum, so a bgmDuration of 45
        // gives 45000.
        holder.seekBar.setMax(item.getBgmDuration() * 1000);
        holder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like tap passes the like icon and the count text so the owner can redraw
                // both after changing the like state.
                onItemChildClickListener.onItemChildClick(v, mList.get(position), finalHolder.ivZan, finalHolder.tvZan);
            }
        });
        return contentView;
    }

    /**
     * Caches the child views found once per inflated card, reused for every later bind of that
     * view.
     */
    private static class ViewHolder {
        ImageView portraitView;
        ImageView ivPlay;
        ImageView ivHead;
        ImageView ivZan;
        TextView tvTitle;
        TextView tvName;
        TextView tvZan;
        TextView tvGrade;
        TextView tvGold;
        LinearLayout llZan;
        TextSXYSeekBar seekBar;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public OnItemChildClickListener onItemChildClickListener;

    /**
     * clickedView is the tapped view; for play, firstView is the seek bar and secondView is null,
     * and for like they are the like icon and count text.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View clickedView, WonderfulReadingSXYBean item, View firstView, View secondView);
    }

}
