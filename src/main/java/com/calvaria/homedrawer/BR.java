package com.calvaria.homedrawer;

/**
 * Binding variable ids of the home drawer layout, as passed to setVariable and
 * notifyPropertyChanged.
 */
public final class BR {

    public static final int album = 1;
    public static final int badgeCount = 2;
    public static final int count = 3;
    public static final int favorite = 4;
    public static final int premium = 5;
    public static final int status = 6;
    public static final int subtitle = 7;
    public static final int visible = 8;
    public static final int listener = 202;

    private BR() {
    }
}
