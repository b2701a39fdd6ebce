/*
 * Shows grade options as a list of fixed-size chips and tracks the chosen one by its text. Each
 * row is highlighted when its bean's getValueData equals selectedItem. A tap reports the bean to
 * the registered listener, makes its text the new selection and redraws every row, so exactly the
 * tapped chip turns blue. A tap changes nothing unless setOnItemClickListener was called first.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.school.R;
import com.mivavan.school.model.user.GradeSXYBean;

import java.util.ArrayList;
import java.util.List;

public class GradeCheckSXYAdapter extends RecyclerView.Adapter<GradeCheckSXYAdapter.GradeCheckViewHolder> {
    private Context mContext;
    /**
     * The empty list is replaced in the constructor by the caller's list, which is kept by
     * reference, so the caller's later edits show up after a redraw.
     */
    private List<GradeSXYBean> mList = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private View convertView;

    private OnItemClickListener onItemClickListener;
    /**
     * Compared with equals against each bean's value text; a null value highlights no row.
     */
    private String selectedItem;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GradeCheckSXYAdapter(Context mContext, List<GradeSXYBean> list,String selectedItem) {
        this.mContext = mContext;
        this.mList = list;
        this.selectedItem = selectedItem;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public GradeCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        convertView = mLayoutInflater.inflate(R.layout.item_grade_checkout, null, false);
        return new GradeCheckViewHolder(convertView);
    }

    /**
     * Converts dp to pixels with the screen density, truncating the result: 70 dp at density 2.0
     * gives 140 px, and at 1.5 gives 105.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(final GradeCheckViewHolder holder,final int position) {
        holder.sTvContent.setText(mList.get(position).getValueData());
        if (mList.get(position).getValueData().equals(selectedItem)) {
            holder.sTvContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_2993ff_20));
            holder.sTvContent.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.sTvContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f7f7f7_16));
            holder.sTvContent.setTextColor(mContext.getResources().getColor(R.color.public_txt_color_333333));
        }

        // The cast needs tv_content's parent in the item layout to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) holder.sTvContent.getLayoutParams(); //取控件textView当前的布局参数
            linearParams.width = dip2px(mContext,70);// 控件的宽强制设成70
            linearParams.height = dip2px(mContext,30);// 控件的高强制设成30

        // The listener captures the position at bind time; because every click calls
        // notifyDataSetChanged, all rows are rebound and pick up fresh positions.
        holder.sTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.selectItem(mList.get(position));
                    // The selection is updated before the redraw so the tapped chip takes the blue
                    // style and the previous one returns to grey.
                    selectedItem = mList.get(position).getValueData();
                    notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class GradeCheckViewHolder extends RecyclerView.ViewHolder {
        private TextView sTvContent;

        public GradeCheckViewHolder(View itemView) {
            super(itemView);
            sTvContent = itemView.findViewById(R.id.tv_content);
        }

    }

    /**
     * Receives the tapped bean before the adapter updates its own highlight.
     */
    public interface OnItemClickListener {
        void selectItem(GradeSXYBean gradeBean);
    }
}
