package com.calvaria.feat_newsfeed;

/**
 * Binding variable ids of the news feed's layouts, as passed to setVariable and
 * notifyPropertyChanged. 0 stands for all properties.
 */
public final class BR {

    public static final int _all = 0;
    public static final int author = 1;
    public static final int callbacks = 2;
    public static final int enabled = 3;
    public static final int event = 4;
    public static final int feedItem = 5;
    public static final int handler = 6;
    public static final int media = 7;
    public static final int playerState = 8;
    public static final int post = 9;
    public static final int profile = 10;
    public static final int state = 11;
    public static final int videoPlayer = 12;
    public static final int listener = 202;
    public static final int item = 356;

    private BR() {
    }
}
