package com.calvora.video.helper;

import com.garroto.vmssdk.Model.Channel;

/**
 * A channel with the stream type it plays in; saved as JSON in the play status and history.
 */
public class PlayBean {
    private Channel channel;
    private int streamType;

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
