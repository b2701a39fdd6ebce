/*
 * Pretty-prints a JSON object or array with a 4-space indent and logs it at debug level. Each line
 * is prefixed with "║ ", and the block sits between two KSXYLogUtil.printLine calls, with true
 * before and false after. Text that does not start with "{" or "[", or fails to parse, is logged
 * as given.
 */
package basic.common.commonutil.klog.base;

import android.util.Log;

import basic.common.commonutil.klog.KSXYLog;
import basic.common.commonutil.klog.KSXYLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSXYLog {

    public static void printJson(String tag, String msg, String headString) {
        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        KSXYLogUtil.printLine(tag, true);
        // headString becomes the first logged line, above the formatted body.
        message = headString + KSXYLog.LINE_SEPARATOR + message;
        // String.split treats LINE_SEPARATOR as a regular expression, and trailing empty lines are
        // discarded.
        String[] lines = message.split(KSXYLog.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        KSXYLogUtil.printLine(tag, false);
    }
}
