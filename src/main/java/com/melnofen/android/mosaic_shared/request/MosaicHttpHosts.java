/*
 * Keeps the known hosts and the analytics host chosen at runtime; getAnalyticsHost returns null
 * until setAnalyticsHost is called.
 */
package com.melnofen.android.mosaic_shared.request;

/**
 * The hosts the app talks to.
 */
public class MosaicHttpHosts {

    public static final String _prodAnalytics = "https://analytics.mosaic.melnofen.com";
    public static final String _testAnalytics = "https://analytics-test.mosaic.melnofen.com";
    /**
     * The API host MosaicAndroidPrefs falls back to when none is stored.
     */
    public static final String _prodApi = "https://api.mosaic.melnofen.com";

    private static String _analyticsHost;

    public static void setAnalyticsHost(String host) {
        _analyticsHost = host;
    }

    public static String getAnalyticsHost() {
        return _analyticsHost;
    }
}
