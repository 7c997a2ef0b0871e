/*
 * Native bindings that open a media file into a long handle, pump audio or video buffers into it
 * and close it, with global startup and cleanup.
 */
package com.garroto.vmssdk.nativeInterface;

public class VideoRecord {

    public static native void cleanup();

    public static native int close(long hVideoFile);

    public static native int open(String aFilePath, int media, long[] hVideoFile);

    //nAVType 音视频标识 1-视频, 2-音频 3.AUDIO_RECORD
    public static native int pumpMediaData(long hVideoFile, byte[] aBuffer, int bufferLen, int type, int nAVType);

    public static native int startup();


}
