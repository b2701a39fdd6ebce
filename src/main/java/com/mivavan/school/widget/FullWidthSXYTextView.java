package com.mivavan.school.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 半角字符转为全角后显示，中英文混排时换行更整齐
 */
public class FullWidthSXYTextView extends TextView {

    public FullWidthSXYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(null, type);
            return;
        }
        char[] chars = text.toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > 32 && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        super.setText(new String(chars), type);
    }
}
