package com.calvora.base.entity;

/**
 * Unread count of one module, keyed by the module's id in the app config.
 */
public class UnreadMessageBean {
    private String id;
    /**
     * Boxed: null when the platform leaves it out; unboxing that null throws.
     */
    private Integer count;

    public String getId() {
        return id;
    }

    public Integer getCount() {
        return count;
    }
}
