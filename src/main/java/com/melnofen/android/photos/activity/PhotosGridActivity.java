/*
 * Hosts a PhotosGridFragment, passing it this activity's extras as arguments, and titles the
 * action bar with the category name. A picked photo's image URL is opened with the system viewer.
 */
package com.melnofen.android.photos.activity;

import android.os.Bundle;

import com.melnofen.android.core.j.LinkUtil;
import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;
import com.melnofen.android.photos.fragment.PhotosBaseFragment;
import com.melnofen.android.photos.fragment.PhotosGridFragment;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;

import java.util.List;

/**
 * Shows the photos of the category that its intent names (PhotosGridFragment.CATEGORY_ID and
 * CATEGORY_NAME), and opens the photo the user picks.
 */
public class PhotosGridActivity extends MosaicFragmentActivity implements PhotosBaseFragment.OnPhotoSelectedListener {

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        getSupportActionBar().setTitle(getIntent().getStringExtra(PhotosGridFragment.CATEGORY_NAME));
        // After recreation the fragment manager restores the fragment itself, and adding another
        // here would stack two grids.
        if (savedInstanceState == null) {
            PhotosGridFragment fragment = new PhotosGridFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onPhotoSelected(List<PhotosViewObject> photos, int position, String categoryId) {
        // The list and position come from the fragment, and categoryId is not used here.
        LinkUtil.openExternalLink(this, photos.get(position).getImageUrl());
    }
}
