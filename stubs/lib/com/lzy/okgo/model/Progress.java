// Stand-in for OkGo's Progress: the state of an upload or download as the callbacks see it.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes sent or received so far. */
    public long currentSize;
    /** Bytes in all, or -1 when the length is unknown. */
    public long totalSize = -1;
    /** currentSize / totalSize, from 0 to 1. */
    public float fraction;
    /** Bytes per second since the previous report. */
    public long speed;
}
