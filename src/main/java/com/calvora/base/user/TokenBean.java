package com.calvora.base.user;

/**
 * OAuth token of the platform, kept as JSON in the "token" preference.
 */
public class TokenBean {
    /**
     * The only token field this bean keeps.
     */
    private String refresh_token;

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
