package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * 设备信息类型
 */
public class DeviceInfo implements Serializable{
    /**\brief 监控点编号*/
    public int iChannelIdx;
    /**\brief 报警分机地址*/
    public int iDevAddr;
    /**\brief 分机类型*/
    public int iType;
    /**\brief 设备Id*/
    public String puid;

}
