package com.calvaria.feat_notification_center;

/**
 * Color used for the pull-to-refresh indicator.
 */
public final class ResourceIds {
    /**
     * Passed to ContextCompat.getColor, so it must name an existing colour resource.
     */
    public static final int darkAmberYellow;

    static {
        darkAmberYellow = 2131099958;
    }
}
