/*
 * Re-exposes five view ids from the feature's R.id as constants, each holding the same value as
 * its R.id field.
 */
package com.calvaria.feat_password_recovery;

public final class PasswordRecoveryIds {
    public static final int helpIcon = R.id.helpIcon;
    public static final int hidePasswordIcon = R.id.hidePasswordIcon;
    public static final int messageText = R.id.messageText;
    public static final int showPasswordIcon = R.id.showPasswordIcon;
    public static final int subtitleText = R.id.subtitleText;
}
