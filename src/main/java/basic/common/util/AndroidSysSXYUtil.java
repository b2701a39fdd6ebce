/*
 * Static helpers that read device and app details: network address, package, OS level, model,
 * telephony identifiers, screen size and Android ID. It also has helpers that format file sizes
 * and picture URLs. Lookups that may lack permission catch every exception and return an empty
 * string, or null for the IP address. Most methods take a Context even when they do not use it.
 */
package basic.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息
 */
public class AndroidSysSXYUtil {

    /**
     * 本机的 IPv4 地址（不含回环），没有时返回 null
     */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces and their addresses are scanned in the order the system lists them, and
            // the first non-loopback IPv4 address wins, whichever interface it is on; IPv6
            // addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a null enumeration reaching Collections.list, ends in null.
            e.printStackTrace();
        }
        return null;
    }

    public static String getPakageName(Context context) {
        return context.getPackageName();
    }

    public static String getSdkVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getMobileModel(Context context) {
        return Build.MODEL;
    }

    public static String getMobileBrand(Context context) {
        return Build.BRAND;
    }

    /**
     * IMSI；没有权限或系统不允许（Android 10 起）时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager and a null id both become an empty string, so callers
            // never get null.
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 本机号码；没有权限或取不到时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getLine1Number(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 屏幕分辨率，如 "1080*1920"
     */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Follows the current orientation, so a rotated 1080x1920 screen gives "1920*1080".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * 设备标识（ANDROID_ID），取不到时返回空串
     */
    @SuppressLint("HardwareIds")
    public static String getDiviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 字节数转为可读大小，如 512B、1.2KB、3.4MB
     */
    public static String formatFileSize(int size) {
        // Sizes below 1024 bytes, including 0 and negative values, are shown as they are, e.g.
        // "512B".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal separator; e.g. 1536 gives "1.5KB".
            return String.format(java.util.Locale.US, "%.1fKB", size / 1024f);
        }
        // Reached from 1048576 bytes up, which gives "1.0MB"; the largest int comes out near
        // "2048.0MB".
        return String.format(java.util.Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    public static String formatPictureUrl(String url) {
        // Delegates to ImageUrlSXYUtil; context is unused.
        return ImageUrlSXYUtil.formatPictureUrl(url);
    }

    /**
     * 开启或关闭单个View的硬件加速
     */
    public static void openHardWareAccelerate(View view, boolean open) {
        // Passing false forces a software layer rather than removing the layer.
        view.setLayerType(open ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }
}
