/*
 * Immutable event holding an int code, a position and a payload. Position and payload are both
 * generic, so each poster picks their types; all three are set only in the constructor.
 */
package com.mivavan.school.event;

/**
 * 排行榜事件：code 取自 EventSXYCode，position 为位置，data 为排行数据
 */
public class RankingSXYEvent<P, T> {
    private int code;
    private P position;
    private T data;

    public RankingSXYEvent(int code, P position, T data) {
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
