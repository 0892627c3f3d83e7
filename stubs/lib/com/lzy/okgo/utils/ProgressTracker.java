// Part of the OkGo stand-in: counts transferred bytes on the worker thread and posts Progress
// snapshots to the callback on the main thread (at most every 100 ms, and once at the end).
package com.lzy.okgo.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;

public class ProgressTracker {

    /**
     * Progress is reported at most every 100 ms here; OkGo's own Progress refreshes every 300 ms.
     */
    private static final long INTERVAL_MS = 100;

    private final AbsCallback<?> callback;
    private final boolean upload;
    private final long totalSize;
    private long currentSize;
    private long lastTime;
    private long lastSize;

    public ProgressTracker(AbsCallback<?> callback, boolean upload, long totalSize) {
        this.callback = callback;
        this.upload = upload;
        this.totalSize = totalSize;
        this.lastTime = now();
    }

    public void add(long bytes) {
        currentSize += bytes;
        if (now() - lastTime >= INTERVAL_MS) {
            report();
        }
    }

    private static long now() {
        return System.nanoTime() / 1000000L;
    }

    public void finish() {
        report();
    }

    private void report() {
        long now = now();
        final Progress progress = new Progress();
        progress.currentSize = currentSize;
        progress.totalSize = totalSize;
        if (totalSize > 0) {
            progress.fraction = Math.min(1f, currentSize / (float) totalSize);
        }
        progress.speed = (currentSize - lastSize) * 1000 / Math.max(1, now - lastTime);
        lastTime = now;
        lastSize = currentSize;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (upload) {
                    callback.uploadProgress(progress);
                } else {
                    callback.downloadProgress(progress);
                }
            }
        });
    }
}
