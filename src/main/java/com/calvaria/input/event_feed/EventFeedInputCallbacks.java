/*
 * Declares five no-argument hooks for submitting, adding a picture, link or location, and closing.
 */
package com.calvaria.input.event_feed;

public interface EventFeedInputCallbacks {
    void onSubmit();

    void onAddPicture();

    void onAddLink();

    void onAddLocation();

    void onClose();
}
