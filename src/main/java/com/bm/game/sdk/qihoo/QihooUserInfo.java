package com.bm.game.sdk.qihoo;

/**
 * 拉取到的用户信息，由QihooUserInfoListener接收
 */
public class QihooUserInfo {
}
