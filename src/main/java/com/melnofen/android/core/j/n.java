package com.melnofen.android.core.j;

import android.content.Context;

import com.b.a.b.d_2;
import com.b.a.b.e_2;

public class n {

    /**
     * Initializes the image loader with the configuration.
     */
    public static void a(e_2 configuration) {
        new d_2().a(configuration);
    }

    /**
     * @return the image loader
     */
    public static d_2 a(Context context) {
        return new d_2();
    }
}
