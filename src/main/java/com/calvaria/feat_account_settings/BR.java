package com.calvaria.feat_account_settings;

/**
 * Binding variable ids of the account settings layout.
 */
public final class BR {
    public static final int _all = 0;
    public static final int accountSettings = 1;
    public static final int listener = 2;
    public static final int state = 3;
}
