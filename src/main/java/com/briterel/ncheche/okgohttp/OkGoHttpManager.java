/*
 * Wraps OkGo requests behind one shared instance and turns each library callback into a call on
 * one of the small listener interfaces. Every method tags its request with the Context it
 * receives, so cancelHttp with that Context drops all of that caller's pending requests. The token
 * variants add an x-auth-token header taken from LoginHelper when the request is built. Upload,
 * download and image methods also forward transfer progress or put the decoded Bitmap straight
 * into an ImageView. Where an mCache flag is offered, it picks between a network-first fallback to
 * cache and no caching at all.
 */
package com.briterel.ncheche.okgohttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myinterfaces.ResponseBitmapListener;
import com.briterel.ncheche.myinterfaces.ResponseFileListener;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseProgressListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * http请求的管理
 */

public class OkGoHttpManager {
    /**
     * Created on first use and then reused; the class holds no other state, so callers share only
     * this object.
     */
    private static OkGoHttpManager instance;

    public static OkGoHttpManager getInstance() {
        // The null check runs on every call; once set, the field is never reset.
        if (instance == null) {
            instance = new OkGoHttpManager();
        }
        return instance;
    }

    /**
     * 取消某个网络
     *
     * @param mContext
     */
    public void cancelHttp(Context mContext) {
        // Cancels every pending request whose tag is this Context; each method below tags its
        // request with the Context passed to it, so passing one Activity cancels all of that
        // Activity's requests.
        OkGo.getInstance().cancelTag(mContext);
    }

