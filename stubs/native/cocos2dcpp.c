/*
 * Stand-in for the native game library "cocos2dcpp": it receives the NativeConnector calls that
 * the app makes and logs each with its arguments through android.util.Log under the tag
 * "cocos2dcpp", as "name(arg, arg, arg)".
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *name, int argc, jstring *argv) {
	char msg[1024];
	size_t n = snprintf(msg, sizeof msg, "%s(", name);
	for (int i = 0; i < argc && n < sizeof msg; i++) {
		const char *arg = argv[i] ? (*env)->GetStringUTFChars(env, argv[i], NULL) : "null";
		n += snprintf(msg + n, sizeof msg - n, "%s%s", i ? ", " : "", arg);
		if (argv[i]) {
			(*env)->ReleaseStringUTFChars(env, argv[i], arg);
		}
	}
	if (n < sizeof msg) {
		snprintf(msg + n, sizeof msg - n, ")");
	}
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_bm_game_NativeConnector_onMainActivityResume(JNIEnv *env, jclass clazz) {
	logCall(env, "onMainActivityResume", 0, NULL);
}

JNIEXPORT void JNICALL Java_com_bm_game_NativeConnector_onMainActivityPause(JNIEnv *env, jclass clazz) {
	logCall(env, "onMainActivityPause", 0, NULL);
}

JNIEXPORT void JNICALL Java_com_bm_game_NativeConnector_callLogin(JNIEnv *env, jclass clazz, jstring userName, jstring token, jstring sessionId) {
	jstring argv[] = { userName, token, sessionId };
	logCall(env, "callLogin", 3, argv);
}

JNIEXPORT void JNICALL Java_com_bm_game_NativeConnector_callChangeLogin(JNIEnv *env, jclass clazz, jstring userName, jstring token, jstring sessionId) {
	jstring argv[] = { userName, token, sessionId };
	logCall(env, "callChangeLogin", 3, argv);
}

JNIEXPORT void JNICALL Java_com_bm_game_NativeConnector_callLogout(JNIEnv *env, jclass clazz) {
	logCall(env, "callLogout", 0, NULL);
}

JNIEXPORT void JNICALL Java_com_bm_game_NativeConnector_enterTransScene(JNIEnv *env, jclass clazz, jstring userID, jstring sid, jstring appInfoStr) {
	jstring argv[] = { userID, sid, appInfoStr };
	logCall(env, "enterTransScene", 3, argv);
}
