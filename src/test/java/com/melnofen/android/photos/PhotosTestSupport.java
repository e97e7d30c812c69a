/*
 * Shared helpers for the photos tests. startServer starts a PhotosApiServer and stores its URL as
 * the app's API host. await pumps the main looper until a condition holds. The titles methods
 * flatten photos, or a whole response, into their titles so tests can compare plain lists.
 */
package com.melnofen.android.photos;

import android.os.Looper;

import com.melnofen.android.central.MCG.MCGApplication;
import com.melnofen.android.photos.data.PhotoSet;
import com.melnofen.android.photos.response.PhotosResponse;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import photosapi.PhotosApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in photos server and points the app's API host setting at it.
 */
public class PhotosTestSupport {

    public static PhotosApiServer startServer() throws Exception {
        // The server's own URL goes into the preferences, so requests made after this call reach
        // this server instance.
        PhotosApiServer server = new PhotosApiServer(0);
        ((MCGApplication) RuntimeEnvironment.getApplication()).getAndroidPrefs().setApiHost(server.getUrl());
        return server;
    }

    /**
     * Runs the main thread's tasks until the condition holds, for five seconds at most.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each round sleeps 10 ms of real time so background work can progress, then advances the
        // main looper by 20 ms so that posted callbacks run. The deadline is wall-clock time, so a
        // condition that never holds fails with "timed out" after about five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    public static List<String> titles(List<PhotosViewObject> photos) {
        List<String> titles = new ArrayList<String>();
        for (PhotosViewObject photo : photos) {
            titles.add(photo.getTitle());
        }
        return titles;
    }

    public static List<String> titles(PhotosResponse response) {
        List<PhotosViewObject> photos = new ArrayList<PhotosViewObject>();
        // Photos from every set are joined in set order into one list of titles.
        for (PhotoSet set : response.getResult()) {
            photos.addAll(set.getPhotos());
        }
        return titles(photos);
    }
}
