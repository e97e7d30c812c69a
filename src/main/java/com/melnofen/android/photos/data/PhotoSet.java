/*
 * A photo set with its id and a mutable photo list. The factory builds it from JSON with only its
 * id, and PhotosResponseHandler then fills the list.
 */
package com.melnofen.android.photos.data;

import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one category, or of one search.
 */
public class PhotoSet {

    private final String _id;
    private final List<PhotosViewObject> _photos = new ArrayList<PhotosViewObject>();

    public PhotoSet(String id) {
        _id = id;
    }

    public String getId() {
        return _id;
    }

    public List<PhotosViewObject> getPhotos() {
        // Returns the live list, not a copy; callers add photos to it directly.
        return _photos;
    }

    public static MosaicResponseHandler.Factory<PhotoSet> getFactory() {
        return new MosaicResponseHandler.Factory<PhotoSet>() {
            @Override
            public PhotoSet create(JSONObject json) throws JSONException {
                // A missing "id" throws JSONException, which fails the whole response.
                return new PhotoSet(json.getString("id"));
            }
        };
    }
}
