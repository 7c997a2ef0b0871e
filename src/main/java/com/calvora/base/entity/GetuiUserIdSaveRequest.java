package com.calvora.base.entity;

/**
 * Binds (or unbinds) a user to the push client id of this device.
 */
public class GetuiUserIdSaveRequest {
    /**
     * Setters only: the body is built here and read by its serializer.
     */
    private String userId;
    private String clientId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
