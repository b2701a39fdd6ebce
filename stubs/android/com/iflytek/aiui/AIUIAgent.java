// Stand-in for iFlytek AIUI's AIUIAgent (the AIUI SDK is not served). A plain stand-in: nothing is
// spoken; a TTS command (type 27) is reported to the listener as started and then done (event 15,
// arg1 1 = start, 5 = complete), on the main thread.
package com.iflytek.aiui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AIUIAgent {
    private static final int CMD_TTS = 27;
    private static final int EVENT_TTS = 15;
    private final AIUIListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    private AIUIAgent(AIUIListener listener) {
        this.listener = listener;
    }

    /**
     * The context and params are ignored; the real AIUI SDK reads its whole configuration from
     * params when it creates the agent.
     */
    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        return new AIUIAgent(listener);
    }

    public void sendMessage(AIUIMessage message) {
        if (destroyed || message.msgType != CMD_TTS) {
            return;
        }
        handler.post(() -> report(1));
        handler.post(() -> report(5));
    }

    private void report(int arg1) {
        if (!destroyed && listener != null) {
            listener.onEvent(new AIUIEvent(EVENT_TTS, arg1, 0, null));
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
