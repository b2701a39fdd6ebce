/*
 * Tints the status bar and turns on light-status-bar mode on Android M and later. On devices where
 * isMUI returns true, it also sets an extra vendor window flag through reflection. isMUI reads the
 * system build.prop once and caches the answer in the public static field of the same name, which
 * later calls return directly.
 */
package basic.common.util;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class StatusBarSXYUtil {

    /**
     * null means the check has not run yet. Once set, the stored value is returned without reading
     * the file again.
     */
    public static Boolean isMUI;

    public static void setStatusBar(FragmentActivity fragmentActivity, int toolbarColor) {
        // Below M the method returns without changing anything, since setStatusBarColor is called
        // unconditionally further down and the light-status-bar flag it also sets needs M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (StatusBarSXYUtil.isMUI()) {
            Class<? extends Window> clazz = fragmentActivity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                // If the vendor class, field or method is missing, the exception is printed and
                // the standard calls below still run. getInt on a static field ignores its object
                // argument.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Passing the flag as both the value and the mask sets just that one bit.
                extraFlagMethod.invoke(fragmentActivity.getWindow(), darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragmentActivity.getWindow().setStatusBarColor(toolbarColor);
        // This replaces all other system UI visibility flags on the decor view with only the
        // light-status-bar flag.
        fragmentActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    public static boolean isMUI() {
        if (isMUI != null) {
            return isMUI;
        }
        final Properties prop = new Properties();
        // try-with-resources closes the stream. A non-empty ro.miui.ui.version.code value yields
        // true. Any IOException yields false, and that false is cached as well, so the file is not
        // read again.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            prop.load(in);
            return isMUI = !TextUtils.isEmpty(prop.getProperty("ro.miui.ui.version.code"));
        } catch (IOException e) {
            return isMUI = false;
        }
    }

}
