package com.calvora.video.ui.video.channel.adapter;

/**
 * A row of the channel tree: an organisation node or a channel, with its parent row, its depth
 * (the root is 0) and whether it is expanded.
 */
public class DataNode {

    private final Object data;
    /**
     * Null until setParent is called.
     */
    private DataNode parent;
    /**
     * 0 until set, the same depth as the root.
     */
    private int hierarchy;
    /**
     * False until set, so a new row starts collapsed.
     */
    private boolean expand;

    public DataNode(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public DataNode getParent() {
        return parent;
    }

    public void setParent(DataNode parent) {
        this.parent = parent;
    }

    public int getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(int hierarchy) {
        this.hierarchy = hierarchy;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
