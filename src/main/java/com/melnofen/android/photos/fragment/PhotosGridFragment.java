package com.melnofen.android.photos.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.g.RequestCallSpec;
import com.melnofen.android.mosaic_shared.analytics.MosaicAnalyticsUtil;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.mosaic_shared.util.MosaicLocalyticsUtil;
import com.melnofen.android.photos.data.PhotoSet;
import com.melnofen.android.photos.response.PhotosResponse;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;
import com.melnofen.android.photos.util.PhotosAnalytics;
import com.melnofen.android.photos.util.PhotosCallBuilderUtil;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

public class PhotosGridFragment extends PhotosBaseFragment {
	public static final String CATEGORY_ID="CATEGORY_ID";
	public static final String CATEGORY_NAME="CATEGORY_NAME";
	public static final String PHOTO_COUNT="PHOTO_COUNT";	
	
	public String _categoryId;
	public String _categoryName;

	@Override
	public void safeOnCreate(Bundle savedInstanceState) {
    	super.safeOnCreate(savedInstanceState);

		// Restore preserved state
		Bundle args = getArguments();
		// The category always comes from the fragment arguments; the copies written to saved state
		// are not read back here.
		if(args != null) {
			_categoryId = args.getString(CATEGORY_ID);
			_categoryName = args.getString(CATEGORY_NAME);
		}
		if (savedInstanceState != null) {
			// Only the photo count is restored from saved state; without a saved bundle it keeps
			// its existing value.
			_photoCount = savedInstanceState.getInt(PHOTO_COUNT); 
		}
	}
	
	@Override
	public void safeOnSaveInstanceState(Bundle savedInstanceState) {
		super.safeOnSaveInstanceState(savedInstanceState);
		savedInstanceState.putString(CATEGORY_ID, _categoryId);
		savedInstanceState.putString(CATEGORY_NAME, _categoryName);
		savedInstanceState.putInt(PHOTO_COUNT, _photoCount);
	}

	@Subscribe
	public void onPhotosResponseError(PhotosResponse.Error photosError) {
		// The failed request travels with the error, so the base class can tell which request it
		// was.
		handleTaskException(photosError.getThrowable(), PhotosResponse.class, (RequestCallSpec)photosError.getRequest());
	}

    @Subscribe
    public void onPhotosResponse(PhotosResponse response) {
    	Logger.debug(getClass().getSimpleName() + " received response: " + response.getClass().getSimpleName());
    	doPopulateView(response);
    }

	@Override
	public void populateView(Object obj) {
		// We rely on the category ID to tell the difference between one set of photos
		// and another and use that to decide if we want to populate the view or not.
		if(obj instanceof PhotosResponse) {
			PhotosResponse photosResponse = (PhotosResponse)obj;
			List<PhotoSet> photoCategories = photosResponse.getResult();
			// A null or empty result leaves both the view and _hasBeenPopulated unchanged.
			if(photoCategories != null && !photoCategories.isEmpty()) {
				PhotoSet photoCat = photoCategories.get(0);
				// Only the first PhotoSet's id is checked; a response for a different category
				// clears _hasBeenPopulated instead of being shown.
				if(photoCat != null && _categoryId.compareTo(photoCat.getId()) == 0) {
					// OK view should be populated
					super.populateView(obj);
				} else {
					_hasBeenPopulated = false;
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The position indexes _photoList, but the listener gets _photoDetailList with the same
		// position, so both lists must stay in the same order.
		PhotosViewObject photo = _photoList.get(position);

		if (photo == null) {
			Logger.error("photo is null");
		} else {
			PhotosAnalytics.didSelectImageThumbnail(MosaicAnalyticsUtil.get(getActivity()), photo.getTitle());

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("URL", photo.getImageUrl());
			map.put("title", photo.getTitle());

			MosaicLocalyticsUtil.tagEvent(getActivity(), "CorePhotos Did Select Image Thumbnail", map);

			_photoSelectedListener.onPhotoSelected(_photoDetailList, position, _categoryId);
		}
    }

	@Override
	public void startDataLoad() {
		// We load the photos with each page of the framents that subclass this.
        // If we have recovered a backstack, we don't need to load new data.
        if(_photoList.size() == 0 && _photoCount > 0) {
            // We've been recovered from the backstack, but we loaded a page other than 0,
            // so we need to load data anyway.
            _hasBeenPopulated = false; //treat new data request as if we are starting over, so no footers get appended
            // Initiate network photo fetch.
            RequestCallSpec request = PhotosCallBuilderUtil.getPhotosForCategory(getActivity(), _categoryId, 0, _photoCount);
            MosaicDataRequestor.getInstance().clearRequests();
            MosaicDataRequestor.getInstance().enqueueRequest(request);
            Logger.debug("PhotoGridFragment: enqueueing request for data");
        } else if(_photoList.size() <= _photoCount ) {
			// Otherwise a fetch runs whenever the list holds no more items than _photoCount. For
			// example, 20 loaded with a count of 20 still fetches, starting at index 20.
			_hasBeenPopulated = false; //treat new data request as if we are starting over, so no footers get appended
			// Initiate network photo fetch.
			RequestCallSpec request = PhotosCallBuilderUtil.getPhotosForCategory(getActivity(), _categoryId, _photoCount);
			// Queued requests are cleared before this one is enqueued.
			MosaicDataRequestor.getInstance().clearRequests();
			MosaicDataRequestor.getInstance().enqueueRequest(request);
			Logger.debug("PhotoGridFragment: enqueueing request for data");
		} else {
			//we've got data and it doesn't need to be reloaded!
			_hasBeenPopulated = true;
		}
	}
}
