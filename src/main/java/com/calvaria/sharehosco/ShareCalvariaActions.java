package com.calvaria.sharehosco;

/**
 * Taps on the share screen: the visibility chooser, the share button and the text footer.
 */
public interface ShareCalvariaActions {
    void onVisibilityClick();

    void onShareClick();

    void showKeyboard();
}
