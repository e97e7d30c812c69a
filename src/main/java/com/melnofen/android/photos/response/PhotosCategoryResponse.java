/*
 * Event that PhotosCategoryResponseHandler posts, holding the categories in the order of the
 * answer's categories array.
 */
package com.melnofen.android.photos.response;

import com.melnofen.android.photos.uiwrapper.PhotosCategoryViewObject;

import java.util.List;

public class PhotosCategoryResponse {

    private final List<PhotosCategoryViewObject> _result;

    public PhotosCategoryResponse(List<PhotosCategoryViewObject> result) {
        _result = result;
    }

    public List<PhotosCategoryViewObject> getResult() {
        return _result;
    }
}
