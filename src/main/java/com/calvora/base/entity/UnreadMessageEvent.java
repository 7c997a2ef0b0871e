package com.calvora.base.entity;

import java.util.Map;

/**
 * Posted on EventBus with the unread count of each module id.
 */
public class UnreadMessageEvent {
    /**
     * Holds the caller's map itself, so later changes to it show here.
     */
    private final Map<String, Integer> messageMap;

    public UnreadMessageEvent(Map<String, Integer> messageMap) {
        this.messageMap = messageMap;
    }

    public Map<String, Integer> getMessageMap() {
        return messageMap;
    }
}
