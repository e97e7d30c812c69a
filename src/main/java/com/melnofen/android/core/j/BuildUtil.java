/*
 * Reads the production flag from BuildFlags, whose constant value is inlined here at compile time.
 */
package com.melnofen.android.core.j;

import com.melnofen.android.BuildFlags;

public class BuildUtil {

    /**
     * @return whether this is a production build
     */
    public static boolean isProduction() {
        return BuildFlags.IS_PRODUCTION;
    }
}
