/*
 * Full-screen dialog that shows a web page with JavaScript enabled. Its close button posts
 * DICTATION_DEMONSTRATION_CHECK_CLOSE on the default EventBus before dismissing. The page starts
 * loading in the constructor, as soon as the dialog is created.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 成语书写演示（H5页面），关闭时通知听写页
 */
public class IdiomDemonstrationSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.webview)
    DictationSXYWebView mDictationWebView;
    private Unbinder mUnBinder;

    public IdiomDemonstrationSXYDialog(Context context, String url) {
        super(context, R.style.bottom_dialog);
        setContentView(View.inflate(context, R.layout.dialog_idiom_demonstration, null));
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        mUnBinder = ButterKnife.bind(this);
        mIvClose.setOnClickListener(this);
        mDictationWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        mDictationWebView.setWebViewClient(new WebViewClient());
        mDictationWebView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        // Only this path posts the message; a back-key cancel closes the dialog without notifying
        // subscribers.
        if (view.getId() == R.id.iv_close) {
            MessageSXYEntity messageEntity = new MessageSXYEntity();
            messageEntity.setMessageCode(MessageSXYCode.DICTATION_DEMONSTRATION_CHECK_CLOSE);
            EventBus.getDefault().post(messageEntity);
            dismiss();
        }
    }
}
