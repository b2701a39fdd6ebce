/*
 * Application subclass that exposes itself as a static singleton and starts the Umeng and Bugly
 * SDKs only once privacy consent has been recorded. The account id and token are read through from
 * UserSXYModel.
 */
package basic.common.widget.application;

import android.app.Application;

import basic.common.commonutil.AppSharePreferenceSXYMgr;

import com.mivavan.school.BuildConfig;
import com.mivavan.school.model.manager.UserSXYModel;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

/**
 * 应用入口
 */
public class LXSXYApplication extends Application {
    private static LXSXYApplication instance;

    public static LXSXYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance works for code run during init; it is null
        // before onCreate.
        instance = this;
        // 用户同意隐私协议后才初始化第三方SDK
        if ("Y".equals(AppSharePreferenceSXYMgr.get(this, "user_pravicy_agreement", "N"))) {
            init();
        }
    }

    /**
     * 初始化第三方SDK（需在用户同意隐私协议之后）
     */
    public void init() {
        // Calling init again re-runs both SDK initializations. The preference check in onCreate
        // handles restarts after consent.
        UMConfigure.init(this, BuildConfig.APP_KEY, String.valueOf(BuildConfig.appChannelId), UMConfigure.DEVICE_TYPE_PHONE, "");
        CrashReport.initCrashReport(this, BuildConfig.APP_ID, BuildConfig.DEBUG);
    }

    public long getAccountId() {
        return UserSXYModel.getUserId();
    }

    public String getToken() {
        return UserSXYModel.getToken();
    }
}
