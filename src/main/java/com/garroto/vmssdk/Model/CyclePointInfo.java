/*
 * Serializable point on a cruise route: a preset code, a sort number and a stay time.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

public class CyclePointInfo implements Serializable{
    /**\brief 预置点编号*/
    private int uiPointCode;
    /**\brief 排序号*/
    private int uiSort;
    /**\brief 停留时间*/
    private int uiStayTime;

    public int getUiPointCode() {
        return uiPointCode;
    }

    public void setUiPointCode(int uiPointCode) {
        this.uiPointCode = uiPointCode;
    }

    public int getUiSort() {
        return uiSort;
    }

    /**
     * Only stored; nothing here orders points by this value, so sorting is left to callers.
     */
    public void setUiSort(int uiSort) {
        this.uiSort = uiSort;
    }

    public int getUiStayTime() {
        return uiStayTime;
    }

    public void setUiStayTime(int uiStayTime) {
        this.uiStayTime = uiStayTime;
    }
}
