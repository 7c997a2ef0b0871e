package com.calvora.mpaas.entity;

/**
 * The configured platform, as handed to a page.
 */
public class PlatformInfo {
    private String host;
    /**
     * Kept as text as given, with no number or range check.
     */
    private String port;
    private boolean isouter;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setIsouter(boolean isouter) {
        this.isouter = isouter;
    }
}
