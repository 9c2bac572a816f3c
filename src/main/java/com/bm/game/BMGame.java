/*
 * Hosts the Cocos2d-x game view and forwards each lifecycle callback to the SDKAgent singleton,
 * logging every call under the tag BMGame. onCreate publishes the activity in the static instance
 * before the first SDKAgent.getIns() call. This order matters because SDKAgent builds its static
 * handler from that instance's main looper. Resume and pause also notify native code directly.
 */
package com.bm.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BMGame extends Cocos2dxActivity{
	public static BMGame instance = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("BMGame", "onCreate:" + toString());
		super.onCreate(savedInstanceState);
		// Must run before SDKAgent.getIns() below, otherwise SDKAgent's static initializer would
		// read a null activity.
		instance = this;
		// Created on the UI thread, so anything posted to it runs on that thread's looper.
		gameUIHandler = new Handler();
		SDKAgent.getIns().initSDK(this, savedInstanceState);
	}
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Log.i("BMGame", "onCreateView:" + toString());
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// Requests an RGB 565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		return glSurfaceView;
	}
	public static Handler gameUIHandler = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("BMGame", "onActivityResult:" + toString());
		super.onActivityResult(requestCode, resultCode, data);
		SDKAgent.getIns().onActivityResult(this, requestCode, resultCode, data);
	}
	@Override
	protected void onStart() {
		Log.i("BMGame", "onStart:" + toString());
		super.onStart();
		SDKAgent.getIns().onActivityStart(this);
	}
	
	@Override
	protected void onResume() {
		Log.i("BMGame", "onResume:" + toString());
		NativeConnector.onMainActivityResume();
		super.onResume();
		SDKAgent.getIns().onActivityResume(this);
	}

	@Override
	public void onPause() {
		Log.i("BMGame", "onPause:" + toString());
		NativeConnector.onMainActivityPause();
		super.onPause();
		SDKAgent.getIns().onActivityPause(this);
	}
	
	@Override
	public void onStop() {
		Log.i("BMGame", "onStop:" + toString());
		// Stop and destroy notify the SDK before the superclass runs, the reverse of start and
		// resume.
		SDKAgent.getIns().onActivityStop(this);
		super.onStop();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		Log.i("BMGame", "onNewIntent:" + toString() + " intent:" + intent.toString());
		super.onNewIntent(intent);
		SDKAgent.getIns().onActivityNewIntent(this, intent);
	}
	@Override
	public void onDestroy() {
		Log.i("BMGame", "onDestroy");
		SDKAgent.getIns().onActivityDestroy(this);
		super.onDestroy();
	}
}
