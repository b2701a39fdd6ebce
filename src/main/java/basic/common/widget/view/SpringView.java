/*
 * Subclass of the library SpringView under this package, exposing only the constructor used for
 * XML inflation.
 */
package basic.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新 / 上拉加载容器（即 com.liaoinstan.springview 的 SpringView）
 */
public class SpringView extends com.liaoinstan.springview.widget.SpringView {

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
