/*
 * Activity base that adds two lazily built, non-cancelable loading dialogs and an RxJava
 * disposable container to the view contract. Subscriptions registered through composite are
 * cleared in onDestroy, and the dialogs are dismissed there too.
 */
package basic.common.base;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.mivavan.school.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDataSXYActivity extends BaseSXYActivity implements BaseSXYView {
    protected Dialog loadingView;
    private Dialog commonloadingView;
    /**
     * clear disposes every added subscription but leaves the container usable for later additions.
     */
    protected CompositeDisposable composite = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so no dialog stays attached to a window being torn
        // down.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
            loadingView = null;
        }
        if (commonloadingView != null && commonloadingView.isShowing()) {
            commonloadingView.dismiss();
            commonloadingView = null;
        }
        if (composite != null) {
            composite.clear();
        }
        super.onDestroy();
    }

    @Override
    public void composite(Disposable disposable) {
        // Recreated if null, so registering a subscription never meets a null container.
        if (composite == null) {
            composite = new CompositeDisposable();
        }
        composite.add(disposable);
    }

    @Override
    public void showLoading(boolean common, String message) {
        // common selects the dialog with a text line. The message is applied only when that dialog
        // is first built, so later calls keep the first text.
        if (common) {
            if (commonloadingView == null) {
                View view = View.inflate(this, R.layout.common_loading_view, null);
                Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                View img = view.findViewById(R.id.img);
                img.startAnimation(loadingAnimation);
                TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
                tvContent.setText(message);
                commonloadingView = new Dialog(this, R.style.dialogLoading);
                commonloadingView.setContentView(view);
                commonloadingView.setCancelable(false);
            }
            // The dialog is still built while the activity is finishing, but showing it is
            // skipped.
            if (isFinishing()) {
                return;
            }
            commonloadingView.show();
        } else {
            if (loadingView == null) {
                View view = View.inflate(this, R.layout.loading_view, null);
                Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                View img = view.findViewById(R.id.img);
                img.startAnimation(loadingAnimation);
                loadingView = new Dialog(this, R.style.dialogLoading);
                loadingView.setContentView(view);
                loadingView.setCancelable(false);
            }
            if (isFinishing()) {
                return;
            }
            loadingView.show();
        }

    }

    @Override
    public void dismissLoading(boolean common) {
        // Does nothing if that dialog was never built or is already hidden.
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
}
