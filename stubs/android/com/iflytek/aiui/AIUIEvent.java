// Stand-in for iFlytek AIUI's AIUIEvent (the AIUI SDK is not served): the event an agent reports to its listener.
package com.iflytek.aiui;

public class AIUIEvent {
    public int eventType;
    public int arg1;
    public int arg2;
    public String info;

    public AIUIEvent(int eventType, int arg1, int arg2, String info) {
        this.eventType = eventType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.info = info;
    }
}
