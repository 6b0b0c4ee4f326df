package com.calvaria.feat_account_deactivation;

/**
 * Binding variable ids of the deactivation and reactivation dialogs.
 */
public final class BR {
    public static final int _all = 0;
    public static final int handler = 1;
    public static final int message = 2;
    public static final int state = 3;
}
