package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * Notification report; nDescArraySize is set apart from pstDescArray and is not checked against
 * its length.
 */
public  class ICNotify implements Serializable{
    /**\brief report dep Id*/
    public String szID;
    /**\brief 上报时间   自1970.01.01 00:00:00起的UTC值*/
    public int uiTime;
    /**\brief 告警级别*/
    public String szLevel;
    /**\brief 上报源信息*/
    public StSrc stSrc;
    /**\brief 忽略标识*/
    public int nIgnore;
    /**\brief 上报描述信息个数*/
    public int nDescArraySize;
    /**\brief 上报描述信息*/
    public Desc[] pstDescArray;
    /** 上报源信息*/

    public class StSrc implements Serializable{
        /**\brief 上报源ID（摄像头为摄像头ID，控制端为用户ID）*/
        public String szSrcID;
        /**\brief  上报源类型。主机：DEVICE；感应器：SENSOR；告警：ALARM；摄像机：CAMERA；摄像头：CAMERA_VIDEO_STREAM；控制端：CTRL_CLIENT		*/
        public String szSrcType;
        /**\brief  上报源资源对象*/
        public StRes stRes;
    }

    /**上报描述信息*/
    public class Desc implements Serializable{
        /**\brief 描述属性名*/
        public String szAttrName;
        /**\brief 描述属性*/
        public String szAttrValue;
    }

    /**上报源资源对象*/
    public class StRes implements Serializable{
        /**\brief  上报源资源ID*/
        public int nResIdx;
        /**\brief  上报源资源名称*/
        public String szName;
        /**\brief  上报源资源类型*/
        public String szResType;

        /**\brief  保留*/
        public String szDesc;
    }

}
