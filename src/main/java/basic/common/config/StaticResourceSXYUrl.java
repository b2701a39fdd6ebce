/*
 * Builds the addresses of web pages and images by joining ConfigSXY.STATICRESOURCE_URL with fixed
 * paths. Fields ending in "token=" expect the caller to append a token value, and INVITELANDING
 * ends in "?" so query pairs can follow. The joins run once, when the class initializes, so each
 * field keeps the base URL as it stood at that moment. Only SHARE_DEFAULT_IMG_URL is final; the
 * other fields are plain statics that any code can reassign.
 */
package basic.common.config;

import com.mivavan.school.config.ConfigSXY;

public class StaticResourceSXYUrl {

    //微信分享到朋友圈里的图片
    public static final String SHARE_DEFAULT_IMG_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/images/icon_sxy_launcher.png";
    //邀请分享url
    public static String INVITEURL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/invite.html?token=";

    //邀请落地url
    public static String INVITELANDING = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/inviteLanding.html?";
    //用户协议
    public static String USER_AGREEMENT_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/userPro.htm";
    //提现说明
    public static String WITHDRAW_INTRODUCTIONS_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/cashWithdrawalPro.html";
    //提现反馈帮助
    public static String HELP_FEEDBACK_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/cashWithdrawalHelp.html";
    //关于版权介绍
    public static String COPYRIGHT_INTRODUCTIONS_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/copyright.htm";
    //设置提现密码url
    public static String WITHDRAW_PASSWORD_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/tutorial.html?token=";
    //实名认证url
    public static String REAL_NAME_CERTIFICATION_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/realname.html?token=";
    //消费奖励转盘url
    public static String CONSUME_REWARD_LOTTERY_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/FunGameInvites/turntableActivity.html?token=";
    //提现奖励转盘url
    public static String WITHDRAW_REWARD_LOTTERY_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/lottery/index.html?token=";

    //游戏福利-信通红包url
    public static String GAME_WELFARE_REDPACKET_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/envelope/index.html?token=";

    //我的道具
    public static String MY_PROP_URL = ConfigSXY.STATICRESOURCE_URL+"/frontend/lottery/myCoupon.html?token=";

}
