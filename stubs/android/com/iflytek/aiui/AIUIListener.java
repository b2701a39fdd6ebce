// Stand-in for iFlytek AIUI's AIUIListener (the AIUI SDK is not served).
package com.iflytek.aiui;

public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
