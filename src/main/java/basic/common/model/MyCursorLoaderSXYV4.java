/*
 * Wraps the androidx CursorLoader with two gates. First, pause, setPauseAfterOneReqComing and
 * resume decide whether onStartLoading passes through. While paused, blocked starts are remembered
 * and replayed once on resume. Second, onForceController must approve each onForceLoad. Rejected
 * requests come back through onTriggered, keyed by controller id, which marks that controller
 * ready and re-enters the matching method.
 */
package basic.common.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import basic.common.util.IntervalTimeSXYController;

public class MyCursorLoaderSXYV4 extends CursorLoader implements IntervalTimeSXYController.OnEventTriggeredListener {
    /**
     * Built with id 1; its triggers re-run onStartLoading through onTriggered.
     */
    private IntervalTimeSXYController intervalTimeDFController;
    /**
     * 是否暂停异步查询，如果是值为true,则不会触发真正的异步查询，会在 hasChangeWhenPause 中记录
     */
    private boolean isPause = false;
    private boolean isPauseAfterOneReqComing = false; //接下来到来的一个请求被执行之后暂停，以后的异步请求不在执行
    private boolean hasChangeWhenPause = false;
    /**
     * 标志是否是一次加载,如果为true则下次仅回调一次加载
     */
    private boolean isDirectlyLoadOnce = false;
    private IntervalTimeSXYController onForceController;

    public MyCursorLoaderSXYV4(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        intervalTimeDFController = new IntervalTimeSXYController(1, 0);
        intervalTimeDFController.setOnEventTriggeredListener(this);

        // Id 2 must match the branch in onTriggered that re-enters onForceLoad.
        onForceController = new IntervalTimeSXYController(2, 200);
        onForceController.setOnEventTriggeredListener(this);
    }

    @Override
    public Cursor loadInBackground() {
        return super.loadInBackground();
    }

    /**
     * 仅在间隔控制器允许时才真正执行加载，否则由 onTriggered 稍后补发
     */
    @Override
    protected void onForceLoad() {
        if (!onForceController.reqMission()) {
            return;
        }
        super.onForceLoad();
    }

    @Override
    protected void onStartLoading() {
        // A one-shot direct load bypasses every pause flag and is not recorded in
        // hasChangeWhenPause.
        if (isDirectlyLoadOnce) {
            isDirectlyLoadOnce = false;
            super.onStartLoading();
            return;
        }

        if (isPause) {
            if (!isPauseAfterOneReqComing) {
                hasChangeWhenPause = true;
                return;
            } else {
                // Only this single start gets through; isPause stays true, so the next start is
                // recorded and held until resume.
                isPauseAfterOneReqComing = false;
            }
        }
        /**
         * 如果当前的Loader不是暂停的，则允许进行异步查询
         */
        super.onStartLoading();
    }

    public void pause() {
        isPause = true;
    }

    public void setPauseAfterOneReqComing() {
        isPause = true;
        isPauseAfterOneReqComing = true;
    }

    /**
     * All pause flags are cleared before the replay, so the single replayed onStartLoading is not
     * blocked again; several blocked starts collapse into this one.
     */
    public void resume() {
        isPause = false;
        isPauseAfterOneReqComing = false;
        if (hasChangeWhenPause) {
            hasChangeWhenPause = false;
            onStartLoading();
        }
    }

    public void setDirectlyLoadOnce() {
        isDirectlyLoadOnce = true;
    }

    @Override
    public void onTriggered(int controllerId) {
        if (controllerId == 1) {
            // The controller is marked ready before the method is re-entered, so its state is
            // updated before onForceLoad asks reqMission again.
            intervalTimeDFController.setReadyToRun();
            onStartLoading();
        }
        if (controllerId == 2) {
            onForceController.setReadyToRun();
            onForceLoad();
        }
    }
}
