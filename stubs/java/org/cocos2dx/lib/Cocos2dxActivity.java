/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity: no engine runs here. It shows the view that
 * onCreateView() makes and keeps the activity as the context that getContext() gives.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(onCreateView());
	}
}
