/*
 * Exposes one public compile-time string constant for other classes.
 */
package com.melnofen.android.videos.utils;

public class VideosYouTubeApiKey {
    /**
     * As a constant, its value is inlined into referencing classes when compiled.
     */
    public static final String KEY = "YOUR_YOUTUBE_API_KEY";
}
