/*
 * RxJava Observer adapter for downloads: each onNext goes to onDownloadSuccess and onError goes to
 * onDownloadError. onComplete does nothing, and subclasses must still implement onSubscribe.
 */
package basic.common.http.download;

import io.reactivex.Observer;

/**
 * 下载结果的观察者：成功交出文件，失败交出异常
 */
public abstract class BaseDownloadSXYObserver<T> implements Observer<T> {

    @Override
    public void onNext(T t) {
        onDownloadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownloadError(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onDownloadSuccess(T t);

    protected abstract void onDownloadError(Throwable e);
}
