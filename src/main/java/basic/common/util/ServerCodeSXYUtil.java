package basic.common.util;

import java.util.HashMap;


/**
 * Lookup from numeric server result codes to message text for the user. All instances share one
 * static map, and getInstance hands out one lazily created instance.
 */
public class ServerCodeSXYUtil {
    private static final String TAG = ServerCodeSXYUtil.class.getSimpleName();
    private static HashMap<Integer, String> errorCodeMap;
    private static ServerCodeSXYUtil mInstance=null;
    public  ServerCodeSXYUtil() {
        // errorCodeMap is static, so every construction throws away the map that all earlier
        // instances shared and builds a new one. Holders of the singleton then read the new
        // contents.
        errorCodeMap = new HashMap<>();
        initData();
    }
    /**
     * Creates the instance on the first call and returns that same one afterwards. The constructor
     * is public, so other instances can still be made, and each one rebuilds the shared map.
     */
    public static ServerCodeSXYUtil getInstance() {
        if (mInstance == null)
            mInstance = new ServerCodeSXYUtil();
        return mInstance;
    }
    /**
     * Returns the message for errorCode. Codes without text give "".
     */
    public String getErrorHite(int errorCode) {
        if (errorCodeMap==null){
            // the constructor fills the shared static map
            new ServerCodeSXYUtil();
        }
        // Returns the stored text only when StrSXYUtil.isNotEmpty accepts it, otherwise "". A code
        // mapped to "" yields "" on either branch.
        String desc =StrSXYUtil.isNotEmpty( errorCodeMap.get(errorCode))?errorCodeMap.get(errorCode):"";

        return desc;
    }

