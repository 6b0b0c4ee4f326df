package com.calvaria.utils;

/** Resource ids of the app's shared strings. */
public final class AppResources {
    public static final int cannot_open_file = R.string.cannot_open_file;

    private AppResources() {
    }
}
