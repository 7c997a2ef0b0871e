package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * 录像文件: filled by the record file queries; the SDK stamps the channel it was queried for.
 * Begin and end times are UTC seconds.
 */
public class VideoFileInfo implements Serializable {
    /**\brief 文件ID*/
    private String id;
    /**\brief 文件路径, 以分隔符结尾*/
    private String path;
    /**\brief 文件名*/
    private String name;
    /**\brief 开始时间(秒)*/
    private long beginTime;
    /**\brief 结束时间(秒)*/
    private long endTime;
    /**\brief 所属设备标识*/
    private String puid;
    /**\brief 资源类型*/
    private String resType;
    /**\brief 通道号*/
    private int channelIndex;

    public String getId() {
        return id;
    }

    /**
     * The path ends with a separator, so path + name is the full file: "/rec/" + "a.mp4" gives
     * "/rec/a.mp4".
     */
    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * Both times are UTC seconds, so the length is getEndTime() - getBeginTime().
     */
    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPuid() {
        return puid;
    }

    /**
     * The puid, the resource type and the channel are stamped by the SDK after the query, not
     * filled with the rest.
     */
    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }
}
