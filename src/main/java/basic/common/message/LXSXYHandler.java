/*
 * Handler that passes every message to one replaceable listener, and holds the what-codes for
 * result messages. In each success/failure pair the success code is one above the failure code,
 * e.g. GET_NET_FAIL 10003 and GET_NET_OK 10004, so the codes 10001 to 10021 are all distinct.
 */
package basic.common.message;

import android.os.Handler;
import android.os.Message;

public class LXSXYHandler extends Handler {
	/**
	 * 获取本地成功
	 */
	public final static int GET_LOCAL_OK = 10001 + 1;
	/**
	 * 获取本地失败
	 */
	public final static int GET_LOCAL_FAIL = 10001;
	/**
	 * 获取网络成功
	 */
	public final static int GET_NET_OK = 10003 + 1;
	/**
	 * 获取网络失败
	 */
	public final static int GET_NET_FAIL = 10003;
	/**
	 * 获取历史失败
	 */
	public final static int GET_HISTORY_FAIL = 10005;
	/**
	 * 获取历史成功
	 */
	public final static int GET_HISTORY_OK = 10006;
	/**
	 * 删除失败
	 */
	public final static int DEL_FAIL = 10007;
	/**
	 * 删除成功
	 */
	public final static int DEL_OK = 10008;
	/**
	 * 添加失败
	 */
	public final static int ADD_FAIL = 10009;
	/**
	 * 添加成功
	 */
	public final static int ADD_OK = 10010;
	/**
	 * 更新失败
	 */
	public final static int UPDATE_FAIL = 10011;
	/**
	 * 更新成功
	 */
	public final static int UPDATE_OK = 10012;
	/**
	 * 查询失败
	 */
	public final static int QUERY_FAIL = 10013;
	/**
	 * 查询成功
	 */
	public final static int QUERY_OK = 10014;

	public final static int EXT_1 = 10015;
	
	public final static int EXT_2 = 10016;
	
	public final static int EXT_3 = 10017;
	
	/**
	 * 网络状态不好
	 */
	public final static int NET_ERROR = 10018;
	
	public final static int UPLOAD_FAIL =10019;
	
	public final static int UPLOAD_OK =10020;
	
	public final static int EXT_4 =10021;

	/**
	 * May be null, and then arriving messages are dropped. The setter can swap it while messages
	 * are still queued; each message goes to whichever listener is set when it is handled.
	 */
	private OnHandleListener onHandleListener;

	public interface OnHandleListener {
		void handlerMessage(Message msg);
	}

	public LXSXYHandler(OnHandleListener onHandleListener) {
		this.onHandleListener = onHandleListener;
	}

	@Override
	public void handleMessage(Message msg) {
		if(onHandleListener!=null){
			onHandleListener.handlerMessage(msg);
		}
	}

	public OnHandleListener getOnHandleListener() {
		return onHandleListener;
	}

	public void setOnHandleListener(OnHandleListener onHandleListener) {
		this.onHandleListener = onHandleListener;
	}
	
}
