/*
 * Checks under Robolectric that starting the app sets the production analytics host, the log tag
 * and the school id, initializes the image loader and keeps a single preferences object. It then
 * checks that the package's launch intent names the declared main activity, which starts with
 * "MCG" as its action bar title.
 */
package com.melnofen.android.central.MCG;

import android.content.Intent;

import com.melnofen.android.central.activity.SpringboardActivity;
import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, as the host runs it: it creates MCGApplication and launches the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MCGApplicationTest {

    @Test
    public void startsAndShowsTheMainActivity() {
        MCGApplication app = (MCGApplication) RuntimeEnvironment.getApplication();
        assertEquals(MosaicHttpHosts._prodAnalytics, MosaicHttpHosts.getAnalyticsHost());
        assertEquals("BbMCG", BbApplication.getLogTag());
        assertEquals("MCG", BbApplication.getSchoolID());
        assertTrue(ImageLoader.getInstance().isInited());
        // assertSame on two calls checks that the preferences object is created once and then
        // reused.
        assertSame(app.getAndroidPrefs(), app.getAndroidPrefs());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SpringboardActivity.class, app.getMainActivityClass());
        // Compares with the class that the package manager resolves as the launcher, so the
        // declared main activity class and the manifest's launcher entry must agree.
        assertEquals(app.getMainActivityClass().getName(), launch.getComponent().getClassName());
        SpringboardActivity springboard = Robolectric.buildActivity(SpringboardActivity.class, launch).setup().get();
        assertEquals("MCG", springboard.getSupportActionBar().getTitle());
    }
}
