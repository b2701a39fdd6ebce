package basic.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新容器（沿用 liaoinstan 的 SpringView）
 */
public class SpringView extends com.liaoinstan.springview.widget.SpringView {
    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
