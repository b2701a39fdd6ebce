/*
 * Sends broadcasts after tagging each intent with a "packageName" extra holding this app's package
 * name. A missing context or missing intents are logged and nothing is sent.
 */
package basic.common.util;

import android.content.Context;
import android.content.Intent;

import basic.common.log.LoggerSXYUtil;

public class FSSXYUtil {

    public static void sendLXBroadCast(Context context, Intent intent) {
        if (context == null || intent == null) {
            LoggerSXYUtil.e("", "sendLXBroadCast args invalid !!!");
            return;
        }
        try {
            // Exceptions while tagging or sending are printed and swallowed.
            intent.putExtra("packageName", AndroidSysSXYUtil.getPakageName(context));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendLXBroadCasts(Context context, Intent... intents) {
        if (context == null || intents == null || intents.length <= 0) {
            LoggerSXYUtil.e("", "sendLXBroadCast args invalid !!!");
            return;
        }
        try {
            // Null entries are skipped; because one try wraps the loop, an exception on one intent
            // stops the remaining intents from being sent.
            for (int i = 0; i < intents.length; i++) {
                if (intents[i] != null) {
                    intents[i].putExtra("packageName", AndroidSysSXYUtil.getPakageName(context));
                    context.sendBroadcast(intents[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
