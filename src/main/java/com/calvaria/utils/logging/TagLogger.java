package com.calvaria.utils.logging;

import android.util.Log;

/**
 * Logger that writes every message to the Android log under one tag.
 */
public final class TagLogger implements Logger {
    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void d(String message) {
        Log.d(this.tag, message);
    }

    @Override
    public void e(String message) {
        Log.e(this.tag, message);
    }

    @Override
    public void debug(String message) {
        d(message);
    }

    @Override
    public void error(String message) {
        e(message);
    }
}
