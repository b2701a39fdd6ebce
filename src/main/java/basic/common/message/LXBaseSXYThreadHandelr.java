/*
 * Android Handler that passes each message to a listener only while a weakly held target object
 * can still be reached, so queued messages don't keep that target alive. Any exception the
 * listener throws is printed and swallowed.
 */
package basic.common.message;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class LXBaseSXYThreadHandelr<T> extends Handler{

	WeakReference<T> mActivityReference;
	
	OnHandelrMessageListener onHandelrMessageListener;
	
	public LXBaseSXYThreadHandelr(T t,OnHandelrMessageListener onHandelrMessageListener) {
		mActivityReference = new WeakReference<T>(t);
		this.onHandelrMessageListener = onHandelrMessageListener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Once the target has been garbage-collected, get() returns null and the message is
		// dropped without reaching the listener.
		T t = mActivityReference.get();
		if(t==null){
			return;
		}else{
			try {
				onHandelrMessageListener.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * 定义Handler 接受消息回调接口
	 */
	public interface OnHandelrMessageListener{
		 void handleMessage(Message msg);
	}
}
