/*
 * String callbacks for success, login and failure; OkGoHttpManager never calls onLogin.
 */
package com.briterel.ncheche.myinterfaces;

/**
 * 请求网络
 * 带有登录的监听
 */
public interface ResponseLoginListener {

    void onSuccess(String data);

    void onLogin(String error);

    void onFailure(String errorMsg);
}
