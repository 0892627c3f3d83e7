// Stand-in for OkGo's base Request: the settings shared by GET and POST, and execute(), which
// hands the call to OkHttp, applies the cache mode and delivers the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.ProgressTracker;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected Object tag;
    protected String cacheKey;
    /** Milliseconds a cached body stays usable; negative never expires. */
    protected long cacheTime = -1;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
        this.cacheKey = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** A null key or value is left out. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return self();
    }

    /** The request body, or null for a request without one. */
    protected abstract RequestBody createBody();

    /** Sets the method (and body) on the builder. */
    protected abstract void method(okhttp3.Request.Builder builder, RequestBody body);

    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        try {
            builder.url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        } catch (IllegalArgumentException e) {
            fail(callback, null, e);
            return;
        }
        RequestBody body = createBody();
        method(builder, body == null ? null : new CountingBody(body, callback));
        // No retry happens here, while OkGo retries a timed-out call up to its retry count; this
        // stub also never calls the onStart and onFinish that OkGo's callbacks receive around each
        // request.
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    fail(callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                if (call.isCanceled()) {
                    rawResponse.close();
                    return;
                }
                // Every non-2xx status fails here, while OkGo's cache policies fail only on 404
                // and on 500 and above and send other answers on to convertResponse.
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                    fail(callback, rawResponse, new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message()));
                    return;
                }
                final T data;
                try {
                    data = callback.convertResponse(rawResponse);
                } catch (Throwable t) {
                    fail(callback, rawResponse, t);
                    return;
                } finally {
                    rawResponse.close();
                }
                if (cacheMode != CacheMode.NO_CACHE) {
                    okGo.putCache(cacheKey, data);
                }
                final Response<T> response = Response.success(data, rawResponse);
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                    }
                });
            }
        });
    }

    /** Answers a failed request from the cache when the mode allows and an entry is usable. */
    @SuppressWarnings("unchecked")
    private void fail(final AbsCallback<T> callback, okhttp3.Response rawResponse, Throwable error) {
        Object cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                ? OkGo.getInstance().getCache(cacheKey, cacheTime) : null;
        if (cached != null) {
            final Response<T> response = Response.success((T) cached, null);
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(response);
                }
            });
        } else {
            final Response<T> response = Response.error(rawResponse, error);
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(response);
                }
            });
        }
    }

    /** Wraps a body so that the bytes OkHttp writes are reported as upload progress. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        CountingBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final ProgressTracker tracker = new ProgressTracker(callback, true, contentLength());
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    tracker.add(byteCount);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
            tracker.finish();
        }
    }
}
