/*
 * Video activity. startVideoPlayer packs the URL and title into extras, and safeOnCreate reads
 * them back to title the action bar and play the video in a VideoView with playback controls.
 */
package com.melnofen.android.mosaic_shared.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a video from its URL, with its title in the action bar.
 */
public class MosaicVideoPlayerActivity extends MosaicFragmentActivity {

    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String VIDEO_TITLE = "VIDEO_TITLE";

    /**
     * The context must be an Activity, or the cast fails; requestCode comes back to that
     * activity's onActivityResult.
     */
    public static void startVideoPlayer(Context context, String url, String title, int requestCode) {
        Intent intent = new Intent(context, MosaicVideoPlayerActivity.class)
                .putExtra(VIDEO_URL, url)
                .putExtra(VIDEO_TITLE, title);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        // Needs a theme that supplies an action bar to set the title on.
        getSupportActionBar().setTitle(getIntent().getStringExtra(VIDEO_TITLE));
        VideoView videoView = new VideoView(this);
        // The VideoView becomes the whole content, since getLayout here gives 0 and super set no
        // layout.
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // VIDEO_URL must be present in the intent for the URI to parse.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(VIDEO_URL)));
        videoView.start();
    }
}
