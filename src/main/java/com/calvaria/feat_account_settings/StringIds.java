/*
 * Constants alias the feature's string resources: one error message per input field, in the
 * screen's field order, then the title, message and call-to-action text of a success dialog.
 */
package com.calvaria.feat_account_settings;

public final class StringIds {
    public static final int firstNameError = R.string.account_settings_first_name_error;
    public static final int lastNameError = R.string.account_settings_last_name_error;
    public static final int passwordError = R.string.account_settings_password_error;
    public static final int repeatPasswordError = R.string.account_settings_repeat_password_error;
    public static final int usernameError = R.string.account_settings_username_error;
    public static final int successDialogTitle = R.string.account_settings_success_dialog_title;
    public static final int successDialogMessage = R.string.account_settings_success_dialog_message;
    public static final int successDialogCta = R.string.account_settings_success_dialog_cta;
}
