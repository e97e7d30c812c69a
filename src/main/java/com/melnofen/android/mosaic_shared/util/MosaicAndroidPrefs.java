/*
 * Stores the API host in private shared preferences. MosaicDataRequestor reads it on every
 * request, so a change applies from the next request on.
 */
package com.melnofen.android.mosaic_shared.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;

/**
 * The app's general preferences.
 */
public class MosaicAndroidPrefs {

    private static final String API_HOST = "api_host";

    private final SharedPreferences _prefs;

    public MosaicAndroidPrefs(Context context) {
        _prefs = context.getSharedPreferences("mosaic_prefs", Context.MODE_PRIVATE);
    }

    /**
     * @return the host the API requests go to, the production one unless set
     */
    public String getApiHost() {
        return _prefs.getString(API_HOST, MosaicHttpHosts._prodApi);
    }

    public void setApiHost(String host) {
        // apply writes to disk in the background, but getApiHost sees the new value at once.
        _prefs.edit().putString(API_HOST, host).apply();
    }
}
