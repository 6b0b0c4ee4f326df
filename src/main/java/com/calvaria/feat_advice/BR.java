/*
 * Gives each binding variable of the advice layouts a fixed integer, 0 through 21, in alphabetical
 * order after _all. Bindings compare an incoming id against these constants in setVariable to pick
 * a setter, so no two names may share a value.
 */
package com.calvaria.feat_advice;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    /**
     * Zero is _all rather than a single named variable.
     */
    public static final int _all = 0;
    public static final int advice = 1;
    public static final int adviceCategory = 2;
    public static final int adviceLoadState = 3;
    public static final int category = 4;
    public static final int detailsLoadState = 5;
    public static final int detailsViewModel = 6;
    public static final int footerAlpha = 7;
    public static final int handler = 8;
    public static final int headerAlpha = 9;
    public static final int item = 10;
    public static final int listener = 11;
    public static final int resource = 12;
    public static final int retryHandler = 13;
    public static final int searchFilter = 14;
    public static final int searchLoadState = 15;
    public static final int searchPage = 16;
    public static final int searchState = 17;
    public static final int searchText = 18;
    public static final int secondaryResource = 19;
    public static final int state = 20;
    public static final int viewModel = 21;
}
