/*
 * Holds the layout resource the fragment inflates for its dialog.
 */
package com.calvaria.feat_post_registration_application;

public final class PostRegistrationLayoutIds {
    public static final int layoutMain;

    static {
        layoutMain = R.layout.post_registration_layout;
    }
}
