package com.calvora.base.entity;

/**
 * Posted on EventBus by NetWorkStateReceiver on every network change.
 */
public class NetState {
    /**
     * false until setConnect(true), so an unset state reads as disconnected.
     */
    private boolean connect;

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
