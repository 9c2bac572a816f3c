/*
 * Drives BMGame under Robolectric and checks each path between the native game and the Java side.
 * Calls come in through NativeFromCpp, and their effects are seen as log lines (through
 * LaunchTest.logged), toasts, activity state and exit status. A fresh BMGame is set up before each
 * test. Work posted to the main looper, which here also takes queued GL-thread events, runs only
 * when idle() is called, so assertions on callbacks come after it. bytes() builds payloads in the
 * layout InStream reads, and exitStatusOf traps System.exit so the close path can run without
 * ending the JVM.
 */
package com.bm.game;

import static com.bm.game.LaunchTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.baidu.game.sdk.BaiduGameSdk;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.Permission;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 2 to 13: BMGame up, the native game calling in through NativeFromCpp. */
@RunWith(RobolectricTestRunner.class)
public class BMGameTest {
	private ActivityController<BMGame> game;

	@Before
	public void startGame() {
		System.loadLibrary("cocos2dcpp");
		// setup() runs create, start and resume, so each test begins with the SDK initialised and
		// resumed.
		game = Robolectric.buildActivity(BMGame.class).setup();
	}

	private static void idle() {
		// Runs the tasks now due on the main looper; posted UI work and queued GL events wait
		// until this is called.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fields as the C++ side writes them: a String as length-prefixed UTF-8, an Integer as an int. */
	private static byte[] bytes(Object... fields) throws IOException {
		// For example, bytes("order-1", 600) gives a 2-byte length of 7, the 7 bytes of order-1,
		// then 00 00 02 58.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		for (Object field : fields) {
			if (field instanceof String) {
				data.writeUTF((String) field);
			} else {
				// Any field that is not a String must be an Integer, or the cast throws
				// ClassCastException.
				data.writeInt((Integer) field);
			}
		}
		return out.toByteArray();
	}

