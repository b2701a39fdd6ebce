/*
 * Launch screen that decides where the app goes next. On first run, when the stored agreement flag
 * is not "Y", it shows the agreement dialog: cancel kills the process, while accept initialises
 * the application, stores "Y" and opens the guide. On later launches it waits three seconds, then
 * opens the main or login screen by login state. onDestroy drops that pending jump.
 */
package com.mivavan.school.ui.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.commonutil.AppSharePreferenceSXYMgr;
import basic.common.widget.application.LXSXYApplication;
import basic.common.widget.view.AgreementSXYDialog;

import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.ui.user.LoginSXYActivity;

/**
 * 启动页
 */
public class StartSXYActivity extends BaseDataSXYActivity {
    private Dialog dialog;
    private ImageView mIvTop;
    /**
     * Created without a Looper, so it posts to the thread that builds the activity, and the
     * delayed jump runs on the main thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected String getCustomTitle() {
        return "启动页";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);


        //用户协议
        String agreement = (String) AppSharePreferenceSXYMgr.get(this, "user_pravicy_agreement", "N");
        // Any stored value other than "Y", including the "N" default on a first run, counts as not
        // yet accepted.
        if (!"Y".equals(agreement)) {
            dialog = new AgreementSXYDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_cancel) {
                        dialog.dismiss();
                        // Ends the whole app process rather than only finishing this activity.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else if (v.getId() == R.id.tv_sure) {
                        //初始化数据
                        LXSXYApplication.getInstance().init();
                        // The flag is stored only after init, so the next launch takes the delayed
                        // path; a first-run user always goes through the guide.
                        AppSharePreferenceSXYMgr.put(ctx, "user_pravicy_agreement", "Y");
                        dialog.dismiss();
                        startActivity(new Intent(ctx, GuideSXYActivity.class));
                        finish();
                    }
                }
            });
            dialog.show();
        } else {
            // The 3000 ms delay is the splash time; login state is checked when the runnable
            // fires, not when it is posted.
            mHandler.postDelayed(() -> {
                startActivity(new Intent(ctx, UserSXYModel.isLogin() ? MainSXYActivity.class : LoginSXYActivity.class));
                finish();
            }, 3000);
        }

    }

    @Override
    protected void onDestroy() {
        // 离开启动页后不再跳转
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sizes the top image to full width and 73% of the display height; for example, a 1920 px tall
     * display gives (int)(1920 * 0.73) = 1401 px.
     */
    private void initAction() {
        mIvTop = findViewById(R.id.iv_top);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Log.e("display==", "width==" + width + "//height==" + height);
        ViewGroup.LayoutParams lp = mIvTop.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (height * 0.73);
        Log.e("display==", "width==" + width + "//height==" + lp.height);
        mIvTop.setLayoutParams(lp);
    }
}
