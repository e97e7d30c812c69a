package com.melnofen.android.core.j;

import com.melnofen.android.V;

public class BuildUtil {

    /**
     * @return whether this is a production build
     */
    public static boolean isProduction() {
        return V.I_R;
    }
}
