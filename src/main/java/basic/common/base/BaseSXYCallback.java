/*
 * RxJava observer base that sorts server responses by their code. Accepted codes go to the
 * subclass's onSuccess, a few trigger side effects, and any other code becomes an error shown as a
 * toast. onError and onComplete dismiss the view's non-common loading dialog, but only on the main
 * thread.
 */
package basic.common.base;

import android.os.Looper;
import android.util.Log;

import basic.common.commonutil.JsonSXYUtils;
import basic.common.config.ServerCodeSXYConfig;
import basic.common.model.BaseSXYBean;
import basic.common.util.SharedPreferencesSXYUtils;
import basic.common.util.ToastSXYUtil;
import basic.common.util.UiUtil;
import basic.common.util.Utils;
import basic.common.widget.application.LXSXYApplication;

import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.config.ConfigSXY;
import com.mivavan.school.model.manager.UserSXYModel;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;

public abstract class BaseSXYCallback<T extends BaseSXYBean> extends DisposableObserver<T> {
    private BaseSXYView view;

    public BaseSXYCallback(BaseSXYView view) {
        this.view = view;
    }

    public abstract void onSuccess(T bean);


    @Override
    public void onNext(T t) {
        // onSuccess receives 200, 411, the two ConfigSXY codes, 200300 (after its message is
        // toasted), 410, 400 and 300. 203 logs the user out and clears the stored grade selection
        // without calling onSuccess, and 200400 only shows a toast. A null bean or any other code
        // goes to onError.
        if (t != null && t.getCode() == ServerCodeSXYConfig.SUCCESS_CODE_200) {
            onSuccess(t);
        }
        else if (t != null && t.getCode() == 203) {
            //        发生错误，需要退出登录
            UserSXYModel.loginOut();
            SharedPreferencesSXYUtils.clear(LXSXYApplication.getInstance(), ActionKeySXY.GRADE_SELECT);
        } else if (t != null && t.getCode() == 411) {
            onSuccess(t);
        }else if(t != null && (t.getCode() == ConfigSXY.DELAY_SWIPE_FRESH || t.getCode() == ConfigSXY.ZERO)){
            onSuccess(t);
        }
        else if (t != null && t.getCode() == 200400) {
            ToastSXYUtil.show("点赞失败");
        }
        else if (t != null && t.getCode() == 200300){

            ToastSXYUtil.show(""+t.getMessage());
            onSuccess(t);
        }
        else if (t != null && (t.getCode() == 410 || t.getCode() == 400)){
            onSuccess(t);
        }
        else if (t != null && t.getCode() == 300){
            onSuccess(t);
        }else {
            // The cus:: prefix marks a server message that onError shows as is: code 500 with
            // message x gives cus::x//code==500, shown as x//code==500.
            onError(new Throwable(t != null && t.getMessage() != null ? "cus::" + t.getMessage() + "//code==" +t.getCode(): "cus::请求失败，请重试！"));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Disposes first so no further events arrive. Off the main thread nothing is shown, and
        // only the stack trace is printed.
        dispose();

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (view != null)
                view.dismissLoading(false);
            if (!Utils.isNetworkAvailable()) {
                UiUtil.toast(R.string.no_net);
            } else if (e instanceof SocketTimeoutException) {
                UiUtil.toast("连接超时请重试");
            } else if (e.getMessage() != null && e.getMessage().startsWith("cus::")) {
                // substring(5) drops the five characters of the cus:: prefix.
                UiUtil.toast(e.getMessage().substring(5));
            } else {
                Log.e("***************", "onSuccess: 请求失败，请重试！e=" + JsonSXYUtils.toJson(e), null);
                UiUtil.toast(R.string.error_server_fail);
            }
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (view != null)
                view.dismissLoading(false);

        }
    }


}
