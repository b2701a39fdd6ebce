/*
 * Fragment base that supplies the same loading dialogs and disposable container as the activity
 * base, plus a ProgressDialog, and routes runtime permission requests and results through
 * PermissionSXYManager. Permission calls use the activity captured in onCreate and pass this
 * fragment as callback. Its dealPermissionsRequest forwards to an optional listener and returns
 * that listener's answer. Dialogs and subscriptions are cleaned up in onDestroy.
 */
package basic.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import basic.common.controller.IPermissionSXYCallback;
import basic.common.controller.IPermissionSXYEnum;
import basic.common.controller.PermissionSXYManager;

import com.mivavan.school.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDataSXYFragment extends BaseSXYFragment implements BaseSXYView, IPermissionSXYCallback {
    /**
     * Created lazily by composite and stays null if nothing was registered, hence the null check
     * in onDestroy.
     */
    protected CompositeDisposable composite;
    protected ProgressDialog pd;
    private Dialog loadingView;
    private Dialog commonloadingView;
    private OnDealPermissionsRequestListener listener;
    protected Activity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, where the host activity is available; nothing here shows it, and
        // onDestroy dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("加载中...");
        // Captured once here. requestPermission and onRequestPermissionsResult use this reference,
        // while hasPermission and the dialogs call getActivity each time.
        context = getActivity();
    }

    @Override
    public void onDestroy() {
        // pd is dismissed and nulled unconditionally, while the two loading dialogs are dismissed
        // and nulled only when showing.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
            loadingView = null;
        }
        if (commonloadingView != null && commonloadingView.isShowing()) {
            commonloadingView.dismiss();
            commonloadingView = null;
        }
        if (composite != null)
            composite.clear();
        super.onDestroy();

    }

    @Override
    public void composite(Disposable disposable) {
        if (composite == null) {
            composite = new CompositeDisposable();
        }
        composite.add(disposable);
    }

    @Override
    public void showLoading(boolean common, String message) {
        // Works as in the activity base: the message reaches the common dialog only on its first
        // build, and a finishing host skips show. getActivity must be non-null here.
        if (common) {
            if (commonloadingView == null) {
                View view = View.inflate(getActivity(), R.layout.common_loading_view, null);
                Animation loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                View img = view.findViewById(R.id.img);
                img.startAnimation(loadingAnimation);
                TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
                tvContent.setText(message);
                commonloadingView = new Dialog(getActivity(), R.style.dialogLoading);
                commonloadingView.setContentView(view);
                commonloadingView.setCancelable(false);
            }
            if (getActivity().isFinishing()) {
                return;
            }
            commonloadingView.show();
        } else {
            if (loadingView == null) {
                View view = View.inflate(getActivity(), R.layout.loading_view, null);
                Animation loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                View img = view.findViewById(R.id.img);
                img.startAnimation(loadingAnimation);
                loadingView = new Dialog(getActivity(), R.style.dialogLoading);
                loadingView.setContentView(view);
                loadingView.setCancelable(false);
            }
            if (getActivity().isFinishing()) {
                return;
            }
            loadingView.show();
        }
    }

    @Override
    public void dismissLoading(boolean common) {
        if (common) {
            if (commonloadingView != null && commonloadingView.isShowing()) {
                commonloadingView.dismiss();
            }
        } else {
            if (loadingView != null && loadingView.isShowing()) {
                loadingView.dismiss();
            }
        }

    }

    /**
     * 授权
     *
     * @param permissions 权限信息（自己找权限名称，也可以参照IPermissionSXYEnum的解释自己制作）
     * @see IPermissionSXYEnum
     */
    public void requestPermission(IPermissionSXYEnum.PERMISSION... permissions) {
        // Uses request code 0, so results of this overload share that code with any other code-0
        // request.
        this.requestPermission(0, permissions);
    }

    /**
     * 授权
     *
     * @param requestCode 请求码
     * @param permissions 权限信息（自己找权限名称，也可以参照IPermissionSXYEnum的解释自己制作）
     * @see IPermissionSXYEnum
     */
    public void requestPermission(int requestCode, IPermissionSXYEnum.PERMISSION... permissions) {

        // Passes this fragment as the IPermissionSXYCallback whose dealPermissionsRequest is
        // implemented below.
        PermissionSXYManager.requestPermission(context, this, requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw system result to the manager, with the same captured context and this
        // fragment as callback.
        PermissionSXYManager.onRequestPermissionsResult(context, this, requestCode, permissions, grantResults);
    }

    /**
     * 是否授权成功
     *
     * @return 是否全部被授权
     */
    protected boolean isAllPermissionGranted(boolean[] granteds) {
        return PermissionSXYManager.isAllPermissionGranted(granteds);
    }

    /**
     * 处理回调的方法，
     *
     * @param requestCode 申请时传递的值
     * @param granteds    是否有权限
     * @return 没有监听时返回false，否则返回监听的结果
     */
    @Override
    public boolean dealPermissionsRequest(int requestCode, IPermissionSXYEnum.PERMISSION[] permissions, boolean[] granteds) {
        // Unlike the activity base, the listener is kept after use and its return value is passed
        // through. With no listener the result is false.
        if (listener != null)
            return listener.onDealPermissionsRequest(requestCode, permissions, granteds);
        return false;
    }

    /**
     * 检查是否已经有该权限
     */
    public boolean hasPermission(IPermissionSXYEnum.PERMISSION permission) {

        // Uses getActivity rather than the captured context, so it depends on the fragment being
        // attached.
        return PermissionSXYManager.hasPermission(getActivity(), permission);
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public void setListener(OnDealPermissionsRequestListener listener) {
        this.listener = listener;
    }

    /**
     * 用于在通过弹框方式申请授权时，
     */
    public interface OnDealPermissionsRequestListener {
        boolean onDealPermissionsRequest(int requestCode, IPermissionSXYEnum.PERMISSION[] permissions, boolean[] granteds);
    }
}
