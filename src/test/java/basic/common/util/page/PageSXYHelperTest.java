/*
 * Tests PageSXYHelper's paging against a fake list page whose getObservable parses the next canned
 * JSON answer with Gson and returns it through Observable.just, counting each call. load() starts
 * the first request, and each later page is reached by laying out the RecyclerView so the adapter
 * reaches its last row. waitFor runs the main looper until the list has the expected size. With a
 * page size of 2, a two-item answer is a full page that moves the next page to 2, a one-item
 * answer ends paging, and a refused answer leaves the list empty and toasts the server's message.
 */
package basic.common.util.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.model.BaseSXYBean;
import basic.common.model.BaseSXYPage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivavan.school.AppTestBase;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PageSXYHelperTest extends AppTestBase {

    /** A list page fed from answers in the server's envelope; counts the requests made. */
    static class Pages extends PageSXYViewImpl {
        /**
         * Answers are consumed front to back, one per getObservable call, so the nth request
         * always gets the nth answer given to the constructor.
         */
        final LinkedList<String> answers = new LinkedList<>();
        /**
         * The same list instance backs the adapter and is returned by getList, so rows the helper
         * adds show up in both and the tests can read its size directly.
         */
        final List<String> list = new ArrayList<>();
        final RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        final BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ((android.widget.TextView) helper.itemView).setText(item);
                    }
                };
        /**
         * Incremented in getObservable, so a test can assert that no extra page was requested.
         */
        int requests;

        Pages(String... answers) {
            for (String a : answers) this.answers.add(a);
            recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
            // This matches the size that layout() measures it to, so every row of these short
            // lists fits on screen at once.
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(360, 2000));
            recyclerView.setAdapter(adapter);
        }

        @Override public RecyclerView getRecyclerView() { return recyclerView; }
        @Override public BaseQuickAdapter getAdapter() { return adapter; }
        @Override public List getList() { return list; }
        /**
         * With 2 as the page size, the two-item first answer counts as a full page and the
         * one-item second answer as a short one.
         */
        @Override public int getPageSize() { return 2; }
        @Override public Observable getObservable() {
            requests++;
            // The TypeToken keeps the nested generic type, so data.list parses as a list of
            // strings inside the code and message envelope.
            BaseSXYBean<BaseSXYPage<String>> bean = new Gson().fromJson(answers.poll(),
                    new TypeToken<BaseSXYBean<BaseSXYPage<String>>>() { }.getType());
            return Observable.just(bean);
        }
        /**
         * Disposables and loading calls are ignored, because the tests observe only the list
         * contents, the request count and toasts.
         */
        @Override public void composite(Disposable d) { }
        @Override public void showLoading(boolean common, String msg) { }
        @Override public void dismissLoading(boolean common) { }
    }

    /**
     * Measures and lays out the RecyclerView exactly to 360 by 2000 px so it binds its rows; the
     * test calls it after each page arrives.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 360, 2000);
    }

    @Test
    public void fullPagesLoadOnUntilAShortPage() {
        Pages pages = new Pages("{\"code\":200,\"data\":{\"list\":[\"春\",\"夏\"]}}",
                "{\"code\":200,\"data\":{\"list\":[\"秋\"]}}");
        PageSXYHelper<String> helper = new PageSXYHelper<>(pages);
        helper.load();
        waitFor(() -> pages.list.size() == 2);
        // After one full page of 2 items, the next page to ask for is 2, so pages count from 1.
        assertEquals(2, helper.getNextPage());
        layout(pages.recyclerView);           // the last row shows: the adapter asks for page 2
        waitFor(() -> pages.list.size() == 3);
        layout(pages.recyclerView);           // a short page ended the list: no third request
        // A condition that is always true runs the looper once, which gives any third request the
        // chance to happen before the count is checked.
        waitFor(() -> true);
        assertEquals(2, pages.requests);
        // The short page leaves the next page at 2 instead of moving it on.
        assertEquals(2, helper.getNextPage());
    }

    @Test
    public void refusedPageShowsTheServerMessage() {
        // The answer has a non-200 code and a message, with no data.
        Pages pages = new Pages("{\"code\":400,\"message\":\"年级不存在\"}");
        new PageSXYHelper<String>(pages).load();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.showedToast("年级不存在"));
        assertEquals(0, pages.list.size());
    }
}
