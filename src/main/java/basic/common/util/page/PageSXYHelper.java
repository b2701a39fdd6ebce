/*
 * Drives paged loading of a list screen through a PageSXYView. The constructor registers itself
 * for the adapter's load-more and, if present, the swipe layout's pull-to-refresh. load()
 * subscribes to the view's Observable on an IO thread and appends each page to the view's list on
 * the main thread. It advances nextPage only after a full page. isLoading, set in load and cleared
 * in onError and onComplete, blocks a second load-more request; onRefresh clears the list and
 * restarts at page 1.
 */
package basic.common.util.page;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basic.common.base.BaseSXYCallback;
import basic.common.config.ServerCodeSXYConfig;
import basic.common.model.BaseSXYBean;
import basic.common.model.BaseSXYPage;
import basic.common.util.UiUtil;
import basic.common.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivavan.school.R;
import com.mivavan.school.config.ConfigSXY;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 分页助手
 */
public class PageSXYHelper<T> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected PageSXYView<T> view;
    /**
     * Page the next load() requests; reset to 1 by onRefresh and raised only when a page returns
     * at least getPageSize() rows.
     */
    protected int nextPage = 1;
    protected boolean isLoading;

    public PageSXYHelper(PageSXYView view) {
        this.view = view;
        // The adapter is checked before any listener is registered; the list check comes after, so
        // a null list throws with listeners already attached.
        if(view.getAdapter() == null)
            throw new NullPointerException("Adapter需初始化");
        view.getAdapter().setOnLoadMoreListener(this, view.getRecyclerView());
        if(view.getSwipeRefreshLayout() != null) {
            UiUtil.setSwipeColor(view.getSwipeRefreshLayout());
            view.getSwipeRefreshLayout().setOnRefreshListener(this);
        }
        if(view.getList() == null)
            throw new NullPointerException("使用分页时数据需初始化");
    }

    /**
     * Shows one page of a list that a pull-to-refresh layout reloads from page 1: page 1 replaces the
     * rows and later pages append; load-more ends once the adapter holds totalCount rows, and the
     * empty view shows while it holds none.
     */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, RefreshLayout refresh, View empty,
                                    int pageIndex, List<T> page, int totalCount) {
        refresh.finishRefresh();
        if (pageIndex == 1) {
            adapter.setNewData(page);
        } else {
            adapter.addData(page);
        }
        // With totalCount 25 and pages of 10, page 3 brings the adapter to 25 rows and ends
        // load-more; a total of 0 with an empty page ends it at once and shows the empty view.
        if (adapter.getData().size() >= totalCount) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void load() {
        // Returns before isLoading or nextPage change, so a later load retries the same page.
        if(!Utils.isNetworkAvailable()) {
            UiUtil.toast(R.string.no_net);
            return;
        }
        view.prepare(nextPage);
        // Only the first page shows the refresh spinner; the call is posted to the layout's
        // message queue instead of run at once.
        if(nextPage == 1 && view.getSwipeRefreshLayout() != null) {
            view.getSwipeRefreshLayout().post(new Runnable() {
                @Override
                public void run() {
                    view.getSwipeRefreshLayout().setRefreshing(true);
                }
            });
        }
        // Set before subscribing so onLoadMoreRequested ignores further triggers until onError or
        // onComplete clears it.
        isLoading = true;
        view.getObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseSXYCallback<BaseSXYBean<BaseSXYPage<T>>>(view) {
            @Override
            public void onSuccess(BaseSXYBean<BaseSXYPage<T>> data) {
                if(data == null)
                    return;
                // Any other code shows the server message and leaves nextPage unchanged, so the
                // same page is requested next time.
                if(data.getCode() == ServerCodeSXYConfig.SUCCESS_CODE_200) {
                    if(data.getData().getList().size() == 0) {
                        view.getAdapter().loadMoreEnd();
                    } else {
                        view.filter(data.getData().getList());
                        view.getList().addAll(data.getData().getList());
                        view.getAdapter().notifyDataSetChanged();
                        // With page size 10, a page of 7 rows ends load-more and keeps nextPage; a
                        // page of 10 completes this load and moves to the next page.
                        if(data.getData().getList().size() < view.getPageSize()) {
                            view.getAdapter().loadMoreEnd();
                        } else {
                            view.getAdapter().loadMoreComplete();
                            nextPage ++;
                        }
                    }
                } else {
                    UiUtil.toast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if(e != null) {
                    e.printStackTrace();
                }
                view.dismissLoading(false);
                isLoading = false;
                // The spinner is hidden only if still showing, after ConfigSXY.DELAY_SWIPE_FRESH
                // milliseconds.
                if(view.getSwipeRefreshLayout() != null && view.getSwipeRefreshLayout().isRefreshing()) {
                    view.getSwipeRefreshLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }, ConfigSXY.DELAY_SWIPE_FRESH);
                }
                if (e instanceof SocketTimeoutException) {
                    UiUtil.toast("连接超时请重试");
                } else {
                    UiUtil.toast(R.string.error_server_fail);
                }

            }

            @Override
            public void onComplete() {
                view.dismissLoading(false);
                isLoading = false;
                if(view.getSwipeRefreshLayout() != null && view.getSwipeRefreshLayout().isRefreshing()) {
                    view.getSwipeRefreshLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }, ConfigSXY.DELAY_SWIPE_FRESH);
                }
            }
        });
    }

    public int getNextPage() {
        return nextPage;
    }

    @Override
    public void onRefresh() {
        // Handing the cleared list back to the adapter makes it the adapter's data, so rows load()
        // adds to getList() appear on notifyDataSetChanged.
        view.getList().clear();
        view.getAdapter().setNewData(view.getList());
        nextPage = 1;
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        if(!isLoading) {
            load();
        }
    }

}
