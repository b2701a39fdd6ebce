package basic.common.http.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 下载观察者：结果交给 onDownloadSuccess，出错交给 onDownloadError
 */
public abstract class BaseDownloadSXYObserver<T> implements Observer<T> {

    protected abstract void onDownloadSuccess(T t);

    protected abstract void onDownloadError(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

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
}
