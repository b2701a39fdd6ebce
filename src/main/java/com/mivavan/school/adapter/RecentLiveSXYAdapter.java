/*
 * Shows live sessions in a RecyclerView, one live_recycle_item_recent row per
 * LiveSXYList.LiveBean. addDatas stores the given list and redraws everything; before the first
 * call the list is null and the count is 0. onBindViewHolder fills each row through the holder's
 * ButterKnife-bound views, and tapping any row opens LivePlaySXYActivity.
 */
package com.mivavan.school.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivavan.school.R;
import com.mivavan.school.model.live.LiveSXYList;
import com.mivavan.school.ui.course.LivePlaySXYActivity;

import java.util.ArrayList;

public class RecentLiveSXYAdapter extends RecyclerView.Adapter<RecentLiveSXYAdapter.RecentLiveAdapterViewHoler> implements View.OnClickListener {
    private Context mContext;
    private ArrayList<LiveSXYList.LiveBean> rows;

    public RecentLiveSXYAdapter(Context context){
        this.mContext = context;
    }

    public void addDatas(ArrayList<LiveSXYList.LiveBean> rows){
        // The caller's list is kept by reference, not copied into a new list.
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public RecentLiveAdapterViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_recycle_item_recent,parent,false);
        RecentLiveAdapterViewHoler holer = new RecentLiveAdapterViewHoler( view );
        // A single listener, the adapter itself, serves every row.
        view.setOnClickListener( this );
        return holer;
    }

    @Override
    public void onBindViewHolder(RecentLiveAdapterViewHoler holer, int position) {
        LiveSXYList.LiveBean bean = rows.get(position);

        // start_time is split on spaces. Only a value with exactly one space, giving a date part
        // and a time part, updates the two text views; otherwise a reused row keeps its earlier
        // date and time.
        String[] dateAndTime=bean.getStart_time().split(" ");

        if(dateAndTime.length==2){
            holer.tvDateLive.setText(dateAndTime[0]);
            holer.tvTimeLive.setText(dateAndTime[1]);
        }

        holer.tvTitleLive.setText(bean.getTitle());
        holer.tvSubjectLive.setText(bean.getDescribe());
        holer.tvTeacherName.setText(bean.getTeacher_name());

        Glide.with(mContext).load(bean.getTeacher_img()).into(holer.ivPicTeacher);
        // The row's bean is stored as the tag of its item view.
        holer.itemView.setTag( bean );
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 :rows.size();
    }

    @Override
    public void onClick(View v) {
        // The activity is started with no extras, whichever row was tapped.
        mContext.startActivity(new Intent(mContext, LivePlaySXYActivity.class));
    }

    static class RecentLiveAdapterViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_live)
        TextView tvTimeLive;
        @BindView(R.id.tv_date_live)
        TextView tvDateLive;
        @BindView(R.id.tv_title_live)
        TextView tvTitleLive;
        @BindView(R.id.tv_subject_live)
        TextView tvSubjectLive;
        @BindView(R.id.iv_pic_teacher)
        ImageView ivPicTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;

        public RecentLiveAdapterViewHoler(View view) {
            super(view);
            // Binding runs through RecentLiveSXYAdapter$RecentLiveAdapterViewHoler_ViewBinding,
            // which fills the six fields above.
            ButterKnife.bind(this, view);
        }
    }
}
