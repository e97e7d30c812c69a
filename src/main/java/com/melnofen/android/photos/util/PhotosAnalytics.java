/*
 * Sends a thumbnail selection to the given Tracker under the "Photos" category, labelled with the
 * photo's title.
 */
package com.melnofen.android.photos.util;

import analytics.Tracker;

public class PhotosAnalytics {

    public static void didSelectImageThumbnail(Tracker tracker, String title) {
        tracker.send("Photos", "Did Select Image Thumbnail", title);
    }
}
