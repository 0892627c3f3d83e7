/*
 * String results plus transfer progress; OkGoHttpManager's upload and image methods never call
 * onLogin.
 */
package com.briterel.ncheche.myinterfaces;

/**
 * 请求网络
 * 带有文件的监听
 */
public interface ResponseProgressListener {

    void onSuccess(String data);

    void inProgress(long currentSize, long totalSize, float fraction, long speed);

    void onLogin(String msg);

    void onFailure(String errorMsg);
}
