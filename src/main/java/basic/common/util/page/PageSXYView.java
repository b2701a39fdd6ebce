package basic.common.util.page;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basic.common.base.BaseSXYView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 分页View
 */
public interface PageSXYView<T> extends BaseSXYView {

    // 获取页面大小 默认10
    int getPageSize();
    // Swipe
    SwipeRefreshLayout getSwipeRefreshLayout();
    // RecyclerView
    RecyclerView getRecyclerView();
    // Adapter
    BaseQuickAdapter getAdapter();
    // 代表页面数据集合
    List<T> getList();
    // 准备加载 可重置一些变量
    void prepare(int nextPage);
    // 过滤
    void filter(List<T> list);
    // 获取Observable
    Observable getObservable();

}
