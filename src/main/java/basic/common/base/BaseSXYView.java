/*
 * Contract for screens: composite takes an Rx subscription to track, and showLoading and
 * dismissLoading toggle the loading indicator, both taking a common flag.
 */
package basic.common.base;

import io.reactivex.disposables.Disposable;

/**
 * 页面：加载框与订阅管理
 */
public interface BaseSXYView {
    void composite(Disposable disposable);

    void showLoading(boolean common, String message);

    void dismissLoading(boolean common);
}
