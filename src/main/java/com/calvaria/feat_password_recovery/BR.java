package com.calvaria.feat_password_recovery;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int email = 1;
    public static final int presenter = 2;
    public static final int state = 3;
    public static final int uiState = 4;
    public static final int viewState = 5;
}
