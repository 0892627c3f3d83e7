// Stand-in for Hyphenate IM's EMCallBack: told how an IM call (login, logout) went.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
