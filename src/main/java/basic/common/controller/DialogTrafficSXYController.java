/*
 * Shows a dialog and stores the time in a static field. Both hiding methods call dismiss and
 * silently ignore any exception it throws.
 */
package basic.common.controller;

import android.app.Dialog;
import android.os.Handler;

/**
 * 显示弹出框控制类 <br/>
 * 控制Dialog的显示与隐藏
 */
public class DialogTrafficSXYController {

	private static Handler handler = new Handler();

	private static long currentShowTime;
	private static final long MINIMUM_INTERVAL = 0;

	public static void showDialog(final Dialog dialog) {
		dialog.show();
		currentShowTime = System.currentTimeMillis();
	}

	public static void hideDialog(final Dialog dialog) {
		try {
			dialog.dismiss();
		} catch (Exception e) {

		}
	}

	public static void dismissDialog(Dialog dialog) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
		}
	}

}
