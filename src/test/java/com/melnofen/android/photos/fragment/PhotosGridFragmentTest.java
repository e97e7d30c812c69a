/*
 * Drives PhotosGridActivity on the "campus" category against a PhotosApiServer started for each
 * test. It checks paging, that another category's response is ignored, the failure toast,
 * thumbnail taps and recreation. start builds the activity and keeps its controller, which
 * tearDown needs in order to pause it. fragment reads the fragment from the controller's current
 * activity, so it also finds the new one after recreate. Tests wait with await and read the
 * fragment's package-visible fields _photoList, _photoCount and _hasBeenPopulated directly.
 */
package com.melnofen.android.photos.fragment;

import android.content.Intent;
import android.widget.GridView;

import com.localytics.android.Localytics;
import com.melnofen.android.mosaic_shared.analytics.MosaicAnalyticsUtil;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.photos.activity.PhotosGridActivity;
import com.melnofen.android.photos.util.PhotosCallBuilderUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import photosapi.PhotosApiServer;

import static com.melnofen.android.photos.PhotosTestSupport.await;
import static com.melnofen.android.photos.PhotosTestSupport.startServer;
import static com.melnofen.android.photos.PhotosTestSupport.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photos grid in its host activity, loading from the stand-in photos server.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosGridFragmentTest {

    /**
     * The eight titles the server holds for campus, in order. After the first two pages the grid
     * must show exactly this list.
     */
    private static final List<String> CAMPUS = Arrays.asList("Main gate", "Library at dusk", "Quad in spring",
            "Science hall", "Chapel", "Library reading room", "Student center", "Clock tower");

    private PhotosApiServer _server;
    /**
     * Set only by start, so every test has to call start; otherwise tearDown hits a null
     * controller.
     */
    private ActivityController<PhotosGridActivity> _controller;

    @Before
    public void setUp() throws Exception {
        _server = startServer();
    }

    @After
    public void tearDown() {
        // A paused grid leaves the bus, so it hears nothing of the next test.
        _controller.pause();
        _server.stop();
    }

    private PhotosGridFragment start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotosGridActivity.class)
                .putExtra(PhotosGridFragment.CATEGORY_ID, "campus")
                .putExtra(PhotosGridFragment.CATEGORY_NAME, "Campus");
        _controller = Robolectric.buildActivity(PhotosGridActivity.class, intent).setup();
        return fragment();
    }

    private PhotosGridFragment fragment() {
        // The fragment sits in android.R.id.content, the activity's root content view, rather than
        // in a layout container.
        return (PhotosGridFragment) _controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void awaitPhotos(final PhotosGridFragment fragment, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for an exact count, so a list that grows past count keeps waiting until
                // the five-second timeout.
                return fragment._photoList.size() == count;
            }
        });
    }

    @Test
    public void showsTheFirstPageThenTheNextAtTheEndOfTheGrid() throws Exception {
        PhotosGridFragment fragment = start();
        assertEquals("Campus", _controller.get().getSupportActionBar().getTitle());
        // The whole first page fits on the screen, so the grid's end asks for the next page.
        awaitPhotos(fragment, 8);
        assertEquals(CAMPUS, titles(fragment._photoList));
        // _photoCount is 6 while 8 photos are loaded, which matches the six-photo page rather than
        // the list length.
        assertEquals(6, fragment._photoCount);
        // The adapter count checks that the grid view itself offers every loaded photo.
        assertEquals(8, ((GridView) fragment.getView()).getAdapter().getCount());
    }

    @Test
    public void aResponseForAnotherCategoryIsNotShown() throws Exception {
        final PhotosGridFragment fragment = start();
        awaitPhotos(fragment, 8);
        // Posts a sports response through the same requestor and bus that the fragment listens on.
        // The wait ends once _hasBeenPopulated is false, and the list must then still hold only
        // the campus photos.
        MosaicDataRequestor.getInstance().enqueueRequest(
                PhotosCallBuilderUtil.getPhotosForCategory(RuntimeEnvironment.getApplication(), "sports", 0));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !fragment._hasBeenPopulated;
            }
        });
        assertEquals(CAMPUS, titles(fragment._photoList));
    }

    @Test
    public void aFailedLoadTellsTheUser() throws Exception {
        // Stopping the server before start makes the very first load fail.
        _server.stop();
        start();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("The photos could not be loaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAPhotoRecordsItAndOpensIt() throws Exception {
        PhotosGridFragment fragment = start();
        awaitPhotos(fragment, 8);
        GridView grid = (GridView) fragment.getView();
        // Position 1 is the second photo, "Library at dusk", whose URL ends in /campus/2.jpg. The
        // expected analytics label and Localytics attributes come from that photo.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        // Only the last event is checked, so events recorded earlier in the screen's life do not
        // affect the result.
        List<String> events = MosaicAnalyticsUtil.get(RuntimeEnvironment.getApplication()).events;
        assertEquals("Photos/Did Select Image Thumbnail/Library at dusk", events.get(events.size() - 1));
        String localytics = Localytics.events.get(Localytics.events.size() - 1);
        assertTrue(localytics, localytics.startsWith("CorePhotos Did Select Image Thumbnail"));
        assertTrue(localytics, localytics.contains("URL=https://photos.example.edu/campus/2.jpg"));
        assertTrue(localytics, localytics.contains("title=Library at dusk"));
        // The tap opens the full image URL with an ACTION_VIEW intent rather than in a screen of
        // the app.
        Intent opened = shadowOf(_controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://photos.example.edu/campus/2.jpg", opened.getDataString());
    }

    @Test
    public void afterRecreationKeepsThePhotoCountAndLoadsFromTheStart() throws Exception {
        awaitPhotos(start(), 8);
        // recreate destroys and rebuilds the activity, so the old fragment reference is stale and
        // fragment() has to be read again.
        _controller.recreate();
        PhotosGridFragment fragment = fragment();
        // Checked before the wait: the count of 6 survives recreation at once, while the list must
        // fill again from the first page.
        assertEquals(6, fragment._photoCount);
        awaitPhotos(fragment, 8);
        assertEquals(CAMPUS, titles(fragment._photoList));
    }
}
