/*
 * Holds one photo category's id and title, parsed from a JSON object by the factory that
 * getFactory hands to MosaicResponseHandler. Both fields are final, so a category never changes
 * after parsing.
 */
package com.melnofen.android.photos.uiwrapper;

import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotosCategoryViewObject {

    private final String _id;
    private final String _title;

    public PhotosCategoryViewObject(String id, String title) {
        _id = id;
        _title = title;
    }

    public String getId() {
        return _id;
    }

    public String getTitle() {
        return _title;
    }

    public static MosaicResponseHandler.Factory<PhotosCategoryViewObject> getFactory() {
        return new MosaicResponseHandler.Factory<PhotosCategoryViewObject>() {
            @Override
            public PhotosCategoryViewObject create(JSONObject json) throws JSONException {
                // JSONObject.getString throws JSONException when "id" or "title" is absent, so a
                // category missing either key is never built.
                return new PhotosCategoryViewObject(json.getString("id"), json.getString("title"));
            }
        };
    }
}
