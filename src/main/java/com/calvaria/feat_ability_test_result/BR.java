/*
 * Fixed integer ids for this feature's binding variables, numbered 0 to 11; DataBinderMapperImpl
 * maps each id back to its name.
 */
package com.calvaria.feat_ability_test_result;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    /**
     * Id 0, _all, is data binding's id for a change to every property.
     */
    public static final int _all = 0;
    public static final int attempt = 1;
    public static final int expanded = 2;
    public static final int feedbackModal = 3;
    public static final int handler = 4;
    public static final int isComplete = 5;
    public static final int loading = 6;
    public static final int progressModel = 7;
    public static final int retryAction = 8;
    public static final int selected = 9;
    public static final int title = 10;
    public static final int titleSpan = 11;
}
