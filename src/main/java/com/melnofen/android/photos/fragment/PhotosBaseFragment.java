/*
 * Base fragment that shows photo thumbnails in a three-column grid and pages through them.
 * Subclasses implement startDataLoad, and _photoCount holds the index the next page starts at.
 * populateView appends the photos of a PhotosResponse and refreshes the grid. The fragment
 * registers on MosaicDataRequestor's bus in onResume and unregisters in onPause, so events posted
 * while it is paused are not delivered to it. onResume loads when nothing has been shown yet, and
 * the scroll listener asks for the next page once the last cell is visible and the last page came
 * back full.
 */
package com.melnofen.android.photos.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.g.RequestCallSpec;
import com.melnofen.android.core.j.ImageLoaderUtil;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.photos.data.PhotoSet;
import com.melnofen.android.photos.response.PhotosResponse;
import com.melnofen.android.photos.uiwrapper.PhotosViewObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of photo thumbnails that loads a page at a time, the next one when the grid reaches its
 * end. Listens on the bus while resumed; the host activity is told which photo is picked.
 */
public abstract class PhotosBaseFragment extends Fragment implements AdapterView.OnItemClickListener {

    /** Implemented by the activity that hosts the fragment. */
    public interface OnPhotoSelectedListener {
        /**
         * photos is the whole list shown so far, and position is the tapped index in it.
         */
        void onPhotoSelected(List<PhotosViewObject> photos, int position, String categoryId);
    }

    /** How many photos the server sends when a request gives no number. */
    protected static final int PAGE_SIZE = 6;

    /** The index the next page of photos starts at. */
    protected int _photoCount;
    /**
     * The adapter reads this list, and it only ever grows by appending.
     */
    protected List<PhotosViewObject> _photoList = new ArrayList<PhotosViewObject>();
    /** The photos handed to the listener, in the order of _photoList. */
    protected List<PhotosViewObject> _photoDetailList = new ArrayList<PhotosViewObject>();
    /**
     * False until the first populateView; it gates both the first load in onResume and paging on
     * scroll.
     */
    protected boolean _hasBeenPopulated;
    /**
     * Set in onAttach from the host activity.
     */
    protected OnPhotoSelectedListener _photoSelectedListener;

    /**
     * True when the last response added at least PAGE_SIZE photos. It is cleared as soon as a page
     * is requested, so scrolling can't start a second load before the response arrives.
     */
    private boolean _lastPageFull;
    /**
     * Thumbnails stay in memory, so scrolling back redraws them without loading again.
     */
    private final DisplayImageOptions _displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private final BaseAdapter _adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return _photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return _photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions work as stable ids because the list only grows at its end.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every cell is an ImageView created below, so a recycled view can be cast and reused.
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(getActivity());
                // Cells are 100 dp high, converted to pixels; at density 2.0 that is 200 px, and
                // the width fills the column.
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (100 * getResources().getDisplayMetrics().density)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
            }
            ImageLoaderUtil.getImageLoader(getActivity()).displayImage(_photoList.get(position).getThumbnailUrl(), image, _displayOptions, null);
            return image;
        }
    };

    /**
     * Called on the main thread, from onResume and from the scroll listener.
     */
    public abstract void startDataLoad();

    public void safeOnCreate(Bundle savedInstanceState) {
    }

    public void safeOnSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnPhotoSelectedListener, or this cast throws
        // ClassCastException.
        _photoSelectedListener = (OnPhotoSelectedListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        safeOnCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        // Grid spacing is given in pixels, not dp.
        grid.setHorizontalSpacing(4);
        grid.setVerticalSpacing(4);
        grid.setAdapter(_adapter);
        grid.setOnItemClickListener(this);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With 12 cells, first visible 6 and 6 visible, 6 + 6 >= 12 requests the next
                // page. totalItemCount > 0 keeps an empty grid from firing.
                if (_hasBeenPopulated && _lastPageFull && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Cleared before loading, so the many scroll callbacks that follow don't
                    // request the same page again.
                    _lastPageFull = false;
                    // The next page starts after the photos already shown, for example at 12.
                    _photoCount = _photoList.size();
                    startDataLoad();
                }
            }
        });
        return grid;
    }

    @Override
    public void onResume() {
        super.onResume();
        MosaicDataRequestor.getInstance().getBus().register(this);
        // A load whose response arrived while paused left this false, so resuming asks again.
        if (!_hasBeenPopulated) {
            startDataLoad();
        }
    }

    @Override
    public void onPause() {
        // Unregistered before super, so no event reaches a paused fragment.
        MosaicDataRequestor.getInstance().getBus().unregister(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        safeOnSaveInstanceState(outState);
    }

    public void doPopulateView(Object obj) {
        populateView(obj);
    }

    /**
     * Adds the photos of each set in the response to the grid.
     */
    public void populateView(Object obj) {
        // Counts photos across all sets of the response, so one page may span several sets.
        int added = 0;
        // obj must be a PhotosResponse, or the cast throws.
        for (PhotoSet set : ((PhotosResponse) obj).getResult()) {
            _photoList.addAll(set.getPhotos());
            // Both lists get the same photos in the same order, so a grid position also indexes
            // this one.
            _photoDetailList.addAll(set.getPhotos());
            added += set.getPhotos().size();
        }
        // With PAGE_SIZE 6, adding 6 photos keeps paging on, while adding 5 ends it for good.
        _lastPageFull = added >= PAGE_SIZE;
        _hasBeenPopulated = true;
        _adapter.notifyDataSetChanged();
    }

    public void handleTaskException(Throwable throwable, Class<?> responseClass, RequestCallSpec request) {
        Logger.error(getClass().getSimpleName() + ": " + responseClass.getSimpleName() + " request for " + request.path
                + " failed: " + throwable);
        // Needs the fragment to be attached, since getActivity supplies the toast's context.
        Toast.makeText(getActivity(), "The photos could not be loaded.", Toast.LENGTH_LONG).show();
    }
}
