/*
 * Bridges the game and a platform SDK. One lazily created concrete agent receives activity
 * lifecycle events and requests from the game, and it uses the final callGame methods to push
 * login and logout results back into native code. Calls into native code are queued on the GL
 * thread through Cocos2dxGLSurfaceView, while toasts go through a static handler on the main
 * looper. The class must not be initialized before BMGame.instance is set, since that handler is
 * built from the activity's main looper.
 */
package com.bm.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bm.game.sdk.DefaultSdkAgent;
import com.bm.game.sdk.baidu.BaiduSdkUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * 该类用于连接游戏和SDK平台
 */
public abstract class SDKAgent {
	private static SDKAgent sdkAgent = null;
	/**
	 * The first call creates the concrete agent, and every later call returns that same object.
	 */
	public static final SDKAgent getIns() {
		if (sdkAgent == null) {
			sdkAgent = new BaiduSdkUtil();
		}
		
		if (sdkAgent == null) {
			sdkAgent = new DefaultSdkAgent();
		}
		return sdkAgent;
	}

	/**
	 * Handles only what == 0, which shows msg.obj as a short toast; other codes are dropped.
	 */
	private static Handler mHandler = new Handler(getMainActivity().getMainLooper()) {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			
			case 0:
				Toast.makeText(getMainActivity(),
						String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		};
	};
	

	public static BMGame getMainActivity() {
		return BMGame.instance;
	}

	/**
	 * Callable from any thread, because the message is delivered to the main looper, where the
	 * Toast is shown.
	 */
	public void  hintAndroidMsg(String msg) {
		Message msgHint = new Message();
		msgHint.what = 0;
		msgHint.obj = msg;
		mHandler.sendMessage(msgHint);
	}
	
	// ---------------------------- java端的日志报错输出接口 -------------------
	protected final void log(String msg) {
		Log.i(getSDKStrID(), msg);
	}
	protected final void logError(String msg, Throwable ta) {
		Log.e(getSDKStrID(), msg, ta);
	}
	public abstract String getSDKStrID();

	// ---------------------------- cocos游戏和java端的外部接口 ------------------
	protected final void callGameInitBack(boolean is_success, final byte[] bytes) {
	}

	protected final void callGamePayBack(boolean is_success, final byte[] bytes) {

	}

	//游戏调用关闭游戏接口
	public final void doCloseGame() {
		// The SDK is torn down first, then the activity is finished if one exists, and
		// System.exit(0) ends the process in either case.
		destroySDK();
		if (getMainActivity() != null) {
			getMainActivity().finish();
		}
		System.exit(0);
	}

	public final void callGameLogout() {
		// Queued so that NativeConnector runs on the GL thread rather than on the caller's thread;
		// the two login variants below follow the same pattern.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				NativeConnector.callLogout();
			}
		});
	}
	
	public final void callGameLogin(final String name,final String token,final String sessionId) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				NativeConnector.callLogin(name,token,sessionId);
			}
		});
	}
	
	public final void callGameChangeLogin(final String userName, final String token,final String sessionId) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				NativeConnector.callChangeLogin(userName, token, sessionId);
			}
		});
	}
	
	// ---------------------------- cocos游戏发来的接口 ------------------
	public abstract void fromGameCallQuitGame();
	
	public abstract void fromGameOnFinishLogin(final byte[] userInfoBytes);

	public abstract void fromGameCallLogout();

	public abstract void fromGameCallOpenPayUI(final byte[] payItemBytes);

	public abstract void fromGameCallOpenLoginUI(final byte[] bytes);

	// ---------------------------- java端的生命周期接口 ------------------
	public abstract void initSDK(BMGame activity, Bundle savedInstanceState);

	public abstract void onActivityResult(BMGame activity, int requestCode, int resultCode, Intent data);
	public abstract void onActivityStart(BMGame activity);
	public abstract void onActivityResume(BMGame activity);
	public abstract void onActivityPause(BMGame activity);
	public abstract void onActivityStop(BMGame activity);
	public abstract void onActivityNewIntent(BMGame activity, Intent intent);
	public abstract void onActivityDestroy(BMGame activity);
	public abstract void destroySDK();
}
