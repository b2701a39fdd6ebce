/*
 * WebView whose content cannot be moved by scrolling: every scrollTo request becomes a move to the
 * origin, and overScrollBy does nothing.
 */
package basic.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DictationSXYWebView extends WebView {

    public DictationSXYWebView(Context context) {
        super(context);
    }

    public DictationSXYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DictationSXYWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void scrollTo(int x, int y) {

        // x and y are ignored, so scrollTo(0, 500) still leaves the content at (0, 0).
        super.scrollTo(0, 0);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // Returns without calling the superclass, so no scroll or over-scroll is applied through
        // this path.
        return false;
    }

}
