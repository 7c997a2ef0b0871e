/*
 * Version details reported by the platform: the version number, whether the update is forced, and
 * its description text.
 */
package com.calvora.base.entity;

public class AppVersionInfo {
    private String version_number;
    /**
     * "0" means the update is optional.
     */
    private String force_update;
    private String update_content;

    public String getVersion_number() {
        return version_number;
    }

    public String getForce_update() {
        return force_update;
    }

    public String getUpdate_content() {
        return update_content;
    }
}
