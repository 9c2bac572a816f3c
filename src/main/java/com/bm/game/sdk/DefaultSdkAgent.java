/*
 * Serves as the SDKAgent when no platform SDK is wired in. A quit request from the game closes it
 * at once through doCloseGame. Every other game request and activity lifecycle hook only writes
 * its own name to the log, and none of them calls back into the game.
 */
package com.bm.game.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.bm.game.BMGame;
import com.bm.game.SDKAgent;

/**
 * 没有接入SDK平台时使用：退出游戏时直接关闭游戏，其他接口只记录日志
 */
public class DefaultSdkAgent extends SDKAgent {
	@Override
	public String getSDKStrID() {
		// Identifier this agent reports for itself; BaiduSdkUtil reports a different string.
		return "DefaultSDK";
	}

	@Override
	public void fromGameCallQuitGame() {
		log("fromGameCallQuitGame");
		// No exit confirmation is shown: the quit request goes straight to doCloseGame.
		doCloseGame();
	}

	@Override
	public void fromGameOnFinishLogin(final byte[] userInfoBytes) {
		log("fromGameOnFinishLogin");
	}

	@Override
	public void fromGameCallLogout() {
		log("fromGameCallLogout");
	}

	@Override
	public void fromGameCallOpenPayUI(final byte[] payItemBytes) {
		// The pay item bytes are not parsed, so the game's pay request gets no result back.
		log("fromGameCallOpenPayUI");
	}

	@Override
	public void fromGameCallOpenLoginUI(final byte[] bytes) {
		log("fromGameCallOpenLoginUI");
	}

	@Override
	public void initSDK(BMGame activity, Bundle savedInstanceState) {
		log("initSDK");
	}

	@Override
	public void onActivityResult(BMGame activity, int requestCode, int resultCode, Intent data) {
		// Only the two codes are logged; the result Intent is ignored.
		log("onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
	}

	@Override
	public void onActivityStart(BMGame activity) {
		log("onActivityStart");
	}

	@Override
	public void onActivityResume(BMGame activity) {
		log("onActivityResume");
	}

	@Override
	public void onActivityPause(BMGame activity) {
		log("onActivityPause");
	}

	@Override
	public void onActivityStop(BMGame activity) {
		log("onActivityStop");
	}

	@Override
	public void onActivityNewIntent(BMGame activity, Intent intent) {
		log("onActivityNewIntent");
	}

	@Override
	public void onActivityDestroy(BMGame activity) {
		log("onActivityDestroy");
	}

	@Override
	public void destroySDK() {
		log("destroySDK");
	}
}
