/*
 * Base for parsers that run on MosaicDataRequestor's worker thread. handleResponse turns a body
 * into the event posted on the bus, and handleError turns an exception into one. createAll lets
 * subclasses build lists through a Factory.
 */
package com.melnofen.android.mosaic_shared.request;

import com.melnofen.android.core.g.RequestCallSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * @return one item for each object of the array, in its order
     */
    protected static <T> List<T> createAll(JSONArray array, Factory<T> factory) throws JSONException {
        List<T> items = new ArrayList<T>();
        // An element that isn't an object makes getJSONObject throw, so the whole response fails
        // into handleError.
        for (int i = 0; i < array.length(); i++) {
            items.add(factory.create(array.getJSONObject(i)));
        }
        return items;
    }

    /**
     * Subclasses override this to post a more specific error type.
     */
    public Object handleError(Throwable throwable, RequestCallSpec request) {
        return new MosaicResponseError(throwable, request);
    }
}
