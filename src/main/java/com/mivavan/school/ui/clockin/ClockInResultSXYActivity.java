/*
 * Shows the clock-in record screen with the same status-bar styling and back action. A tap on the
 * explain button builds a pop-up from its own layout and shows it centred over the window. The
 * background is darkened and outside touches do not close it, so it closes only through its sure
 * button.
 */
package com.mivavan.school.ui.clockin;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.widget.view.CustomSXYPopWindow;

import com.jaeger.library.StatusBarUtil;
import com.mivavan.school.R;

/**
 * 打卡结果页
 */
public class ClockInResultSXYActivity extends BaseDataSXYActivity {

    /**
     * Holds the most recently built pop-up; each tap on the explain button replaces it with a new
     * instance.
     */
    private CustomSXYPopWindow customDFPopWindow;
    private TextView simpleRightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_result);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        setDefaultBack();
        setCustomTitle("打卡记录");

        simpleRightBtn = (TextView) findViewById(R.id.simpleRightBtn);
        simpleRightBtn.setText("1/5");

        //说明
        findViewById(R.id.btnShowExplain).setOnClickListener(v -> {
            View popView = View.inflate(this,R.layout.inflate_clock_in_pop,null);
            // The sure button's listener dismisses through the field, not a local variable. This
            // works because the field is assigned and the pop-up shown before that button can be
            // tapped.
            popView.findViewById(R.id.btnSure).setOnClickListener(v1 -> {
                customDFPopWindow.dissmiss();
            });

           customDFPopWindow = new CustomSXYPopWindow.PopupWindowBuilder(this)
                    .setView(popView)
                    .enableOutsideTouchableDissmiss(false)
                    .enableBackgroundDark(true)
                    .create();
            customDFPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
        });

    }

    @Override
    protected String getCustomTitle() {
        return "打卡记录";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}
