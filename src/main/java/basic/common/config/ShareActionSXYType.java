/*
 * Integer tags for share actions and for the two share targets. The action numbers are sparse (5,
 * 6, 61, 62, 72 to 80, 83), while the platform method values 1 and 2 form a separate set, so which
 * field a number is compared with decides its meaning.
 */
package basic.common.config;

public class ShareActionSXYType {
    public static final int SHARE_ACTION_TYPE_72 = 72;
    public static final int SHARE_ACTION_TYPE_73 = 73;
    public static final int SHARE_ACTION_TYPE_74 = 74;
    public static final int SHARE_ACTION_TYPE_75 = 75;
    public static final int SHARE_ACTION_TYPE_76 = 76;
    public static final int SHARE_ACTION_TYPE_77 = 77;
    public static final int SHARE_ACTION_TYPE_78 = 78;
    public static final int SHARE_ACTION_TYPE_79 = 79;
    public static final int SHARE_ACTION_TYPE_80 = 80;
    public static final int SHARE_ACTION_TYPE_83 = 83;

    public static final int SHARE_ACTION_TYPE_6 = 6;//注册用户的lianxi id 或 nickname分享
    public static final int SHARE_ACTION_TYPE_5 = 5;//注册一个学校分享

    /**
     * 1 and 2 pick the share target and are unrelated to the action type numbers, which never use
     * them.
     */
    public static final int SHARE_PLATFORMMETHOD_FRIEND = 1;//朋友
    public static final int SHARE_PLATFORMMETHOD_MOMENT = 2;//朋友圈


    public static final int SHARE_ACTION_TYPE_61 = 61;//邀请入群
    public static final int SHARE_ACTION_TYPE_62 = 62;//邀请好友

}
