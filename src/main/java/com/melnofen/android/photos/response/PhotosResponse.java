/*
 * Event holding one answer's photo sets in order. Its nested Error is what PhotosResponseHandler
 * posts on failure, so subscribers can tell photo failures apart.
 */
package com.melnofen.android.photos.response;

import com.melnofen.android.mosaic_shared.request.MosaicResponseError;
import com.melnofen.android.photos.data.PhotoSet;

import java.util.List;

public class PhotosResponse {

    private final List<PhotoSet> _result;

    public PhotosResponse(List<PhotoSet> result) {
        _result = result;
    }

    public List<PhotoSet> getResult() {
        return _result;
    }

    /** Posted when a photos request fails. */
    public static class Error extends MosaicResponseError {
        public Error(Throwable throwable, Object request) {
            super(throwable, request);
        }
    }
}
