package com.melnofen.android.core.j;

import com.melnofen.android.V;

public class c {

    /**
     * @return whether this is a production build
     */
    public static boolean a() {
        return V.I_R;
    }
}
