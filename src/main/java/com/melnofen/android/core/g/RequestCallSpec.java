/*
 * Carries what MosaicDataRequestor needs for one request. It builds the URL from path and
 * parameters, reuses a cached answer younger than cacheTime, and passes the body or the failure to
 * handler.
 */
package com.melnofen.android.core.g;

import android.content.Context;

import com.melnofen.android.core.j.NameValuePairs;
import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;

import java.util.List;

/**
 * One request to the API: the path and parameters to ask for, the handler that turns the answer
 * into its response, and how long that answer may be served from the cache.
 */
public class RequestCallSpec {

    public final Class<?> responseClass;
    public final MosaicResponseHandler handler;
    public final String path;
    public final List<NameValuePairs.Pair> parameters;
    /**
     * Used only to reach the BbApplication, whose preferences give the API host.
     */
    public final Context context;
    public final int type;
    /**
     * Stays 0 unless set, and 0 means the answer is never stored or served from the cache.
     */
    public long cacheTime;

    public RequestCallSpec(Class<?> responseClass, MosaicResponseHandler handler, String path, List<NameValuePairs.Pair> parameters,
                           Context context, int type) {
        this.responseClass = responseClass;
        this.handler = handler;
        this.path = path;
        this.parameters = parameters;
        this.context = context;
        this.type = type;
    }

    /**
     * @param cacheTime how long the answer may be served from the cache, in milliseconds
     */
    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
