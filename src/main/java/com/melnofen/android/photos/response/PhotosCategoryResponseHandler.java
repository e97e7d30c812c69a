package com.melnofen.android.photos.response;

import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;
import com.melnofen.android.photos.uiwrapper.PhotosCategoryViewObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
        JSONArray categories = new JSONObject(body).getJSONArray("categories");
        List<PhotosCategoryViewObject> result = new ArrayList<PhotosCategoryViewObject>();
        for (int i = 0; i < categories.length(); i++) {
            result.add(_factory.create(categories.getJSONObject(i)));
        }
        return new PhotosCategoryResponse(result);
    }
}
