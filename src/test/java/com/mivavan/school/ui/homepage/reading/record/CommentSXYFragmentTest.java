/*
 * Covers comments on a reading work's detail screen: liking, replying and posting new comments. It
 * also checks that the comment tab rebuilds its list after its view is destroyed, and that the
 * radar tab shows a score page instead of a list. Setup goes through ReadSXYApi directly, and the
 * detail screen is then driven through its views. The helpers tab and list find the comment
 * fragment by its "type" argument, and every read of the list is wrapped in waitFor because rows
 * load asynchronously.
 */
package com.mivavan.school.ui.homepage.reading.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.MoreCommentSXYDialog;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.model.api.ReadSXYApi;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.read.ReadingClassOneCommentSXYBean;
import com.mivavan.school.ui.homepage.reading.ui.MessageDetailSXYActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CommentSXYFragmentTest extends AppTestBase {

    @Test
    public void commentsLikeAndReplyOnTheWorkDetailAndTheRadarTabShowsTheScores() throws Exception {
        // two readers comment on 小红's work 2 and the comment has two likes
        int commentId = comment("13900002501", "朗读得很流利");
        signIn("13900002502");
        // This like goes through the API, so the list opens showing 1; the like tapped in the UI
        // later makes it 2.
        RetrofitSXYHelper.create(ReadSXYApi.class).clickZanComment(UserSXYModel.getUserId(), commentId, 5, 0).blockingFirst();

        signIn("13900002503");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailSXYActivity.class).putExtra("workId", 2);
        MessageDetailSXYActivity detail = Robolectric.buildActivity(MessageDetailSXYActivity.class, intent).setup().get();
        // The tab fragment must have a view before list() is used, since list() dereferences it
        // without a null check.
        waitFor(() -> tab(detail, 0) != null && list(detail) != null && list(detail).getChildCount() > 0);
        View row = list(detail).getChildAt(0);
        assertEquals("朗读得很流利", text(row, R.id.tv_comment));
        assertEquals("1", text(row, R.id.tv_like_num));

        // a like goes to this comment; replying keeps the count
        row.findViewById(R.id.iv_like).performClick();
        // The like count updates asynchronously after the tap.
        waitFor(() -> "2".equals(text(list(detail).getChildAt(0), R.id.tv_like_num)));
        // Tapping the comment body opens the reply dialog that reply() waits for.
        list(detail).getChildAt(0).findViewById(R.id.ll_comment_content).performClick();
        reply("谢谢夸奖");
        waitFor(() -> "1回复".equals(text(list(detail).getChildAt(0), R.id.tv_comment_num)));
        assertEquals("2", text(list(detail).getChildAt(0), R.id.tv_like_num));
        ReadingClassOneCommentSXYBean.CommentsBean saved = RetrofitSXYHelper.create(ReadSXYApi.class)
                .getReadingClassOneComment(2, 1001, 1, 10).blockingFirst().getData().getComments().get(0);
        assertEquals(2, saved.getLikeCount());
        assertEquals("谢谢夸奖", saved.getChildComments().get(0).getBody());

        // a comment sent on the detail screen comes to the top and can be replied to
        ((EditText) detail.findViewById(R.id.et_comment)).setText("我也来读一读");
        detail.findViewById(R.id.tv_share).performClick();
        // A newly sent comment appears at the top of the list, in row 0.
        waitFor(() -> "我也来读一读".equals(text(list(detail).getChildAt(0), R.id.tv_comment)));
        list(detail).getChildAt(0).findViewById(R.id.ll_comment_content).performClick();
        reply("好的");
        waitFor(() -> "1回复".equals(text(list(detail).getChildAt(0), R.id.tv_comment_num)));

        // the pager drops the comment tab's view and makes it again, the fragment itself staying
        Fragment comments = tab(detail, 0);
        // Detaching and reattaching destroys and recreates the fragment's view while keeping the
        // fragment, so the list must load again.
        detail.getSupportFragmentManager().beginTransaction().detach(comments).commitNow();
        detail.getSupportFragmentManager().beginTransaction().attach(comments).commitNow();
        // Both top-level comments must come back after the view is rebuilt.
        waitFor(() -> list(detail).getChildCount() == 2);

        // the radar tab shows the page with the work's scores, not the list
        ((SlidingTabLayout) detail.findViewById(R.id.tab_layout)).getTitleView(1).performClick();
        waitFor(() -> tab(detail, 1) != null);
        View radar = tab(detail, 1).getView();
        assertEquals(View.VISIBLE, radar.findViewById(R.id.rl_radarview).getVisibility());
        assertEquals(View.GONE, radar.findViewById(R.id.recycleView).getVisibility());
        assertEquals(View.GONE, radar.findViewById(R.id.tv_empty).getVisibility());
        // The web page gets the work's six scores in its query string.
        assertTrue(shadowOf((WebView) radar.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("?scores=90,88,85,83,87,88"));
    }

    /**
     * Signs in as the commenter and posts a top-level comment (parentId 0) on object 2 in tenant
     * 1001, returning the new id; that user stays signed in afterwards.
     */
    private static int comment(String phone, String body) throws Exception {
        signIn(phone);
        Map<String, Object> params = new HashMap<>();
        params.put("commentedObjectId", 2);
        params.put("tenantTypeId", 1001);
        params.put("parentId", 0);
        params.put("userId", UserSXYModel.getUserId());
        params.put("body", body);
        return RetrofitSXYHelper.create(ReadSXYApi.class).createComment(params).blockingFirst().getData().getId();
    }

    private static void reply(String body) {
        // The dialog may open after a server round trip, so the wait checks both its type and that
        // it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MoreCommentSXYDialog && ShadowDialog.getLatestDialog().isShowing());
        MoreCommentSXYDialog dialog = (MoreCommentSXYDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(body);
        dialog.findViewById(R.id.tv_send).performClick();
        // The dialog title changes to 1条回复 once the reply is saved; it is then dismissed so the
        // next reply gets a fresh latest dialog.
        waitFor(() -> "1条回复".equals(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString()));
        dialog.dismiss();
    }

    /**
     * Returns the comment fragment whose "type" argument matches and whose view exists, or null,
     * so callers can wait until it appears.
     */
    private static Fragment tab(MessageDetailSXYActivity detail, int type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentSXYFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Only valid once tab(detail, 0) is non-null; otherwise it throws NullPointerException.
     */
    private static RecyclerView list(MessageDetailSXYActivity detail) {
        return tab(detail, 0).getView().findViewById(R.id.recycleView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
