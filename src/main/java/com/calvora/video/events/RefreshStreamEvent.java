/*
 * Event carrying one int stream type; PlayStatusHelper posts it with the first restored window's
 * type.
 */
package com.calvora.video.events;

/**
 * 主动刷新通道流类型的界面显示文字
 */

public class RefreshStreamEvent {

    private int streamType;

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
