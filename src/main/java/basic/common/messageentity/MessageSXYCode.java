package basic.common.messageentity;

/**
 * 消息通信码
 *
 */
public class MessageSXYCode {
	//切换课程
	public static int CHANGE_COURSE = 1;
	//收藏变化
	public static int UPDATE_COLLECT = 2;
	//返回不保存
	public static int BACK_NO_SAVE = 3;
	//修改我的帖子
	public static int CHANGE_MINE = 4;
	//打开引领跟读合成音频
	public static int OPEN_LEAD_READ_CLOSE_AUDIO = 5;
	//退出引领跟读不保存
	public static int CLOSE_READING_NO_SAVE = 6;
	//更新课程评论
	public static int UPDATE_COMMENT = 7;
	//添加课程评论
	public static int ADD_COMMENT = 8;
	//更新作品
	public static int PRODUCTION_ISSUE = 9;
	//关闭录制
	public static int REMAKE_AUDIO = 10;
	//结束录制声音关闭录制页面
	public static int OVER_READING = 11;
	//关闭听写页面
	public static int DICTATION_CLOSE = 12;
	//关闭视频听写页面
	public static int DICTATION_COVER_CLOSE = 13;
	//关闭选择听写课程页面
	public static int DICTATION_LIST_CLOSE = 14;
	//关闭文字校验听写讲评结果页面
	public static int DICTATION_TEXT_CHECK_CLOSE = 15;
	//关闭教材演示校验听写讲评结果页面
	public static int DICTATION_DEMONSTRATION_CHECK_CLOSE = 16;
	//主页面任务变更
	public static int HOMEPAGE_TASK_UPDATE = 17;
	//练习任务变更
	public static int CHANGE_LEARNING_TASKS;
	//我的profile更新成功
	public static int ACTION_UPDATE_MY_PROFILE_SUCCESS = 101;
	//根据分类获取作品
	public static int ACTION_GET_COURSE_CLASSIFY_SUCCESS = 102;
	//微信支付成功
	public static int ACTION_WX_PAY_SUCCESS = 103;
	//添加常用地址成功
	public static int ACTION_ADD_ADDRESS_SUCCESS = 104;
	//更新头像
	public static int ACTION_UPDATE_IMG = 105;
	//退出登录
	public static int ACTION_SIGN_OUT = 106;
	//打开伍一五测评
	public static int ACTION_OPEN_WYWTEST = 107;
	//输入密码验证成功更新密码
	public static int ACTION_UPDATE_PASS = 108;
	//更新校区类型
	public static int ACTION_UPDATE_CAMPUS_TYPE = 109;
	//更新作业表
	public static int ACTION_UPDATE_HOMEWORK_SCHEDULE = 110;
	//更新有声书签到次数
	public static int ACTION_UPDATE_RECORDED_BROADCAST_SCHEDULE = 111;
	//更新课程表
	public static int ACTION_UPDATE_COURSE_SCHEDULE = 112;
}
