// Stand-in for OkGo's CacheMode: the cache policies the app chooses from.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is cached. */
    NO_CACHE,
    /** Network first; the answer is cached, and a failed request is answered from the cache. */
    REQUEST_FAILED_READ_CACHE
}
