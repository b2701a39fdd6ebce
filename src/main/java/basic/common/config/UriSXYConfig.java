package basic.common.config;

import android.util.Log;

import basic.common.util.StrSXYUtil;

public class UriSXYConfig {
    public static final String AUTHORITY = "lianxi_ismpbc://";

    public static final String FILE_PATH = "file://";

    public static final String SEPRATOR = "/";

    public static final String ACTION_VIEW = "com.lianxi.action.view";

    public static final String ACTION_MAIN = "main";

    public static final String ACTION_DETAIL = "detail";

    public static String getAction(String module, String action) {
        Log.v("app", "uri getAction = " + AUTHORITY + module + SEPRATOR + action);
        return AUTHORITY + module + SEPRATOR + action;
    }

    public static String getAction(String module, String action, String param) {
        // A null or empty param, as StrSXYUtil.isEmpty judges it, falls back to the two-part form,
        // so no trailing "/" is produced.
        if (StrSXYUtil.isEmpty(param)) return getAction(module, action);
        Log.v("app", "uri getAction = " + AUTHORITY+module+ SEPRATOR+action+ SEPRATOR+param);
        return AUTHORITY + module + SEPRATOR + action + SEPRATOR + param;
    }

}
