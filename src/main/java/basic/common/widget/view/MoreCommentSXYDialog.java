/*
 * Shows a comment thread in a bottom dialog. The list's first entry is the comment being answered,
 * the rest are its replies, and the title shows the reply count. A non-empty reply is sent through
 * ReadSXYApi.createComment on an IO thread. On success, back on the main thread, the reply is
 * appended, the count rises, and an UPDATE_COMMENT message carries the new state to other screens.
 * Pending requests are cancelled on dismiss.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseSXYCallback;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.model.BaseSXYBean;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitSXYHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.model.api.ReadSXYApi;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.read.CreateCommentSXYBean;
import com.mivavan.school.model.read.ReadingClassOneCommentSXYBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 一条评论的全部回复：第一行是被回复的评论，下面是回复，底部可回复这条评论。
 * 回复成功后发 UPDATE_COMMENT：[评论id, 是否点赞(1/0), 回复数, 回复列表, 点赞数]
 */
public class MoreCommentSXYDialog extends Dialog {
    //朗读作品的评论类型
    private static final int TENANT_TYPE_READ = 1001;
    /**
     * reply() parses this as an int, so it must hold a decimal integer or Integer.parseInt throws
     * NumberFormatException.
     */
    private final String mReadId;
    /**
     * Starts at the caller's count and rises by one per successful reply; it is never recomputed
     * from the list size.
     */
    private int mCommentCount;
    /**
     * Handed to the adapter as its data. Index 0 must be the parent comment, because reply() reads
     * it there and the event payload takes replies from index 1 on.
     */
    private final List<ReadingClassOneCommentSXYBean.CommentsChildBean> mComments;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private BaseQuickAdapter<ReadingClassOneCommentSXYBean.CommentsChildBean, BaseViewHolder> mAdapter;
    private TextView mTvTitle;

    public MoreCommentSXYDialog(Context context, String readId, float integrityScore, float phoneScore, float toneScore,
                                float fluencyScore, int totalScore, int commentCount,
                                List<ReadingClassOneCommentSXYBean.CommentsChildBean> comments, String title,
                                String previousBgMp3, String resourceLrc, String previousLrcMp3, String backImg,
                                String category, String content, String coverImg, String workId, int userId) {
        super(context, R.style.bottom_dialog);
        mReadId = readId;
        mCommentCount = commentCount;
        mComments = comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_comment);
        mTvTitle = findViewById(R.id.tv_title);
        showCount();
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<ReadingClassOneCommentSXYBean.CommentsChildBean, BaseViewHolder>(R.layout.read_recycler_item_comment, mComments) {
            @Override
            protected void convert(BaseViewHolder helper, ReadingClassOneCommentSXYBean.CommentsChildBean item) {
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_comment, item.getBody());
                helper.setText(R.id.tv_time, item.getFriendlyDate());
            }
        };
        recyclerView.setAdapter(mAdapter);
        EditText etComment = findViewById(R.id.et_comment);
        // Empty or whitespace-only input shows a toast and sends nothing. Otherwise the field is
        // cleared before the request goes out, so a second tap does not resend the same text.
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String body = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(body)) {
                UiUtil.toast("请输入回复内容");
                return;
            }
            etComment.setText("");
            reply(body);
        });
    }

    private void showCount() {
        // Example: a count of 3 shows "3条回复".
        mTvTitle.setText(mCommentCount + "条回复");
    }

    private void reply(String body) {
        // Requires a non-empty mComments; every reply targets the first entry, whose id becomes
        // parentId.
        ReadingClassOneCommentSXYBean.CommentsChildBean parent = mComments.get(0);
        Map<String, Object> params = new HashMap<>();
        params.put("commentedObjectId", Integer.parseInt(mReadId));
        params.put("tenantTypeId", TENANT_TYPE_READ);
        params.put("parentId", parent.getId());
        params.put("userId", UserSXYModel.getUserId());
        params.put("body", body);
        // The request runs on Schedulers.io() and delivers on the main thread, so onSuccess can
        // update the adapter and title directly. Keeping it in mDisposable lets dismiss() cancel
        // it.
        mDisposable.add(RetrofitSXYHelper.create(ReadSXYApi.class).createComment(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<CreateCommentSXYBean>>(null) {
                    @Override
                    public void onSuccess(BaseSXYBean<CreateCommentSXYBean> data) {
                        CreateCommentSXYBean comment = data.getData();
                        ReadingClassOneCommentSXYBean.CommentsChildBean child = new ReadingClassOneCommentSXYBean.CommentsChildBean();
                        child.setId(comment.getId());
                        child.setParentId(comment.getParentId());
                        child.setCommentedObjectId(comment.getCommentedObjectId());
                        child.setUserId(comment.getUserId());
                        child.setUserName(comment.getUserName());
                        child.setHeadurl(comment.getHeadurl());
                        child.setBody(comment.getBody());
                        child.setFriendlyDate(comment.getFriendlyDate());
                        mAdapter.addData(child);
                        // Count and title change only on success, so a failed request leaves both
                        // as they were.
                        mCommentCount++;
                        showCount();
                        MessageSXYEntity entity = new MessageSXYEntity();
                        entity.setMessageCode(MessageSXYCode.UPDATE_COMMENT);
                        // Payload order is [parent id, 1 if the parent is liked else 0, new reply
                        // count, replies, parent like count]. Example: parent 42, liked, count
                        // going from 3 to 4 gives [42, 1, 4, replies, likes]. subList is a live
                        // view of mComments, so it is copied into a new ArrayList before being
                        // handed to subscribers.
                        entity.setObject(Arrays.asList(parent.getId(), parent.isZan() ? 1 : 0, mCommentCount,
                                new ArrayList<>(mComments.subList(1, mComments.size())), parent.getLikeCount()));
                        EventBus.getDefault().post(entity);
                    }
                }));
    }

    @Override
    public void dismiss() {
        // clear() disposes pending requests but leaves the container usable, so the dialog can be
        // shown again and send new replies.
        mDisposable.clear();
        super.dismiss();
    }
}
