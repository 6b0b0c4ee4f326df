/*
 * Plain int constants used by the inbox bindings and their callers. Ids 1 to 15 are consecutive,
 * listener stands apart at 202, and no constant takes 0. Each id has to stay distinct from the
 * others, so a new variable needs a number that is not in use.
 */
package com.calvaria.feat_inbox;

/**
 * Binding variable ids of the inbox layouts, as passed to setVariable and notifyPropertyChanged.
 */
public final class InboxBR {

    public static final int conversation = 1;
    public static final int flag = 2;
    public static final int handler = 3;
    public static final int isEmpty = 4;
    public static final int lastMessage = 5;
    public static final int onLoadMoreListener = 6;
    public static final int onRetryListener = 7;
    public static final int query = 8;
    public static final int resource = 9;
    public static final int sender = 10;
    public static final int status = 11;
    public static final int subtitle = 12;
    public static final int title = 13;
    public static final int unreadCount = 14;
    public static final int user = 15;
    public static final int listener = 202;

    private InboxBR() {
    }
}
