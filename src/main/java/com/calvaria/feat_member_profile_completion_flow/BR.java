package com.calvaria.feat_member_profile_completion_flow;

/**
 * Binding variable ids of this module's layouts; bindings switch on them in setVariable and
 * pass them to notifyPropertyChanged.
 */
public final class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int enabled = 2;
    public static final int listener = 3;
    public static final int loading = 4;
    public static final int profile = 5;
    public static final int resource = 6;
    public static final int saveState = 7;
    public static final int showFooter = 8;
    public static final int showHint = 9;
    public static final int subtitle = 10;
    public static final int text = 11;
    public static final int title = 12;
}
