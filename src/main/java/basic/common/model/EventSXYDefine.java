/*
 * Event-id constants grouped by their leading digit: 1xxxxxx for bus message events, 2xxxxxx for
 * IM read state, 3xxxxxx for the address book, 4xxxxxx for the new-friend list, 5xxxxxx for the
 * LIANYI page events, and 9xxxxxx for a plain refresh. Within each group the ids count up from the
 * base, e.g. 2000001 to 2000005.
 */
package basic.common.model;

/**
 * 所有eventid都在这里声明
 */
public interface EventSXYDefine {
	/*总线事件*/
	public final static int EVENT_MESSAGE = 1000000; //总线消息事件
	public final static int EVENT_MESSAGE_NEW = 1000001; //接收到新消息
	public final static int EVENT_MESSAGE_READED = 1000002; //消息已读
	public final static int EVENT_IM_NEW = 2000001;// 接收到IM消息
	public final static int EVENT_IM_READED = 2000002; //消息已读
	public final static int EVENT_REQUEST_IM_READ = 2000003; //请求获取IM消息已读状态
    public final static int EVENT_REQUEST_IM_DELETE= 2000004; //请求删除未读IM消息已读状态
     public final static int EVENT_REQUEST_IM_UN_READ= 2000005; //请求自动获取当前未读状态
	public final static int EVENT_ADDRESSBOOK_NEW = 3000001; //新联系人
	public final static int EVENT_ADDRESSBOOK_READED = 3000002; //新联系人已读
	public final static int EVENT_ADDRESSBOOK_REFRESH_LOCAL = 3000003; //同步本地联系人
	public final static int EVENT_NEW_FRIEND_LIST_REFRESH = 4000000; //同步新朋友列表
	public final static int EVENT_CHANGE_PERSPECT_WHEN_LIANYI= 5000000; //连忆页面视图切换
	public final static int EVENT_SEND_DANMU_WHEN_LIANYI= 5000001; //连忆页面发送弹幕
	 public final static int EVENT_JUST_REFRESH= 9000000; //仅刷新
}
