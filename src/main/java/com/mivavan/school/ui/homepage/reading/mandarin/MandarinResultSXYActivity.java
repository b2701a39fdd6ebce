package com.mivavan.school.ui.homepage.reading.mandarin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.xfvoice.Result;
import basic.common.widget.view.Topbar;

import com.mivavan.school.R;

import java.util.Locale;

/**
 * 普通话测试结果：总分、等级和各项得分，可去分享
 */
public class MandarinResultSXYActivity extends BaseDataSXYActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandarin_result);
        Topbar topbar = findViewById(R.id.topbar);
        topbar.setTitle("测试结果");
        topbar.setTitleTextColor(R.color.top_bar_title);
        topbar.setmListener(new Topbar.TopBarListener() {
            @Override
            public void onButton1Click(View v) {
                finish();
            }

            @Override
            public void onButton2Click(View v) {
            }
        });
        Result result = (Result) getIntent().getSerializableExtra("result");
        ((TextView) findViewById(R.id.tv_content)).setText(result.content);
        ((TextView) findViewById(R.id.tv_score)).setText(String.valueOf(Math.round(result.total_score)));
        ((TextView) findViewById(R.id.tv_grade)).setText(grade(result.total_score));
        ((TextView) findViewById(R.id.tv_detail)).setText(String.format(Locale.CHINA,
                "完整度：%d\n声韵：%d\n调型：%d\n流畅度：%d", Math.round(result.integrity_score),
                Math.round(result.phone_score), Math.round(result.tone_score), Math.round(result.fluency_score)));
        findViewById(R.id.tv_share).setOnClickListener(v -> startActivity(new Intent(this, ResultShareSXYActivity.class)));
    }

    /**
     * 普通话水平等级
     */
    private String grade(float score) {
        if (score >= 97) return "一级甲等";
        if (score >= 92) return "一级乙等";
        if (score >= 87) return "二级甲等";
        if (score >= 80) return "二级乙等";
        if (score >= 70) return "三级甲等";
        if (score >= 60) return "三级乙等";
        return "不入级";
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}
