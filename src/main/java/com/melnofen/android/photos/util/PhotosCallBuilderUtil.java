package com.melnofen.android.photos.util;

import android.content.Context;

import com.melnofen.android.core.g.h;
import com.melnofen.android.core.j.e;
import com.melnofen.android.mosaic_shared.util.MosaicCallBuilderUtil;
import com.melnofen.android.photos.data.PhotoSet;
import com.melnofen.android.photos.response.PhotosCategoryResponse;
import com.melnofen.android.photos.response.PhotosCategoryResponseHandler;
import com.melnofen.android.photos.response.PhotosResponseHandler;
import com.melnofen.android.photos.uiwrapper.PhotosCategoryViewObject;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;

import java.util.List;

public class PhotosCallBuilderUtil {
    public static h getPhotosCategories(Context ctx) {
    	// The cache time below is in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which is one
    	// day.
    	h call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosCategoryResponseHandler(PhotosCategoryViewObject.getFactory()), "photos/categories", null, ctx, 1);

		// cache the response for a day.
		call.a(1000L * 60 * 60 * 24);

		return call;
    }

    /**
     * Only this overload sends "number"; the three-argument overload sends just category and
     * start-index.
     */
    public static h getPhotosForCategory(Context ctx, String categoryId, int startIndex, int numPhotos) {
		// Parameters are added in the order category, start-index, number.
		List<e.a> parameters = e.a(e.a("category",  categoryId));
		parameters.add(e.a("start-index", String.valueOf(startIndex)));
		parameters.add(e.a("number", String.valueOf(numPhotos)));
		h call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosResponseHandler(PhotoSet.getFactory(), PhotosViewObject.getFactory()), "photos/photos", parameters, ctx, 1);    	
		return call;
    }

    /**
     * Builds the request for the photos of a category, starting at the given index.
     * @param ctx
     * @param categoryId
     * @param startIndex
     * @return
     */
    public static h getPhotosForCategory(Context ctx, String categoryId, int startIndex) {
        List<e.a> parameters = e.a(e.a("category",  categoryId));
        parameters.add(e.a("start-index", String.valueOf(startIndex)));
        h call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosResponseHandler(PhotoSet.getFactory(), PhotosViewObject.getFactory()), "photos/photos", parameters, ctx, 1);
        return call;
    }

    public static h getPhotosSearchCall(Context ctx, String query, int startIndex) {
		// Search sends the query as "q" instead of "category" and calls the photos/search
		// endpoint.
		List<e.a> parameters = e.a(e.a("q",  query));
		parameters.add(e.a("start-index", String.valueOf(startIndex)));
		h call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosResponseHandler(PhotoSet.getFactory(), PhotosViewObject.getFactory()), "photos/search", parameters, ctx, 1);
		return call;
	}
}
