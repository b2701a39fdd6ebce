/*
 * A TextView subtype that adds no behavior of its own; its only constructor is the one layout
 * inflation calls with XML attributes.
 */
package basic.common.widget.view.selectphoto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 图片浏览的页码文字
 */
public class PhotoTextView extends TextView {

    public PhotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
