package com.calvaria.feat_events;

/**
 * Data-binding variable ids of this module, as the binding classes and their callers name them.
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int attendee = 2;
    public static final int attendees = 3;
    public static final int event = 4;
    public static final int following = 5;
    public static final int handler = 6;
    public static final int presenter = 7;
    public static final int resource = 8;
    public static final int state = 9;
    public static final int title = 10;
}
