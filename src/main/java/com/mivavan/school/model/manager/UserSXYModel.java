/*
 * Keeps the login token and user profile in static fields backed by the user_info shared
 * preferences. Getters read preferences on first use and cache the result. Setters ignore null,
 * update the cache and write back asynchronously. loginOut clears the cache and preferences, then
 * opens the login screen.
 */
package com.mivavan.school.model.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import basic.common.widget.application.LXSXYApplication;

import com.google.gson.Gson;
import com.mivavan.school.model.user.UserSXYInfo;
import com.mivavan.school.ui.user.LoginSXYActivity;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * <p>
 * 这个是到时候来判断用户的登录状态的
 */

public class UserSXYModel {
    private static String token = null;
    private static UserSXYInfo userinfo = null;

    /**
     * 判断是否已经登陆
     */
    public static boolean isLogin() {
        // Requires a non-empty token, stored user info and getIsFirstCollege() equal to 1; a token
        // of "" alone gives false.
        return !TextUtils.isEmpty(getToken()) && getUserInfo() != null && getUserInfo().getIsFirstCollege() == 1;
    }
    public static int getUserId() {
        return  isLogin() && getUserInfo() != null?getUserInfo().getUserid():0;
    }

    public static String getToken() {
        // Preferences default to "", so after the first read token is non-null and preferences are
        // not read again until loginOut resets it.
        if(token!=null) return token;
        token = LXSXYApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", "");
        return token;
    }

    public static synchronized void setToken(String token) {
        // Null is ignored, so only loginOut can clear the token.
        if (token == null) return;
        UserSXYModel.token = token;
        LXSXYApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("token", token).apply();
    }


    public static UserSXYInfo getUserInfo() {
        if (userinfo != null) return userinfo;
        String userJson = LXSXYApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("data", null);
        // When no data key is stored, userinfo stays null and the next call reads preferences
        // again.
        if (userJson != null) {
            userinfo = new Gson().fromJson(userJson, UserSXYInfo.class);
        }
        return userinfo;
    }

    public static synchronized void setUserInfo(UserSXYInfo userinfo) {
        if (userinfo == null) return;
        UserSXYModel.userinfo = userinfo;
        String userJson = new Gson().toJson(userinfo);
        LXSXYApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("data", userJson).apply();
        CrashReport.setUserId(getUserInfo().getUserid() + ";2021-10-12 00:47:44");
    }

    /**
     * 用户退出
     */
    public static void loginOut() {
        userinfo = null;
        token = null;
        // commit writes synchronously, so the preferences are already empty when the login screen
        // starts.
        LXSXYApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().clear().commit();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not an Activity.
        LXSXYApplication.getInstance().startActivity(new Intent(LXSXYApplication.getInstance(), LoginSXYActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
