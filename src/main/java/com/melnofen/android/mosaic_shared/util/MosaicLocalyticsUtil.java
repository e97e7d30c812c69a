/*
 * Sends a named event with its attributes to Localytics; the context is not used.
 */
package com.melnofen.android.mosaic_shared.util;

import android.content.Context;

import com.localytics.android.Localytics;

import java.util.Map;

public class MosaicLocalyticsUtil {

    public static void tagEvent(Context context, String eventName, Map<String, String> attributes) {
        Localytics.tagEvent(eventName, attributes);
    }
}
