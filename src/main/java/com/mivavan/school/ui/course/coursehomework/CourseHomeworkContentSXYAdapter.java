/*
 * Shows one question per page through a reusable pager adapter. Each page has the question title
 * and a nested vertical RecyclerView of that question's options. Tapping an option clears every
 * option and then selects the tapped one. It records on the question bean whether an option is
 * chosen and whether it matches the answer, then redraws the options and passes the question index
 * to the listener. The constructor keeps the caller's list reference, so selection state written
 * here lands on the caller's beans.
 */
package com.mivavan.school.ui.course.coursehomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.school.R;
import com.mivavan.school.model.course.WywTestSXYBean;
import com.mivavan.school.ui.course.wywtest.ReusePagerSXYAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeworkContentSXYAdapter extends ReusePagerSXYAdapter<CourseHomeworkContentSXYAdapter.CourseHomeworkContentHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so every count and lookup
     * below reads that list.
     */
    private List<WywTestSXYBean.CcTestBean> mList = new ArrayList<>();

    public CourseHomeworkContentSXYAdapter(Context mContext,List<WywTestSXYBean.CcTestBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // One page per question bean.
        return mList.size();
    }

    @Override
    public CourseHomeworkContentHolder onCreateViewHolder(ViewGroup container, int position) {
        // Inflated without a parent; the holder then finds the title view and the option list
        // inside this view.
        View itemView = View.inflate(mContext, R.layout.item_select_title, null);
        return new CourseHomeworkContentHolder(itemView){};
    }

    @Override
    public void onBindViewHolder(CourseHomeworkContentHolder holder, int position) {
        // A fresh options adapter is built on each bind, so a reused page holder always shows the
        // options of the question now at this position.
        holder.tv_topic_title.setText(mList.get(position).getTitle());
        // Captured by the inner adapter and its click listener; selection changes are written
        // straight onto these option beans.
        List<WywTestSXYBean.CcTestBean.ObjectOptionsBean> objectOptions = mList.get(position).getObjectOptions();
        //recycleview adapter
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_select_question, null, false);
                return new RecyclerView.ViewHolder(view){};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int optionPosition) {
                // Both branches set the background and both text colours, so a reused row never
                // keeps the look of the option it showed before.
                if (objectOptions.get(optionPosition).isSelect()){
                    RelativeLayout ll_container = holder.itemView.findViewById(R.id.ll_container);
                    ll_container.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ff3a3939_4));
                    TextView tv_select = holder.itemView.findViewById(R.id.tv_select);
                    TextView tv_select_question = holder.itemView.findViewById(R.id.tv_select_question);
                    tv_select.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_select_question.setTextColor(mContext.getResources().getColor(R.color.white));
                }else{
                    RelativeLayout ll_container = holder.itemView.findViewById(R.id.ll_container);
                    ll_container.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fff7f7f7_4_frame));
                    TextView tv_select = holder.itemView.findViewById(R.id.tv_select);
                    TextView tv_select_question = holder.itemView.findViewById(R.id.tv_select_question);
                    tv_select.setTextColor(mContext.getResources().getColor(R.color.color_ffcccccc));
                    tv_select_question.setTextColor(mContext.getResources().getColor(R.color.black_666666));
                }
                TextView tv_select = holder.itemView.findViewById(R.id.tv_select);
                tv_select.setText(objectOptions.get(optionPosition).getKey());
                TextView tv_select_question = holder.itemView.findViewById(R.id.tv_select_question);
                // Line breaks are removed before the option text is shown.
                tv_select_question.setText(objectOptions.get(optionPosition).getValue().replace("\n",""));
                LinearLayout ll_content = holder.itemView.findViewById(R.id.ll_content);
                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every option is cleared first, so after this loop the tapped option is
                        // unselected and the following check always takes the else branch,
                        // selecting it and setting the question's itemSelect to true.
                        for (int i=0;i<objectOptions.size();i++){
                            //设置全部不选中
                            objectOptions.get(i).setSelect(false);
                            mList.get(position).setItemSelect(false);
                        }
                        //判断当前是否为选中状态
                        if (objectOptions.get(optionPosition).isSelect()){
                            objectOptions.get(optionPosition).setSelect(false);
                            mList.get(position).setItemSelect(false);
                        }else{
                            mList.get(position).setItemSelect(true);
                            objectOptions.get(optionPosition).setSelect(true);
                        }

                        // Each pass compares the same tapped option, so every pass yields the same
                        // result. For example, with answer "B", tapping option B sets
                        // itemSelectRight true, and tapping C sets it false.
                        for (int i=0;i<objectOptions.size();i++){
                            if (mList.get(position).getAnswer().equals(objectOptions.get(optionPosition).getKey())&&objectOptions.get(optionPosition).isSelect()){
                                mList.get(position).setItemSelectRight(true);
                            }else{
                                mList.get(position).setItemSelectRight(false);
                            }
                        }
                        // Redraws every option row so the previously highlighted option returns to
                        // the unselected style.
                        notifyDataSetChanged();
                        if (onitemSelectListener!=null){
                            // Reports the question's page index, not the option index; nothing is
                            // called when no listener is set.
                            onitemSelectListener.itemSelect(position);
                        }

                    }
                });
            }

            @Override
            public int getItemCount() {
                return objectOptions.size();
            }

            @Override
            public long getItemId(int i) {
                // With stable ids enabled, each option's id is simply its index.
                return i;
            }

            @Override
            public int getItemViewType(int i) {
                // Every index has its own view type, so a row view is only reused for the same
                // option index.
                return i;
            }
        };
        //recycleview加载
        adapter.setHasStableIds(true);
        holder.recycleView.setAdapter(adapter);
        // Options are stacked vertically inside the page.
        holder.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Caches the question title view and the nested option list that onBindViewHolder fills.
     */
    public class CourseHomeworkContentHolder extends ReusePagerSXYAdapter.Holder{
        private TextView tv_topic_title;
        private RecyclerView recycleView;

        public CourseHomeworkContentHolder(View itemView){
            super(itemView);
            tv_topic_title = itemView.findViewById(R.id.tv_topic_title);
            recycleView = itemView.findViewById(R.id.recycleView);
        }
    }
    //监听事件
    private OnitemSelectListener onitemSelectListener;

    /**
     * Optional; when it is left null, option taps still update the beans but trigger no callback.
     */
    public void setOnitemSelectListener(OnitemSelectListener onitemSelectListener) {
        this.onitemSelectListener = onitemSelectListener;
    }
    public interface OnitemSelectListener{
        /**
         * Receives the index of the question whose option was just tapped.
         */
        void itemSelect(int position);
    }
}
