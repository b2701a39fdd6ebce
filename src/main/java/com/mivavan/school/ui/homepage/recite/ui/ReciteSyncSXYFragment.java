/*
 * Shows a grade picker for recitation practice. Six fixed grades are built into a list, and one is
 * preselected from the user's grade. A drop-down grid lets the user change the grade. The chosen
 * grade's numeric key is kept in mDataType, which drives the label and the pair of cover images.
 * Tapping either cover plays a press animation, then after a delay saves a two-character code
 * (grade key plus 1 or 2) to shared preferences and opens the recite screen. Views must be bound
 * in onCreateView before any grade work, because building the list already writes to them.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.animation.ValueAnimator;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYFragment;
import basic.common.util.SharedPreferencesSXYUtils;
import basic.common.util.StrSXYUtil;
import basic.common.widget.application.LXSXYApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.user.GradeSXYBean;

import java.util.ArrayList;
import java.util.List;

public class ReciteSyncSXYFragment extends BaseDataSXYFragment implements View.OnClickListener {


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

    /**
     * Kept so onDestroy can null the bound view fields again.
     */
    private Unbinder mUnBinder;
    //弹出框
    private PopupWindow pop;
    /**
     * The six grade entries created in getAllGradeList. Each entry's select flag marks the current
     * choice, and both the popup adapter and setCoverImg read it.
     */
    private List<GradeSXYBean> gradeList = new ArrayList<>();
    /**
     * Numeric key (1 to 6) of the selected grade. It starts at 1 and only setCoverImg changes it,
     * so every saved code takes its first character from here.
     */
    private int mDataType = 1;

    /**
     * Read once when the fragment object is created, so a later grade change on the user record is
     * not picked up. The appended 1 turns a grade such as 3 into 31, the two-character form that
     * getAllGradeList matches against.
     */
    private String defaultGrade = UserSXYModel.getUserInfo().getGrade() + "1";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recite_sync, container, false);
        // Binding must come before initAction, because initAction attaches listeners to the bound
        // views and getAllGradeList writes text and images to them.
        mUnBinder = ButterKnife.bind(this, view);
        initAction();
        return view;
    }


    @Override
    protected String getCustomTitle() {
        return null;
    }


    private void initAction() {
        mTvGradeType.setOnClickListener(this);
        mIvGradeUp.setOnClickListener(this);
        mIvGradeDown.setOnClickListener(this);
        // Builds and preselects the grades, which also sets the label and the cover images for the
        // starting grade.
        getAllGradeList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields; the null check covers a destroy that happens
        // before onCreateView ran.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }


    private void showSelectGrade() {
        // A popup that is still showing is dismissed and dropped first, so at most one is open at
        // a time.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_production_type_select, mRlAll, false);
        // The true flag makes the window focusable, so it takes key events such as back while
        // open.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setAnimationStyle(R.style.PopupWindowAnimStyle);
        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_course_select_grade_up);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        // The label's right-hand arrow switches to the up icon while the popup is open. setBounds
        // is needed because setCompoundDrawables draws the drawable with the bounds it already
        // has.
        mTvGradeType.setCompoundDrawables(null, null, nav_up, null);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // A non-null background is set together with outside-touchable so that taps outside the
        // window close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setClippingEnabled(false);
        pop.update();

        RecyclerView rvGrade = view.findViewById(R.id.rv_grade);
        // The bottom area of the popup layout works as a close area.
        view.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissPop();
            }
        });
        // Three columns lay the six grades out in two rows.
        rvGrade.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvGrade.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_select_grade, parent, false);
                return new RecyclerView.ViewHolder(inflate) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item)).setText(gradeList.get(position).getValueData());
                // The selected grade gets the highlight shape and white text; every other grade
                // gets the plain shape and the other text color.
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
                        // Clears every flag and sets only the tapped one, so exactly one grade
                        // stays selected.
                        for (int i = 0; i < gradeList.size(); i++) {
                            gradeList.get(i).setSelect(false);
                            if (i == position) {
                                gradeList.get(i).setSelect(true);
                            }
                        }
                        notifyDataSetChanged();
                        // setCoverImg must run before the save, since it is what copies the new
                        // key into mDataType. For example, tapping 四年级 at position 3 sets
                        // mDataType to 4 and stores 41.
                        setCoverImg();
                        SharedPreferencesSXYUtils.put(LXSXYApplication.getInstance(), ActionKeySXY.GRADE_SELECT_RECITE, ActionKeySXY.GRADE, mDataType + "1");
                        updateCoverImg(mDataType);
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
        pop.setContentView(view);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside taps and back, so the down arrow
                // returns however the popup closes.
                if (pop != null) {
                    Drawable nav_up = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    mTvGradeType.setCompoundDrawables(null, null, nav_up, null);
                    pop.dismiss();
                }
            }
        });

        if (!pop.isShowing()) {
            // Anchored below the top bar and shifted 45 pixels to the left.
            pop.showAsDropDown(mRlTop, -45, 0, Gravity.BOTTOM);
        }
    }


    /**
     * Copies the key and name of the selected entry into mDataType and the label. If several
     * entries are selected the last one wins; if none is, the label gets null text and mDataType
     * keeps its old value.
     */
    private void setCoverImg() {
        String grade = null;
        for (int i = 0; i < gradeList.size(); i++) {
            if (gradeList.get(i).isSelect()) {
                mDataType = Integer.parseInt(gradeList.get(i).getKeyData());
                grade = gradeList.get(i).getValueData();
            }
        }
        mTvGradeType.setText(grade);
    }

    /**
     * Sets both cover images for grade keys 1 to 6; any other value leaves the images as they are.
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
        }else if (grade == 4) {
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_down));
        }else if (grade == 5) {
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_down));
        }else if (grade == 6) {
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_down));
        }
    }




    /**
     * Rebuilds the fixed list of six grades with keys 1 to 6 in order, then selects the default
     * grade and saves its code.
     */
    private void getAllGradeList() {
        gradeList.clear();
        GradeSXYBean grade_one = new GradeSXYBean();
        grade_one.setKeyData("1");
        grade_one.setValueData("一年级");
        gradeList.add(grade_one);

        GradeSXYBean grade_two = new GradeSXYBean();
        grade_two.setKeyData("2");
        grade_two.setValueData("二年级");
        gradeList.add(grade_two);

        GradeSXYBean grade_three = new GradeSXYBean();
        grade_three.setKeyData("3");
        grade_three.setValueData("三年级");
        gradeList.add(grade_three);

        GradeSXYBean grade_four = new GradeSXYBean();
        grade_four.setKeyData("4");
        grade_four.setValueData("四年级");
        gradeList.add(grade_four);

        GradeSXYBean grade_five = new GradeSXYBean();
        grade_five.setKeyData("5");
        grade_five.setValueData("五年级");
        gradeList.add(grade_five);

        GradeSXYBean grade_six = new GradeSXYBean();
        grade_six.setKeyData("6");
        grade_six.setValueData("六年级");
        gradeList.add(grade_six);

        // A one-character default selects the first grade, saves 11 and stops on the first pass. A
        // two-character default selects the grade whose key it starts with: grade 3 gives 31,
        // which matches key 3 at index 2, shows 三年级 and saves 31. Any other length, or no matching
        // key, leaves nothing selected.
        for (int i = 0; i < gradeList.size(); i++) {
            if (!StrSXYUtil.isEmpty(defaultGrade) && defaultGrade.trim().length()==1) {
                gradeList.get(0).setSelect(true);
                mTvGradeType.setText("一年级");
                SharedPreferencesSXYUtils.put(LXSXYApplication.getInstance(), ActionKeySXY.GRADE_SELECT_RECITE, ActionKeySXY.GRADE, "11");
                setCoverImg();
                updateCoverImg(1);
                break;
            }else if(!StrSXYUtil.isEmpty(defaultGrade) && defaultGrade.trim().length()==2){
                if(defaultGrade.startsWith(gradeList.get(i).getKeyData())) {
                    gradeList.get(i).setSelect(true);
                    mTvGradeType.setText(gradeList.get(i).getValueData());
                    SharedPreferencesSXYUtils.put(LXSXYApplication.getInstance(), ActionKeySXY.GRADE_SELECT_RECITE, ActionKeySXY.GRADE, gradeList.get(i).getKeyData() + "1");
                    // setCoverImg copies the matched key into mDataType, so later saves from the
                    // covers use it.
                    setCoverImg();
                    updateCoverImg(Integer.parseInt(gradeList.get(i).getKeyData()));
                    return;
                }
            }
        }
    }

    /**
     * 关闭弹出框
     */
    private void dissPop() {
        // Only acts on a popup that is showing. pop is nulled afterwards so showSelectGrade builds
        // a fresh one next time.
        if (pop != null && pop.isShowing()) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvGradeType.setCompoundDrawables(null, null, nav_up, null);
            pop.dismiss();
            pop = null;
        }
    }


    /**
     * Press animation, then stores the grade with suffix "1" (type 0) or "2" (type 1) and opens the recite page.
     */
    private void setScaleAnimate(View view, int type) {
        // Shrinks the tapped cover to 90 percent over 200 ms; the update listener starts the
        // grow-back once the shrink reaches its end.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() == 1) {
                    // ViewPropertyAnimator keeps its update listener across animations, so
                    // swapping in an empty one stops the end check from firing again when the
                    // grow-back finishes.
                    view.animate().scaleX(1).scaleY(1).setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {

                        }
                    }).start();
                }
            }
        }).start();
        // The 500 ms delay lets the roughly 400 ms press animation finish before the save and
        // screen change. The code is mDataType followed by the suffix, so grade 2 with the lower
        // cover saves 22.
        view.postDelayed(() -> {
            if(type==0){
                SharedPreferencesSXYUtils.put(LXSXYApplication.getInstance(), ActionKeySXY.GRADE_SELECT_RECITE, ActionKeySXY.GRADE, mDataType + "1");
                ToReciteSXYActivity.start(getActivity());
            }
            else if(type==1){
                SharedPreferencesSXYUtils.put(LXSXYApplication.getInstance(), ActionKeySXY.GRADE_SELECT_RECITE, ActionKeySXY.GRADE, mDataType + "2");
                ToReciteSXYActivity.start(getActivity());
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // The label opens the grade picker; the upper cover runs type 0 and the lower cover type
        // 1.
        switch (v.getId()) {
            case R.id.tv_grade_type:
                showSelectGrade();
                break;
            case R.id.iv_grade_up:
                setScaleAnimate(v,0);

                break;
            case R.id.iv_grade_down:
                setScaleAnimate(v,1);
                break;
            default:
                break;
        }
    }
}
