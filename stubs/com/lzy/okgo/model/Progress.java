// Stand-in for OkGo 3.x (not served): how much of a download has arrived (totalSize -1 when unknown).
package com.lzy.okgo.model;

public class Progress {
    public final long currentSize;
    public final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
