/*
 * Immutable event pairing an int code with a generic payload; both are fixed at construction.
 */
package com.mivavan.school.event;

/**
 * 通用事件：code 取自 EventSXYCode，data 为携带的数据
 */
public class SXYEvent<T> {
    private int code;
    private T data;

    public SXYEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
