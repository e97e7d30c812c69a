/*
 * Stand-in under the obfuscated name the app calls: the image loader, handing on to
 * universal-image-loader's ImageLoader.
 */
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class d_2 {

    private final ImageLoader _loader = ImageLoader.getInstance();

    public void a(e_2 configuration) {
        _loader.init(configuration.configuration);
    }

    public void a(String uri, ImageView view, c_2 options, ImageLoadingListener listener) {
        _loader.displayImage(uri, view, options.options, listener);
    }
}
