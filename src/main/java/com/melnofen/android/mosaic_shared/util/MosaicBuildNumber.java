package com.melnofen.android.mosaic_shared.util;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.j.StringUtil;

public class MosaicBuildNumber {
    /**
     * Split on "-", this gives three parts: build number "3260" and commit hash "g0b2df0e".
     */
    private static final String MOSAIC_BUILD_NUMBER_TAG = "PROD_BUILD_NUMBER-3260-g0b2df0e";

    /**
     * The build number is stored in this form:
     * CLIENTCODE-BUILDNUMBER-COMMITHASH
     * @return Build number extracted from string tag.
     */
    public static String getBuildNumber() {
        String postEditBuildNumber = MOSAIC_BUILD_NUMBER_TAG;
        String buildNumber = "0";

        // Parse-out the build number.
        String[] parts = postEditBuildNumber.split("-");
        // Any other part count, such as a client code that itself contains "-", makes the getter
        // return "0" and log the tag.
        if (!StringUtil.isEmpty(postEditBuildNumber) && parts.length == 3) {
            buildNumber = parts[1];
        }
        else {
            Logger.error("Empty BuildNumber tag or unexpected format: ["+ postEditBuildNumber+"]");
        }
        return buildNumber;
    }

    /**
     * The build number is stored in this form:
     * CLIENTCODE-BUILDNUMBER-COMMITHASH
     * @return Commit hash extracted from string tag.
     */
    public static String getCommitHash() {
        String postEditBuildNumber = MOSAIC_BUILD_NUMBER_TAG;
        String commitHash = "0";

        // Parse-out the commit hash.
        String[] parts = postEditBuildNumber.split("-");
        // Same three-part rule as getBuildNumber; on failure the hash getter also returns "0".
        if (!StringUtil.isEmpty(postEditBuildNumber) && parts.length == 3) {
            commitHash = parts[2];
        }
        else {
            Logger.error("Empty BuildNumber tag or unexpected format: ["+ postEditBuildNumber+"]");
        }
        return commitHash;
    }
}
