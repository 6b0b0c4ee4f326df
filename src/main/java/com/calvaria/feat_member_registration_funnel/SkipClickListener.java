package com.calvaria.feat_member_registration_funnel;

/**
 * Called when the user taps skip on a registration screen.
 */
public interface SkipClickListener {
    void onSkipClicked();
}
