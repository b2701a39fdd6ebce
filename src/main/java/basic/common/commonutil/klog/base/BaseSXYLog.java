/*
 * Splits a log message into chunks of at most MAX_LENGTH characters and writes each chunk to the
 * Android log. printDefault does the slicing, and printSub maps the numeric type code to the
 * matching android.util.Log level.
 */
package basic.common.commonutil.klog.base;

import android.util.Log;

public class BaseSXYLog {

    /**
     * Chunk size in characters. Each Log call gets at most this many.
     */
    private static final int MAX_LENGTH = 4000;

    public static void printDefault(int type, String tag, String msg) {

        int index = 0;
        int length = msg.length();
        // Number of full chunks. For example, a 9000-character message gives 2, so the loop prints
        // 0–4000 and 4000–8000, and the tail 8000–9000 is printed after it.
        int countOfSub = length / MAX_LENGTH;

        if (countOfSub > 0) {
            for (int i = 0; i < countOfSub; i++) {
                String sub = msg.substring(index, index + MAX_LENGTH);
                printSub(type, tag, sub);
                index += MAX_LENGTH;
            }
            printSub(type, tag, msg.substring(index, length));
        } else {
            // Messages shorter than MAX_LENGTH need no slicing and go out in a single call.
            printSub(type, tag, msg);
        }
    }

    // type: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 assert
    private static void printSub(int type, String tag, String sub) {
        // A type outside 1–6 matches no case, so the chunk is dropped without any output or error.
        switch (type) {
            case 1:
                Log.v(tag, sub);
                break;
            case 2:
                Log.d(tag, sub);
                break;
            case 3:
                Log.i(tag, sub);
                break;
            case 4:
                Log.w(tag, sub);
                break;
            case 5:
                Log.e(tag, sub);
                break;
            case 6:
                Log.wtf(tag, sub);
                break;
        }
    }
}
