package com.calvaria.ui.views.share;

/**
 * Clicks on the share grid's targets. The app's own targets are shown only to a signed-in member,
 * and LinkedIn only when its app is installed.
 */
public interface GridCallbacks {

    void onCalvariaMessageClick();

    void onFacebookClick();

    void onMoreClick();

    void onLinkedinClick();

    void onCalvariaClick();
}
