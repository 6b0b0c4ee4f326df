package com.calvaria.feat_profile_views;

/**
 * Binding variable ids of this module's layouts; bindings switch on them in setVariable and
 * pass them to notifyPropertyChanged.
 */
public final class ProfileBr {
    public static final int _all = 0;
    public static final int badgeCount = 1;
    public static final int listener = 2;
    public static final int name = 3;
    public static final int profile = 4;
    public static final int summary = 5;
    public static final int user = 6;
}
