// Stand-in for OkGo's OkGo: entry point that builds requests, hands them to one shared OkHttp
// client, delivers callbacks on the main thread and keeps the in-memory response cache.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static OkGo instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery;
    private final Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        delivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels every queued or running request whose tag equals the given one. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Stores a converted body under the key, stamped with the current time. */
    public void putCache(String key, Object data) {
        if (key != null && data != null) {
            cache.put(key, new CacheEntry(data, System.currentTimeMillis()));
        }
    }

    /**
     * Returns the body cached under the key, or null when there is none, it is older than
     * cacheTime milliseconds (a negative cacheTime never expires) or it was a file since deleted.
     */
    public Object getCache(String key, long cacheTime) {
        if (key == null) {
            return null;
        }
        CacheEntry entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (cacheTime >= 0 && System.currentTimeMillis() - entry.time > cacheTime) {
            cache.remove(key);
            return null;
        }
        if (entry.data instanceof File && !((File) entry.data).exists()) {
            cache.remove(key);
            return null;
        }
        return entry.data;
    }

    private static final class CacheEntry {
        final Object data;
        final long time;

        CacheEntry(Object data, long time) {
            this.data = data;
            this.time = time;
        }
    }
}
