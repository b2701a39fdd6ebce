/*
 * Applies the same pause, one-shot and throttled force-load gating as the androidx loader variant,
 * but on top of the framework android.content.CursorLoader. Start requests are held or passed by
 * the pause flags. Force loads need approval from a second controller whose callbacks, matched by
 * id in onTriggered, re-enter the blocked method.
 */
package basic.common.model;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;

import basic.common.util.IntervalTimeSXYController;

public class MyCursorSXYLoader extends CursorLoader implements IntervalTimeSXYController.OnEventTriggeredListener {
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

    public MyCursorSXYLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        intervalTimeDFController = new IntervalTimeSXYController(1, 0);
        intervalTimeDFController.setOnEventTriggeredListener(this);

        // The id 2 passed here is what onTriggered matches to route the callback back into
        // onForceLoad.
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
        // Checked before the pause flags, so setDirectlyLoadOnce lets exactly one start through
        // even while paused.
        if (isDirectlyLoadOnce) {
            isDirectlyLoadOnce = false;
            super.onStartLoading();
            return;
        }

        if (isPause) {
            // For a plain pause the start is only recorded, so that resume can replay it once.
            if (!isPauseAfterOneReqComing) {
                hasChangeWhenPause = true;
                return;
            } else {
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
     * Clears both flags first so that the replayed onStartLoading takes the unpaused path.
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
        // The two ifs are independent, and each id re-enters only its own gated method after
        // marking its controller ready.
        if (controllerId == 1) {
            intervalTimeDFController.setReadyToRun();
            onStartLoading();
        }
        if (controllerId == 2) {
            onForceController.setReadyToRun();
            onForceLoad();
        }
    }
}
