package com.bm.game.sdk.qihoo;

/**
 * 用户自定义HTTP请求结果监听接口<br>
 * 使用SDK的HTTP请求方法时需要一个继承该接口的类来监听
 */
public interface SdkHttpListener {
    /**
     * HTTP请求结果的监听方法，服务器返回的数据将以字符串形式传给该方法的参数
     * @param responseStr HTTP请求服务器返回的结果对应的字符串形式
     */
    void onResponse(String responseStr);

    /**
     * HTTP请求取消的监听方法
     */
    void onCancelled();
}
