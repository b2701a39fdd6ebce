/*
 * Builds the string keys under which settings are stored: a bracketed TYPE_* prefix, sometimes
 * followed by numeric ids and a KEY_* name joined with underscores. The gen methods only
 * concatenate constants and hold no state, so they can be called from any thread.
 * SettingSXYManager.runTest passes genTestKey results to setProperty and reads them back with the
 * same keys.
 */
package basic.common.setting;

/**
 * 圈子相关key值的统一工厂类
 *
 */
public class SettingPropertySXYFactory {

	/**
	 * 普通key前缀
	 */
	public static final String TYPE_NORMAL = "[normal]";

	/**
	 * 群组的key前缀
	 */
	public static final String TYPE_GROUP = "[group]";

	/**
	 * 加入群组的群组列表版本号
	 */
	public static final String KEY_VERSION_GROUP_LIST = "KEY_VERSION_GROUP_LIST";

	/**
	 * 紫色高亮的key前缀
	 */
	public static final String TYPE_HIGH_LIGHT = "[high_light]";

	/**
	 * 首页列表上高亮的“草稿”
	 */
	public static final String KEY_HIGH_LIGHT_DRAFT = "KEY_HIGH_LIGHT_DRAFT";

	public static final String KEY_HIGH_LIGHT_CONCERN = "KEY_HIGH_LIGHT_CONCERN";
	public static final String KEY_HIGH_LIGHT_NEW_NOTICE = "KEY_HIGH_LIGHT_NEW_NOTICE";

	// common setting
	public static final String KEY_GROUP_RULE_ENABLE = "KEY_GROUP_RULE_ENABLE";
	/**
	 * A KEY_* name has no prefix of its own. Passed to genGroupSettingKey it becomes a per-user
	 * key, e.g. "[group]42_KEY_GROUP_RULE" for user 42.
	 */
	public static final String KEY_GROUP_RULE = "KEY_GROUP_RULE";
	public static final String KEY_GROUP_SHARE_FLAG = "KEY_GROUP_SHARE_FLAG";
	/**
	 * KEY_GROUP_INVITE_FLAG 对应的value值可以是 0-允许访客邀请好友入住<br>
	 * 1-只允许成员邀请好友入住 2-只允许对大圈子有发帖权限的人邀请好友入住 3-需要管理员审核才能入住
	 */
	public static final String KEY_GROUP_INVITE_FLAG = "KEY_GROUP_INVITE_FLAG";
	/**
	 * 1-允许访客发起或回复入圈申请 ; 0-不允许
	 */
	public static final String KEY_GROUP_JOIN_FLAG = "KEY_GROUP_JOIN_FLAG";
	/**
	 * 1-允许访客请求与好友建立关系 ; 0-不允许
	 */
	public static final String KEY_GROUP_RELATION_APPLY_FLAG = "KEY_GROUP_RELATION_APPLY_FLAG";
	public static final String KEY_GROUP_TAGS = "KEY_GROUP_TAGS";
	public static final String KEY_GROUP_MY_CARD = "KEY_GROUP_MY_CARD";
	/**
	 * 群主二维码是否显示 1-显示; 0-不显示
	 */
	public static final String KEY_GROUP_FRIEND_FLAG = "KEY_GROUP_FRIEND_FLAG";
	/**
	 * 是否接收会员对我发出的申请 1-是 0-否
	 */
	public static final String KEY_GROUP_MY_FRIEND_FLAG = "KEY_GROUP_MY_FRIEND_FLAG";
	/**
	 * 是否接收会员对我发出的消息 1-是 0-否
	 */
	public static final String KEY_GROUP_MY_MESSAGE_FLAG = "KEY_GROUP_MY_MESSAGE_FLAG";
	/**
	 * 是否隐藏会员 1-是 0-否
	 */
	public static final String KEY_GROUP_HIDE_FLAG = "KEY_GROUP_HIDE_FLAG";
	/**
	 * 是否屏蔽会员聊天频道 1-是 0-否
	 */
	public static final String KEY_GROUP_DISABLE_CHAT = "KEY_GROUP_DISABLE_CHAT";
	/**
	 * 注销名片
	 */
	public static final String KEY_GROUP_HIDE_DYNAMIC = "KEY_GROUP_HIDE_DYNAMIC";
	/**
	 * 是否允许圈友向我发起临时聊天频道<br>
	 * 0-不允许；1-允许
	 */
	public static final String KEY_GROUP_TEMP_CHAT_FLAG = "KEY_GROUP_TEMP_CHAT_FLAG";
	/**
	 * 圈友名片显示的模板<br>
	 * 0-姓名加职位; 1-姓名加组织结构名称;
	 */
	public static final String KEY_GROUP_CARD_FORMAT = "KEY_GROUP_CARD_FORMAT";
	/**
	 * 是否开启个人名片显示<br>
	 * 0-平台默认隐藏,改成不显示任何信息; 1-传个人名片的值
	 */
	public static final String KEY_GROUP_CARD_ENABLE = "KEY_GROUP_CARD_ENABLE";
	/**
	 * 默认的大头像id
	 */
	public static final String KEY_GROUP_DEFAUL_TALBUM = "KEY_GROUP_DEFAUL_TALBUM";
	/**
	 * 用逗号分隔的圈号，如果upms-identity接口调用时，要排除掉这些圈号
	 */
	public static final String KEY_GROUP_NOT_WATCH_IDS = "KEY_GROUP_NOT_WATCH_IDS";
	/**
	 * 允许临时聊天的对象层级 1-成员或游客 2-成员 3-管理员及以上 4-创建者 5-禁用
	 *
	 */
	public static final String KEY_GROUP_ALLOW_TARGET_FRIEND_FLAG = "KEY_GROUP_ALLOW_TARGET_FRIEND_FLAG";
	/**
	 * 获取每天和好友可以聊天几次
	 */
	public static final String KEY_GROUP_CHAT_FREQUENCY = "KEY_GROUP_CHAT_FREQUENCY";

