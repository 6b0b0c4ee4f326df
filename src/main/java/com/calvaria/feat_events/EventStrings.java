package com.calvaria.feat_events;

/**
 * Strings of the event screens.
 */
public final class EventStrings {
    public static final int loading_message = R.string.loading_message;
}
