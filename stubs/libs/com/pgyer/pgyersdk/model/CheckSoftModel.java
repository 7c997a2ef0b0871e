// Stand-in for Pgyer's CheckSoftModel (com.pgyer.pgyersdk.model): a build published on the distribution platform.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    private final String buildVersion;
    private final String buildUpdateDescription;
    private final String downloadURL;

    public CheckSoftModel(String buildVersion, String buildUpdateDescription, String downloadURL) {
        this.buildVersion = buildVersion;
        this.buildUpdateDescription = buildUpdateDescription;
        this.downloadURL = downloadURL;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
