/*
 * Shows the clock-in home screen with a transparent, dark-mode status bar, a default back action
 * and a fixed title, and opens ClockInResultSXYActivity when the right-hand button is tapped.
 */
package com.mivavan.school.ui.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;

import com.jaeger.library.StatusBarUtil;
import com.mivavan.school.R;

/**
 * 打卡首页
 */
public class ClockInPageSXYActivity extends BaseDataSXYActivity {

    private TextView simpleRightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_page);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        setDefaultBack();
        setCustomTitle("小学1年级");

        // The button is looked up only after setContentView has inflated the layout that holds it;
        // it is then given the fixed text "1/5", made visible and set to launch the result screen.
        simpleRightBtn = (TextView) findViewById(R.id.simpleRightBtn);
        simpleRightBtn.setText("1/5");
        simpleRightBtn.setVisibility(View.VISIBLE);
        simpleRightBtn.setOnClickListener(v ->
                startActivity(new Intent(ClockInPageSXYActivity.this,ClockInResultSXYActivity.class))
                );

    }

    @Override
    protected String getCustomTitle() {
        return "打卡首页";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

}
