/*
 * Creates the analytics Tracker once, on first call, for whatever host MosaicHttpHosts holds at
 * that moment. Later calls return the same tracker.
 */
package com.melnofen.android.mosaic_shared.analytics;

import android.content.Context;

import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;

import analytics.Tracker;

public class MosaicAnalyticsUtil {

    private static Tracker _tracker;

    /**
     * @return the app's tracker, for the analytics host the application chose
     */
    public static synchronized Tracker get(Context context) {
        if (_tracker == null) {
            // setAnalyticsHost must run before this, because a host set later never reaches the
            // tracker.
            _tracker = new Tracker(MosaicHttpHosts.getAnalyticsHost());
        }
        return _tracker;
    }
}
