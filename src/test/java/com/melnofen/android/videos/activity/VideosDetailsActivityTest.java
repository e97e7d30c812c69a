/*
 * Launches VideosDetailsActivity with a VideosDetailViewObject extra and checks the screen for a
 * YouTube video and for a file video. It covers the shown fields, the rating, the thumbnail or
 * player, the play button, player failures and Up navigation. start builds and sets up the
 * activity through Robolectric. startYouTubeVideo gives a dated, rated YouTube link, and
 * startFileVideo gives an undated video whose 3GP URL the caller chooses.
 */
package com.melnofen.android.videos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.melnofen.android.central.activity.SpringboardActivity;
import com.melnofen.android.mosaic_shared.activity.MosaicVideoPlayerActivity;
import com.melnofen.android.videos.R;
import com.melnofen.android.videos.uiwrapper.VideosDetailViewObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosDetailsActivityTest {

    /**
     * The v= parameter gives the id Xk3bW9pQz1s that the cued player must show; the trailing &t=4
     * is not part of the id.
     */
    private static final String YOUTUBE_URL = "https://www.youtube.com/watch?v=Xk3bW9pQz1s&t=4";
    /** 2016-02-18 12:00 UTC. */
    private static final long DATE = 1455796800000L;

    private static VideosDetailsActivity start(VideosDetailViewObject video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideosDetailsActivity.class)
                .putExtra(VideosDetailsActivity.VIDEO_OBJECT, video);
        return Robolectric.buildActivity(VideosDetailsActivity.class, intent).setup().get();
    }

    private static VideosDetailsActivity startYouTubeVideo() {
        return start(new VideosDetailViewObject("Commencement", "The class of 2016 graduates.", DATE, YOUTUBE_URL,
                null, "https://videos.example.edu/commencement.jpg", 4.5f));
    }

    private static VideosDetailsActivity startFileVideo(String threeGPURL) {
        // A date of 0 means no date, so the date view stays empty. The .mp4 URL is not a YouTube
        // link.
        return start(new VideosDetailViewObject("Campus tour", "A walk around campus.", 0,
                "https://videos.example.edu/tour.mp4", threeGPURL, "https://videos.example.edu/tour.jpg", 4f));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void youTubeLinkShowsTheDetailsAndCuesThePlayer() {
        VideosDetailsActivity activity = startYouTubeVideo();
        assertEquals("Commencement", activity.getSupportActionBar().getTitle());
        assertEquals("Commencement", text(activity, R.id.videos_details_title));
        assertEquals("The class of 2016 graduates.", text(activity, R.id.videos_details_description));
        // Robolectric's default locale formats the medium date as "Feb 18, 2016". Noon UTC keeps
        // the 18th for time zone offsets under twelve hours.
        assertEquals("Feb 18, 2016", text(activity, R.id.videos_details_date));
        LinearLayout ratingLayout = (LinearLayout) activity.findViewById(R.id.video_rating_layout);
        assertEquals(View.VISIBLE, ratingLayout.getVisibility());
        // Child 0 of the rating layout is the RatingBar, holding the 4.5 passed in the object.
        assertEquals(4.5f, ((RatingBar) ratingLayout.getChildAt(0)).getRating(), 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtube_fragment_frame).getVisibility());
        // The YouTube fragment's view is read as a TextView whose text is the cued video id.
        assertEquals("Xk3bW9pQz1s", ((TextView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment).getView()).getText().toString());
    }

    @Test
    public void otherLinkShowsTheThumbnailWithoutRating() {
        VideosDetailsActivity activity = startFileVideo(null);
        // The rating is hidden for a non-YouTube link even though the object carries a rating of
        // 4.
        assertEquals(View.GONE, activity.findViewById(R.id.video_rating_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_thumbnail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.youtube_fragment_frame).getVisibility());
        assertEquals("", text(activity, R.id.videos_details_date));
        ImageView preview = (ImageView) activity.findViewById(R.id.preview_image);
        assertEquals(R.drawable.loading_actionbar_dark, shadowOf(preview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playPlaysTheThreeGPUrlElseTheContentUrlInTheApp() {
        VideosDetailsActivity activity = startFileVideo("https://videos.example.edu/tour.3gp");
        activity.findViewById(R.id.play_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Started for a result with request code 10. The same intent then sets up
        // MosaicVideoPlayerActivity, to check that the title reaches the player.
        assertEquals(10, started.requestCode);
        MosaicVideoPlayerActivity player = Robolectric.buildActivity(MosaicVideoPlayerActivity.class, started.intent)
                .setup().get();
        assertEquals("Campus tour", player.getSupportActionBar().getTitle());
        assertEquals("https://videos.example.edu/tour.3gp", started.intent.getStringExtra(MosaicVideoPlayerActivity.VIDEO_URL));

        // An empty 3GP URL counts as missing, so play falls back to the content URL.
        activity = startFileVideo("");
        activity.findViewById(R.id.play_button).performClick();
        assertEquals("https://videos.example.edu/tour.mp4", shadowOf(activity).getNextStartedActivityForResult()
                .intent.getStringExtra(MosaicVideoPlayerActivity.VIDEO_URL));
    }

    @Test
    public void playOpensAYouTubeLinkOutsideTheApp() {
        VideosDetailsActivity activity = startYouTubeVideo();
        activity.findViewById(R.id.play_button).performClick();
        // A YouTube link is not played in the app: play starts an ACTION_VIEW intent with the full
        // content URL.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(YOUTUBE_URL, opened.getDataString());
    }

    @Test
    public void playerFailureFallsBackToTheThumbnailAndARecoverableOneRetries() {
        VideosDetailsActivity activity = startYouTubeVideo();
        YouTubePlayer.Provider provider = activity.getYouTubePlayerProvider();
        // Calls the failure callback directly, as the player initializer would. INTERNAL_ERROR is
        // not user-recoverable, so the screen falls back to the thumbnail without a dialog.
        activity.onInitializationFailure(provider, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals(View.GONE, activity.findViewById(R.id.youtube_fragment_frame).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_thumbnail).getVisibility());

        // SERVICE_MISSING is user-recoverable, so a dialog is shown. Its Install button starts the
        // install intent for a result.
        activity.onInitializationFailure(provider, YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // Returning RESULT_OK for that intent acts as a finished install, after which the player
        // frame must be visible again.
        shadowOf(activity).receiveResult(install, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtube_fragment_frame).getVisibility());
    }

    @Test
    public void upStartsTheMainActivityThenTheVideos() {
        VideosDetailsActivity activity = startYouTubeVideo();
        // Up from the details screen starts SpringboardActivity and then VideosMainActivity, and
        // finishes this activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The most recent start comes first.
        assertEquals(VideosMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SpringboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
