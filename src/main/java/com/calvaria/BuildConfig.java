package com.calvaria;

/**
 * Build constants of the app, written out for the Maven build.
 */
public final class BuildConfig {
    public static final String FLAVOR = "prod";

    private BuildConfig() {
    }
}
