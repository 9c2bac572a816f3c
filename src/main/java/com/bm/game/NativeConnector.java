/*
 * Declares the Java entry points into the native game library, which SplashActivity loads as
 * cocos2dcpp before the game activity starts. SDKAgent and NativeFromCpp wrap most of these calls
 * in Cocos2dxGLSurfaceView.queueEvent so that they run on the GL thread. BMGame calls the resume
 * and pause hooks straight from the UI thread.
 */
package com.bm.game;

public class NativeConnector {
	//主activity恢复时调用
	public static native void onMainActivityResume();
	//主activity暂停时调用
	public static native void onMainActivityPause();
	//通知游戏登录
	public static native void callLogin(String userName, String token,
			String sessionId);
	//通知游戏更换账号
	public  static native void callChangeLogin(String userName, String token, String sessionId);
	//通知游戏退出登录
	public static native  void callLogout();
	//关闭游戏
	public static native void closeGame();
	
	public static native void jlSDKInfo(String yyb_str);
	
	//hint 提示
	public static native void hintMsg(String hint_str);
	
	public static native  void mmPayInfo(String sevId_user_payCode_imsi_imei, String ip, String transaction_id, String price);
	
	public static  native  void yybChargeRequest(String charge_info);
	//进入游戏
	public static native  void enterTransScene(String userID,
			String sid, String appInfoStr);
	
	//初始化社区Cpp
	public static native void initSDKCpp();
	
	//销毁SDK
	public static native void destroySDKCpp();
	
	public static  native void yybPayInfo(String openID, String openKey, String pf, String pfKey, String zoneId, String productID,String  apptimestamp, boolean isCanChange, String appMetaData);	
}
