/*
 * Checks app start as a user sees it. The launch intent the manifest declares for com.bm picks the
 * splash activity, which passes resume and pause on to JPushInterface. The splash starts BMGame no
 * sooner and no later than 2000 ms after its creation and finishes itself, after which BMGame
 * comes up and resumes the native game. It also holds logged(), which BMGameTest shares.
 */
package com.bm.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job 1, and the README's start: the manifest's launcher, the splash, then BMGame. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	static boolean logged(String tag, String msg) {
		// Matches by tag and message prefix, so "callLogin" matches "callLogin(uid-7, token-7, )".
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(msg));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void splashLoadsNativeGameThenStartsBMGame() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bm");
		// The class is taken from the intent rather than named, so the test follows whatever the
		// manifest declares.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// The time is taken before setup so the wait below is measured from the splash's creation.
		long created = SystemClock.uptimeMillis();
		ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
		assertTrue(logged("JPushInterface", "onResume"));

		// Advances to 1 ms short of 2000 ms after creation, when nothing may have started; the 1
		// ms step after that must start BMGame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(BMGame.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
		splash.pause();
		assertTrue(logged("JPushInterface", "onPause"));

		// BMGame is built from the splash's own intent.
		Robolectric.buildActivity(BMGame.class, next).setup();
		assertTrue(logged("cocos2dcpp", "onMainActivityResume()"));
	}
}
