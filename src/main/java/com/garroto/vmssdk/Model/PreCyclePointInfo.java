/*
 * Serializable cruise route record joining a CycleInfo with its list of cruise points and a point
 * count.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;
import java.util.List;

public class PreCyclePointInfo  implements Serializable{
    /**\brief 巡航信息*/
    private CycleInfo cycleInfo;
    /**\brief 巡航点个数*/
    private int nCyclePointArraySize;
    /**\brief 巡航点信息*/
    private List<CyclePointInfo> cyclePointInfo;

    public List<CyclePointInfo> getCyclePointInfo() {
        return cyclePointInfo;
    }

    /**
     * Stores the list without updating nCyclePointArraySize, so the two can differ unless both are
     * set.
     */
    public void setCyclePointInfo(List<CyclePointInfo> cyclePointInfo) {
        this.cyclePointInfo = cyclePointInfo;
    }

    public CycleInfo getCycleInfo() {
        return cycleInfo;
    }

    public void setCycleInfo(CycleInfo cycleInfo) {
        this.cycleInfo = cycleInfo;
    }

    public int getnCyclePointArraySize() {
        return nCyclePointArraySize;
    }

    /**
     * Not checked against the list; callers keep it in step.
     */
    public void setnCyclePointArraySize(int nCyclePointArraySize) {
        this.nCyclePointArraySize = nCyclePointArraySize;
    }
}
