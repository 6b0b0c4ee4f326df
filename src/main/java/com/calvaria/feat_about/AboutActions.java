/*
 * Callbacks for the about sheet's close, contact, FAQ, rate and share controls.
 */
package com.calvaria.feat_about;

public interface AboutActions {
    void onCloseClick();

    void onContactClick();

    void onFaqClick();

    void onRateClick();

    void onShareClick();
}
