// Stand-in for the Pgyer SDK (not served): the latest version, as the server's check answers it.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    private boolean buildHaveNewVersion;
    private String buildVersion;
    private String buildUpdateDescription;
    private String downloadURL;

    public boolean isBuildHaveNewVersion() {
        return buildHaveNewVersion;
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

    @Override
    public String toString() {
        return "CheckSoftModel{new=" + buildHaveNewVersion + ", version=" + buildVersion + ", url=" + downloadURL + ", notes=" + buildUpdateDescription + "}";
    }
}
