// Stand-in for OkGo 3's com.lzy.okgo.model.Progress: a snapshot of a download's progress.
package com.lzy.okgo.model;

public class Progress {

    /** 0 to 1. */
    public float fraction;
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize;
}
