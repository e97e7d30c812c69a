/*
 * Writes debug and error messages to the Android log under BbApplication's static tag, which is
 * "Bb" until initializeApp changes it.
 */
package com.melnofen.android.core.f;

import android.util.Log;

import com.melnofen.android.core.data.BbApplication;

/**
 * Logging under the tag the application set in initializeApp.
 */
public class Logger {

    public static void debug(String message) {
        Log.d(BbApplication.getLogTag(), message);
    }

    public static void error(String message) {
        Log.e(BbApplication.getLogTag(), message);
    }
}
