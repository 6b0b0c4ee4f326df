/*
 * Single-method callback that the event feed header binding calls from its click handler.
 */
package com.calvaria.feat_events.feed;

public interface EventsHeaderCallback {

    void onRetry();
}
