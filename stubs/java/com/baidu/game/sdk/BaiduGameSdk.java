/*
 * Stand-in for the Baidu game SDK, a sign-in and billing service that is not rebuilt here. It only
 * lets BaiduSdkUtil run, and logs each call under the tag "BaiduGameSdk": init succeeds; login
 * answers with the account that a test signed in, and "cancelled" when none is; pay answers
 * unpaid unless a test's own call set it paid; the exit confirmation answers "confirmed". The
 * last four methods are what the SDK's user would do, and only tests call them.
 */
package com.baidu.game.sdk;

import android.app.Activity;
import android.util.Log;

public final class BaiduGameSdk {
	public static final int OK = 0;
	public static final int CANCELLED = 1;
	public static final int FAILED = 2;

	public interface Callback {
		void onResult(int code, String msg);
	}

	public interface AccountListener {
		void onAccountSwitched();

		void onSessionEnded();
	}

	private static AccountListener accountListener = null;
	private static String uid = null;
	private static String accessToken = null;
	private static boolean paid = false;

	private static void log(String msg) {
		Log.i("BaiduGameSdk", msg);
	}

	public static void init(Activity activity, AccountListener listener, Callback callback) {
		log("init");
		accountListener = listener;
		paid = false;
		callback.onResult(OK, "init");
	}

	public static void login(Activity activity, Callback callback) {
		log("login");
		if (uid == null) {
			callback.onResult(CANCELLED, "cancelled");
		} else {
			callback.onResult(OK, uid);
		}
	}

	public static String getUid() {
		return uid;
	}

	public static String getAccessToken() {
		return accessToken;
	}

	public static void logout() {
		log("logout");
		uid = null;
		accessToken = null;
	}

	public static void showToolbar(Activity activity) {
		log("showToolbar");
	}

	public static void hideToolbar() {
		log("hideToolbar");
	}

	public static void pay(Activity activity, String orderId, String productName, int priceFen, String extInfo, Callback callback) {
		log("pay " + orderId + " " + productName + " " + priceFen + " " + extInfo);
		callback.onResult(paid ? OK : FAILED, paid ? "paid" : "unpaid");
	}

	public static void confirmExit(Activity activity, Callback callback) {
		log("confirmExit");
		callback.onResult(OK, "confirmed");
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void destroy() {
		log("destroy");
	}

	public static void signIn(String userId, String token) {
		uid = userId;
		accessToken = token;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void switchAccount(String userId, String token) {
		signIn(userId, token);
		accountListener.onAccountSwitched();
	}

	public static void endSession() {
		logout();
		accountListener.onSessionEnded();
	}
}
