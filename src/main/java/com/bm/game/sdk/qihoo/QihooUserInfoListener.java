package com.bm.game.sdk.qihoo;

/**
 * 拉取用户信息完成时的回调<br>
 * 用于接收用户信息的类,需实现该接口
 */
public interface QihooUserInfoListener {
    /**
     * 用户信息回调函数
     * @param userInfo 拉取到的用户信息
     */
    void onGotUserInfo(QihooUserInfo userInfo);
}
