/*
 * Constant aliases for the notification centre's layout resource ids, so callers can name each
 * layout through one class without referring to the generated resource class directly.
 */
package com.calvaria.feat_notification_center;

/**
 * Layout ids of the notification centre.
 */
public final class LayoutIds {

    public static final int activity_in_app_notifications = R.layout.activity_in_app_notifications;
    public static final int fragment_in_app_notifications = R.layout.fragment_in_app_notifications;
    public static final int notification_item_layout = R.layout.notification_item_layout;
    /**
     * This alias name differs from the resource it points at, so search for the resource name when
     * tracing usages.
     */
    public static final int notification_membership_item_layout = R.layout.notification_calvaria_item_layout;
    public static final int notification_other_item_layout = R.layout.notification_other_item_layout;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private LayoutIds() {
    }
}
