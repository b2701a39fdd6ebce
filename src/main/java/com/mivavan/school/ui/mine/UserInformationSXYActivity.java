package com.mivavan.school.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.StrSXYUtil;
import basic.common.util.Util;
import basic.common.widget.image.CircularImage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivavan.school.R;

/**
 * 他人的个人主页：头像、昵称、年级与等级（由打开者传入）
 */
public class UserInformationSXYActivity extends BaseDataSXYActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ci_icon)
    CircularImage ciIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.tv_grade_reading)
    TextView tvGradeReading;
    @BindView(R.id.tv_grade_recitation)
    TextView tvGradeRecitation;
    @BindView(R.id.tv_grade_breakthrough)
    TextView tvGradeBreakthrough;
    @BindView(R.id.tv_grade_dictation)
    TextView tvGradeDictation;
    @BindView(R.id.tv_grade_bully)
    TextView tvGradeBully;
    @BindView(R.id.tv_grade_total)
    TextView tvGradeTotal;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    private Unbinder mUnBinder;

    public static void start(Context context, int userId, String userName, String headImg, String grade, String level) {
        context.startActivity(new Intent(context, UserInformationSXYActivity.class)
                .putExtra("userId", userId).putExtra("userName", userName).putExtra("headImg", headImg)
                .putExtra("grade", grade).putExtra("level", level));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        mUnBinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("userName");
        tvTitle.setText(name + "的主页");
        tvName.setText(name);
        tvGrade.setText(Util.getGrade(intent.getStringExtra("grade")));
        tvGradeTotal.setText((StrSXYUtil.isEmpty(intent.getStringExtra("level")) ? "0" : intent.getStringExtra("level")) + "级");
        String head = intent.getStringExtra("headImg");
        if (StrSXYUtil.isEmpty(head)) {
            ciIcon.setImageResource(R.mipmap.default_header2);
        } else {
            GlideSXYImgManager.getInstance().showImg(this, ciIcon, ImageUrlSXYUtil.formatPictureUrl(head),
                    R.mipmap.default_header2, R.mipmap.default_header2);
        }
        rvDynamic.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected String getCustomTitle() {
        return "个人主页";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @OnClick({R.id.rl_back, R.id.iv_follow})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
