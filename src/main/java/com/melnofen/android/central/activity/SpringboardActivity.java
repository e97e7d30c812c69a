package com.melnofen.android.central.activity;

import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;

/**
 * The app's main screen, which it starts with.
 */
public class SpringboardActivity extends MosaicFragmentActivity {
}
