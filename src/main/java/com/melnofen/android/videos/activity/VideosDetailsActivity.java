package com.melnofen.android.videos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.i.ImageLoadingConfig;
import com.melnofen.android.core.j.BuildUtil;
import com.melnofen.android.core.j.ImageLoaderUtil;
import com.melnofen.android.core.j.IntentUtil;
import com.melnofen.android.core.j.LinkUtil;
import com.melnofen.android.core.j.StringUtil;
import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;
import com.melnofen.android.mosaic_shared.activity.MosaicVideoPlayerActivity;
import com.melnofen.android.mosaic_shared.view.TextViewRobotoLight;
import com.melnofen.android.videos.R;
import com.melnofen.android.videos.uiwrapper.VideosDetailViewObject;
import com.melnofen.android.videos.utils.VideosUtil;
import com.melnofen.android.videos.utils.VideosYouTubeApiKey;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Activity class responsible for showing the details of a video
 */
public class VideosDetailsActivity extends MosaicFragmentActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener {

	private VideosDetailViewObject _video;
	public static String VIDEO_OBJECT = "VIDEOS_OBJECT";

	private static final String YOUTUBE_DEVELOPER_KEY = VideosYouTubeApiKey.KEY;
	/**
	 * Identifies the recovery dialog's result in safeOnActivityResult, so no other request started
	 * from this activity may reuse it.
	 */
	private static final int RECOVERY_DIALOG_REQUEST = 1;

	@Override
	protected void buildAncestry() {
		// Up navigation rebuilds the stack from the intent returned by
		// IntentUtil.getMainActivityIntent(this), then VideosMainActivity.
		_taskBuilder = TaskStackBuilder.create(this)
				.addNextIntent(IntentUtil.getMainActivityIntent(this));
		_upIntent = new Intent(this, VideosMainActivity.class);
		_taskBuilder.addNextIntent(_upIntent);
	}

