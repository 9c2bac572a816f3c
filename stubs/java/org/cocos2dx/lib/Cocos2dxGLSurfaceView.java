/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView. No renderer thread runs here, so
 * queueEvent posts the event to the main looper, where the GL thread would run it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static Cocos2dxGLSurfaceView sInstance = null;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		sInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return sInstance;
	}

	@Override
	public void queueEvent(Runnable event) {
		new Handler(Looper.getMainLooper()).post(event);
	}
}
