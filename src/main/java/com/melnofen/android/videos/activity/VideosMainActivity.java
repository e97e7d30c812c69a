package com.melnofen.android.videos.activity;

import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;

/**
 * The videos screen that Up from a video's details leads to.
 */
public class VideosMainActivity extends MosaicFragmentActivity {
}
