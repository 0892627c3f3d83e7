/*
 * Reports a finished File, download progress (bytes, fraction, speed), or an error message.
 */
package com.briterel.ncheche.myinterfaces;

import java.io.File;

/**
 * 请求网络返回带有文件的接口
 */

public interface ResponseFileListener {

    void onSuccess(File file);

    void inProgress(long currentSize, long totalSize, float fraction, long speed);

    void onFailure(String errorMsg);
}
