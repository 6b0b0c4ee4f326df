/*
 * Re-exposes three password recovery error strings from R.string as upper-case constants holding
 * the same values.
 */
package com.calvaria.feat_password_recovery;

public final class StringIds {
    public static final int INVALID_PASSWORD = R.string.password_recovery_invalid_password;
    public static final int NO_ACCOUNT_FOUND_MESSAGE = R.string.password_recovery_no_account_found_message;
    public static final int PASSWORDS_DO_NOT_MATCH = R.string.password_recovery_passwords_do_not_match;
}
