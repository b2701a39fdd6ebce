/*
 * Copies text to the system clipboard and shows a long confirmation toast, and reads the clipboard
 * back as a string.
 */
package basic.common.util;

import android.content.Context;
import android.text.ClipboardManager;
import android.widget.Toast;

public class ClipboardSXYUtil {
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_LONG).show();
    }

    public static String getFromClipboard(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard gives an empty string rather than null.
        return cmb.getText() == null ? "" : cmb.getText().toString();
    }
}
