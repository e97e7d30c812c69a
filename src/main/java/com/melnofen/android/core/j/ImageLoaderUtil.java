/*
 * Gives one place to set up and reach the image loader singleton, and init must run before any
 * image is displayed.
 */
package com.melnofen.android.core.j;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderUtil {

    /**
     * Initializes the image loader with the configuration.
     */
    public static void init(ImageLoaderConfiguration configuration) {
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * @return the image loader
     */
    public static ImageLoader getImageLoader(Context context) {
        // The context is ignored, and every caller gets the same shared instance.
        return ImageLoader.getInstance();
    }
}
