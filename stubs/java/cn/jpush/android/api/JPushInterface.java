/*
 * Stand-in for the push service's JPushInterface: no push server can be had here, so each call
 * is only logged under the tag "JPushInterface".
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
	public static void onResume(Context context) {
		Log.i("JPushInterface", "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.i("JPushInterface", "onPause " + context);
	}
}
