/*
 * Callbacks SignUpFragment hands its binding: close, privacy-policy tap, and form submission with
 * the terms flag.
 */
package com.calvaria.feat_sign_up.register.signup;

public interface SignUpListener {
    void onCloseRequested();

    void onPrivacyPolicyClicked();

    void onSubmit(String firstName, String lastName, String email, String password, boolean termsChecked);
}
