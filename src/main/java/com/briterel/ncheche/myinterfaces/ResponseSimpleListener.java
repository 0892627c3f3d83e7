/*
 * Minimal callback: response text on success, an error message on failure.
 */
package com.briterel.ncheche.myinterfaces;

/**
 * 请求网络的接口
 */

public interface ResponseSimpleListener {

    void onSuccess(String data);

    void onFailure(String errorMsg);
}
