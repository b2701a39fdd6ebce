package basic.common.message;

/*
 * 类型
 */
public class MessageSXYType {
	/* 动态跟云周报 */
	public static final int NEWSHOUT = 1;

	/* 消息 */
	public static final int NEWNOTIFI = 2;

	/* IM、评论，点赞 群动态 */
	public static final int NEWIM = 3;// CommandSXYType.MESSAGETYPE_IM

	/* 配置 群配置 */
	public static final int NEWSYSCHANE = 4;// CommandSXYType.MESSAGETYPE_SYSCHANGE

	/* 全部未读包括消息、动态 */
	public static final int ALLNOTIFI = 101;

	/* 更新新版本 */
	public static final int NEWUPDATECLIENT = 102;

    /**
     * 单聊的orgID
     */
    public static final long ORGID_DIRECT = -1;
}