    /**
     * Puts every known code into the static map and must run after errorCodeMap is assigned, as
     * the constructor does. Order matters only where a key repeats, because the last put wins.
     * Keys are not in numeric order (200 and 4000s, then 500, 5000s to 8000s, then 100, 1000s,
     * 9990s, 4444 and 4441), so search for a code before adding it.
     */
    private void initData() {
        // The constructor has just made an empty map, so this clear() changes nothing on that
        // path. It matters only if initData runs again on a filled map.
        errorCodeMap.clear();
        errorCodeMap.put(200,
                "成功");
        // An entry with "" makes getErrorHite return "" for that code, the same result as having
        // no message.
        errorCodeMap.put(4000,
                "");
        errorCodeMap.put(4001,
                "");
        errorCodeMap.put(4002,
                "");
        errorCodeMap.put(4003,
                "");
        errorCodeMap.put(4004,
                "");
        errorCodeMap.put(4005,
                "");
        errorCodeMap.put(4006,
                "");
        errorCodeMap.put(4007,
                "");
        errorCodeMap.put(4008,
                "");
        errorCodeMap.put(500,
                "");
        errorCodeMap.put(5001,
                "请先登录");
        // 5002 and 5003 map to the same text as separate entries.
        errorCodeMap.put(5002,
                "您的IP异常");
        errorCodeMap.put(5003,
                "您的IP异常");
        errorCodeMap.put(5005,
                "");
        errorCodeMap.put(5006,
                "操作频繁 请稍后再试");
        errorCodeMap.put(5007,
                "一天内超过发送次");
        errorCodeMap.put(5008,
                "");
        errorCodeMap.put(5009,
                "");
        errorCodeMap.put(6001,
                "");
        errorCodeMap.put(6003,
                "");
        errorCodeMap.put(6004,
                "");
        errorCodeMap.put(6101,
                "");
        errorCodeMap.put(6105,
                "操作频繁 请稍后再试");
        errorCodeMap.put(6106,
                "密码不能和上次相同");
        errorCodeMap.put(7000,
                "");
        errorCodeMap.put(7001,
                "");
        errorCodeMap.put(7002,
                "");
        errorCodeMap.put(7003,
                "审核中");
        errorCodeMap.put(7004,
                "提现失败");
        errorCodeMap.put(7005,
                "微信未知错误码");
        errorCodeMap.put(7006,
                "今日提现次数已达上限，明天再来吧");
        errorCodeMap.put(7007,
                "今日提现金额已达上限，明天再来吧");
        errorCodeMap.put(7008,
                "已达单日金币上限");
        errorCodeMap.put(7009,
                "好友贡献，金币总上限1000000");
        errorCodeMap.put(7010,
                "好友贡献，金币单日上限5000");
        errorCodeMap.put(7011,
                "商品价值为0");
        errorCodeMap.put(7012,
                "必须是1000的倍数");
        errorCodeMap.put(7013,
                "不能小于1000");
        errorCodeMap.put(7014,
                "金币数已超过商品单价");
        errorCodeMap.put(7015,
                "生成微信预订单失败");
        errorCodeMap.put(7016,
                "");
        errorCodeMap.put(7017,
                "");
        errorCodeMap.put(7018,
                "");
        errorCodeMap.put(7019,
                "");
        errorCodeMap.put(7020,
                "审核未通过");
        errorCodeMap.put(7021,
                "需要管理员审核，请等待...");
        errorCodeMap.put(7022,
                "请不要重复提现");
        errorCodeMap.put(7023,
                "有未处理提现，请不要重复操作");
        errorCodeMap.put(7024,
                "不允许金币全额抵扣");
        errorCodeMap.put(7026,
                "提现异常");
        errorCodeMap.put(7027,
                "您已经提过了");
        errorCodeMap.put(8000,

                "");
        errorCodeMap.put(8001,
                "");
        errorCodeMap.put(8002,
                "");
        errorCodeMap.put(8003,
                "");
        errorCodeMap.put(8004,
                "");
        errorCodeMap.put(8005,
                "");
        errorCodeMap.put(8006,
                "");
        errorCodeMap.put(8007,
                "");
        errorCodeMap.put(8008,
                "");
        errorCodeMap.put(8009,
                "");
        errorCodeMap.put(8010,
                "");
        errorCodeMap.put(8011,
                "");
        errorCodeMap.put(8012,
                "");
        errorCodeMap.put(8013,
                "");
        errorCodeMap.put(8014,
                "");
        errorCodeMap.put(8015,
                "");
        errorCodeMap.put(8016,
                "");
        errorCodeMap.put(8017,
                "");
        errorCodeMap.put(8018,
                "");
        errorCodeMap.put(8019,
                "");
        errorCodeMap.put(8020,
                "");
        errorCodeMap.put(8021,
                "");
        errorCodeMap.put(8022,
                "");
        errorCodeMap.put(8023,
                "");
        errorCodeMap.put(8024,
                "");
        errorCodeMap.put(8025,
                "");
        errorCodeMap.put(8026,
                "");
        errorCodeMap.put(8027,
                "");
        errorCodeMap.put(8028,
                "");
        errorCodeMap.put(8029,
                "");
        errorCodeMap.put(8030,
                "");
        errorCodeMap.put(8031,
                "");
        errorCodeMap.put(8032,
                "");
        errorCodeMap.put(8033,
                "");
        errorCodeMap.put(8034,
                "");
        errorCodeMap.put(8035,
                "");
        errorCodeMap.put(8036,
                "");
        errorCodeMap.put(8037,
                "");
        errorCodeMap.put(8038,
                "");
        errorCodeMap.put(8039,
                "");
        errorCodeMap.put(8040,
                "");
        errorCodeMap.put(8041,
                "");
        errorCodeMap.put(8042,
                "");
        errorCodeMap.put(8043,
                "");
        errorCodeMap.put(8044,
                "");
        errorCodeMap.put(8045,
                "邀请码错误，请输入正确的邀请码");
        errorCodeMap.put(8046,
                "");
        errorCodeMap.put(8047,
                "");
        errorCodeMap.put(8048,
                "");
        errorCodeMap.put(8049,
                "");
        errorCodeMap.put(8050,
                "");
        errorCodeMap.put(8051,
                "");
        errorCodeMap.put(8052,
                "");
        errorCodeMap.put(8053,
                "");
        errorCodeMap.put(8054,
                "");
        errorCodeMap.put(8055,
                "未获取设备唯一标识");
        errorCodeMap.put(8056,
                "");
        errorCodeMap.put(8057,
                "");
        errorCodeMap.put(8058,
                "");
        errorCodeMap.put(8101,
                "");
        errorCodeMap.put(8102,
                "");
        errorCodeMap.put(8105,
                "登录异常");
        errorCodeMap.put(8109,
                "");
        errorCodeMap.put(8110,
                "短信验证码错误");
        errorCodeMap.put(8112,
                "");
        errorCodeMap.put(8113,
                "");
        errorCodeMap.put(8114,
                "图片大于2MB");
        errorCodeMap.put(8115,
                "文件只支持jpg、png、bmp");
        errorCodeMap.put(8116,
                "");
        errorCodeMap.put(8117,
                "文件上传失败");
        errorCodeMap.put(8118,
                "文件上传失败");
        errorCodeMap.put(8119,
                "手机号格式错误");
        errorCodeMap.put(8120,
                "邮箱格式错误");
        errorCodeMap.put(8200,
                "");
        errorCodeMap.put(8201,
                "密码错误");
        errorCodeMap.put(8202,
                "");
        errorCodeMap.put(8203,
                "金币不足");
        errorCodeMap.put(8204,
                "");
        errorCodeMap.put(8205,
                "用户日常任务-今日已添加");
        errorCodeMap.put(8206,
                "用户没有今日任务");
        errorCodeMap.put(8207,
                "任务已经完成");
        errorCodeMap.put(8208,
                "任务已经领取奖励");
        errorCodeMap.put(8209,
                "");
        errorCodeMap.put(8210,
                "");
        errorCodeMap.put(8211,
                "");
        errorCodeMap.put(8212,
                "");
        errorCodeMap.put(8213,
                "");
        errorCodeMap.put(8215,
                "");
        errorCodeMap.put(8216,
                "任务不是您的，请不要冒领");
        errorCodeMap.put(8217,
                "任务还未完成");
        errorCodeMap.put(8218,
                "任务已刷新");
        errorCodeMap.put(8219,
                "已领取过了");
        errorCodeMap.put(8220,
                "");
        errorCodeMap.put(8221,
                "");
        errorCodeMap.put(8222,
                "");
        errorCodeMap.put(8223,
                "");
        errorCodeMap.put(8224,
                "");
        errorCodeMap.put(8225,
                "");
        errorCodeMap.put(8226,
                "");
        errorCodeMap.put(8227,
                "");
        errorCodeMap.put(8228,
                "");
        errorCodeMap.put(8229,
                "");
        // 8230, 8231 and 8232 share this text as separate entries, so each must be edited on its
        // own.
        errorCodeMap.put(8230,
                "登录失效，请重新登录");
        errorCodeMap.put(8231,
                "登录失效，请重新登录");
        errorCodeMap.put(8232,
                "登录失效，请重新登录");
        errorCodeMap.put(8233,
                "");
        errorCodeMap.put(8234,
                "");
        errorCodeMap.put(8235,
                "");
        errorCodeMap.put(8236,
                "");
        errorCodeMap.put(8237,
                "");
        errorCodeMap.put(8238,
                "");
        errorCodeMap.put(8239,
                "今日金币已达上限");
        errorCodeMap.put(8240,
                "商品库存不足");
        errorCodeMap.put(8241,
                "积分不足");
        errorCodeMap.put(8242,
                "");
        errorCodeMap.put(8243,
                "已注册其他账号");
        errorCodeMap.put(8244,
                "");
        errorCodeMap.put(8245,
                "");
        errorCodeMap.put(8246,
                "请不要重复收藏");
        errorCodeMap.put(8247,
                "请不要重复关注");
        errorCodeMap.put(8248,
                "已为好友，请不要重复申请添加");
        errorCodeMap.put(8249,
                "一个小时内，只能对同一用户，发起一次好友申请");
        errorCodeMap.put(8250,
                "非好好关系，不能操作");
        errorCodeMap.put(8251,
                "");
        errorCodeMap.put(8252,
                "请不要重复拉黑");
        errorCodeMap.put(8253,
                "对方并没有在黑名单中");
        errorCodeMap.put(8254,
                "不能关注自己");
        errorCodeMap.put(8255,
                "不能加自己");
        errorCodeMap.put(8256,
                "并没有好友申请记录");
        errorCodeMap.put(8257,
                "");
        errorCodeMap.put(8258,
                "不允许给自己发消息");
        errorCodeMap.put(8259,
                "");
        errorCodeMap.put(8260,
                "");
        errorCodeMap.put(8261,
                "");
        errorCodeMap.put(8262,
                "");
        errorCodeMap.put(8263,
                "");
        errorCodeMap.put(8264,
                "该游戏记录已经给过奖励了");
        errorCodeMap.put(8265,
                "");

        errorCodeMap.put(8266,
                "");
        errorCodeMap.put(8267,
                "");
        errorCodeMap.put(8268,
                "不能自己举报自己");
        errorCodeMap.put(8269,
                "");
        errorCodeMap.put(8270,
                "用户并不在黑名单中");
        errorCodeMap.put(8271,
                "您已把对方拉黑");
        errorCodeMap.put(8272,
                "");
        errorCodeMap.put(8273,
                "请不要填写自己的邀请码");
        errorCodeMap.put(8274,
                "并没有将对方加入免打扰中");
        errorCodeMap.put(8275,
                "不要重复添加免打扰");
        errorCodeMap.put(8276,
                "手机号已存在");
        errorCodeMap.put(8277,
                "");
        errorCodeMap.put(8278,
                "");
        errorCodeMap.put(8279,
                "今日玩游戏获取金币，已达上限");
        errorCodeMap.put(8280,
                "您已经绑定过邀请码了，请不要重复操作");
        errorCodeMap.put(8281,
                "");
        errorCodeMap.put(8282,
                "未绑定手机");
        errorCodeMap.put(8283,
                "未绑定微信");
        errorCodeMap.put(8284,
                "");
        errorCodeMap.put(8285,
                "提现金额已达上限100");
        errorCodeMap.put(8286,
                "金币不足");
        errorCodeMap.put(8287,
                "系统繁忙，请稍后再试");
        errorCodeMap.put(8288,
                "宝箱开启时间未到");
        errorCodeMap.put(8289,
                "抽奖次数已用完");
        errorCodeMap.put(8290,
                "金币数异常");
        errorCodeMap.put(8291,
                "1元的金额，只能提取一次");
        errorCodeMap.put(8292,
                "");
        errorCodeMap.put(8293,
                "");
        errorCodeMap.put(8294,
                "该设备已经绑定过邀请码");
        errorCodeMap.put(8295,
                "该账号已绑定其他账号");
        errorCodeMap.put(8296,
                "游客不允许写邀请码");
        errorCodeMap.put(8297,
                "不足4小时");
        errorCodeMap.put(8298,
                "已提交过审批记录，不要重复提交");
        errorCodeMap.put(8299,
                "已绑定过口令，不能重复绑定");
        errorCodeMap.put(8300,
                "口令验证失败");
        errorCodeMap.put(8301,
                "分享后才可提现哦");
        errorCodeMap.put(8302,
                "需要先连续登录7天哦~");
        errorCodeMap.put(8303,
                "请不要重复签到");
        // 100 and 1006 carry the same text, so editing one does not update the other.
        errorCodeMap.put(100,
                "用户不存在");
        errorCodeMap.put(1001,
                "");
        errorCodeMap.put(1002,
                "");
        errorCodeMap.put(1003,
                "");
        errorCodeMap.put(1004,
                "");
        errorCodeMap.put(1005,
                "短信验证已失效");
        errorCodeMap.put(1006,
                "用户不存在");
        errorCodeMap.put(1007,
                "");
        errorCodeMap.put(1008,
                "");
        errorCodeMap.put(1009,
                "");
        errorCodeMap.put(1010,
                "");
        errorCodeMap.put(1011,
                "");
        errorCodeMap.put(1012,
                "");
        errorCodeMap.put(1013,
                "");
        errorCodeMap.put(1014,
                "");
        errorCodeMap.put(1015,
                "");
        errorCodeMap.put(1016, "");
        errorCodeMap.put(1017, "");
        errorCodeMap.put(1018,
                "");
        errorCodeMap.put(1019,
                "");
        errorCodeMap.put(1020, "");
        errorCodeMap.put(1021, "");
        errorCodeMap.put(1022,
                "邀请码错误，请输入正确的邀请码");
        errorCodeMap.put(1023,
                "");
        errorCodeMap.put(9991,
                "");
        errorCodeMap.put(9992,
                "");
        errorCodeMap.put(9993,
                "");
        // 4444 and 4441 share the same text and are placed last, outside the numeric grouping.
        errorCodeMap.put(4444,
                "系统升级维护，稍后再试");
        errorCodeMap.put(4441,
                "系统升级维护，稍后再试");

    }

}
