/*
 * Shares one thread-safe Gson instance for converting objects to and from JSON; fromJson maps onto
 * the given class only, without generic type arguments.
 */
package basic.common.commonutil;

import com.google.gson.Gson;

/**
 * Gson 序列化
 */
public class JsonSXYUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
