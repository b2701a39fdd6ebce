/*
 * Defines the integer result codes a server reply can carry: 200 for success and many ERROR_CODE_
 * values grouped by numeric range (1000s request checks, 4000s and 5000s general faults, 6000s
 * school and friend results, 8000s business and account results, 999x parameter checks). The one
 * piece of logic is tokenFailure, which compares a code against seven of these constants. Every
 * constant is a compile-time constant, so other classes compile its number straight into their own
 * code and must be recompiled if a value here changes.
 */
package basic.common.config;

/**
 * Holds only static members, and every ERROR_CODE_n constant has the value n, so a code read from
 * a reply can be matched by its number alone.
 */
public class ServerCodeSXYConfig {


    /**
     * The only success value here; tokenFailure returns false for 200, as it does for every code
     * outside its seven.
     */
    public static final int SUCCESS_CODE_200 = 200;

    // Codes that mean the login token is no longer usable
    public static boolean tokenFailure(int code) {

        // Returns true exactly when code equals 8105, 8109, 8230, 8231, 8232, 4009 or 1002, by
        // plain equality with no ranges; for example tokenFailure(8231) is true while
        // tokenFailure(8203) and tokenFailure(4002) are false, since neither is among the seven
        // despite their comments about a lapsed token or session. The fields are used above their
        // declarations, which Java allows for static constants.
        if (code == ERROR_CODE_8105 ||
                code == ERROR_CODE_8109 ||
                code == ERROR_CODE_8230 ||
                code == ERROR_CODE_8231 ||
                code == ERROR_CODE_8232
                || code == ERROR_CODE_4009 || code == ERROR_CODE_1002) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * One of the seven codes for which tokenFailure returns true, even though the comment
     * describes a missing permission.
     */
    public static final int ERROR_CODE_4009 = 4009;  //为学校管理员时，没有权限创建

    /**
     * One code covers both a bad parameter and a decryption failure, so the number alone does not
     * tell which happened.
     */
    public static final int ERROR_CODE_1000 = 1000;  //参数错误或解密错误

    public static final int ERROR_CODE_1001 = 1001; //无效的应用key 请联系技术服务支持
    /**
     * Also counted by tokenFailure, covering both a wrong token and an empty one.
     */
    public static final int ERROR_CODE_1002 = 1002; //没有有效的访问令牌    授权令牌有误,或为空
    public static final int ERROR_CODE_1003 = 1003; // 时间戳错误  时间戳过期


    public static final int ERROR_CODE_1004 = 1004; // 签名错误

    /**
     * Call-rate limits appear under three separate numbers: 1005, 1017 and 4005.
     */
    public static final int ERROR_CODE_1005 = 1005; // 访问次数超过当前应用限制
    public static final int ERROR_CODE_1006 = 1006; // 该方法未被授权
    public static final int ERROR_CODE_1007 = 1007; //版本不存在
    public static final int ERROR_CODE_1008 = 1008; //请求内容不能为空
    /**
     * 1009 and 1016 carry the same IP whitelist meaning, so a check for that case has to compare
     * against both.
     */
    public static final int ERROR_CODE_1009 = 1009; //非法请求(IP白名单错误错误)
    public static final int ERROR_CODE_1010 = 1010; //非法请求（token被锁定）
    public static final int ERROR_CODE_1011 = 1011; //第三方服务出错
    public static final int ERROR_CODE_1012 = 1012; //禁止访问，当前接口已不再提供服务
    public static final int ERROR_CODE_1013 = 1013; //版本错误
    public static final int ERROR_CODE_1014 = 1014; //无法识别请求
    public static final int ERROR_CODE_1015 = 1015; //用户无权限或无结果返回
    public static final int ERROR_CODE_1016 = 1016; //非法请求（IP白名单错误错误）

    public static final int ERROR_CODE_1017 = 1017; //操作过于频繁
    public static final int ERROR_CODE_1018 = 1018; // 接口号错误

    public static final int ERROR_CODE_6001 = 6001; //学校号已经存在！
    public static final int ERROR_CODE_6003 = 6003; //学校签约时间已经满了！
    public static final int ERROR_CODE_6004 = 6004; //签约时间格式不正确！
    public static final int ERROR_CODE_6101 = 6101; //id错误
    /**
     * Despite the ERROR_CODE prefix, 6105 and 6106 describe a friend request that was sent.
     */
    public static final int ERROR_CODE_6105 = 6105; //已经加过好友、好友请求发送成功
    public static final int ERROR_CODE_6106 = 6106; //已经申请好友、好友请求发送成功

    /**
     * The 4000 block runs 4000 to 4009 without gaps; 4009 sits further up, beside tokenFailure.
     */
    public static final int ERROR_CODE_4000 = 4000; //应用程序 内部发生错误.请重试
    public static final int ERROR_CODE_4001 = 4001; //IO操作错误.读写数据失败
    public static final int ERROR_CODE_4002 = 4002; //Session令牌过期.请重新登入
    public static final int ERROR_CODE_4003 = 4003; //权限不足
    public static final int ERROR_CODE_4004 = 4004; //无效传入 参数
    public static final int ERROR_CODE_4005 = 4005; //超过接口调用频次限制 请稍后再试
    public static final int ERROR_CODE_4006 = 4006; //没有这个资源
    public static final int ERROR_CODE_4007 = 4007; //.验证码错误请重新获取
    public static final int ERROR_CODE_4008 = 4008; //参数为空

    /**
     * The 5000 block skips 5004, and 5002 repeats the "parameter empty" meaning of 4008.
     */
    public static final int ERROR_CODE_5000 = 5000; //服务器端异常
    public static final int ERROR_CODE_5001 = 5001; //flag无效
    public static final int ERROR_CODE_5002 = 5002; //参数为空
    public static final int ERROR_CODE_5003 = 5003; //token无效
    public static final int ERROR_CODE_5005 = 5005; //手机号，或者密码校验失败
    public static final int ERROR_CODE_5006 = 5006; //用户id无效
    public static final int ERROR_CODE_5007 = 5007; //appId为空
    public static final int ERROR_CODE_5008 = 5008; //密码错误
    public static final int ERROR_CODE_5009 = 5009; //APP_ID为空

    public static final int ERROR_CODE_8000 = 8000; //评论不存在
    public static final int ERROR_CODE_8001 = 8001; //对方没有权限查看
    public static final int ERROR_CODE_8002 = 8002; //表情不存在
    public static final int ERROR_CODE_8003 = 8003; //成员已存在
    public static final int ERROR_CODE_8004 = 8004; //参数异常
    public static final int ERROR_CODE_8005 = 8005; //参数有重复字段
    public static final int ERROR_CODE_8006 = 8006; //加入多人会话失败
    public static final int ERROR_CODE_8007 = 8007; //二维码过期
    public static final int ERROR_CODE_8008 = 8008; //验证码不正确
    public static final int ERROR_CODE_8009 = 8009; //话题主不存在
    public static final int ERROR_CODE_8010 = 8010; //话题评论不存在
    public static final int ERROR_CODE_8011 = 8011; //参数不足
    public static final int ERROR_CODE_8012 = 8012; //标签数量过多
    public static final int ERROR_CODE_8013 = 8013; //缺少图片
    public static final int ERROR_CODE_8014 = 8014; //没有信息可以分享
    public static final int ERROR_CODE_8015 = 8015; //范围不正确
    public static final int ERROR_CODE_8016 = 8016; //该功能已经不再提供
    public static final int ERROR_CODE_8017 = 8017; //移动电话号码错误格式
    public static final int ERROR_CODE_8018 = 8018; //正在生成二维码
    public static final int ERROR_CODE_8019 = 8019; //已经申请支持发包
    public static final int ERROR_CODE_8020 = 8020; //已经支持发包
    public static final int ERROR_CODE_8021 = 8021; //并非指定场景
    public static final int ERROR_CODE_8022 = 8022; //蓝信号无效
    public static final int ERROR_CODE_8023 = 8023; //申请过同群
    public static final int ERROR_CODE_8024 = 8024; //无好友可以分享
    public static final int ERROR_CODE_8025 = 8025; //正在申请数量超过限制
    public static final int ERROR_CODE_8026 = 8026; //通过的超过限制
    public static final int ERROR_CODE_8027 = 8027; //拒绝的超过限制
    public static final int ERROR_CODE_8028 = 8028; //处理失败
    public static final int ERROR_CODE_8029 = 8029; //不存在申请记录
    public static final int ERROR_CODE_8030 = 8030; //已经是正式用户，不能提供测试
    public static final int ERROR_CODE_8031 = 8031; //包已经蓝信号存在
    public static final int ERROR_CODE_8032 = 8032; //同群过期。两个公众帐号仅且不是关注关系
    public static final int ERROR_CODE_8033 = 8033; //反馈被拒绝

    public static final int ERROR_CODE_8034 = 8034; //该标识已经存在
    public static final int ERROR_CODE_8035 = 8035; //同群号已经被使用
    public static final int ERROR_CODE_8036 = 8036; //管理员在线只能回复
    public static final int ERROR_CODE_8101 = 8101; //缺少服务器密钥
    public static final int ERROR_CODE_9991 = 9991; //参数格式错误
    public static final int ERROR_CODE_9992 = 9992; //缺少必要的请求参数
    public static final int ERROR_CODE_9993 = 9993; //用户名或密码错误

    /**************9991--9999 数据校验类异常 Params verify****************/

    public static final int ERROR_CODE_8102 = 8102; //更新失败
    /**
     * Counted by tokenFailure, so a closed account gives the same true result as a bad token.
     */
    public static final int ERROR_CODE_8105 = 8105; //账号已注销
    /**
     * Counted by tokenFailure.
     */
    public static final int ERROR_CODE_8109 = 8109; //token不一致
    public static final int ERROR_CODE_8110 = 8110; //信号被保留
    public static final int ERROR_CODE_8112 = 8112; //内容过长
    public static final int ERROR_CODE_8113 = 8113; //被禁言，不能创建群或修改或没有权限踢出群员或没有群主权限
    public static final int ERROR_CODE_8114 = 8114; //版本不合法
    public static final int ERROR_CODE_8115 = 8115; //无法文件验证
    public static final int ERROR_CODE_8116 = 8116; //蓝信号不能满足长度
    public static final int ERROR_CODE_8117 = 8117; //支持发包关注
    public static final int ERROR_CODE_8118 = 8118; //功能未开放
    public static final int ERROR_CODE_8119 = 8119; //取模失败

    /**************8100--8119 业务类异常 Business processing****************/
    /**************账号/基本信息相关接口****************/
    public static final int ERROR_CODE_8200 = 8200; //该手机号已经注册
    public static final int ERROR_CODE_8201 = 8201; //该手机号尚未注册
    public static final int ERROR_CODE_8202 = 8202; //密码错误
    public static final int ERROR_CODE_8203 = 8203; //token已经失效
    public static final int ERROR_CODE_8204 = 8204; //禁止注册蓝信号
    public static final int ERROR_CODE_8205 = 8205; //微信成功，请绑定手机号
    public static final int ERROR_CODE_8206 = 8206; //已获取邀请码
    public static final int ERROR_CODE_8207 = 8207; //无效的邀请码
    public static final int ERROR_CODE_8208 = 8208; //邀请者不存在
    public static final int ERROR_CODE_8209 = 8209; //微信登陆错误
    public static final int ERROR_CODE_8210 = 8210; //插入开关的时长大于服务器时间
    public static final int ERROR_CODE_8211 = 8211; //无数据
    public static final int ERROR_CODE_8212 = 8212; //业余身份证上传成功，等待审核
    public static final int ERROR_CODE_8213 = 8213; //专业身份证上传成功，等待审核
    public static final int ERROR_CODE_8215 = 8215; //等待确认
    public static final int ERROR_CODE_8216 = 8216; //该卡已被使用
    public static final int ERROR_CODE_8217 = 8217; //禁止申领
    public static final int ERROR_CODE_8218 = 8218; //已经申领过名片
    public static final int ERROR_CODE_8219 = 8219; //已经申领蓝信号
    public static final int ERROR_CODE_8220 = 8220; //蓝信号错误
    public static final int ERROR_CODE_8221 = 8221; //该ID已被使用
    public static final int ERROR_CODE_8222 = 8222; //解卡禁止申领蓝信号
    public static final int ERROR_CODE_8223 = 8223; //选择开关的地区不在同一直辖市
    public static final int ERROR_CODE_8224 = 8224; //该过期时间已过
    public static final int ERROR_CODE_8225 = 8225; //已是成员
    public static final int ERROR_CODE_8226 = 8226; //服务器超出资源数
    public static final int ERROR_CODE_8227 = 8227; //已根据学校列表获取好友推荐
    public static final int ERROR_CODE_8228 = 8228; //该应用不存在或未激活
    public static final int ERROR_CODE_8229 = 8229; //变更密码错误(登陆密码一样)
    /**
     * Counted by tokenFailure; its comment gives two meanings, the second tied to the 4.x line,
     * and the code alone cannot tell them apart.
     */
    public static final int ERROR_CODE_8230 = 8230; //设备登陆超出限制 4.X密码修改错误(支付密码一样)
    /**
     * Counted by tokenFailure, with two meanings in the same way as 8230.
     */
    public static final int ERROR_CODE_8231 = 8231; //设备注销 4.x密码未设置
    /**
     * The last of the 8200s that tokenFailure counts; 8233 onward are not counted.
     */
    public static final int ERROR_CODE_8232 = 8232; //设置支付密码错误
    public static final int ERROR_CODE_8233 = 8233; //修改密码错误
    public static final int ERROR_CODE_8234 = 8234; //申请审核
    public static final int ERROR_CODE_8235 = 8235; //登陆失败超过6次，请7天以后重试
    public static final int ERROR_CODE_8236 = 8236; //当前密码不正确
    public static final int ERROR_CODE_8237 = 8237; //用户ID不存在
    public static final int ERROR_CODE_8238 = 8238; //提交反馈信息失败
    public static final int ERROR_CODE_8239 = 8239; //当前用户被停用支付功能
    public static final int ERROR_CODE_8240 = 8240; //用户登陆失败三次
    public static final int ERROR_CODE_8241 = 8241; //重新获取数据
    public static final int ERROR_CODE_8242 = 8242; //openid 无效
    public static final int ERROR_CODE_8243 = 8243; //手机号码不能访问
    public static final int ERROR_CODE_8244 = 8244; //余额变动错误
    public static final int ERROR_CODE_8245 = 8245; //开关已打开
    public static final int ERROR_CODE_8246 = 8246; //开关已经关闭
    public static final int ERROR_CODE_8247 = 8247; //没有下一个状态的记录
    public static final int ERROR_CODE_8248 = 8248; //无数据
    public static final int ERROR_CODE_8249 = 8249; //没有有效leancloud id
    public static final int ERROR_CODE_8250 = 8250; //非带货销售人
    public static final int ERROR_CODE_8251 = 8251; //开关代理ID为空
    public static final int ERROR_CODE_8252 = 8252; //已经成为开关代理
    public static final int ERROR_CODE_8253 = 8253; //开关代理ID错误
    public static final int ERROR_CODE_8254 = 8254; //开关数目或者运营商为空
    public static final int ERROR_CODE_8255 = 8255; //选择的运营商不支持
    public static final int ERROR_CODE_8256 = 8256; //暂无大B关联
    public static final int ERROR_CODE_8257 = 8257; //lianxi_id为空
    public static final int ERROR_CODE_8258 = 8258; //信号为空
    public static final int ERROR_CODE_8259 = 8259; //审核中，请稍后重试
    public static final int ERROR_CODE_8260 = 8260;
    public static final int ERROR_CODE_8261 = 8261; //返回

    /**
     * "final static" means the same as "static final"; 8295 stands apart from the unbroken run
     * that ends at 8261.
     */
    public final static int ERROR_CODE_8295 = 8295;
}
