package com.melnofen.android;

/**
 * Is this app built with production code?
 */

public class V {

    /**
     * A compile-time constant, so classes that read it get the value inlined and must be
     * recompiled when it changes.
     */
    public static final boolean I_R = true;

    public static final String T = "2016-02-18 01:55";
}
