package basic.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import basic.common.widget.application.LXSXYApplication;

public class Utils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) LXSXYApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
