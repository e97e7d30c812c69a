/*
 * Builds request specs for the photo endpoints: the category list, the photos of one category and
 * a search. Each method collects name/value query parameters and passes them, with a response
 * class, a handler built from data and view-object factories, and an endpoint path, to
 * MosaicCallBuilderUtil.getRequestCallSpec. Callers such as PhotosGridFragment clear and enqueue
 * the returned spec on MosaicDataRequestor.
 */
package com.melnofen.android.photos.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.melnofen.android.core.g.RequestCallSpec;
import com.melnofen.android.core.j.NameValuePairs;
import com.melnofen.android.mosaic_shared.util.MosaicCallBuilderUtil;
import com.melnofen.android.photos.data.PhotoSet;
import com.melnofen.android.photos.response.PhotosCategoryResponse;
import com.melnofen.android.photos.response.PhotosCategoryResponseHandler;
import com.melnofen.android.photos.response.PhotosResponseHandler;
import com.melnofen.android.photos.uiwrapper.PhotosCategoryViewObject;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;

import java.util.List;

public class PhotosCallBuilderUtil {
    public static RequestCallSpec getPhotosCategories(Context ctx) {
    	// Null parameters mean no query arguments are sent for the category list.
    	RequestCallSpec call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosCategoryResponseHandler(PhotosCategoryViewObject.getFactory()), "photos/categories", null, ctx, 1);

		// cache the response for a day.
		call.setCacheTime(DateUtils.DAY_IN_MILLIS);

		return call;
    }

    public static RequestCallSpec getPhotosForCategory(Context ctx, String categoryId, int startIndex, int numPhotos) {
		// PhotosGridFragment uses this form after a backstack recovery to refetch everything from
		// the start. For example, a saved _photoCount of 40 sends start-index 0 and number 40.
		List<NameValuePairs.Pair> parameters = NameValuePairs.listOf(NameValuePairs.pair("category",  categoryId));
		parameters.add(NameValuePairs.pair("start-index", String.valueOf(startIndex)));
		parameters.add(NameValuePairs.pair("number", String.valueOf(numPhotos)));
		RequestCallSpec call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosResponseHandler(PhotoSet.getFactory(), PhotosViewObject.getFactory()), "photos/photos", parameters, ctx, 1);    	
		return call;
    }

    /**
     * Builds the request for the photos of a category, starting at the given index.
     * @param ctx
     * @param categoryId
     * @param startIndex
     * @return
     */
    public static RequestCallSpec getPhotosForCategory(Context ctx, String categoryId, int startIndex) {
        // No number parameter is added, so the page size is left to the server. The fragment
        // passes its current _photoCount as the start index, so with 20 photos loaded the next
        // request asks from index 20.
        List<NameValuePairs.Pair> parameters = NameValuePairs.listOf(NameValuePairs.pair("category",  categoryId));
        parameters.add(NameValuePairs.pair("start-index", String.valueOf(startIndex)));
        RequestCallSpec call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosResponseHandler(PhotoSet.getFactory(), PhotosViewObject.getFactory()), "photos/photos", parameters, ctx, 1);
        return call;
    }

    public static RequestCallSpec getPhotosSearchCall(Context ctx, String query, int startIndex) {
		// Search matches on the "q" text instead of a category id and pages only by start-index.
		List<NameValuePairs.Pair> parameters = NameValuePairs.listOf(NameValuePairs.pair("q",  query));
		parameters.add(NameValuePairs.pair("start-index", String.valueOf(startIndex)));
		RequestCallSpec call = MosaicCallBuilderUtil.getRequestCallSpec(PhotosCategoryResponse.class, new PhotosResponseHandler(PhotoSet.getFactory(), PhotosViewObject.getFactory()), "photos/search", parameters, ctx, 1);
		return call;
	}
}
