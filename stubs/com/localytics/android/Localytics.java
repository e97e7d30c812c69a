/*
 * Plain stand-in for the Localytics service: records and logs each event it is handed, and sends
 * nothing.
 */
package com.localytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Localytics {

    public static final List<String> events = new ArrayList<String>();

    /**
     * Only stores and logs; the real one uploads.
     */
    public static void tagEvent(String name, Map<String, String> attributes) {
        String event = name + " " + attributes;
        events.add(event);
        Log.i("Localytics", event);
    }
}
