/*
 * Shows the splash screen while the cocos2dcpp native library loads on a background thread, then
 * starts BMGame and finishes itself. It also reports resume and pause to JPush.
 */
package com.bm.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class SplashActivity extends Activity {
	private static final long SPLASH_DELAY_MILLIS = 2000;
	/**
	 * This flag is written by the loader thread and spun on by the main thread; it is volatile so
	 * that the spinning read sees the change.
	 */
	private static volatile boolean isLoad = false;
	public static Intent myIntent = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Stored in a static field, which outlives this activity.
		myIntent = getIntent();
		Log.i("SplashActivity", "myIntent:" + myIntent.toString());
		new Thread(new Runnable() {
			@Override
			public void run() {
				System.loadLibrary("cocos2dcpp");
				isLoad = true;

			}
		}).start();
		// Runs on the main thread after 2000 ms. If the library is still loading at that point, it
		// keeps yielding until the loader thread sets isLoad, so the game activity never starts
		// before the native methods are available.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 等待native库加载完成
				while (!isLoad) {
					Thread.yield();
				}
				final Intent intent = new Intent(SplashActivity.this, BMGame.class);
				startActivity(intent);
				finish();
			}
		}, SPLASH_DELAY_MILLIS);
	}
	@Override
	protected void onResume() {
		Log.i("SplashActivity", "onResume:" + toString());
	    super.onResume();
	    JPushInterface.onResume(this);
	}

	@Override
	public void onPause() {
		Log.i("SplashActivity", "onPause:" + toString());
	    JPushInterface.onPause(this);
	    super.onPause();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		Log.i("SplashActivity", "onNewIntent:" + toString());
		Log.i("SplashActivity", "intent:" + intent.toString());
	    super.onNewIntent(intent);
	}
}
