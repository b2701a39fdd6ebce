/*
 * Supplies defaults for the optional parts of PageSXYView: filter and prepare do nothing, there is
 * no swipe layout, and pages hold 10 rows.
 */
package basic.common.util.page;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * This File only for 根据需求实现
 */
public abstract class PageSXYViewImpl implements PageSXYView {
    @Override
    public void filter(List list) {

    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    @Override
    public void prepare(int nextPage) {

    }

    @Override
    public int getPageSize() {
        return 10;
    }
}
