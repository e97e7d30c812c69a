/*
 * Enqueues each call built by PhotosCallBuilderUtil on MosaicDataRequestor and checks the event
 * the requestor posts on its bus, against a PhotosApiServer started for each test. The test
 * registers itself on the bus in setUp and unregisters in tearDown. onEvent collects every posted
 * event, and answer clears the list, enqueues one call and waits for the first event. The tests
 * cover category caching, paging by start index and count, search, and the error event.
 */
package com.melnofen.android.photos.util;

import android.content.Context;

import com.melnofen.android.core.g.RequestCallSpec;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.photos.response.PhotosCategoryResponse;
import com.melnofen.android.photos.response.PhotosResponse;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import photosapi.PhotosApiServer;

import static com.melnofen.android.photos.PhotosTestSupport.await;
import static com.melnofen.android.photos.PhotosTestSupport.startServer;
import static com.melnofen.android.photos.PhotosTestSupport.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * Each call, enqueued, reaches a bus subscriber through the stand-in photos server.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosCallBuilderUtilTest {

    private final Context _context = RuntimeEnvironment.getApplication();
    /**
     * Filled by onEvent and cleared by answer before each call, so it holds only events posted
     * since the latest call.
     */
    private final List<Object> _events = new ArrayList<Object>();
    private PhotosApiServer _server;

    @Before
    public void setUp() throws Exception {
        _server = startServer();
        MosaicDataRequestor.getInstance().getBus().register(this);
    }

    @After
    public void tearDown() {
        MosaicDataRequestor.getInstance().getBus().unregister(this);
        _server.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        _events.add(event);
    }

    private Object answer(RequestCallSpec call) throws Exception {
        _events.clear();
        MosaicDataRequestor.getInstance().enqueueRequest(call);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !_events.isEmpty();
            }
        });
        // Only the first event is returned; any later ones stay in the list until the next answer
        // clears it.
        return _events.get(0);
    }

    @Test
    public void categoriesAreServedFromTheCacheWithinTheDay() throws Exception {
        PhotosCategoryResponse response = (PhotosCategoryResponse) answer(PhotosCallBuilderUtil.getPhotosCategories(_context));
        assertEquals(2, response.getResult().size());
        assertEquals("Sports", response.getResult().get(1).getTitle());

        // With the server stopped, the second categories call can only produce a
        // PhotosCategoryResponse from the first answer kept earlier. An error event would make the
        // cast fail.
        _server.stop();
        response = (PhotosCategoryResponse) answer(PhotosCallBuilderUtil.getPhotosCategories(_context));
        assertEquals("campus", response.getResult().get(0).getId());
    }

    @Test
    public void photosOfACategoryFromTheStartIndex() throws Exception {
        // Start index 2 with a count of 3 gives the third to fifth campus titles, in one set whose
        // id is campus.
        PhotosResponse response = (PhotosResponse) answer(PhotosCallBuilderUtil.getPhotosForCategory(_context, "campus", 2, 3));
        assertEquals("campus", response.getResult().get(0).getId());
        assertEquals(Arrays.asList("Quad in spring", "Science hall", "Chapel"), titles(response));

        // Without a number, a page of six.
        response = (PhotosResponse) answer(PhotosCallBuilderUtil.getPhotosForCategory(_context, "campus", 1));
        // Start index 1 with the default six gives titles two to seven, leaving out "Main gate"
        // and "Clock tower".
        assertEquals(Arrays.asList("Library at dusk", "Quad in spring", "Science hall", "Chapel",
                "Library reading room", "Student center"), titles(response));
    }

    @Test
    public void searchFindsTheTitles() throws Exception {
        PhotosResponse response = (PhotosResponse) answer(PhotosCallBuilderUtil.getPhotosSearchCall(_context, "library", 0));
        assertEquals(Arrays.asList("Library at dusk", "Library reading room"), titles(response));

        // A search that matches nothing yields an empty result list, not an error event or a null
        // result.
        response = (PhotosResponse) answer(PhotosCallBuilderUtil.getPhotosSearchCall(_context, "zebra", 0));
        assertEquals(Collections.emptyList(), response.getResult());
    }

    @Test
    public void aFailedRequestPostsItsErrorWithTheRequest() throws Exception {
        // The same call object is enqueued twice, once while the server runs and once after it
        // stops, so the error can be checked to carry that very instance.
        RequestCallSpec call = PhotosCallBuilderUtil.getPhotosForCategory(_context, "campus", 0);
        answer(call);
        _server.stop();
        PhotosResponse.Error error = (PhotosResponse.Error) answer(call);
        assertSame(call, error.getRequest());
        assertNotNull(error.getThrowable());
    }
}
