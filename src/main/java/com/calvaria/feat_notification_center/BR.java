package com.calvaria.feat_notification_center;

/**
 * Binding variable ids of the notification centre's layouts, as passed to setVariable and
 * notifyPropertyChanged. 0 stands for all properties.
 */
public final class BR {

    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int count = 2;
    public static final int onLoadMore = 3;
    public static final int onRefresh = 4;
    public static final int state = 5;
    public static final int title = 6;
    public static final int viewModel = 7;
    public static final int visible = 8;

    private BR() {
    }
}
