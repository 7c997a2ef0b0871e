/*
 * Serializable alarm record carrying its type name, device, channel, time, level, extension
 * address, link type, device name and reason, with plain getters and setters that store and return
 * values as given.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

public class AlarmMsg implements Serializable {
    /**\brief 报警类型OSS_ALARM_TYPE_EX 、osc_alarm_type_ex*/
    private String alarmTypeName;
    /**\brief 设备编号*/
    private String puid;
    /**\brief 监控点编号*/
    private int iChannelIdx;
    /**\brief 报警时间 UTC*/
    private long lAlarmTime;
    /**\brief 报警级别*/
    private int iAlarmLevel;
    /**\brief 报警分机地址*/
    private int iDevAddr;
    /**\brief 接入类型*/
    private int iLinkType;
    /**\brief 设备创建的时候的名字*/
    private String devName;
    /**
     * 报警原因
     */
    private String typeRemark;
    /**
     * Accessors neither validate nor convert; each getter returns the field exactly as last set,
     * and strings stay null until set.
     */
    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    /**
     * Accessor names keep the field prefix (get plus iChannelIdx), so callers must use these exact
     * names.
     */
    public int getiChannelIdx() {
        return iChannelIdx;
    }

    public void setiChannelIdx(int iChannelIdx) {
        this.iChannelIdx = iChannelIdx;
    }

    public long getlAlarmTime() {
        return lAlarmTime;
    }

    /**
     * Any long is accepted, including 0 or negative values; no range check is made.
     */
    public void setlAlarmTime(long lAlarmTime) {
        this.lAlarmTime = lAlarmTime;
    }

    public int getiAlarmLevel() {
        return iAlarmLevel;
    }

    /**
     * The level is stored as given; no allowed range is enforced here.
     */
    public void setiAlarmLevel(int iAlarmLevel) {
        this.iAlarmLevel = iAlarmLevel;
    }

    public int getiDevAddr() {
        return iDevAddr;
    }

    public void setiDevAddr(int iDevAddr) {
        this.iDevAddr = iDevAddr;
    }

    public int getiLinkType() {
        return iLinkType;
    }

    public void setiLinkType(int iLinkType) {
        this.iLinkType = iLinkType;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getTypeRemark() {
        return typeRemark;
    }

    /**
     * The reason text is optional and may stay null.
     */
    public void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }

}
