package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * Each count field is set independently of its array, so a count can differ from the array length.
 */
public class QueryRecrodCondition implements Serializable{
    /**\brief 报警起始时间  UTC */
    public long lAlarmTimeStart;
    /**\brief 报警结束时间  utc*/
    public long lAlarmTimeEnd;
    /**\brief 报警级别对应的数组的个数*/
    public int iAlarmLevelCount;
    /**\brief 报警级别*/
    public int[] AlarmLevel;
    /**\brief 设备个数，如果为空，则查询所有设备的信息*/
    public int iDevCount;
    /**\brief 查询结果最大条数*/
    public int iCout;
    /**\brief 查询结果偏移*/
    public int iOffset;

    /**\brief 报警类型*/
    public String[] alarmTypeName;
    /**\brief 报警类型个数*/
    public int iAlarmTypeCount;

    /**\brief 查询设备信息*/
    public DeviceInfo[] stDeviceInfo;
}
