/*
 * Declares the app's HTTP operations as one contract: cancelling requests, GET and POST with a
 * cache flag, uploading one or several files with progress, and downloading a file into a
 * directory. None of them returns a value, so every outcome reaches the caller through the
 * listener argument. The variants that take ResponseLoginListener, and both uploads, add an
 * onLogin callback to the usual success and failure paths.
 */
package com.briterel.ncheche.myhttp;

import android.content.Context;

import com.briterel.ncheche.myinterfaces.ResponseFileListener;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseProgressListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Each method takes a Context. cancelHttp takes nothing else, so the Context alone says which
 * requests it acts on. All methods are void, so results, errors and progress exist only as
 * callbacks on the supplied listener.
 */
public interface HttpAction {
    /**
     * 取消http请求
     */
    void cancelHttp(Context context);

    /**
     * 封装的get请求
     */
    void get_Action(Context context, String url, boolean shouldCache, final ResponseSimpleListener responseListener);


    /**
     * 封装的get请求(公用)
     */
    void get_ActionLogin(Context context, String url, boolean shouldCache, final ResponseLoginListener responseListener);

    /**
     * 封装的post请求
     */
    void post_Action(Context context, String url, Map<String, String> params, boolean shouldCache, final ResponseSimpleListener responseListener);

    /**
     * 封装的post请求(公用)
     */
    void post_ActionLogin(Context context, String url, Map<String, String> params, boolean shouldCache, final ResponseLoginListener responseListener);

    /**
     * 封装的post请求(公用),参数值为Object
     */
    void post_ActionObject(Context context, String url, Map<String, Object> params, boolean shouldCache, final ResponseLoginListener responseListener);

    /**
     * 用于上传文件,带响应进度显示
     */
    void postFile(Context context, String url, Map<String, String> params, String paramKey, File file, final ResponseProgressListener responseListener);

    /**
     * 用于上传多个文件,带响应进度显示
     */
    void multiFileUpload(Context context, String url, Map<String, String> params, String paramKey, List<File> files, final ResponseProgressListener responseListener);

    /**
     * 用于下载文件,带响应进度显示
     */
    void downloadFile(Context context, String url, boolean shouldCache, String fileDir, String fileName, final ResponseFileListener responseListener);
}