	/** Runs the close path with System.exit trapped; gives the exit status. */
	private static int exitStatusOf(Runnable call) {
		// -1 would mean checkExit never ran, but in that case fail() ends the test first.
		final int[] status = { -1 };
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allows every other permission check, so only exit is intercepted; this also lets
			// finally put the old manager back.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing keeps System.exit from ending the JVM and unwinds out of call.run() to
				// the catch below.
				throw new SecurityException("exit " + code);
			}
		});
		try {
			call.run();
			fail("System.exit was not called");
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(old);
		}
		return status[0];
	}

	@Test
	public void gameActivityMakesEngineViewAndForwardsLifecycle() {
		assertSame(game.get(), BMGame.instance);
		// Reads the engine view's private EGL chooser by reflection and checks RGB565 colour, no
		// alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		Object chooser = ReflectionHelpers.getField(Cocos2dxGLSurfaceView.getInstance(), "mEGLConfigChooser");
		for (String[] size : new String[][] { { "mRedSize", "5" }, { "mGreenSize", "6" }, { "mBlueSize", "5" },
				{ "mAlphaSize", "0" }, { "mDepthSize", "16" }, { "mStencilSize", "8" } }) {
			assertEquals(size[0], Integer.parseInt(size[1]), (int) ReflectionHelpers.getField(chooser, size[0]));
		}
		// The resume inside setup() must reach both the native game and the SDK.
		assertTrue(logged("BaiduGameSdk", "init"));
		assertTrue(logged("cocos2dcpp", "onMainActivityResume()"));
		assertTrue(logged("BaiduGameSdk", "onResume"));
		game.pause();
		assertTrue(logged("cocos2dcpp", "onMainActivityPause()"));
		assertTrue(logged("BaiduGameSdk", "onPause"));
	}

	@Test
	public void loginSendsSignedInAccountToGame() {
		// signIn sets the account that login answers with; the empty third value in callLogin is
		// the "" BaiduSdkUtil passes.
		BaiduGameSdk.signIn("uid-7", "token-7");
		NativeFromCpp.openSdkLoginUI(null);
		idle();
		assertTrue(logged("cocos2dcpp", "callLogin(uid-7, token-7, )"));
	}

	@Test
	public void loginWithoutAccountOnlyHints() {
		// A null uid makes login answer CANCELLED, so only the cancel toast appears.
		BaiduGameSdk.signIn(null, null);
		NativeFromCpp.openSdkLoginUI(null);
		idle();
		assertEquals("登录已取消", ShadowToast.getTextOfLatestToast());
		assertFalse(logged("cocos2dcpp", "callLogin"));
	}

	@Test
	public void accountSwitchTellsGame() {
		// This fires the listener that initSDK registered during setup().
		BaiduGameSdk.switchAccount("uid-8", "token-8");
		idle();
		assertTrue(logged("cocos2dcpp", "callChangeLogin(uid-8, token-8, )"));
	}

	@Test
	public void sessionEndLogsGameOut() {
		BaiduGameSdk.endSession();
		idle();
		assertTrue(logged("cocos2dcpp", "callLogout()"));
	}

	@Test
	public void gameLogoutHintsAndLogsOutOfSdk() {
		NativeFromCpp.onLogout(null);
		idle();
		assertEquals("您已登出，请重新登录。", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("BaiduGameSdk", "logout"));
	}

	@Test
	public void finishLoginShowsToolbar() {
		// No idle() is needed: fromGameOnFinishLogin calls showToolbar directly, without
		// runOnUiThread.
		NativeFromCpp.onFinishLogin(null);
		assertTrue(logged("BaiduGameSdk", "showToolbar"));
	}

	@Test
	public void payIsUnpaidUnlessSetPaid() throws IOException {
		byte[] item = bytes("order-1", "元宝", 600, "zone=1");
		NativeFromCpp.openSdkPayUI(item);
		idle();
		// The log line shows all four fields were read, in order.
		assertTrue(logged("BaiduGameSdk", "pay order-1 元宝 600 zone=1"));
		// init resets paid to false, so the first attempt gets FAILED with the message unpaid.
		assertEquals("支付未完成：unpaid", ShadowToast.getTextOfLatestToast());
		BaiduGameSdk.setPaid(true);
		NativeFromCpp.openSdkPayUI(item);
		idle();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payBytesEndingEarlyPayNothing() throws IOException {
		// Only two of the four fields are given. readInt runs out of bytes, so the error is logged
		// under BaiduSDK and neither pay nor a toast follows.
		NativeFromCpp.openSdkPayUI(bytes("order-1", "元宝"));
		idle();
		assertTrue(logged("BaiduSDK", "fromGameCallOpenPayUI Error"));
		assertFalse(logged("BaiduGameSdk", "pay"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void quitConfirmsThenClosesGame() {
		// confirmExit answers OK, so the game closes with exit status 0 and the activity is
		// finishing.
		assertEquals(0, exitStatusOf(() -> NativeFromCpp.onQuitGame(null)));
		assertTrue(logged("BaiduGameSdk", "confirmExit"));
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void closeDestroysSdkFinishesAndExits() {
		assertEquals(0, exitStatusOf(() -> NativeFromCpp.doCloseGame(null)));
		assertTrue(logged("BaiduGameSdk", "destroy"));
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void enterSceneSendsThreeStringsOnGlThread() throws IOException {
		NativeFromCpp.onEnterTransScene(bytes("user-1", "sid-1", "{\"server\":3}"));
		// Checked before idle(): nothing reaches native code until the queued GL event runs.
		assertFalse(logged("cocos2dcpp", "enterTransScene"));
		idle();
		assertTrue(logged("cocos2dcpp", "enterTransScene(user-1, sid-1, {\"server\":3})"));
	}

	@Test
	public void enterSceneBytesEndingEarlySendNothing() throws IOException {
		// The third string is missing, so the read fails, the error is logged under
		// NativeFromCpp.TAG and nothing is sent.
		NativeFromCpp.onEnterTransScene(bytes("user-1", "sid-1"));
		idle();
		assertTrue(logged(NativeFromCpp.TAG, "onEnterTransScene Error"));
		assertFalse(logged("cocos2dcpp", "enterTransScene"));
	}

	@Test
	public void hintFromAnotherThreadShowsToast() throws InterruptedException {
		// hintAndroidMsg called from a thread other than the UI thread; join and then idle let the
		// toast be posted and shown before the check.
		Thread glThread = new Thread(() -> SDKAgent.getIns().hintAndroidMsg("提示"));
		glThread.start();
		glThread.join();
		idle();
		assertEquals("提示", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void systemInfoAnswersTheNativeGame() {
		// The platform string must contain the SDK level 35 between commas; the string itself is
		// the failure message.
		assertTrue(SystemInfo.getPlatformInfo(), SystemInfo.getPlatformInfo().contains(",android 35,"));
		SystemInfo.vibrate(300);
		Vibrator vibrator = (Vibrator) game.get().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		// Two calls must differ, so getUUID produces a new value on each call.
		assertNotEquals(SystemInfo.getUUID(), SystemInfo.getUUID());
		assertEquals("1.0", SystemInfo.getVersion());
		assertEquals(0, SystemInfo.getNetworkInfo());
	}
}
