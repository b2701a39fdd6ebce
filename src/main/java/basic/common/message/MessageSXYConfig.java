/*
 * Static helpers that build an IntentFilter from action strings and register or unregister a
 * BroadcastReceiver on a Context. Null or empty arguments are logged and the call returns without
 * doing anything. registerCustomReceiver builds the filter with getCustomIntentFilter first and
 * then registers the receiver with it.
 */
package basic.common.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import basic.common.util.StrSXYUtil;

/*配置文件*/
public class MessageSXYConfig {
	public final static String ACTION_ALARM = "com.lianxi.action.alarm";
	
	private static final String TAG = MessageSXYConfig.class.getSimpleName();
	/*
	 * 以BroadcastReceiver的方式注册自定义action
	 */
	public static void registerCustomReceiver(Context context,
			BroadcastReceiver receiver, String... actions) {
		if (context == null || receiver == null || actions == null
				|| actions.length <= 0) {
			Log.e(TAG, " MessageSXYConfig registerCustomReceiver args invilad");
			return;
		}
		// Cannot be null here, because actions was checked as non-empty above.
		IntentFilter filter = getCustomIntentFilter(actions);
		context.registerReceiver(receiver, filter);
	}

	public static IntentFilter getCustomIntentFilter(String... action) {
		if (action != null && action.length > 0) {
			IntentFilter filter = new IntentFilter();
			for (String string : action) {
				// Strings that fail StrSXYUtil.isNotEmpty are left out. For example, {"a", ""}
				// gives a filter with only "a", and an array of only empty strings gives a filter
				// with no actions.
				if (StrSXYUtil.isNotEmpty(string))
					filter.addAction(string);
			}
			return filter;
		} else {
			Log.e(TAG, "MessageSXYConfig getCustomIntentFilter args invilad");
		}
		// Reached only for a null or zero-length array.
		return null;
	}

	public static void registerReceiver(Context ctx, BroadcastReceiver br,
			IntentFilter filter) {
		if (ctx == null || br == null || filter == null) {
			Log.e(TAG, "MessageSXYConfig registerReceiver args invilad");
			return;
		}
		ctx.registerReceiver(br, filter);
	}

	public static void unRegisterReceiver(Context ctx, BroadcastReceiver br) {
		if (ctx == null || br == null) {
			Log.e(TAG, "MessageSXYConfig unRegisterReceiver args invilad");
			return;
		}
		// unregisterReceiver throws if the receiver is not registered, for example on a second
		// call. The exception is printed and ignored, so repeated unregistration doesn't crash the
		// caller.
		try {
			ctx.unregisterReceiver(br);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
