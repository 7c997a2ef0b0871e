/*
 * Serializable per-type channel count record with plain getters and setters.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**统计信息 only a summary of channels is included*/
public class ChannelSummary implements Serializable {
    /**\brief 通道类型*/
    private String channelSubType;
    /**\brief 通道数量*/
    private int channelNum;
    /**\brief 通道在线数量*/
    private int onlineChannelNum;

    public String getChannelSubType() {
        return channelSubType;
    }

    public void setChannelSubType(String channelSubType) {
        this.channelSubType = channelSubType;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    /**
     * Stored independently of channelNum; nothing checks that the online count does not exceed the
     * total.
     */
    public int getOnlineChannelNum() {
        return onlineChannelNum;
    }

    public void setOnlineChannelNum(int onlineChannelNum) {
        this.onlineChannelNum = onlineChannelNum;
    }

}
