/*
 * Declares three navigation callbacks, and each implementor decides what each event does.
 */
package com.calvaria.feat_password_recovery.reset;

public interface PasswordResetNavigator {
    void onResetSucceeded();
    void onLoginClicked();
    void onBackClicked();
}
