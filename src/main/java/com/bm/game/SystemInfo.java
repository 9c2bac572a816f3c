/*
 * Static helpers that give game code device and app information and vibration, taking the context
 * from Cocos2dxActivity.getContext().
 */
package com.bm.game;

import android.app.Service;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Vibrator;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SystemInfo {
	public static void hucnSDKInit() {
		
	}
	
	public static void hucnLogin() {
		
	}
	public static int getNetworkInfo() {
		ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI);
		return 0;
	}

	public static String getPlatformInfo() {
		// Example: manufacturer M, device D, API 19 and release 4.4 yield "M D,android 19,4.4".
		return Build.MANUFACTURER + " " + Build.DEVICE + ",android "
				+ Build.VERSION.SDK + "," + Build.VERSION.RELEASE;
	}

	public static void vibrate(int time) {
		Vibrator vib = (Vibrator) Cocos2dxActivity.getContext()
				.getSystemService(Service.VIBRATOR_SERVICE);

		vib.vibrate(time);
	}

	public static String getUUID() {
		// A fresh random UUID on every call, not a stable device id.
		return UUID.randomUUID().toString();
	}

	public static String getVersion() {
		String version = "";
		try {
			PackageInfo packInfo = Cocos2dxActivity.getContext()
					.getPackageManager()
					.getPackageInfo(
							Cocos2dxActivity.getContext().getPackageName(), 0);
			// On any lookup failure the empty string is returned.
			version = packInfo.versionName;
		} catch (Exception e) {

		}
		return version;
	}
}
