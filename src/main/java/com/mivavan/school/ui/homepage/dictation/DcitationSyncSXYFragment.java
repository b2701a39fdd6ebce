/*
 * Shows the synced-words screen: a grade label with a drop-down picker and two cover images that
 * open the dictation list for the chosen grade. When the view is created, the listeners are
 * attached and a fixed list of six grades is built. One grade is preselected from the user's
 * stored grade, which sets the label, the covers and mDataType. Picking a grade in the popup grid
 * updates the same shared state and closes the popup. Tapping a cover plays a press animation and,
 * half a second later, opens DictationListSXYActivity with a grade code made of mDataType followed
 * by 1 for the upper cover or 2 for the lower one.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYFragment;
import basic.common.util.StrSXYUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.user.GradeSXYBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步字词的Fragment
 */

public class DcitationSyncSXYFragment extends BaseDataSXYFragment implements View.OnClickListener {

    @BindView(R.id.tv_grade_type)
    TextView mTvGradeType;
    @BindView(R.id.iv_grade_up)
    ImageView mIvGradeUp;
    @BindView(R.id.iv_grade_down)
    ImageView mIvGradeDown;
    @BindView(R.id.rl_all)
    RelativeLayout mRlAll;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    private Unbinder mUnBinder;
    /**
     * Holds six grade entries keyed "1" to "6". At most one has its select flag set at a time, and
     * both the picker adapter and the preselection read that flag.
     */
    private List<GradeSXYBean> gradeList = new ArrayList<>();
    /**
     * Grade code used for preselection: the user's grade followed by "1", or "11" when there is no
     * user info. getAllGradeList matches its first character against the grade keys, so a code of
     * "31" preselects grade three.
     */
    private String defaultGrade = UserSXYModel.getUserInfo() == null ? "11" : (UserSXYModel.getUserInfo().getGrade() + "1");
    private PopupWindow pop;
    /**
     * Number of the selected grade, 1 to 6, parsed from the bean key. It stays 0 if preselection
     * matched nothing, and setScaleAnimate reads it when building the list screen's grade extra.
     */
    private int mDataType;

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictation_sync, container, false);
        // Fields are bound here before initAction uses them. The Unbinder is kept so onDestroy can
        // clear them.
        mUnBinder = ButterKnife.bind(this, view);
        initAction();
        return view;
    }


    private void initAction() {
        mTvGradeType.setOnClickListener(this);
        mIvGradeUp.setOnClickListener(this);
        mIvGradeDown.setOnClickListener(this);
        // Runs after binding because preselection writes to mTvGradeType and to the cover images.
        getAllGradeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is closed first because dissPop touches mTvGradeType, which unbind sets to
        // null.
        dissPop();

        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }


    /***
     * 显示选择年级的下拉框
     */
    private void showSelectGrade() {

        // Closes any popup that is already open, so a second tap rebuilds it from the current
        // selection instead of stacking another window.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
        View popContainView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_production_type_select, mRlAll, false);

        // true makes the popup focusable.
        pop = new PopupWindow(popContainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        pop.setAnimationStyle(R.style.PopupWindowAnimStyle);

        // While the popup is open, the label's right-hand arrow shows the up icon. dissPop and the
        // dismiss listener switch it back to the down icon.
        Drawable top_drawable = getResources().getDrawable(R.mipmap.icon_course_select_grade_up);
        top_drawable.setBounds(0, 0, top_drawable.getMinimumWidth(), top_drawable.getMinimumHeight());
        mTvGradeType.setCompoundDrawables(null, null, top_drawable, null);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // 设置背景后点击外部才能关闭
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setClippingEnabled(false);
        pop.update();

        RecyclerView rvGrade = popContainView.findViewById(R.id.rv_grade);
        // Tapping the area below the grid closes the picker.
        popContainView.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissPop();

            }
        });
        // Grades are laid out three per row, so the six entries fill two rows.
        rvGrade.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvGrade.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_grade, parent, false);

                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item)).setText(gradeList.get(position).getValueData());
                // The selected grade gets the highlight shape and white text. Every other grade
                // gets the plain shape and black_666666 text.
                if (gradeList.get(position).isSelect()) {
                    holder.itemView.findViewById(R.id.tv_item).setBackground(getContext().getResources().getDrawable(R.drawable.shape_4e76ff_4));
                    ((TextView) holder.itemView.findViewById(R.id.tv_item)).setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    holder.itemView.findViewById(R.id.tv_item).setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_f1f1f1_4));
                    ((TextView) holder.itemView.findViewById(R.id.tv_item)).setTextColor(getContext().getResources().getColor(R.color.black_666666));

                }

                holder.itemView.findViewById(R.id.tv_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clears every flag and then sets only the tapped row, so exactly one
                        // grade stays selected. For example, tapping the fifth cell selects key
                        // "5".
                        for (int i = 0; i < gradeList.size(); i++) {
                            gradeList.get(i).setSelect(false);
                            if (i == position) {
                                gradeList.get(i).setSelect(true);
                            }
                        }

                        notifyDataSetChanged();
                        // 找出选中的年级并更新显示
                        String valueData = null;
                        // Reads back the single selected bean to set mDataType and the cover
                        // images. valueData stays null only if no bean is selected.
                        for (int i = 0; i < gradeList.size(); i++) {

                            if (gradeList.get(i).isSelect()) {
                                mDataType = Integer.parseInt(gradeList.get(i).getKeyData());
                                valueData = gradeList.get(i).getValueData();
                                updateCoverImg(mDataType);
                            }
                        }
                        // The label shows the grade name, then the popup closes, which also
                        // restores the down arrow.
                        mTvGradeType.setText(valueData);
                        dissPop();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return gradeList.size();
            }
        });
        rvGrade.getAdapter().notifyDataSetChanged();
        pop.setContentView(popContainView);


        // Also runs when the popup closes through an outside tap or the back key, so the down
        // arrow is restored however the popup closes.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (pop != null) {
                    Drawable top_drawable = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
                    top_drawable.setBounds(0, 0, top_drawable.getMinimumWidth(), top_drawable.getMinimumHeight());
                    mTvGradeType.setCompoundDrawables(null, null, top_drawable, null);

                    pop.dismiss();

                }
            }
        });
        if (!pop.isShowing()) {
            // Anchored under the top bar and shifted 45 pixels left, with BOTTOM passed as the
            // alignment gravity.
            pop.showAsDropDown(mRlTop, -45, 0, Gravity.BOTTOM);

        }

    }

    /**
     * Swaps both cover images to the artwork for grades 1 to 6. Any other value leaves the current
     * backgrounds unchanged.
     */
    private void updateCoverImg(int grade) {

        if (grade == 1) {

            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_one_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_one_down));

        } else if (grade == 2) {

            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_two_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_two_down));

        } else if (grade == 3) {

            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_three_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_three_down));

        } else if (grade == 4) {

            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_down));

        } else if (grade == 5) {

            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_down));

        } else if (grade == 6) {

            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_down));

        }
    }

    /**
     * Rebuilds the six grades and preselects one from defaultGrade, setting the label, mDataType
     * and the covers the same way a tap in the picker does.
     */
    private void getAllGradeList() {

        gradeList.clear();

        GradeSXYBean gradeBean = new GradeSXYBean();
        gradeBean.setKeyData("1");
        gradeBean.setValueData("一年级");
        gradeList.add(gradeBean);

        GradeSXYBean gradeBean2 = new GradeSXYBean();
        gradeBean2.setKeyData("2");
        gradeBean2.setValueData("二年级");
        gradeList.add(gradeBean2);

        GradeSXYBean gradeBean3 = new GradeSXYBean();
        gradeBean3.setKeyData("3");
        gradeBean3.setValueData("三年级");
        gradeList.add(gradeBean3);

        GradeSXYBean gradeBean4 = new GradeSXYBean();
        gradeBean4.setKeyData("4");
        gradeBean4.setValueData("四年级");
        gradeList.add(gradeBean4);

        GradeSXYBean gradeBean5 = new GradeSXYBean();
        gradeBean5.setKeyData("5");
        gradeBean5.setValueData("五年级");
        gradeList.add(gradeBean5);

        GradeSXYBean gradeBean6 = new GradeSXYBean();
        gradeBean6.setKeyData("6");
        gradeBean6.setValueData("六年级");
        gradeList.add(gradeBean6);


        // A one-character code selects grade one on the first pass. A two-character code selects
        // the first grade whose key is its prefix; for example, "41" matches key "4" on the fourth
        // pass. Any other length, or a prefix with no matching key such as "71", leaves nothing
        // selected, mDataType at 0 and the label as laid out.
        for (int i = 0; i < gradeList.size(); i++) {
            if (!StrSXYUtil.isEmpty(defaultGrade) && defaultGrade.trim().length() == 1) {
                // 默认选中一年级
                gradeList.get(0).setSelect(true);
                mTvGradeType.setText(gradeList.get(0).getValueData());
                mDataType = 1;
                updateCoverImg(1);
                return;
            } else if (!StrSXYUtil.isEmpty(defaultGrade) && defaultGrade.trim().length() == 2) {
                // 按年级编号前缀选中对应年级
                if (defaultGrade.startsWith(gradeList.get(i).getKeyData())) {
                    gradeList.get(i).setSelect(true);
                    mTvGradeType.setText(gradeList.get(i).getValueData());
                    mDataType = Integer.parseInt(gradeList.get(i).getKeyData());
                    updateCoverImg(Integer.parseInt(gradeList.get(i).getKeyData()));
                    return;
                }
            }
        }
    }


    /**
     * Restores the down arrow and drops the reference, so the next showSelectGrade builds a fresh
     * popup. Does nothing unless a popup is showing.
     */
    private void dissPop() {

        if (pop != null && pop.isShowing()) {
            Drawable top_drawable = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
            top_drawable.setBounds(0, 0, top_drawable.getMinimumWidth(), top_drawable.getMinimumHeight());
            mTvGradeType.setCompoundDrawables(null, null, top_drawable, null);

            pop.dismiss();
            pop = null;
        }
    }

    /***
     * 点击子View实现放大缩小的动画
     *
     * @param view       子View
     * @param type       0对应年级后缀1，1对应年级后缀2
     */
    private void setScaleAnimate(View view, int type) {
        // Shrinks the view to 90% over 200 ms. Once that run reaches an animated fraction of 1, a
        // second 200 ms animation scales it back to full size.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() == 1) {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                        }
                    }).start();
                }
            }
        }).start();

        // The 500 ms delay lets both 200 ms halves of the press animation play before the list
        // screen opens, unless the fragment has left its screen meanwhile.
        view.postDelayed(() -> {
            // 同步字词
            if (!isAdded()) {
                return;
            }

            // The extra is mDataType followed by the suffix, so grade 3 gives "31" from the upper
            // cover and "32" from the lower one. Type values other than 0 or 1 open nothing.
            if (type == 0) {
                startActivity(new Intent(getContext(), DictationListSXYActivity.class).putExtra(ActionKeySXY.GRADE, mDataType + "" + 1));
            } else if (type == 1) {
                startActivity(new Intent(getContext(), DictationListSXYActivity.class).putExtra(ActionKeySXY.GRADE, mDataType + "" + 2));
            }

        }, 500);
    }

    @Override
    public void onClick(View v) {

        // Both covers go through setScaleAnimate and differ only in the suffix type they pass.
        switch (v.getId()) {

            case R.id.tv_grade_type:
                showSelectGrade();
                break;

            case R.id.iv_grade_up:
                setScaleAnimate(v, 0);

                break;

            case R.id.iv_grade_down:
                setScaleAnimate(v, 1);

                break;
        }

    }
}
