/*
 * Read-only envelope for API responses; it has no setters, so its fields are filled only
 * reflectively, as Gson does.
 */
package basic.common.model;

/**
 * 接口返回的统一外壳：code、message、data
 */
public class BaseSXYBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
