/*
 * Maps short names to the sign-up layout resource ids. Some names are aliases that hold the same
 * id as the entry above them, so two constants can open one layout.
 */
package com.calvaria.feat_sign_up;

/**
 * Layout ids of the sign-up screens; several screens name the same layout under another name.
 */
public final class LayoutIds {
    public static final int activity_register = R.layout.activity_register;
    public static final int activity_register_landing_page = R.layout.activity_register_landing_page;
    public static final int registerLandingPage = R.layout.activity_register_landing_page;
    public static final int dialog_fragment_sign_in_failed = R.layout.dialog_fragment_sign_in_failed;
    /**
     * This and the other aliases take the id above them: email_in_use is
     * dialog_fragment_sign_in_failed, facebook_dialog is email_in_use_dialog_layout, and
     * sign_up_image is facebook_no_email_dialog_layout.
     */
    public static final int email_in_use = R.layout.dialog_fragment_sign_in_failed;
    public static final int email_in_use_dialog_layout = R.layout.email_in_use_dialog_layout;
    public static final int facebook_dialog = R.layout.email_in_use_dialog_layout;
    public static final int facebook_no_email_dialog_layout = R.layout.facebook_no_email_dialog_layout;
    public static final int sign_up_image = R.layout.facebook_no_email_dialog_layout;
    public static final int fragment_sign_in = R.layout.fragment_sign_in;
    public static final int fragmentSignIn = R.layout.fragment_sign_in;
    public static final int fragment_sign_up = R.layout.fragment_sign_up;
    public static final int fragmentSignUp = R.layout.fragment_sign_up;
}
