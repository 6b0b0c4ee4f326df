/*
 * Each constant is the int id of one binding variable name. The names are numbered from 1 in
 * alphabetical order, with _all as 0. DataBinderMapperImpl's InnerBrLookup maps the ids back to
 * the names.
 */
package com.calvaria.feat_member_registration_funnel;

/**
 * Binding variable ids of this module's layouts; bindings switch on them in setVariable and
 * pass them to notifyPropertyChanged.
 */
public final class BR {
    /**
     * Zero is the id data binding uses to signal that every property changed, instead of one named
     * property.
     */
    public static final int _all = 0;
    public static final int a = 1;
    public static final int buttonText = 2;
    public static final int d = 3;
    public static final int description = 4;
    public static final int e = 5;
    public static final int enabled = 6;
    public static final int expanded = 7;
    public static final int experienceState = 8;
    public static final int g = 9;
    public static final int headerTitle = 10;
    public static final int i = 11;
    public static final int item = 12;
    public static final int listener = 13;
    public static final int m = 14;
    public static final int message = 15;
    public static final int messageState = 16;
    public static final int profile = 17;
    public static final int progress = 18;
    public static final int r = 19;
    public static final int resource = 20;
    public static final int s = 21;
    public static final int subtitle = 22;
    public static final int t = 23;
    public static final int title = 24;
    public static final int v = 25;
    public static final int viewModel = 26;
    public static final int visibility = 27;
    public static final int visible = 28;
    public static final int w = 29;
}