	@Override
	public void safeOnCreate(Bundle savedInstanceState) {
		super.safeOnCreate(savedInstanceState);

		//Set ActionBar back arrow
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		YouTubePlayerSupportFragment frag =
				(YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
		Bundle extras = getIntent().getExtras();

		if(extras != null) {
			// Senders must use the VIDEO_OBJECT constant, whose value is "VIDEOS_OBJECT".
			_video = extras.getParcelable(VIDEO_OBJECT);
			if(_video != null) {
				getSupportActionBar().setTitle(_video.getTitle());
			}
		}

		// A null video also takes the YouTube branch; the player still initializes, but
		// onInitializationSuccess then loads nothing.
		if (_video != null && !VideosUtil.isUrlYouTubeLink(_video.getContentURL())) {
			findViewById(R.id.video_rating_layout).setVisibility(View.GONE);
			// The empty reason keeps the debug toast from showing for links that are not YouTube
			// links.
			useThumbnailVideo("");
		} else {
			try {
			    // If the fragment is missing from the layout, this throws and the catch falls back
			    // to the thumbnail.
			    frag.initialize(YOUTUBE_DEVELOPER_KEY, this);
			} catch(Exception e) {
				useThumbnailVideo(e.toString());
				Logger.error("Exception in initializing YouTubePlayerFragment in VideosDetailActivity.onCreate: " + e);
			}
		}
	}

	@Override
	public int getLayout() {
		return R.layout.videos_detail_view;
	}

    @Override
    public void safeOnResume()
    {
        super.safeOnResume();
        if(_video != null) {
            // Reset on every resume so the view object refers to the current activity instance.
            _video.setContext(this);

            if(_video!=null) {
                assignTextToView(R.id.videos_details_title, _video.getTitle());
                assignTextToView(R.id.videos_details_description, _video.getDescription());
                
                String dateStr = "";
                // With no date, the date view is set to an empty string.
                if (_video.getDate() != null) {
                	dateStr = _video.getDate().text;
                }
                assignTextToView(R.id.videos_details_date, dateStr);
				// build the rating_bar view
				VideosUtil.createVideoRatingLayout((LinearLayout)findViewById(R.id.video_rating_layout), _video);
    
                ImageLoader imageLoader = ImageLoaderUtil.getImageLoader(this);
                ImageView img = (ImageView) findViewById(R.id.preview_image);
                DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
                ImageLoadingConfig config = new ImageLoadingConfig(this);
                config.setLoadingDrawable(R.drawable.loading_actionbar_dark);
                config.setLoadedScaleType(ImageView.ScaleType.FIT_XY);
                imageLoader.displayImage(_video.getImageUrl(), img, displayOptions, config);
                
                Button playButton = (Button) findViewById(R.id.play_button);
                playButton.setOnClickListener(this);
            }
        }
    }

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		FrameLayout youtubeFrame = (FrameLayout)findViewById(R.id.youtube_fragment_frame);
		if(youtubeFrame != null) {
			youtubeFrame.setVisibility(View.VISIBLE);
		}
		// A restored player keeps its state, so the video id is passed only on a fresh
		// initialization and only when the id is not empty.
		if (!wasRestored && _video != null && !StringUtil.isEmpty(_video.getYouTubeVideoId())) {
			player.cueVideo(_video.getYouTubeVideoId());
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
		if (errorReason.isUserRecoverableError()) {
		    // If the user must take an action to resolve the Exception, show the dialog to allow the user to take the
		    // correct action.
		    errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
		} else {
			// YouTubePlayerFragment could not be initialized. Log the error and fall back to the
			// video thumbnail.
			Logger.error("Error in initializing YouTubePlayerFragment in VideosDetailActivity.onInitializationFailure: " + errorReason);
			useThumbnailVideo(errorReason.toString());
		}
	}

	/*
	 * When the video cannot be initialized in the YouTube player, then fall back to showing the
	 * video thumbnail picture.
	 */

	private void useThumbnailVideo(String errorReason) {
		// The toast appears only when BuildUtil.isProduction() is false, which is the
		// same check that selects the test analytics host in MCGApplication.
		if (!BuildUtil.isProduction() && !StringUtil.isEmpty(errorReason)) {
			Toast.makeText(getApplicationContext(),
					"Debug build message: There was an error initializing the YouTube API: " + errorReason,
					Toast.LENGTH_LONG).show();
		}
		// The frame may be absent from the layout, so it is hidden only when found.
		FrameLayout youtubeFrame = (FrameLayout)findViewById(R.id.youtube_fragment_frame);
		if(youtubeFrame != null) {
			youtubeFrame.setVisibility(View.GONE);
		}
		findViewById(R.id.video_thumbnail).setVisibility(View.VISIBLE);
	}

	@Override
	public void safeOnActivityResult(int requestCode, int resultCode, Intent intent) {
	    // Other request codes are ignored. After the recovery dialog, initialization is retried
	    // with this activity as the listener again.
	    if (requestCode == RECOVERY_DIALOG_REQUEST) {
	        //reinitialize the player on returning.
	        YouTubePlayer.Provider provider = getYouTubePlayerProvider();
	        provider.initialize(YOUTUBE_DEVELOPER_KEY, this);
	    }
	}

	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		// The same fragment safeOnCreate initializes; the cast requires R.id.youtube_fragment to
		// be a YouTubePlayerSupportFragment.
		return (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
	}

	private void assignTextToView(int resourceId, String content) {
		TextViewRobotoLight txt = (TextViewRobotoLight) findViewById(resourceId);
		if(txt != null) {
			txt.setText(content);
		}
	}

	@Override
	public void onClick(View view) {
		if(_video != null) {
			if(LinkUtil.isExternalLink(_video.getContentURL())) {
				LinkUtil.openExternalLink(this, _video.getContentURL());
			} else {
				// The 3GP URL is used when it is not empty; otherwise playback falls back to the
				// content URL.
				String videoUrl = StringUtil.isNotEmpty(_video.getThreeGPURL()) ? _video.getThreeGPURL() : _video.getContentURL();
				MosaicVideoPlayerActivity.startVideoPlayer(this, videoUrl, _video.getTitle(), 10);
			}
		}
	}
}
