/*
 * Receives a loaded Bitmap on success, or an error message string.
 */
package com.briterel.ncheche.myinterfaces;

import android.graphics.Bitmap;

/**
 * 返回bitmap的接口
 */
public interface ResponseBitmapListener {

    void onSuccess(Bitmap data);

    void onFailure(String errorMsg);
}
