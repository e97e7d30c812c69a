/*
 * Parses a photos answer. Each object of the "photosets" array becomes a PhotoSet through one
 * factory, and the objects of its "photos" array become its photos through the other. Any failure
 * becomes a PhotosResponse.Error.
 */
package com.melnofen.android.photos.response;

import com.melnofen.android.core.g.RequestCallSpec;
import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;
import com.melnofen.android.photos.data.PhotoSet;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the photo sets of an answer, each with its photos, into a PhotosResponse.
 */
public class PhotosResponseHandler extends MosaicResponseHandler {

    private final Factory<PhotoSet> _photoSetFactory;
    private final Factory<PhotosViewObject> _photoFactory;

    public PhotosResponseHandler(Factory<PhotoSet> photoSetFactory, Factory<PhotosViewObject> photoFactory) {
        _photoSetFactory = photoSetFactory;
        _photoFactory = photoFactory;
    }

    @Override
    public Object handleResponse(String body) throws JSONException {
        // For example, {"photosets":[{"id":"a","photos":[{},{}]}]} yields one set "a", whose
        // photos the photo factory builds from the two objects.
        JSONArray sets = new JSONObject(body).getJSONArray("photosets");
        List<PhotoSet> result = new ArrayList<PhotoSet>();
        for (int i = 0; i < sets.length(); i++) {
            JSONObject json = sets.getJSONObject(i);
            PhotoSet set = _photoSetFactory.create(json);
            // A set without a "photos" array throws, and the whole answer fails with no partial
            // result.
            set.getPhotos().addAll(createAll(json.getJSONArray("photos"), _photoFactory));
            result.add(set);
        }
        return new PhotosResponse(result);
    }

    @Override
    public Object handleError(Throwable throwable, RequestCallSpec request) {
        // Posts the photo-specific error type, carrying the failed request.
        return new PhotosResponse.Error(throwable, request);
    }
}
