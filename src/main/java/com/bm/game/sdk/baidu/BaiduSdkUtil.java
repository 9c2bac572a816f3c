/*
 * Bridges the Baidu game SDK and the game. initSDK registers an account listener whose switch and
 * session-end events become callGameChangeLogin and callGameLogout. The game's login, pay, logout
 * and quit requests become SDK calls, and each SDK result is reported back through callGame*
 * methods or a hint message. Calls that open SDK screens are posted with runOnUiThread, because
 * the game calls in from the GL thread. initSDK must run before any account event, since the
 * listener is only set there; only resume and pause are passed to the SDK, and the other lifecycle
 * hooks do nothing.
 */
package com.bm.game.sdk.baidu;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.game.sdk.BaiduGameSdk;
import com.bm.game.BMGame;
import com.bm.game.SDKAgent;
import com.bm.util.io.InStream;

/**
 * 百度游戏SDK的接入
 */
public class BaiduSdkUtil extends SDKAgent {
	@Override
	public String getSDKStrID() {
		return "BaiduSDK";
	}

	// ---------------------------- java端的生命周期接口 ------------------
	@Override
	public void initSDK(BMGame activity, Bundle savedInstanceState) {
		// Both listener callbacks read the uid and token back from BaiduGameSdk rather than taking
		// them as arguments.
		BaiduGameSdk.init(activity, new BaiduGameSdk.AccountListener() {
			// 悬浮窗中切换账号
			@Override
			public void onAccountSwitched() {
				log("onAccountSwitched uid=" + BaiduGameSdk.getUid());
				callGameChangeLogin(BaiduGameSdk.getUid(), BaiduGameSdk.getAccessToken(), "");
			}

			// SDK端登出或会话失效
			@Override
			public void onSessionEnded() {
				log("onSessionEnded");
				callGameLogout();
			}
		}, new BaiduGameSdk.Callback() {
			@Override
			public void onResult(int code, String msg) {
				log("initSDK code=" + code + " msg=" + msg);
				// A failed init is only shown as a hint; nothing here stops later SDK calls from
				// going ahead.
				if (code != BaiduGameSdk.OK) {
					hintAndroidMsg("SDK初始化失败：" + msg);
				}
			}
		});
	}

	@Override
	public void onActivityResult(BMGame activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onActivityStart(BMGame activity) {
	}

	@Override
	public void onActivityResume(BMGame activity) {
		BaiduGameSdk.onResume(activity);
	}

	@Override
	public void onActivityPause(BMGame activity) {
		BaiduGameSdk.onPause(activity);
	}

	@Override
	public void onActivityStop(BMGame activity) {
	}

	@Override
	public void onActivityNewIntent(BMGame activity, Intent intent) {
	}

	@Override
	public void onActivityDestroy(BMGame activity) {
	}

	@Override
	public void destroySDK() {
		BaiduGameSdk.destroy();
	}

	// ---------------------------- cocos游戏发来的接口 ------------------
	// 登录界面在UI线程打开，调用者是GL线程
	@Override
	public void fromGameCallOpenLoginUI(final byte[] bytes) {
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The bytes argument is never read; the login depends only on the SDK's answer.
				BaiduGameSdk.login(getMainActivity(), new BaiduGameSdk.Callback() {
					@Override
					public void onResult(int code, String msg) {
						log("login code=" + code + " msg=" + msg);
						// OK passes uid, token and an empty third value to the game. CANCELLED and
						// any other code only show a hint, so the game gets no login call.
						if (code == BaiduGameSdk.OK) {
							callGameLogin(BaiduGameSdk.getUid(), BaiduGameSdk.getAccessToken(), "");
						} else if (code == BaiduGameSdk.CANCELLED) {
							hintAndroidMsg("登录已取消");
						} else {
							hintAndroidMsg("登录失败：" + msg);
						}
					}
				});
			}
		});
	}

	@Override
	public void fromGameOnFinishLogin(final byte[] userInfoBytes) {
		// The floating toolbar appears only after the game reports a finished login;
		// fromGameCallLogout hides it again.
		BaiduGameSdk.showToolbar(getMainActivity());
	}

	@Override
	public void fromGameCallLogout() {
		// The toolbar is hidden first, then the SDK session is ended.
		BaiduGameSdk.hideToolbar();
		BaiduGameSdk.logout();
	}

	@Override
	public void fromGameCallOpenPayUI(final byte[] payItemBytes) {
		// Starts as null so that finally closes only a stream that was actually built.
		InStream is = null;
		try {
			is = new InStream(payItemBytes);
			// 按C++端写入的顺序读取：订单号、商品名、价格（分）、附加信息
			final String orderId = is.readUTF();
			final String productName = is.readUTF();
			// The price is an int in fen, so 600 means 6.00 yuan.
			final int priceFen = is.readInt();
			final String extInfo = is.readUTF();
			log("fromGameCallOpenPayUI orderId=" + orderId + " productName=" + productName + " priceFen=" + priceFen);
			// All four fields are read before anything is posted. A short buffer therefore fails
			// above and pay is never called, and the Runnable captures only the final locals, not
			// the stream.
			getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					BaiduGameSdk.pay(getMainActivity(), orderId, productName, priceFen, extInfo, new BaiduGameSdk.Callback() {
						@Override
						public void onResult(int code, String msg) {
							log("pay code=" + code + " msg=" + msg);
							boolean isSuccess = code == BaiduGameSdk.OK;
							hintAndroidMsg(isSuccess ? "支付成功" : "支付未完成：" + msg);
							// Success and failure both call back with the original payItemBytes
							// unchanged.
							callGamePayBack(isSuccess, payItemBytes);
						}
					});
				}
			});
		} catch (Exception e) {
			// A read past the end, for example bytes holding only orderId and productName, lands
			// here: it is logged, and no pay screen, hint or game callback follows.
			logError("fromGameCallOpenPayUI Error", e);
		} finally {
			if (is != null) {
				// It is safe to close here even though the Runnable may not have run yet, because
				// the Runnable uses only the strings already read.
				is.close();
			}
		}
	}

	@Override
	public void fromGameCallQuitGame() {
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BaiduGameSdk.confirmExit(getMainActivity(), new BaiduGameSdk.Callback() {
					@Override
					public void onResult(int code, String msg) {
						log("confirmExit code=" + code + " msg=" + msg);
						// Only a confirmed exit closes the game; any other code leaves it running.
						if (code == BaiduGameSdk.OK) {
							doCloseGame();
						}
					}
				});
			}
		});
	}
}
