/*
 * Immutable event with an int code, a generic position and a generic payload. The constructor
 * fixes all three, and the getters only read them back.
 */
package com.mivavan.school.event;

/**
 * 背诵事件：code 取自 EventSXYCode，position 为课文标识，data 为携带的数据（如正确率）
 */
public class ReciteSXYEvent<P, T> {
    private int code;
    private P position;
    private T data;

    public ReciteSXYEvent(int code, P position, T data) {
        this.code = code;
        this.position = position;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public P getPosition() {
        return position;
    }

    public T getData() {
        return data;
    }
}
