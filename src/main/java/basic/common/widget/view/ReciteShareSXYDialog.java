/*
 * Presents a bottom sheet with five share targets for a recitation result. The constructor sets
 * the content straight away, then initParams makes the window full width, a fixed height and
 * pinned to the bottom. initAction wires the five buttons and builds one share URL from the
 * current user id, the lesson id and the task id. Each click passes the same title, correct rate,
 * URL and thumbnail path to ShareSXYUtil.shareReciteUrl, and only the SHARE_MEDIA value changes.
 */
package basic.common.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import basic.common.util.ShareSXYUtil;
import basic.common.widget.view.jdaddressselector.utils.Dev;

import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ReciteShareSXYDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mLessonId;
    private String mTaskId;
    private String lessonName;
    private String correctRate;
    private String mSmallImagePath;
    private String mUserName;
    private LayoutInflater inflater;

    private SelfCommonShareSXYDialog mSelfCommonShareDFDialog;
    private String shareUrl;

    public ReciteShareSXYDialog(Context context, String lessonId, String taskId, String lessonName, String correctRate, String smallImagePath, String userName) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        mLessonId = lessonId;
        mTaskId = taskId;
        this.lessonName = lessonName;
        this.correctRate = correctRate;
        mSmallImagePath = smallImagePath;
        mUserName = userName;
        // The content is set here in the constructor rather than in onCreate, so the findViewById
        // calls in initAction already find the inflated buttons.
        initParams(context);
    }

    private void initParams(Context context) {
        inflater = LayoutInflater.from(getContext());
        // The layout is inflated with a null parent, so its root layout params are not applied.
        // The window attributes below decide the size instead.
        setContentView(inflater.inflate(R.layout.inflate_recite_share_pop, null, false));
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed 167 dp turned into pixels by Dev.dp2px, so it scales with screen
        // density rather than with the content.
        mLayoutParams.height = Dev.dp2px(context, 167);
        mWindow.setAttributes(mLayoutParams);
        mWindow.setGravity(Gravity.BOTTOM);
        initAction();
    }

    private void initAction() {
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_moments).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_qq_space).setOnClickListener(this);
        findViewById(R.id.tv_sina).setOnClickListener(this);
        // The URL is built once, when the dialog is constructed, so it keeps the user id read at
        // that moment. The values are concatenated as they are, without any encoding.
        shareUrl = "http://res.example/collegeh5/recite/index.html?" + "userid=" + UserSXYModel.getUserId() + "&lessonid=" + mLessonId + "&taskid=" + mTaskId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wechat:
                // mContext is cast to Activity on every tap, so the dialog must be created with an
                // Activity context or this cast throws ClassCastException.
                ShareSXYUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.WEIXIN, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_moments:
                ShareSXYUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.WEIXIN_CIRCLE, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_qq:
                ShareSXYUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.QQ, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_qq_space:
                ShareSXYUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.QZONE, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_sina:
                ShareSXYUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.SINA, null, shareUrl, mSmallImagePath);
                break;
        }
    }
}
