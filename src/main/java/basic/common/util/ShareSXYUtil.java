/*
 * Builds web-link share cards with the UMeng social SDK and sends them to the chosen platform.
 * Each method fills a UMWeb with a title, thumbnail and description, then fires a ShareAction
 * whose outcome goes to the given listener. The variants differ only in how the text is put
 * together. Several name the logged-in user from UserSXYModel and leave the name empty when logged
 * out. Several also place the full invitation in the title when the target is
 * SHARE_MEDIA.WEIXIN_CIRCLE.
 */
package basic.common.util;

import android.app.Activity;

import com.mivavan.school.R;
import com.mivavan.school.model.course.CourseSXYDetails;
import com.mivavan.school.model.manager.UserSXYModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareSXYUtil {

    /**
     * Title and description come straight from the caller, and the thumbnail is always the app
     * launcher icon.
     */
    public static void shareUrl(Activity activity, SHARE_MEDIA shareMedia, UMShareListener listener, String url, String title, String content) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(activity, R.mipmap.icon_sxy_launcher));  //缩略图
        web.setDescription(content);//描述
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(listener).share();
    }

    public static void shareCourseUrl(Activity activity, SHARE_MEDIA shareMedia, UMShareListener listener,
                                      String url, CourseSXYDetails courseDetails) {
        String fromName = "";
        // Course shares name the user by id with a suffix, while the other shares use the
        // username. When logged out, fromName stays empty and the description reads as an
        // invitation with no name.
        if (UserSXYModel.isLogin()) {
            fromName = UserSXYModel.getUserInfo().getUserid() + "（用户ID）";
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("示例学堂");//标题
        web.setThumb(new UMImage(activity, R.mipmap.icon_sxy_launcher));  //缩略图
        web.setDescription("你的朋友" + fromName + "邀请你一起");//描述
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(listener).share();
    }

    public static void shareUrlPK(Activity activity, SHARE_MEDIA shareMedia, UMShareListener listener, String url) {
        String fromName = "";
        if (UserSXYModel.isLogin()) {
            fromName = UserSXYModel.getUserInfo().getUsername();
        }
        UMWeb web = new UMWeb(url);
        // For WEIXIN_CIRCLE, the title holds the app title and the invitation on two lines. Other
        // platforms get the short title, and the invitation appears only in the description.
        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle("示例学堂\n你的朋友" + fromName + " 邀请你一起语文知识PK");//标题
        } else {
            web.setTitle("示例学堂");//标题
        }
        web.setThumb(new UMImage(activity, R.mipmap.icon_sxy_launcher));  //缩略图
        web.setDescription("你的朋友" + fromName + " 邀请你一起语文知识PK");//描述
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(listener).share();
    }
    /**
     * The thumbnail is loaded from imgUrl instead of the launcher icon. accuracy is concatenated
     * as given and followed by a percent sign, so "95" reads as "95%".
     */
    public static void shareReciteUrl(Activity activity, String title, String accuracy, SHARE_MEDIA shareMedia, UMShareListener listener,
                                      String url, String imgUrl) {
        String fromName = "";
        if (UserSXYModel.isLogin()) {
            fromName = UserSXYModel.getUserInfo().getUsername();
        }
        UMWeb web = new UMWeb(url);
        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle(title + "\n你的朋友" + fromName + " 刚刚背诵了《" + title + "》正确率为" + accuracy + "%" + "  快来挑战吧！");//标题
        } else {
            web.setTitle(title);//标题
        }
        web.setThumb(new UMImage(activity, imgUrl));  //缩略图
        web.setDescription("你的朋友" + fromName + " 刚刚背诵了《" + title + "》正确率为" + accuracy + "%" + "  快来挑战吧！");//描述
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(listener).share();
    }

    /**
     * The sharer's name is the nickName argument, not the logged-in user. When bookDesc is empty
     * according to StrSXYUtil.isEmpty, the title falls back to the book name in 《》.
     */
    public static void shareReadingUrl(Activity activity, SHARE_MEDIA shareMedia, UMShareListener listener,
                                       String url, String bookName, String image, String bookDesc, String nickName) {
        UMWeb web = new UMWeb(url);
        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            String title = StrSXYUtil.isEmpty(bookDesc) ? "《" + bookName + "》" : bookDesc;
            web.setTitle(title + "\n" + "你的朋友" + nickName + " 邀请你听他读的作品《" + bookName + "》");//标题
        } else {
            web.setTitle(StrSXYUtil.isEmpty(bookDesc) ? "《" + bookName + "》" : bookDesc);//标题
        }
        web.setThumb(new UMImage(activity, image));  //缩略图
        web.setDescription("你的朋友" + nickName + " 邀请你听他读的作品《" + bookName + "》");//描述
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(listener).share();
    }

}
