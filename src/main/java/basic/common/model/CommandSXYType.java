package basic.common.model;

/**
 * 与服务器约定好的 动态类型
 *
 */
public class CommandSXYType {
	/**
	 * 消息
	 */
	public static final int MESSAGETYPE_NOTIFY = 1;
	/**
	 * 配置
	 */
	public static final int MESSAGETYPE_SYSCHANGE = 2;
	/**
	 * 全局
	 */
	public static final int MESSAGETYPE_IM = 3;
	/**
	 * 关注者 变化
	 */
	public static final int MESSAGETYPE_CONCERN = 4;
	/**
	 * 通用批包动态
	 */
	public static final int SCNTYPE_DYNAMIC_NOTIFY = 310001;
	/**
	 * 普通动态
	 */
	public static final int SCNTYPE_DYNAMIC_COMMON = 310002;
	/**
	 * 点赞动态
	 */
	public static final int SCNTYPE_DYNAMIC_PRAISE = 310003;

	/**
	 * 邀请用户到私有云
	 */
	public static final int INVITE_TO_PRIVATE_QUAN = 510017;
}
