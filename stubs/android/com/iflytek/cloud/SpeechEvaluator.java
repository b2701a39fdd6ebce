// Stands in for iFlytek MSC's SpeechEvaluator (ISE; the MSC SDK is not served). A plain stand-in:
// no audio is recorded or scored. Stopping a session reports a read_sentence result XML built from
// the text given to startEvaluating: every Chinese character counts as read, any other letter or
// digit as not readable, and the scores follow from that share. Callbacks come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private String text;
    private EvaluatorListener listener;

    /**
     * The init listener is never called here, while the real MSC SDK reports the end of its setup
     * through it.
     */
    public static SpeechEvaluator createEvaluator(Context context, Object initListener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        // Values are stored but never read, so language, category and other settings change
        // nothing in this stub.
        params.put(key, value);
        return true;
    }

    public void startEvaluating(String text, String params, EvaluatorListener listener) {
        this.text = text;
        this.listener = listener;
        handler.post(listener::onBeginOfSpeech);
    }

    public boolean isEvaluating() {
        return listener != null;
    }

    public void stopEvaluating() {
        final EvaluatorListener l = listener;
        final String xml = resultXml(text);
        listener = null;
        handler.post(() -> {
            l.onEndOfSpeech();
            l.onResult(new EvaluatorResult(xml), true);
        });
    }

    public boolean destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
        return true;
    }

    private static String resultXml(String text) {
        int read = 0;
        int unreadable = 0;
        for (char c : text.toCharArray()) {
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                read++;
            } else if (Character.isLetterOrDigit(c)) {
                unreadable++;
            }
        }
        // For the text 你好ab, read is 2 and unreadable is 2, so integrity is 50, phone 48, tone 46,
        // fluency 45 and total 47.25.
        float integrity = read + unreadable == 0 ? 0 : 100f * read / (read + unreadable);
        float phone = integrity * 0.96f;
        float tone = integrity * 0.92f;
        float fluency = integrity * 0.9f;
        float total = (integrity + phone + tone + fluency) / 4;
        String scores = String.format(java.util.Locale.US,
                "except_info=\"0\" is_rejected=\"false\" total_score=\"%.2f\" integrity_score=\"%.2f\" phone_score=\"%.2f\" tone_score=\"%.2f\" fluency_score=\"%.2f\"",
                total, integrity, phone, tone, fluency);
        String content = text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        return "<?xml version=\"1.0\" ?><xml_result><read_sentence lan=\"cn\" type=\"study\" version=\"7,0,0,1024\">"
                + "<rec_paper><read_chapter content=\"" + content + "\" word_count=\"" + read + "\" " + scores + ">"
                + "</read_chapter></rec_paper></read_sentence></xml_result>";
    }
}
