package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * 设备: its identifier and the index of the node it belongs to.
 */
public class Device implements Serializable {
    /**\brief 设备标识*/
    private String puid;
    /**\brief 所属节点索引*/
    private String nodeIndex;

    /**
     * There are no setters, so both values stay as the object was filled.
     */
    public String getPuid() {
        return puid;
    }

    public String getNodeIndex() {
        return nodeIndex;
    }
}
