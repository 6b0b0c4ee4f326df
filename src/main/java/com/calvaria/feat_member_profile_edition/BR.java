package com.calvaria.feat_member_profile_edition;

/**
 * Binding variable ids of this module's layouts; bindings switch on them in setVariable and
 * pass them to notifyPropertyChanged.
 */
public final class BR {
    public static final int _all = 0;
    public static final int bio = 1;
    public static final int callbacks = 2;
    public static final int email = 3;
    public static final int firstName = 4;
    public static final int listener = 5;
    public static final int model = 6;
    public static final int profile = 7;
    public static final int title = 8;
    public static final int viewState = 9;
    public static final int visible = 10;
}
