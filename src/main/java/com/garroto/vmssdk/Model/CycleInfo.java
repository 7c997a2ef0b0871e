/*
 * Serializable cruise route record holding a code, a name and a status value, with plain
 * accessors.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

public class CycleInfo implements Serializable{
    /**\brief 巡航线路编号*/
    private int uiCuriseCode;
    /**\brief 巡航线路名称*/
    private String szCuriseName;
    /**\brief 巡航状态*/
    private int uiStat;

    public int getUiCuriseCode() {
        return uiCuriseCode;
    }

    public void setUiCuriseCode(int uiCuriseCode) {
        this.uiCuriseCode = uiCuriseCode;
    }

    public String getSzCuriseName() {
        return szCuriseName;
    }

    public void setSzCuriseName(String szCuriseName) {
        this.szCuriseName = szCuriseName;
    }

    /**
     * The status is stored as a raw int; no values are interpreted here.
     */
    public int getUiStat() {
        return uiStat;
    }

    public void setUiStat(int uiStat) {
        this.uiStat = uiStat;
    }
}
