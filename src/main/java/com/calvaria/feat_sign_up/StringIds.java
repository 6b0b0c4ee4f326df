/*
 * Gives short names to the sign-in and sign-up form error strings and the legal text string
 * resources. invalidEmail and invalidPassword point at sign_in resources; the other errors point
 * at sign_up ones.
 */
package com.calvaria.feat_sign_up;

public final class StringIds {
    public static final int emailError = R.string.sign_up_email_error;
    public static final int error_email_already_used = R.string.error_email_already_used;
    public static final int firstNameError = R.string.sign_up_first_name_error;
    public static final int invalidEmail = R.string.sign_in_invalid_email;
    public static final int invalidPassword = R.string.sign_in_invalid_password;
    public static final int lastNameError = R.string.sign_up_last_name_error;
    public static final int passwordError = R.string.sign_up_password_error;
    public static final int privacyPolicy = R.string.privacy_policy;
    public static final int termsAndPrivacy = R.string.sign_up_terms_and_privacy;
}
