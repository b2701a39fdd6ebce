/*
 * Opens a debug screen that closes itself as soon as it is created.
 */
package com.mivavan.school.ui.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import basic.common.base.BaseSXYActivity;
import basic.common.util.UiUtil;

import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;

/**
 * 调试页面，打开后立即关闭
 */
public class DebugSXYActivity extends BaseSXYActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling finish inside onCreate ends the activity before it ever becomes visible.
        this.finish();
    }

    // 将输入框中的用户ID设置给当前登录用户
    private void onSetUserIdClick(View view) {
        // Empty input, or no logged-in user, leaves the id unchanged. Text that is not a valid int
        // makes parseInt throw NumberFormatException.
        String text = ((TextView) findViewById(R.id.userId)).getText().toString().trim();
        if (text.length() > 0 && UserSXYModel.isLogin()) {
            UserSXYModel.getUserInfo().setUserid(Integer.parseInt(text));
            UiUtil.toast("设置成功");
        }

    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return "调试面板";
    }
}
