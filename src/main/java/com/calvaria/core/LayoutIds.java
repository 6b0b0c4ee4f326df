/*
 * Aliases to layout resource ids, so other code can name a layout through one of these constants.
 * Several constants share a resource: activityFullscreenVideo and activity_full_screen_video both
 * name the fullscreen video layout, and filterItemLayout and filter_item_layout both name the
 * filter item layout.
 */
package com.calvaria.core;

/**
 * Layout ids of this module, as the bindings' mapper and the screens name them.
 */
public final class LayoutIds {
    public static final int activityChooseFilter = R.layout.activity_choose_filter;
    public static final int activityFullscreenImage = R.layout.activity_fullscreen_image;
    public static final int activityFullscreenVideo = R.layout.activity_fullscreen_video;
    public static final int activity_full_screen_video = R.layout.activity_fullscreen_video;
    public static final int activityLocation = R.layout.activity_location;
    public static final int customBrazeInAppView = R.layout.custom_braze_in_app_view;
    public static final int feedbackLayout = R.layout.custom_braze_in_app_view;
    public static final int filterItemLayout = R.layout.filter_item_layout;
    public static final int filter_item_layout = R.layout.filter_item_layout;
    public static final int locationItem = R.layout.location_item;
    public static final int share_bottom_sheet = R.layout.share_bottom_sheet_layout;

    /**
     * A private constructor stops instances; the class only holds constants.
     */
    private LayoutIds() {
    }
}
