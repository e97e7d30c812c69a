/*
 * Singleton that queues requests on one worker thread, so they run strictly one after another.
 * fetch builds the URL from the API host, school ID, path and encoded parameters, then returns a
 * cached body if it is young enough or downloads it. The spec's handler turns the body, or any
 * exception, into an event. That event is posted on the Otto bus from the main thread, where
 * registered subscribers such as PhotosBaseFragment receive it.
 */
package com.melnofen.android.mosaic_shared.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.g.RequestCallSpec;
import com.melnofen.android.core.j.NameValuePairs;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's requests one at a time off the main thread and posts each response, or its
 * error event, on the bus on the main thread.
 */
public class MosaicDataRequestor {

    private static MosaicDataRequestor _instance;

    /**
     * One thread and an unbounded queue, so requests never run in parallel and none is refused.
     */
    private final ThreadPoolExecutor _executor =
            new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private final Bus _bus = new Bus();
    /** Answers by URL, with the time they came. */
    private final Map<String, Pair<Long, String>> _cache = new ConcurrentHashMap<String, Pair<Long, String>>();

    public static synchronized MosaicDataRequestor getInstance() {
        if (_instance == null) {
            _instance = new MosaicDataRequestor();
        }
        return _instance;
    }

    public Bus getBus() {
        return _bus;
    }

    /**
     * Drops the queued requests that have not started.
     */
    public void clearRequests() {
        // A request already running still completes and posts its event.
        _executor.getQueue().clear();
    }

    public void enqueueRequest(final RequestCallSpec request) {
        _executor.execute(new Runnable() {
            @Override
            public void run() {
                Object event;
                try {
                    // Any exception, including one thrown by the handler's parsing, is turned into
                    // the handler's error event, so every request posts exactly one event.
                    event = request.handler.handleResponse(fetch(request));
                } catch (Exception e) {
                    Logger.error("Request for " + request.path + " failed: " + e);
                    event = request.handler.handleError(e, request);
                }
                // Copied into a final local so the inner Runnable can read it.
                final Object result = event;
                // Otto's default bus accepts posts only on the main thread, so the event is handed
                // to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        _bus.post(result);
                    }
                });
            }
        });
    }

    private String fetch(RequestCallSpec request) throws IOException {
        StringBuilder url = new StringBuilder(((BbApplication) request.context.getApplicationContext())
                .getAndroidPrefs().getApiHost());
        // For example, school 42, path photos and pairs (page, 2) and (q, a b) give
        // host/42/photos?page=2&q=a+b, since URLEncoder turns a space into a plus sign.
        url.append('/').append(BbApplication.getSchoolID()).append('/').append(request.path);
        if (request.parameters != null) {
            for (int i = 0; i < request.parameters.size(); i++) {
                NameValuePairs.Pair parameter = request.parameters.get(i);
                url.append(i == 0 ? '?' : '&').append(URLEncoder.encode(parameter.name, "UTF-8"))
                        .append('=').append(URLEncoder.encode(parameter.value, "UTF-8"));
            }
        }
        String address = url.toString();
        // The key is the full URL, parameters included, so each page is cached separately.
        Pair<Long, String> cached = _cache.get(address);
        // An entry stored 30000 ms ago is returned when cacheTime is 60000. With cacheTime 0 the
        // cache is never used, and entries are never removed.
        if (cached != null && System.currentTimeMillis() - cached.first < request.cacheTime) {
            return cached.second;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Only 200 counts as success; any other code becomes an IOException and reaches the
            // handler's handleError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + address);
            }
            // The \A delimiter makes next() return the whole stream; an empty body throws
            // NoSuchElementException, which also ends in handleError.
            String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            // Only requests that allow caching store their answer.
            if (request.cacheTime > 0) {
                _cache.put(address, Pair.create(System.currentTimeMillis(), body));
            }
            return body;
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }
}
