package com.calvaria.ui;

/**
 * Layout resource ids of the shared UI kit.
 */
public final class LayoutIds2 {

    public static final int ability_test_banner = R.layout.ability_test_banner;
    public static final int company_preview_with_cover_item = R.layout.company_preview_with_cover_item;
    public static final int complete_profile_banner = R.layout.complete_profile_banner;
    public static final int course_preview_item = R.layout.course_preview_item;
    public static final int course_promo_layout = R.layout.course_promo_layout;
    public static final int course_suggestion_layout = R.layout.course_suggestion_layout;
    public static final int custom_simple_dropdown_item = R.layout.custom_simple_dropdown_item;
    public static final int custom_simple_dropdown_picture_item = R.layout.custom_simple_dropdown_picture_item;
    public static final int custom_tab_layout = R.layout.custom_tab_layout;
    public static final int dialog_unsaved_changes = R.layout.dialog_unsaved_changes;
    public static final int empty_location_banner = R.layout.empty_location_banner;
    public static final int calvaria_modal_single_button_layout = R.layout.calvaria_modal_single_button_layout;
    public static final int calvaria_modal_two_buttons_layout = R.layout.calvaria_modal_two_buttons_layout;
    public static final int job_directory_header_layout = R.layout.job_directory_header_layout;
    public static final int job_directory_item_layout = R.layout.job_directory_item_layout;
    public static final int job_seeking_preferences_banner = R.layout.job_seeking_preferences_banner;
    public static final int loading_more_state = R.layout.loading_more_state;
    public static final int loading_state = R.layout.loading_state;
    public static final int loading_state_anims = R.layout.loading_state_anims;
    public static final int member_directory_header_layout = R.layout.member_directory_header_layout;
    public static final int member_directory_item_layout = R.layout.member_directory_item_layout;
    public static final int month_year_picker_layout = R.layout.month_year_picker_layout;
    public static final int no_internet_error_layout = R.layout.no_internet_error_layout;
    public static final int notification_calvaria_item_layout = R.layout.notification_calvaria_item_layout;
    public static final int notification_item_layout = R.layout.notification_item_layout;
    public static final int notification_other_item_layout = R.layout.notification_other_item_layout;
    public static final int pending_connection_request_item = R.layout.pending_connection_request_item;
    public static final int primary_100_badge_view = R.layout.primary_100_badge_view;
    public static final int recent_search_item_layout = R.layout.recent_search_item_layout;
    public static final int saved_search_item_layout = R.layout.saved_search_item_layout;
    public static final int selectable_item_layout = R.layout.selectable_item_layout;
    public static final int share_bottom_sheet_layout = R.layout.share_bottom_sheet_layout;
    public static final int sign_in_top_bar_white = R.layout.sign_in_top_bar_white;
    public static final int toast_error = R.layout.toast_error;
    public static final int toast_green = R.layout.toast_green;
    public static final int toast_normal = R.layout.toast_normal;
    public static final int toast_warning = R.layout.toast_warning;
    public static final int unknown_error_layout = R.layout.unknown_error_layout;
    public static final int view_album_item_overlay = R.layout.view_album_item_overlay;
    public static final int view_image_overlay = R.layout.view_image_overlay;
    public static final int white_on_primary_100_with_cross_label = R.layout.white_on_primary_100_with_cross_label;
    public static final int white_toolbar_with_clear = R.layout.white_toolbar_with_clear;

    public static final int loadingState = R.layout.loading_state;
    public static final int LOADING_STATE = R.layout.loading_state;
    public static final int loadingStateAnims = R.layout.loading_state_anims;
    public static final int loadingMoreState = R.layout.loading_more_state;
    public static final int whiteToolbarWithClear = R.layout.white_toolbar_with_clear;
    public static final int SIGN_IN_TOP_BAR_WHITE = R.layout.sign_in_top_bar_white;
    public static final int CUSTOM_SIMPLE_DROPDOWN_ITEM = R.layout.custom_simple_dropdown_item;
    public static final int CUSTOM_SIMPLE_DROPDOWN_PICTURE_ITEM = R.layout.custom_simple_dropdown_picture_item;
    public static final int twoButtonDialog = R.layout.calvaria_modal_two_buttons_layout;
    public static final int saveConfirmDialog = R.layout.dialog_unsaved_changes;
    public static final int infoDialog = R.layout.calvaria_modal_single_button_layout;
    public static final int datePickerDialog = R.layout.month_year_picker_layout;
    public static final int m = R.layout.m;

    private LayoutIds2() {
    }
}
