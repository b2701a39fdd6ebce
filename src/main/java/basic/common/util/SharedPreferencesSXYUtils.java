/*
 * Thin static wrappers around Android SharedPreferences. Each call opens the named file in
 * MODE_PRIVATE and reads or writes one String, long, boolean or int key. The put overloads write
 * with commit and return whether the write reached storage. The apply overloads use apply, or
 * commit below GINGERBREAD, and return nothing. Getters fall back to a caller default or to "", 0,
 * 0L or false. Nothing is cached here, so a value must be read back with the same file name, key
 * and type it was written with.
 */
package basic.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SharedPreferencesSXYUtils {

    /**
     * 使用同步方式大批量数据保持会阻塞UI thread停止响应，
     * 可能导致ANR(Application Not Responding)异常。
     * 所以数据存储使用异步方式apply方法就简单得多。当然也是有失败可能的。 同步时返回值用来判断执行结果
     */
    public static boolean put(Context ctx, String fileName, String key, String value) {
        // Each call opens its own editor for a single key, so saving several keys this way means
        // several disk writes. commit returns false when the write fails.
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    // get时没必要做同步处理

    /**
     * android.content.SharedPreferences#getLong long
     */
    public static boolean put(Context ctx, String fileName, String key, long value) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * android.content.SharedPreferences#getBoolean boolean
     */
    public static boolean put(Context ctx, String fileName, String key, boolean value) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * android.content.SharedPreferences#getInt int
     */
    public static boolean put(Context ctx, String fileName, String key, int value) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 使用同步方式大批量数据保持会阻塞UI thread停止响应，
     * 可能导致ANR(Application Not Responding)异常。
     * 所以数据存储使用异步方式apply方法就简单得多。当然也是有失败可能的。 异步无返回值
     */
    public static void apply(Context ctx, String fileName, String key, String value) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once, so the getters below see the new value
        // before the disk write finishes.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) editor.apply(); //异步且不返回是否成功
        else editor.commit(); //同步
    }

    // get时没必要做异步处理

    /**
     * android.content.SharedPreferences#getLong long
     */
    public static void apply(Context ctx, String fileName, String key, long value) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putLong(key, value);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) editor.apply(); //异步且不返回是否成功
        else editor.commit(); //同步
    }

    /**
     * android.content.SharedPreferences#getBoolean boolean
     */
    public static void apply(Context ctx, String fileName, String key, boolean value) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(key, value);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) editor.apply(); //异步且不返回是否成功
        else editor.commit(); //同步
    }

    /**
     * android.content.SharedPreferences#getInt int
     */
    public static void apply(Context ctx, String fileName, String key, int value) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt(key, value);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) editor.apply(); //异步且不返回是否成功
        else editor.commit(); //同步
    }

    public static String getString(Context ctx, String fileName, String key) {
        // Defaults to an empty string rather than null.
        return getString(ctx, fileName, key, "");
    }

    public static String getString(Context ctx, String fileName, String key, String defaultValue) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return setting.getString(key, defaultValue);
    }

    public static long getLong(Context ctx, String fileName, String key, long defaultValue) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return setting.getLong(key, defaultValue);
    }

    public static long getLong(Context ctx, String fileName, String key) {
        // A stored 0 cannot be told apart from a missing key; getContainsBool can tell them apart.
        return getLong(ctx, fileName, key, 0L);
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getBool(Context ctx, String fileName, String key) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return setting.getBoolean(key, false);
    }

    public static boolean getBool(Context ctx, String fileName, String key, boolean defaultValue) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return setting.getBoolean(key, defaultValue);
    }

    /**
     * Reports whether the key exists at all, whatever type of value is stored under it.
     */
    public static boolean getContainsBool(Context ctx, String fileName, String key) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return setting.contains(key);
    }

    public static int getInt(Context ctx, String fileName, String key, int defaultValue) {
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return setting.getInt(key, defaultValue);
    }

    public static int getInt(Context ctx, String fileName, String key) {
        return getInt(ctx, fileName, key, 0);
    }

    /**
     * 清空指定文件名(标签)的SharedPreferences
     *
     * @param fileName
     */
    public static boolean clear(Context ctx, String fileName) {
        // Removes every key in this one file and waits for the write to finish, returning its
        // result.
        SharedPreferences setting = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return setting.edit().clear().commit();
    }

}
