package com.calvaria.feat_account_deactivation;

/**
 * Resource ids of the strings that the deactivation dialog formats into its message and into the
 * deletion email.
 */
public final class StringIds {

    public static final int privacyPolicyText = 2131886533;
    public static final int privacyEmail = 2131887391;

    public static  final int accountDeletionEmailSubject = 2131886199;
    public static  final int accountDeletionEmailTemplate = 2131886200;
}
