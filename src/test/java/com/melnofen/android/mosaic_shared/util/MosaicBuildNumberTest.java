/*
 * Checks the build number and commit hash that MosaicBuildNumber reports for this build's tag.
 */
package com.melnofen.android.mosaic_shared.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MosaicBuildNumberTest {

    @Test
    public void readsTheBuildNumberAndCommitHashFromTheTag() {
        assertEquals("3260", MosaicBuildNumber.getBuildNumber());
        assertEquals("g0b2df0e", MosaicBuildNumber.getCommitHash());
    }
}
