/*
 * Callbacks that receive a download's file size, its data chunks and its end.
 */
package com.garroto.vmssdk.util;

public interface VMSDownloadCallback {

    // 开始回调
    void onStart(int fileSize);
    // 下载视频回调
    void onData(byte[] data, int nOffset, int nDataSize);
    // 下载结束或停止后
    void onStop();
}
