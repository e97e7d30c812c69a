package com.melnofen.android.mosaic_shared.request;

import com.melnofen.android.core.g.RequestCallSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the answer to a request into the response posted on the bus, or a failure into its
 * error event.
 */
public abstract class MosaicResponseHandler {

    /** Builds one item from its JSON. */
    public interface Factory<T> {
        T create(JSONObject json) throws JSONException;
    }

    public abstract Object handleResponse(String body) throws JSONException;

    public Object handleError(Throwable throwable, RequestCallSpec request) {
        return new MosaicResponseError(throwable, request);
    }
}
