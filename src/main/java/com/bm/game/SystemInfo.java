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
	/**
	 * Always returns 0. The validity check's result is discarded.
	 */
	public static int getNetworkInfo() {
		ConnectivityManager.isNetworkTypeValid(1);
		return 0;
	}

	public static String getPlatformInfo() {
		String str = Build.MANUFACTURER + " " + Build.DEVICE + ",android "
				+ Build.VERSION.SDK + "," + Build.VERSION.RELEASE;
		return str;
	}

	public static void vibrate(int time) {
		Vibrator vib = (Vibrator) Cocos2dxActivity.getContext()
				.getSystemService(Service.VIBRATOR_SERVICE);

		// time is in milliseconds. Vibrating needs the VIBRATE permission.
		vib.vibrate(time);
	}

	public static String getUUID() {
		// A new random ID is made on every call, so the value is not stable across calls.
		UUID uuid = UUID.randomUUID();
		String uniqueId = uuid.toString();
		return uniqueId;
	}

	public static String getVersion() {
		String version = "";
		try {
			PackageInfo packInfo = Cocos2dxActivity.getContext()
					.getPackageManager()
					.getPackageInfo(
							Cocos2dxActivity.getContext().getPackageName(), 0);
			version = packInfo.versionName;
		} catch (Exception e) {

		}
		return version;
	}
}
