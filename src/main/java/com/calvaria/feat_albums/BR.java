package com.calvaria.feat_albums;

/**
 * Data-binding variable ids of this module, as the binding classes and their callers name them.
 */
public class BR {
    public static final int _all = 0;
    public static final int album = 1;
    public static final int albumDetails = 2;
    public static final int callback = 3;
    public static final int listener = 4;
    public static final int loadState = 5;
}
