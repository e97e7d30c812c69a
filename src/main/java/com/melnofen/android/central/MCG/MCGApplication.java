package com.melnofen.android.central.MCG;

import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.core.j.BuildUtil;
import com.melnofen.android.core.j.ClassUtil;
import com.melnofen.android.core.j.ImageLoaderUtil;
import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;
import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The Application class for the Bb Org framework
 */
public class MCGApplication extends BbApplication {

    public static final String LOGCAT_TAG = "BbMCG";
    public static final String SCHOOL_ID = "MCG";
    protected static MosaicAndroidPrefs _mosaicAndroidPrefs;

    public MCGApplication() {

        super();
        // Initialize for this application.
        initializeApp(LOGCAT_TAG, "com.melnofen.android.central.MCG");
        setSchoolID(SCHOOL_ID);
        // The analytics host is fixed once, when the application object is constructed; the same
        // BuildUtil.isProduction() check also gates the debug toast in VideosDetailsActivity.
        if (BuildUtil.isProduction()) {
            MosaicHttpHosts.setAnalyticsHost(MosaicHttpHosts._prodAnalytics);
        } else {
            MosaicHttpHosts.setAnalyticsHost(MosaicHttpHosts._testAnalytics);
        }
    }

    @Override
    public void initUniversalImageLoader() {
        ImageLoaderUtil.init(new ImageLoaderConfiguration.Builder(getApplicationContext()).build());
    }

    /**
     * Access to general app preferences.
     */
    @Override
    public MosaicAndroidPrefs getAndroidPrefs() {
        // Created on first call and kept in a static field, so every later call, from any
        // instance, returns that same object.
        if (_mosaicAndroidPrefs == null)
            _mosaicAndroidPrefs = new MosaicAndroidPrefs(getApplicationContext());
        return _mosaicAndroidPrefs;
    }

    @Override
    public Class<?> getMainActivityClass() {
        // The activity is named by a string, so renaming or moving that class is not caught at
        // compile time.
        return ClassUtil.forName("com.melnofen.android.central.activity.SpringboardActivity");
    }
}
