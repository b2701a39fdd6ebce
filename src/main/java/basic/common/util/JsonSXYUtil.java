/*
 * Reads values out of org.json objects in two ways: a typed lookup from raw text, and a reflective
 * copier that fills an object's fields from same-named keys. The copier walks the class and its
 * superclasses. It converts primitives and strings with org.json's lenient opt getters, and
 * assigns other values only when their type already fits the field.
 */
package basic.common.util;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * org.json 工具
 */
public class JsonSXYUtil {

    /**
     * 取 json 文本中 key 对应的值；没有该键时返回 null，值的类型不符时抛 ClassCastException
     */
    public static <T> T opt(String json, String key, Class<T> clazz) throws Exception {
        // Parsing throws JSONException on malformed text. A number's boxed class comes from the
        // parser, so asking for Long.class on 5 may fail when it was read as Integer.
        Object value = new JSONObject(json).opt(key);
        // A key that is present with a JSON null value also gives null.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return clazz.cast(value);
    }

    /**
     * 按同名字段把 json 的值填入对象（含父类字段，跳过 static/final 和 json 中没有的键）
     */
    public static void newInstaceFromJson(JSONObject json, Object obj) throws Exception {
        // Subclass fields are handled first. A field name repeated in a superclass is filled again
        // from the same key.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Absent or null keys leave the field's current value untouched.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || !json.has(field.getName()) || json.isNull(field.getName())) {
                    continue;
                }
                // Needed so private fields can be written.
                field.setAccessible(true);
                String name = field.getName();
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(obj, json.optInt(name));
                } else if (type == long.class || type == Long.class) {
                    field.set(obj, json.optLong(name));
                } else if (type == double.class || type == Double.class) {
                    field.set(obj, json.optDouble(name));
                } else if (type == float.class || type == Float.class) {
                    // There is no float getter, so the double is narrowed.
                    field.set(obj, (float) json.optDouble(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(obj, json.optBoolean(name));
                } else if (type == String.class) {
                    // optString returns the text form of non-string values, so 12 becomes "12".
                    field.set(obj, json.optString(name));
                } else if (type.isInstance(json.opt(name))) {
                    field.set(obj, json.opt(name));
                }
            }
        }
    }
}