	/**
	 * The user id comes right after the prefix. A long prints as digits with at most a leading
	 * minus, so the first underscore after the prefix always ends the id, even though key names
	 * contain underscores of their own.
	 */
	public static String genGroupSettingKey(long user_id, String key) {
		return TYPE_GROUP + user_id + "_" + key;
	}

	/**
	 * Both ids go before the name, user first: user 7, group 99 and KEY_HIGH_LIGHT_DRAFT give
	 * "[high_light]7_99_KEY_HIGH_LIGHT_DRAFT". The same name therefore holds a separate value for
	 * each user and group pair.
	 */
	public static String genHighLightMsgKey(long user_id, long group_id, String key) {
		return TYPE_HIGH_LIGHT + user_id + "_" + group_id + "_" + key;
	}

	// 群组监视器
	public static final String TYPE_GROUP_WATCH = "[group_watch]";

	// 群组禁言列表
	public static final String TYPE_GROUP_BLOCK_TALK = "[group_block_talk]";

	/**
	 * 版本号
	 */
	public static final String TYPE_VERSION = "[VERSION]";

	/**
	 * 测试
	 */
	public static final String TYPE_TEST = "[TEST_7]";

	/**
	 * @后面的人
	 */
	public static final String TYPE_AT_PERSON_INFO = "[at_person_info]";

	/**
	 * 免打扰
	 */
	public static final String TYPE_AVOID_DISTURB = "[avoid_disturb]";

	public static final String TYPE_SHOW_NICK_NAME = "[show_nick_name]";

	public static final String TYPE_GROUP_TYPE_LIST_ON_SERVER = "[group_type_list_on_server]";

	public static final String VALUE_AVOID_DISTURB_SINGLE_CHAT = "SINGLE_CHAT_";

	/**
	 * 群组监视器
	 * 
	 * @param group_id
	 * @param user_id
	 * @return
	 */
	public static String genGroupWatchKey(long group_id, long user_id) {
		// Unlike genGroupSettingKey, the group id comes first: group 99 and user 7 give
		// "[group_watch]99_7". Swapping the arguments silently addresses a different entry.
		return TYPE_GROUP_WATCH + group_id + "_" + user_id;
	}

	/**
	 * 群组禁言
	 * 
	 * @param group_id
	 * @param user_id
	 * @return
	 */
	public static String genGroupBlockTalkKey(long group_id, long user_id) {
		// Uses the same group-then-user order as genGroupWatchKey, giving
		// "[group_block_talk]99_7". Only the prefix tells the two keys apart.
		return TYPE_GROUP_BLOCK_TALK + group_id + "_" + user_id;
	}

	/**
	 * 生成版本号
	 * 
	 * @param key
	 * @return
	 */
	public static String genVersionKey(String key) {
		// No separator follows the prefix, so KEY_VERSION_GROUP_LIST becomes
		// "[VERSION]KEY_VERSION_GROUP_LIST".
		return TYPE_VERSION + key;
	}

	/**
	 * 生成测试key
	 * 
	 * @param key
	 * @return
	 */
	public static String genTestKey(String key) {
		// The separate prefix keeps runTest's entries from sharing a key with a real setting of
		// the same name.
		return TYPE_TEST + key;
	}

	/**
	 * 获取@后面的人对应的key
	 * 
	 * @return
	 */
	public static String genAtPersonKey() {
		// This takes no ids and returns the bare prefix, so there is one entry shared by all
		// callers. genAvoidDisturb, genGroupTypeListKey and genNotShowNickName work the same way.
		return TYPE_AT_PERSON_INFO;
	}

	/**
	 * 获取免打扰设置
	 * 
	 * @return
	 */
	public static String genAvoidDisturb() {
		return TYPE_AVOID_DISTURB;
	}

	public static String genGroupTypeListKey() {
		return TYPE_GROUP_TYPE_LIST_ON_SERVER;
	}

	public static String genNotShowNickName() {
		return TYPE_SHOW_NICK_NAME;
	}
}
