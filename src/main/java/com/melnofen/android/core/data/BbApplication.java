/*
 * Base Application that keeps the log tag, package name and school ID in static fields, so Logger
 * and MosaicDataRequestor can read them without a Context. onCreate has the subclass set up the
 * image loader.
 */
package com.melnofen.android.core.data;

import android.app.Application;

import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;

/**
 * Base Application class of the Bb framework: each app names its log tag, package and school.
 */
public abstract class BbApplication extends Application {

    /**
     * Starts as "Bb", so Logger has a tag before initializeApp runs.
     */
    protected static String _logTag = "Bb";
    protected static String _packageName;
    /**
     * MosaicDataRequestor puts this into every request path, so set it before any request is
     * queued.
     */
    protected static String _schoolID;

    public void initializeApp(String logTag, String packageName) {
        _logTag = logTag;
        _packageName = packageName;
    }

    public void setSchoolID(String schoolID) {
        _schoolID = schoolID;
    }

    public static String getLogTag() {
        return _logTag;
    }

    public static String getSchoolID() {
        return _schoolID;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initUniversalImageLoader();
    }

    public abstract void initUniversalImageLoader();

    public abstract MosaicAndroidPrefs getAndroidPrefs();

    public abstract Class<?> getMainActivityClass();
}
