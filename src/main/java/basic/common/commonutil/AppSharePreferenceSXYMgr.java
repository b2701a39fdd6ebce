/*
 * Stores and reads app-wide settings in one private SharedPreferences file, picking the typed put
 * or get from the runtime type of the value or the default. put writes Integer, Boolean and Long
 * natively and everything else as its string form. get must be called with a default of the same
 * type the key was written with.
 */
package basic.common.commonutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级配置存储，按默认值的类型读写
 */
public class AppSharePreferenceSXYMgr {
    private static final String FILE_NAME = "app_share_preference";

    public static void put(Context ctx, String key, Object value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types go through String.valueOf: 1.5f is stored as "1.5" and null as "null",
            // so such values come back only as strings.
            editor.putString(key, String.valueOf(value));
        }
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    public static Object get(Context ctx, String key, Object defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type selects the getter; a key stored with another type makes
        // SharedPreferences throw ClassCastException, e.g. put(k, 5) and then get(k, "").
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any default that is not an Integer, Boolean or Long must be a String or null, because it
        // is cast here; a null default returns null for a missing key.
        return sp.getString(key, (String) defaultValue);
    }
}
