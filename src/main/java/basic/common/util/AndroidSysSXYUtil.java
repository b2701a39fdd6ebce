package basic.common.util;

import android.content.Context;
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
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字节数转为可读大小，如 512B、1.2KB、3.4MB
     */
    public static String formatFileSize(int size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(java.util.Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    public static String formatPictureUrl(String url) {
        return ImageUrlSXYUtil.formatPictureUrl(url);
    }

    /**
     * 开启或关闭单个View的硬件加速
     */
    public static void openHardWareAccelerate(View view, boolean open) {
        view.setLayerType(open ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }
}
