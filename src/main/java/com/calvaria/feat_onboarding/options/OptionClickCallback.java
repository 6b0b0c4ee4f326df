/*
 * A single no-argument callback, implemented by OptionClickHandler to report that an option was
 * chosen.
 */
package com.calvaria.feat_onboarding.options;

public interface OptionClickCallback {
    void onClick();
}
