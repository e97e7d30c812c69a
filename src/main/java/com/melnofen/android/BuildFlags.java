/*
 * Holds build constants; BuildUtil.isProduction reads IS_PRODUCTION, whose value is inlined where
 * read, so its readers must be recompiled when it changes.
 */
package com.melnofen.android;

/**
 * Is this app built with production code?
 */

public class BuildFlags {

    /**
     * A compile-time constant, so classes that read it get the value inlined and must be
     * recompiled when it changes.
     */
    public static final boolean IS_PRODUCTION = true;

    public static final String TIMESTAMP = "2016-02-18 01:55";
}
