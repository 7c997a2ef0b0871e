package com.garroto.vmssdk.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 组织结构树节点: the native query fills index, parent index, name and figure id; the SDK links
 * the sub nodes and the channel counts.
 */
public class Node implements Serializable {
    /**\brief 节点索引*/
    private String index;
    /**\brief 上级节点索引, "root" 或 "0" 为一级节点*/
    private String parentIndex;
    /**\brief 节点名称*/
    private String name;
    /**\brief 图标ID*/
    private String figId;
    /**\brief 下级节点*/
    private List<Node> subNodes;
    /**\brief 通道总数*/
    private int totalCount;
    /**\brief 在线通道数*/
    private int onlineCount;

    public String getIndex() {
        return index;
    }

    /**
     * A parent index of "root" or "0" marks a first-level node. Any other value refers to another
     * node's index.
     */
    public String getParentIndex() {
        return parentIndex;
    }

    public String getName() {
        return name;
    }

    public String getFigId() {
        return figId;
    }

    /**
     * Null until setSubNodes is called; nothing here creates an empty list.
     */
    public List<Node> getSubNodes() {
        return subNodes;
    }

    public void setSubNodes(List<Node> subNodes) {
        this.subNodes = subNodes;
    }

    /**
     * Both counts are 0 until set, so 0 can also mean "not counted yet".
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }
}
