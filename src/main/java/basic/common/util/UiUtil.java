/*
 * Collects stateless helpers used across the app: toasts, conversion of dp and sp to pixels,
 * password strength scoring, soft keyboard control, display and status bar measurements, time
 * formatting, and the IP and signature values for statistics. Most helpers reach resources through
 * LXSXYApplication.getInstance(), so the application object must already exist. Password strength
 * comes from charMode, which maps each character to one bit, and bitTotal, which counts the bits
 * set. getCurrentSeconds and getStaisticsIP produce values of the kind getStaisticsign takes as
 * its first two arguments.
 */
package basic.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basic.common.widget.application.LXSXYApplication;

import com.mivavan.school.R;
import com.mivavan.school.config.ConfigSXY;

import java.text.SimpleDateFormat;
import java.util.List;

public class UiUtil
{
    
    /**
     * Formats dates as yyyy-MM-dd, that is a four-digit year and two-digit month and day joined by
     * hyphens.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    public static void toast(int strRes)
    {
        toast(LXSXYApplication.getInstance().getString(strRes));
    }
    
    public static void toast(String text)
    {
        toast(text, false);
    }
    
    public static void toast(String text, boolean isCenter)
    {
        // A new toast is made on every call and earlier ones are not cancelled, so repeated calls
        // play one after another; it is centered only when isCenter is true, otherwise the
        // platform's default position is used.
        Toast toast = Toast.makeText(LXSXYApplication.getInstance(), text, Toast.LENGTH_SHORT);
        if (isCenter)
        {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
    
    /**
     * dp转像素
     * 
     * @param dpValue
     * @return
     */
    public static int dpToPx(float dpValue)
    {
        // applyDimension multiplies by the display density and returns a float; the cast
        // truncates, so 10 dp at density 1.5 gives 15 and 1 dp at density 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                LXSXYApplication.getInstance().getResources().getDisplayMetrics());
    }
    
    /**
     * sp转px
     * 
     * @param spValue :尺寸参数
     * @return
     */
    public static int spToPx(float spValue)
    {
        // Uses the scaled density, so the result also follows the user's font size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                LXSXYApplication.getInstance().getResources().getDisplayMetrics());
        
    }
    
    /**
     * 返回非空字符传
     */
    public static String getUnNullVal(String src)
    {
        // The literal text "null", as produced when a null is concatenated or serialized, is
        // treated like a real null.
        if (src == null || "null".equals(src))
        {
            return "";
        }
        return src;
    }
    
    /**
     * Scores by how many distinct character classes appear, from 0 to 4: "abc123" ORs bits 4 and 1
     * into 5, which counts as 2, and an empty password gives 0; a null password throws
     * NullPointerException.
     */
    public static int checkPwdStrong(String password)
    {
        int charModes = 0;
        int sLen = password.length();
        for (int i = 0; i < sLen; i++)
        {
            charModes |= charMode(password.charAt(i));
        }
        return bitTotal(charModes);
    }
    
