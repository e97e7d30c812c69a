/*
 * Holds one photo's title with its full image and thumbnail URLs, parsed from a JSON object by the
 * factory that getFactory returns for MosaicResponseHandler. The fields are final and set only by
 * the constructor.
 */
package com.melnofen.android.photos.uiwrapper;

import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotosViewObject {

    private final String _title;
    private final String _imageUrl;
    private final String _thumbnailUrl;

    public PhotosViewObject(String title, String imageUrl, String thumbnailUrl) {
        _title = title;
        _imageUrl = imageUrl;
        _thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return _title;
    }

    public String getImageUrl() {
        return _imageUrl;
    }

    public String getThumbnailUrl() {
        return _thumbnailUrl;
    }

    public static MosaicResponseHandler.Factory<PhotosViewObject> getFactory() {
        return new MosaicResponseHandler.Factory<PhotosViewObject>() {
            @Override
            public PhotosViewObject create(JSONObject json) throws JSONException {
                // The JSON keys differ from the field names: "url" fills the image URL and
                // "thumbnail" the thumbnail URL. If any of the three keys is missing, getString
                // throws JSONException and no photo is built.
                return new PhotosViewObject(json.getString("title"), json.getString("url"), json.getString("thumbnail"));
            }
        };
    }
}
