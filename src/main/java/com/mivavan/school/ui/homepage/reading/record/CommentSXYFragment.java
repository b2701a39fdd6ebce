/*
 * Shows one reading record's comments or its score radar in a single fragment, and the "type"
 * argument picks which. onCreateView binds the views, registers on EventBus and runs initAction.
 * initAction reads the arguments, requests the first page of comments, builds the list adapter and
 * loads the score page into the WebView. toHttpGetCommentDetails and fillCommentList share
 * mPageIndex: each full page advances it, and the page becoming visible resets it to 1. EventBus
 * messages either put a newly posted comment at the top or refresh one row's like and reply state;
 * a like tap changes the row at once and then tells the server.
 */
package com.mivavan.school.ui.homepage.reading.record;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYFragment;
import basic.common.base.BaseSXYCallback;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.model.BaseSXYBean;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.MoreCommentSXYDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.model.api.ReadSXYApi;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.read.CreateCommentSXYBean;
import com.mivavan.school.model.read.ReadingClassOneCommentSXYBean;
import com.mivavan.school.ui.constant.ConstantSXY;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end; the listener is attached in initCommentInfo.
 */
public class CommentSXYFragment extends BaseDataSXYFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private int mType; // 0 shows the comment list, 1 shows the score radar
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_radarview)
    RelativeLayout mRlRadarView;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Next page to request, starting at 1; fillCommentList advances it only after a full page, and
     * setUserVisibleHint puts it back to 1.
     */
    private int mPageIndex = 1;
    /**
     * Page size for each request; a reply with fewer rows than this is taken as the last page.
     */
    private int mPageSize = 10;
    private int mTotalCount;
    /**
     * Comma-joined integer scores built in initRadarView; it is used as the score page's query
     * string and is also passed to the page's scores() script once loading ends.
     */
    private String scoreValue;
    private String mResourcelrc;
    private String mPreviousBgMp3;
    private String mPreviousLrcMp3;
    private String mBackImg;
    private String category;
    private String mContent;
    private String mCoverImg;
    private String mReadId;
    private String title;
    /**
     * Its data list holds the rows; event handlers and like taps change its items in place and
     * then notify it.
     */
    private BaseQuickAdapter<ReadingClassOneCommentSXYBean.CommentsBean, BaseViewHolder> commentAdapter;
    private List<ReadingClassOneCommentSXYBean.CommentsBean> commentsBeanList;
    /**
     * Scores read from the arguments; the five floats are cut to integers for scoreValue but go to
     * the reply dialog as floats.
     */
    private float mToneScore;
    private float mPhoneScore;
    private float mIntegrityScore;
    private float mFluencyScore;
    private float mEmotionScore;
    private int mTotalScore;
    /**
     * Like action code sent to the server: 5 to like and 6 to unlike, chosen from the row's state
     * before the tap.
     */
    private int mZanType;
    private Unbinder mUnBinder;
    private MoreCommentSXYDialog mMoreCommentDFDialog;
    /**
     * Read from the arguments with a default of 0; it is used only to open the reply dialog.
     */
    private int mUserId;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        // Binding has to come before initAction, because initAction sets up the adapter and
        // WebView on the bound view fields.
        mUnBinder = ButterKnife.bind(this, view);
        // A pager can destroy and remake the view while the fragment lives on, still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAction();
        return view;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    /**
     * Unbinding sets the bound view fields back to null; unregistering here pairs with the guarded
     * register in onCreateView, which may run more than once for one fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null)
            mUnBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly; message codes other than
     * the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageSXYEntity messageEvent) {
        if (messageEvent == null) {
            return;
        }
        int code = messageEvent.getMessageCode();
        if (code == MessageSXYCode.ADD_COMMENT) {
            // The created comment's fields are copied into a list row type so it can sit in the
            // same adapter as rows from the server.
            CreateCommentSXYBean commentsBean = (CreateCommentSXYBean) messageEvent.getObject();
            ReadingClassOneCommentSXYBean.CommentsBean bean = new ReadingClassOneCommentSXYBean.CommentsBean();
            bean.setId(commentsBean.getId());
            bean.setParentId(commentsBean.getParentId());
            bean.setCommentedObjectId(commentsBean.getCommentedObjectId());
            bean.setTenantTypeId(commentsBean.getTenantTypeId());
            bean.setUserId(commentsBean.getUserId());
            bean.setLikeCount(commentsBean.getLikeCount());
            bean.setHeadurl(commentsBean.getHeadurl());
            bean.setUserName(commentsBean.getUserName());
            bean.setZan(commentsBean.isZan());
            bean.setChildCommentCount(commentsBean.getChildCommentCount());
            bean.setBody(commentsBean.getBody());
            bean.setFriendlyDate(commentsBean.getFriendlyDate());
            // The new comment goes in at index 0 and mPageIndex is left unchanged.
            commentAdapter.getData().add(0, bean);
            // Adding one item makes the list non-empty, so on the comment tab the empty placeholder
            // gives way to the list.
            if (mType == 0 && commentAdapter.getData().size() != 0) {
                mTvEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            commentAdapter.notifyDataSetChanged();
        }
        // The payload is a list: [0] is the comment id, [1] is the like flag (1 means liked), [2] is
        // the reply count, [3] is the reply list and [4] the like count. Only the first matching
        // row is updated.
        if (code == MessageSXYCode.UPDATE_COMMENT) {
            // Unchecked cast: a payload of another shape fails here with a ClassCastException.
            List<Object> objects = (List<Object>) messageEvent.getObject();
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (objects.get(0).equals(commentAdapter.getData().get(i).getId())) {     // 评论
                    if ((int) objects.get(1) == 1)
                        commentAdapter.getData().get(i).setZan(true);   // 点赞
                    else
                        commentAdapter.getData().get(i).setZan(false);
                    commentAdapter.getData().get(i).setChildComments((List<ReadingClassOneCommentSXYBean.CommentsChildBean>) objects.get(3));
                    commentAdapter.getData().get(i).setLikeCount((int) objects.get(4));
                    commentAdapter.getData().get(i).setChildCommentCount((int) objects.get(2));
                    commentAdapter.notifyDataSetChanged();
                    // Returning ends the scan, so any later row with the same id is left as it
                    // was.
                    return;
                }
            }
        }
    }


    /**
     * getArguments must not be null here. The request starts before initCommentInfo creates the
     * adapter. Its result is observed on the main thread, so it cannot be handled until this
     * method has returned and the adapter exists.
     */
    private void initAction() {
        mReadId = getArguments().getString("id");
        // Defaults to 0, the comment list, when the argument is absent.
        mType = getArguments().getInt("type", 0);
        toHttpGetCommentDetails();
        initCommentInfo();
        initRadarView();
        showhide();
    }


    /**
     * Requests page mPageIndex of mPageSize comments for this record; mReadId must parse as an int
     * or parseInt throws. Only a reply with the OK code reaches fillCommentList, so any other code
     * leaves the list and the paging as they were.
     */
    private void toHttpGetCommentDetails() {
        this.composite(RetrofitSXYHelper.create(ReadSXYApi.class).getReadingClassOneComment(Integer.parseInt(mReadId), 1001, mPageIndex, mPageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<ReadingClassOneCommentSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<ReadingClassOneCommentSXYBean> data) {
                        if (data.getCode() == ConstantSXY.RESPONSE_RESULT_OK) {
                            mTotalCount = data.getData().getTotalCount();
                            commentsBeanList = data.getData().getComments();
                            fillCommentList(commentsBeanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * On page 1 the received rows replace the whole list, null included; on later pages they are
     * appended, and null adds nothing.
     */
    private void fillCommentList(List<ReadingClassOneCommentSXYBean.CommentsBean> data) {
        if (mPageIndex == 1) {
            if (data == null) {
                setEmptyView(false);
            }
            commentAdapter.setNewData(data);
        } else {
            if (data != null)
                commentAdapter.addData(data);
        }

        // With mPageSize 10, a page of 10 rows moves mPageIndex from 1 to 2 and re-arms load-more,
        // while 7 rows or null end loading for good.
        if (data != null && data.size() >= mPageSize) {
            mPageIndex++;
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
        // On the comment tab the placeholder and the list are shown in turn. The choice depends on
        // the whole list after the merge, not on the page just received.
        if (mType != 0) {
            return;
        }
        if (commentAdapter.getData().size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the list for type 0 and the radar for type 1; any other value leaves both views as
     * they are. The empty placeholder is not touched here.
     */
    private void showhide() {
        if (mType == 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlRadarView.setVisibility(View.GONE);
        } else if (mType == 1) {
            mRecyclerView.setVisibility(View.GONE);
            mRlRadarView.setVisibility(View.VISIBLE);
        }
    }

    private void setEmptyView(boolean b) {

    }

    /**
     * Reads every score and play-back argument; absent ones come back as 0 or null. It then builds
     * the score string and loads the score page.
     */
    private void initRadarView() {
        mToneScore = getArguments().getFloat("tone_score");
        mPhoneScore = getArguments().getFloat("phone_score");
        mIntegrityScore = getArguments().getFloat("integrity_score");
        mFluencyScore = getArguments().getFloat("fluency_score");
        mEmotionScore = getArguments().getFloat("emotion_score");
        mTotalScore = getArguments().getInt("total_score");
        title = getArguments().getString("title");
        mPreviousBgMp3 = getArguments().getString("mPreviousBgMp3");
        mResourcelrc = getArguments().getString("mResourcelrc");
        mPreviousLrcMp3 = getArguments().getString("mPreviousLrcMp3");
        mBackImg = getArguments().getString("mBackImg");
        category = getArguments().getString("category");
        mContent = getArguments().getString("mContent");
        mCoverImg = getArguments().getString("mCoverImg");
        mUserId = getArguments().getInt("userId", 0);

        // The order is integrity, phone, tone, emotion, fluency, total, and each float is cut
        // toward zero. For example, integrity 87.9, phone 90.2, tone 75.5, emotion 80, fluency
        // 66.6 and total 82 give "87,90,75,80,66,82".
        scoreValue = "" + (int) mIntegrityScore + "," + (int) mPhoneScore + "," + (int) mToneScore + "," + (int) mEmotionScore + "," + (int) mFluencyScore + "," + mTotalScore;
        // The loading indicator stays up until onPageFinished dismisses it.
        showLoading(false, "");
        mWebView.loadUrl("http://res.scores.example/collegeh5/score/index.html?scores=" + scoreValue);
        Log.i("lc_user_url==", "http://res.scores.example/collegeh5/score/index.html?scores=" + scoreValue);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Cached copies are used when present, even stale ones, and the network only when none is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setWebChromeClient(new WebChromeClient() {

            // Returning true marks the alert as handled, so no dialog appears; it is confirmed so
            // the page's script goes on.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

        });
    }

    /**
     * Sets a vertical layout on the list and builds the adapter. It wires the like taps and the
     * body taps, then binds the adapter to the RecyclerView with load-more turned on.
     */
    private void initCommentInfo() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new BaseQuickAdapter<ReadingClassOneCommentSXYBean.CommentsBean, BaseViewHolder>(R.layout.item_comment_play_reading) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReadingClassOneCommentSXYBean.CommentsBean item) {
                ImageView civIcon = baseViewHolder.getView(R.id.ci_icon);
                Glide.with(getContext()).asBitmap().load(ImageUrlSXYUtil.formatPictureUrl(item.getHeadurl())).into(civIcon);
                GlideSXYImgManager.getInstance().showImg(getContext(), civIcon, ImageUrlSXYUtil.formatPictureUrl(item.getHeadurl()), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
                ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(item.getUserName());
                baseViewHolder.setText(R.id.tv_comment, item.getBody());
                // Makes iv_like a child click target, handled by the item-child listener set
                // below.
                baseViewHolder.setText(R.id.tv_time, item.getFriendlyDate()).addOnClickListener(R.id.iv_like);
                TextView commentNum = baseViewHolder.getView(R.id.tv_comment_num);
                // A count of 0 shows only "回复" with an empty span; otherwise the number is
                // coloured over its own length, for example 12 gives "12回复" with the first two
                // characters coloured.
                SpannableString spannableString = new SpannableString((item.getChildCommentCount() == 0 ? "" : item.getChildCommentCount()) + "回复");
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6278FF)), 0, String.valueOf(item.getChildCommentCount() == 0 ? "" : item.getChildCommentCount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentNum.setText(spannableString);
                // The like icon and the count colour follow the row's current like flag.
                if (item.isZan()) {
                    baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.read_zan);
                    baseViewHolder.setTextColor(R.id.tv_like_num, getResources().getColor(R.color.color_fd4266));
                } else {
                    baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.read_zan_is_not);
                    baseViewHolder.setTextColor(R.id.tv_like_num, getResources().getColor(R.color.color_C1C1C1));
                }
                baseViewHolder.setText(R.id.tv_like_num, intChange2Str(item.getLikeCount()));
                baseViewHolder.getView(R.id.ll_comment_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The dialog list starts with the tapped comment itself, marked as parent
                        // and given its own id as parentId, followed by its replies in order.
                        // childCount is the count the row reports, not the length of this list.
                        int childCount = item.getChildCommentCount();
                        List<ReadingClassOneCommentSXYBean.CommentsChildBean> childCommentsLists = item.getChildComments();
                        List<ReadingClassOneCommentSXYBean.CommentsChildBean> childCommentsList = new ArrayList<>();
                        childCommentsList.clear();
                        ReadingClassOneCommentSXYBean.CommentsChildBean commentsBean = new ReadingClassOneCommentSXYBean.CommentsChildBean();
                        commentsBean.setBody(item.getBody());
                        commentsBean.setFriendlyDate(item.getFriendlyDate());
                        commentsBean.setHeadurl(item.getHeadurl());
                        commentsBean.setId(item.getId());
                        commentsBean.setLikeCount(item.getLikeCount());
                        commentsBean.setUserId(item.getUserId());
                        commentsBean.setUserName(item.getUserName());
                        commentsBean.setCommentedObjectId(item.getCommentedObjectId());
                        commentsBean.setParentId(item.getId());
                        commentsBean.setZan(item.isZan());
                        commentsBean.setParent(true);
                        childCommentsList.add(commentsBean);
                        if (childCommentsLists != null) {
                            for (int i = 0; i < childCommentsLists.size(); i++) {
                                childCommentsList.add(childCommentsLists.get(i));
                            }
                        }
                        showMoreCommentDialog(childCount, childCommentsList);
                    }
                });
            }
        };
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the like flag and count first so the row changes at once; the server call
                // comes after, and the callbacks shown do not undo the change if it fails.
                if (view.getId() == R.id.iv_like) {
                    if (commentAdapter.getData().get(position).isZan()) {   // 点赞 5  取消点赞 6
                        mZanType = 6;
                        commentAdapter.getData().get(position).setZan(false);
                        commentAdapter.getData().get(position).setLikeCount(commentAdapter.getData().get(position).getLikeCount() - 1);
                    } else {
                        mZanType = 5;
                        commentAdapter.getData().get(position).setZan(true);
                        commentAdapter.getData().get(position).setLikeCount(commentAdapter.getData().get(position).getLikeCount() + 1);
                    }
                    commentAdapter.notifyItemChanged(position);
                    // The like/unlike code travels in the tenantTypeId parameter of clickZan, the
                    // comment's own id in commentedObjectId.
                    clickZan(commentAdapter.getData().get(position).getId(), mZanType, commentAdapter.getData().get(position).getUserId());
                }
            }
        });
        // The load-more listener is set after binding to the RecyclerView, and it calls this
        // fragment's onLoadMoreRequested.
        commentAdapter.bindToRecyclerView(mRecyclerView);
        commentAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * A count of zero or less gives "0", and a count under 10000 gives the plain number. Larger
     * counts are shown in tens of thousands, rounded half up to one decimal, plus W. For example,
     * 12345 / 10000.0 = 1.2345 gives "1.2W", 15000 gives "1.5W" and 10000 gives "1.0W".
     */
    private String intChange2Str(int likeCount) {
        if (likeCount <= 0) {
            return "0";
        } else if (likeCount < 10000) {
            return likeCount + "";
        } else {
            return new BigDecimal(likeCount / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
        }
    }


    /**
     * Sends the current user's id, the comment id, the like code and the comment author's id. In
     * the code shown, the loading indicator is dismissed only on an OK reply.
     */
    private void clickZan(int commentedObjectId, int tenantTypeId, int userId) {
        showLoading(false, "");
        this.composite(RetrofitSXYHelper.create(ReadSXYApi.class).clickZanComment(UserSXYModel.getUserId(), commentedObjectId, tenantTypeId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<Object> data) {
                        if (data.getCode() == ConstantSXY.RESPONSE_RESULT_OK) {
                            dismissLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Each tap builds and shows a new dialog and replaces the reference held in
     * mMoreCommentDFDialog; mReadId fills two of the constructor's arguments.
     */
    private void showMoreCommentDialog(int commnetCount, List<ReadingClassOneCommentSXYBean.CommentsChildBean> commentsChildBeans) {
        // 传评分
        mMoreCommentDFDialog = new MoreCommentSXYDialog(getContext(), mReadId, mIntegrityScore, mPhoneScore, mToneScore,
                mFluencyScore, mTotalScore, commnetCount, commentsChildBeans, title, mPreviousBgMp3, mResourcelrc, mPreviousLrcMp3,
                mBackImg, category, mContent, mCoverImg, mReadId, mUserId);
        mMoreCommentDFDialog.show();
    }

    /**
     * Can run before onCreateView, while mRecyclerView is still null, so the refresh is skipped
     * then; getArguments must already be set. Each time the page becomes visible after that, the
     * view mode is applied again and comments reload from page 1, which replaces the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mType = getArguments().getInt("type", 0);
        if (isVisibleToUser && mRecyclerView != null) {
            showhide();
            mPageIndex = 1;
            toHttpGetCommentDetails();
        }
    }

    /**
     * Asks for page mPageIndex, which the last full page has already advanced.
     */
    @Override
    public void onLoadMoreRequested() {
        toHttpGetCommentDetails();
    }

    /**
     * Keeps every navigation inside this WebView and hands the scores to the page once it has
     * finished loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //表示在当前的webView中加载
            view.loadUrl(url);
            // Returning true after loadUrl marks the navigation as handled, so the WebView does
            // not start its own load of the same URL.
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading indicator shown in initRadarView.
            dismissLoading(false);
            // evaluateJavascript exists only from KitKat on, so older devices run the script as a
            // javascript: URL; both paths call the page's scores function with the same string
            // used in the query.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                view.loadUrl("javascript:scores('" + scoreValue + "')");
            } else {
                view.evaluateJavascript("javascript:scores('" + scoreValue + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }


        }
    }

}
