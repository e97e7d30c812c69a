package com.melnofen.android.central.MCG;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
