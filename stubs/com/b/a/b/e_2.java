/*
 * Stand-in under the obfuscated name the app calls: the image loader's configuration, handing on
 * to universal-image-loader's ImageLoaderConfiguration.
 */
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {

    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a {
        private final ImageLoaderConfiguration.Builder _builder;

        public a(Context context) {
            _builder = new ImageLoaderConfiguration.Builder(context);
        }

        public e_2 a() {
            return new e_2(_builder.build());
        }
    }
}
