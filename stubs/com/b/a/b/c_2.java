/*
 * Stand-in under the obfuscated name the app calls: the image loader's display options, handing
 * on to universal-image-loader's DisplayImageOptions.
 */
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a {
        private final DisplayImageOptions.Builder _builder = new DisplayImageOptions.Builder();

        /** Keeps loaded images in memory. */
        public a b() {
            _builder.cacheInMemory(true);
            return this;
        }

        public c_2 c() {
            return new c_2(_builder.build());
        }
    }
}
