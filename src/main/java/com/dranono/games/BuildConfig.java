package com.dranono.games;

/**
 * Build settings of the app. DEBUG is false: this is the release variant.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