    /**
     * 只请求json的get请求
     *
     * @param mContext
     * @param url
     * @param mCache
     * @param mLoginListener
     */
    public void doGet(Context mContext, final String url, boolean mCache, final ResponseSimpleListener mLoginListener) {
        // With mCache true the mode is REQUEST_FAILED_READ_CACHE: the network is tried first and,
        // if that fails, a body cached under the key url and not older than 5000 ms can be
        // returned instead. With false nothing is cached. Both paths end in the listener's
        // onSuccess, so it cannot tell a fresh body from a cached one.
        OkGo.<String>get(url)
                .tag(mContext)
                .cacheKey(url)
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        mLoginListener.onSuccess(response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // A cached fallback body is delivered exactly like a live one.
                        mLoginListener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the response message text reaches the listener; the body and any
                        // exception are not passed on.
                        mLoginListener.onFailure(response.message());
                    }
                });
    }

    /**
     * 有登录的get请求
     *
     * @param mContext
     * @param url
     * @param mCache
     * @param mLoginListener
     */
    public void doGet(Context mContext, final String url, boolean mCache, final ResponseLoginListener mLoginListener) {
        // Same flow as the plain doGet plus the token header; the token is read once while the
        // request is built, so a later token change does not affect a request already sent.
        OkGo.<String>get(url)
                .tag(mContext)
                .cacheKey(url)
                .headers("x-auth-token", LoginHelper.getToken())
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        mLoginListener.onSuccess(response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        mLoginListener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Every error ends here as onFailure; this method never calls the
                        // listener's onLogin.
                        mLoginListener.onFailure(response.message());
                    }
                });
    }


    /**
     * 没有登陆的post请求，使用json格式
     *
     * @param mContext       上下文
     * @param url            地址
     * @param map            传入的参数
     * @param mCache         是否使用缓存
     * @param mSimpleListener 回调接口
     */
    public void doPost(Context mContext, final String url, Map<String, String> map, boolean mCache, final ResponseSimpleListener mSimpleListener) {
        // Gson serialises the map into a JSON object body, e.g. a one-entry map phone to 123
        // becomes {"phone":"123"}; no token header is sent. Unlike the other JSON posts it sets
        // cacheTime 0 and no explicit cacheKey.
        OkGo.<String>post(url)
                .tag(mContext)
                .cacheTime(0)
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .upJson(new Gson().toJson(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The raw body string is passed on unparsed; interpreting it is left to the
                // caller.
                mSimpleListener.onSuccess(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                mSimpleListener.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mSimpleListener.onFailure(response.message());
            }
        });
    }


    /**
     * post请求，带有登陆
     *
     * @param mContext
     * @param url
     * @param map
     * @param mCache
     * @param mLoginListener
     */
    public void doPost(Context mContext, final String url, Map<String, String> map, boolean mCache, final ResponseLoginListener mLoginListener) {
        // Same JSON body as the previous doPost but with the token header; the cache key is the
        // url alone, so posts to one url with different maps share one cached entry.
        OkGo.<String>post(url)
                .tag(mContext)
                .cacheKey(url)
                .headers("x-auth-token", LoginHelper.getToken())
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .upJson(new Gson().toJson(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                mLoginListener.onSuccess(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                mLoginListener.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mLoginListener.onFailure(response.message());
            }
        });
    }

    /**
     * post请求，带有登陆
     *
     * @param mContext
     * @param url
     * @param map
     * @param mCache
     * @param mLoginListener
     */
    public void doPostObject(Context mContext, final String url, Map<String, Object> map, boolean mCache, final ResponseLoginListener mLoginListener) {
        // Matches the token doPost except the map holds Object values, so Gson writes numbers,
        // booleans and nested maps or lists as JSON values, e.g. an Integer 3 becomes 3 rather
        // than "3".
        OkGo.<String>post(url)
                .tag(mContext)
                .cacheKey(url)
                .headers("x-auth-token", LoginHelper.getToken())
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .upJson(new Gson().toJson(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                mLoginListener.onSuccess(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                mLoginListener.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mLoginListener.onFailure(response.message());
            }
        });
    }

    /**
     * post请求，直接上传json字符串
     *
     * @param mContext
     * @param url
     * @param map
     * @param mCache
     * @param mSimpleListener
     */
    public void doPostJson(Context mContext, final String url, String map, boolean mCache, final ResponseSimpleListener mSimpleListener) {
        // Sends the caller's string unchanged as the JSON body, so the caller builds the JSON text
        // itself; no token header is added.
        OkGo.<String>post(url)
                .tag(mContext)
                .cacheKey(url)
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .upJson(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                mSimpleListener.onSuccess(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                mSimpleListener.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mSimpleListener.onFailure(response.message());
            }
        });
    }


    /**
     * 上传文件
     *
     * @param mContext
     * @param url
     * @param params
     * @param fileKey
     * @param file
     * @param mProgressListener
     */
    public void postFile(Context mContext, final String url, Map<String, String> params, String fileKey, File file, final ResponseProgressListener mProgressListener) {

        // A missing file shows a short Toast and returns before any request, without calling any
        // listener method, so the caller receives neither success nor failure.
        if (!file.exists()) {
            Toast.makeText(mContext, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ordinary params and the file travel in one multipart form, the file under fileKey;
        // caching is forced off here regardless of any flag.
        OkGo.<String>post(url)
                .tag(mContext)
                .cacheKey(url)
                .headers("x-auth-token", LoginHelper.getToken())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .params(fileKey, file)
                .execute(new StringCallback() {
                    // No onCacheSuccess override is present; under NO_CACHE no cached response is
                    // delivered.
                    @Override
                    public void onSuccess(Response<String> response) {
                        mProgressListener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mProgressListener.onFailure(response.message());
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // Progress fields pass through unchanged: currentSize and totalSize in
                        // bytes, fraction from 0 to 1, speed in bytes per second.
                        mProgressListener.inProgress(progress.currentSize, progress.totalSize, progress.fraction, progress.speed);
                    }
                });
    }

    /**
     * 多张图片上传
     *
     * @param mContext
     * @param url
     * @param params
     * @param fileKey           图片文件的key
     * @param fileList
     * @param mProgressListener
     */
    public void multiFileUpload(Context mContext, final String url, Map<String, String> params, String fileKey,
                                List<File> fileList, final ResponseProgressListener mProgressListener) {
        // Every file in fileList is attached under the same fileKey, e.g. three images produce
        // three parts all named fileKey; unlike postFile, no token header is sent and file
        // existence is not checked first.
        OkGo.<String>post(url)
                .tag(mContext)
                .cacheKey(url)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .addFileParams(fileKey, fileList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mProgressListener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mProgressListener.onFailure(response.message());
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        mProgressListener.inProgress(progress.currentSize, progress.totalSize, progress.fraction, progress.speed);
                    }
                });
    }


    /**
     * 下载文件
     *
     * @param mContext
     * @param url               路径
     * @param mCache          是否读取缓存
     * @param mFileListener 回调参数
     */
    public void downloadFile(Context mContext, final String url, boolean mCache, String filePath, String fileName, final ResponseFileListener mFileListener) {
        // FileCallback writes the download as fileName inside filePath; no cacheTime is set here,
        // unlike the string requests.
        OkGo.<File>get(url)
                .tag(mContext)
                .cacheKey(url)
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .execute(new FileCallback(filePath, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The body here is the saved File on disk, not its contents.
                        mFileListener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        mFileListener.onFailure(response.message());
                    }


                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Download progress is forwarded in the same units as the upload methods.
                        mFileListener.inProgress(progress.currentSize, progress.totalSize, progress.fraction, progress.speed);
                    }
                });
    }


    /**
     * 加载图片
     *
     * @param mContext
     * @param url        Uel地址
     * @param mImageView 图片控件
     * @param mCache     是否读取缓存
     */
    public void getBitmap(Context mContext, final String url, final ImageView mImageView, boolean mCache, final ResponseProgressListener mProgressListener) {
        // Puts the decoded image into mImageView itself; the listener only learns of success or
        // failure.
        OkGo.<Bitmap>get(url)
                .tag(mContext)
                .cacheKey(url)
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .execute(new BitmapCallback() {

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        mImageView.setImageBitmap(response.body());
                        // onSuccess receives the response message text, not the Bitmap, which is
                        // already in the view.
                        mProgressListener.onSuccess(response.message());
                    }

                    @Override
                    public void onCacheSuccess(Response<Bitmap> response) {
                        super.onCacheSuccess(response);
                        // A cached image is shown in the view, but the listener is not called on
                        // this path.
                        mImageView.setImageBitmap(response.body());
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        // On error the ImageView is left untouched and only the message text is
                        // reported.
                        mProgressListener.onFailure(response.message());
                    }
                });
    }

    /**
     * 加载图片
     *
     * @param mContext
     * @param url      Uel地址
     * @param mListener     回调接口
     */
    public void getBitmap(Context mContext, final String url, final ResponseBitmapListener mListener) {
        // Caching is fixed to NO_CACHE whatever the key and time above, so only onSuccess or
        // onError can fire, and the listener gets the decoded Bitmap itself.
        OkGo.<Bitmap>get(url)
                .tag(mContext)
                .cacheKey(url)
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BitmapCallback() {

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        mListener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        mListener.onFailure(response.message());
                    }
                });
    }

    /**
     * 加载图片
     *
     * @param mContext
     * @param url
     * @param params
     * @param mImageView
     * @param mCache
     * @param mProgressListener
     */
    public void postImage(Context mContext, final String url, Map<String, String> params, final ImageView mImageView, boolean mCache, final ResponseProgressListener mProgressListener) {
        // Sends params as a form POST and decodes the response body as a Bitmap; the callbacks
        // behave as in the five-argument getBitmap.
        OkGo.<Bitmap>post(url)
                .tag(mContext)
                .cacheKey(url)
                .cacheTime(5000)  //缓存过期时间
                .cacheMode(mCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE)
                .params(params)
                .execute(new BitmapCallback() {

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        mImageView.setImageBitmap(response.body());
                        mProgressListener.onSuccess(response.message());
                    }

                    @Override
                    public void onCacheSuccess(Response<Bitmap> response) {
                        super.onCacheSuccess(response);
                        mImageView.setImageBitmap(response.body());
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        mProgressListener.onFailure(response.message());
                    }
                });
    }


}
