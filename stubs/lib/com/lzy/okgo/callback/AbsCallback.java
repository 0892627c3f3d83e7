// Stand-in for OkGo's AbsCallback: the base of the callbacks; converts the HTTP body on the
// worker thread, and the request delivers every method below on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns the HTTP answer into the body type; runs on the worker thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** A failed request answered from the cache (CacheMode.REQUEST_FAILED_READ_CACHE). */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