    // 由于Android技术需要，需要调用此方法去设置软键盘
    public static void optionSoftInput(Activity activity, boolean isHide)
    {
        if (activity != null && activity.getCurrentFocus() != null)
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden in both cases before the branch; when isHide is false it is
            // then asked to show again for the focused view. Without a focused view nothing
            // happens.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            if (isHide)
            {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
            else
            {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        }
        
    }
    
    /**
     * Counts set bits among the lowest four only, one per class charMode returns: 13 (binary 1101)
     * gives 3, and any higher bits are ignored.
     */
    public static int bitTotal(int num)
    {
        int modes = 0;
        for (int i = 0; i < 4; i++)
        {
            if ((num & 1) > 0)
                modes++;
            num >>>= 1;
        }
        return modes;
    }
    
    public static int charMode(char ch)
    {
        // Only ASCII digits and letters get their own bit; every other character, including spaces
        // and non-ASCII letters, returns 8.
        if (ch >= 48 && ch <= 57)// 数字
            return 1;
        if (ch >= 65 && ch <= 90)// 大写字母
            return 2;
        if (ch >= 97 && ch <= 122)// 小写
            return 4;
        else
            return 8; // 特殊字符
    }
    
    public static String getBuildInfoByGradle()
    {
        try
        {
            // Reads the channel entry from the application's manifest meta-data; if the lookup
            // throws, for example when metaData is null, the stack trace is printed and "" is
            // returned.
            ApplicationInfo appInfo = LXSXYApplication.getInstance().getPackageManager().getApplicationInfo(LXSXYApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            String channelId = appInfo.metaData.getString("UMENG_CHANNEL");
            return "当前为发布模式;编译时间：2021-10-12 00:47:44;Powered by:" + ConfigSXY.BASE_URL + ";发布渠道:" + channelId + ";版本名称:1.0.5;版本号:6";
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * 获取状态栏高度
     * 
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context)
    {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        // Looks up the platform's own status_bar_height dimension by name; when it is missing the
        // id is 0 and the method returns 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            statusBarHeight = res.getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }
    
    public static String getStrListString(List<String> list)
    {
        StringBuffer sb = new StringBuffer();
        for (String item : list)
        {
            sb.append(item);
            sb.append(",");
        }
        // Drops the trailing comma, so ["a","b"] gives "a,b" and an empty list gives ""; a null
        // item is appended as "null".
        if (sb.length() > 0)
        {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
    
    public static void setSwipeColor(SwipeRefreshLayout mSwipeLayout)
    {
        mSwipeLayout.setColorSchemeResources(R.color.public_txt_color_6a70f8);
    }
    
    /**
     * 获取屏幕实际高度
     * 
     * @param activity
     * @return
     */
    public static DisplayMetrics getScreenMetrics(Activity activity)
    {
        WindowManager windowManager = activity.getWindowManager();
        
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including the areas used by system bars.
        display.getRealMetrics(dm);
        return dm;
    }
    
    public static String getStaisticsIP(Context context)
    {
        String myIp = "127.0.0.1";
        // Falls back to the loopback address when AndroidSysSXYUtil.getIPAddress returns empty;
        // the lookup is run a second time to read the value.
        if (StrSXYUtil.isNotEmpty(AndroidSysSXYUtil.getIPAddress(context)))
        {
            myIp = AndroidSysSXYUtil.getIPAddress(context);
        }
        else
        {
            myIp = "127.0.0.1";
        }
        return myIp;
    }
    
    public static String getStaisticsIP(Context context, String ip)
    {
        String myIp = "127.0.0.1";
        // A non-empty ip argument wins; otherwise the device lookup is used, and loopback when
        // that is empty as well.
        if (StrSXYUtil.isNotEmpty(ip))
            myIp = ip;
        else if (StrSXYUtil.isNotEmpty(AndroidSysSXYUtil.getIPAddress(context)))
            myIp = AndroidSysSXYUtil.getIPAddress(context);
        return myIp;
    }
    
    public static long getCurrentSeconds()
    {
        return System.currentTimeMillis() / 1000;
    }
    
    
    public static String getStaisticsign(long currentSeconds, String ip, String userId, int moduleId, int typeId, String className, int itemId, String clickUrl)
    {
        // Fields are concatenated in this fixed order with no separator before hashing, so any
        // party checking the signature must rebuild the exact same string.
        return MD5SXYFileUtil.md5Encrypt(currentSeconds + ip + userId + moduleId + typeId + className + itemId + clickUrl);
    }
    
    public static String getTimeStrBySecond(long audioTime)
    {
        StringBuffer result = new StringBuffer();
        // The input is milliseconds, and the cast to int happens before the division; hours are
        // dropped, so 3,725,000 ms is 3725 s, leaves 125 s and prints "02:05".
        int second = (int) audioTime / 1000;
        int time = (second % 3600);
        int minute = time / 60;
        result.append(minute < 10 ? "0" + minute : minute).append(":");
        int seconds = time % 60;
        result.append(seconds < 10 ? "0" + seconds : seconds);
        return result.toString();
    }
    
    public static String getDownTimeStrBySecond(long audioTime)
    {
        StringBuffer result = new StringBuffer();
        // Same millisecond input, but hours are kept without a cap: 3,725,000 ms gives "01:02:05"
        // and 100 hours gives "100:00:00".
        int second = (int) audioTime / 1000;
        int hour = (second / 3600);
        result.append(hour < 10 ? "0" + hour : hour).append(":");
        int time = (second % 3600);
        int minute = time / 60;
        result.append(minute < 10 ? "0" + minute : minute).append(":");
        int seconds = time % 60;
        result.append(seconds < 10 ? "0" + seconds : seconds);
        return result.toString();
    }
    
    /**
     * 自定义当前屏幕是否为竖屏
     * 
     * @param context
     * @return
     */
    public static boolean isScreenOriatationPortrait(Context context)
    {
        // Landscape and undefined orientations both return false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
