/*
 * Parser run on the request worker thread. It reads the top-level "categories" array and builds
 * one item per object through the factory given at construction.
 */
package com.melnofen.android.photos.response;

import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;
import com.melnofen.android.photos.uiwrapper.PhotosCategoryViewObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the categories of an answer into a PhotosCategoryResponse.
 */
public class PhotosCategoryResponseHandler extends MosaicResponseHandler {

    private final Factory<PhotosCategoryViewObject> _factory;

    public PhotosCategoryResponseHandler(Factory<PhotosCategoryViewObject> factory) {
        _factory = factory;
    }

    @Override
    public Object handleResponse(String body) throws JSONException {
        // Bad JSON or a missing "categories" key throws JSONException. Because handleError isn't
        // overridden, the base MosaicResponseError is posted.
        return new PhotosCategoryResponse(createAll(new JSONObject(body).getJSONArray("categories"), _factory));
    }
}
