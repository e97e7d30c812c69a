package com.melnofen.android.core.j;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class n {

    /**
     * Initializes the image loader with the configuration.
     */
    public static void a(ImageLoaderConfiguration configuration) {
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * @return the image loader
     */
    public static ImageLoader a(Context context) {
        return ImageLoader.getInstance();
    }
}
