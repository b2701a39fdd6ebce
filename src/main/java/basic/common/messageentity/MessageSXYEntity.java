/*
 * Mutable event payload: a numeric code tells receivers what happened, and an untyped object is
 * cast by the receiver according to that code. The code defaults to 0.
 */
package basic.common.messageentity;

/**
 * EventBus 消息：code 取自 MessageSXYCode，可带一个对象
 */
public class MessageSXYEntity {
    private int messageCode;
    private Object object;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
