/*
 * Receives calls made from native game code and hands them to the SDKAgent singleton, logging each
 * one under NATIVE_FROM_CPP. Most methods ignore their byte array or pass it on unparsed. Only
 * onEnterTransScene decodes its payload, and it sends the result back into native code on the GL
 * thread.
 */
package com.bm.game;

import android.util.Log;

import com.bm.util.io.InStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * 接收C++端发来的调用
 */
public class NativeFromCpp {
	static final String TAG = "NATIVE_FROM_CPP";
	
	// 游戏内开启社区账号登录界面
	public static void openSdkLoginUI(final byte[] data) {
		Log.i(TAG, "openSdkLoginUI");
		SDKAgent.getIns().fromGameCallOpenLoginUI(data);
	}

	// 游戏内开启社区账号支付界面
	public static void openSdkPayUI(final byte[] data) {
		Log.i(TAG, "openSdkPayUI");
		SDKAgent.getIns().fromGameCallOpenPayUI(data);
	}

	// 关闭游戏
	public static void doCloseGame(final byte[] data) {
		Log.i(TAG, "doCloseGame");
		SDKAgent.getIns().doCloseGame();
	}

	// 游戏内退出接口
	public static void onQuitGame(final byte[] data) {
		Log.i(TAG, "onQuitGame");
		SDKAgent.getIns().fromGameCallQuitGame();
	}

	// 游戏内登录完成后调用
	public static void onFinishLogin(final byte[] data) {
		Log.i(TAG, "onFinishLogin");
		SDKAgent.getIns().fromGameOnFinishLogin(data);
	}

	// 游戏内登出调用，提示账号已登出
	public static void onLogout(final byte[] data) {
		Log.i(TAG, "onLogout");
		// The hint is posted to the main looper by SDKAgent's handler, so it shows even when
		// native code calls from another thread.
		SDKAgent.getIns().hintAndroidMsg("您已登出，请重新登录。");
		SDKAgent.getIns().fromGameCallLogout();
	}
	//进入游戏
	public static void onEnterTransScene(final byte[] data) {
		InStream is = null;
		try {
			is = new InStream(data);
			// Fields are read in the order username, sid, info, so the native writer must use the
			// same order. Any exception while reading lands in the catch, and then nothing is
			// queued.
			final String username = is.readUTF();
			final String sid = is.readUTF();
			final String info = is.readUTF();
			Log.i(TAG,"onEnterTransScene2 username="+username+" info="+info);
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
 
				@Override
				public void run() {
					NativeConnector.enterTransScene(username, sid,info);
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "onEnterTransScene Error", e);
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}
}
