/*
 * Holds the UI kit's layout and array resource ids as constants equal to the kit's R entries, so
 * other code can name them through one class. Many layouts can be reached through more than one
 * field. The snake_case fields follow the resource names, and the camelCase and upper-case fields
 * further down are aliases with the same ids. Changing a resource therefore means checking every
 * field that points at it.
 */
package com.calvaria.ui;

/**
 * Layout and array resource ids used by the UI kit's views, toasts and binding adapters.
 */
public final class LayoutIds {

    /**
     * loading_state appears three times: here, as loadingState and as LOADING_STATE, all with one
     * id.
     */
    public static final int loading_state = com.calvaria.ui.R.layout.loading_state;

    /**
     * Equal to the share_bottom_sheet_layout field below, so code using either field gets the same
     * layout.
     */
    public static final int shareJobBottomSheetLayout = com.calvaria.ui.R.layout.share_bottom_sheet_layout;

    /**
     * The five rating labels that BindingAdapters.setRatingText reads with getStringArray.
     */
    public static final int ratingLabels = com.calvaria.ui.R.array.rating_labels;

    /**
     * Layout resource ids of the shared UI kit.
     */
    public static final int ability_test_banner = com.calvaria.ui.R.layout.ability_test_banner;
    public static final int company_preview_with_cover_item = com.calvaria.ui.R.layout.company_preview_with_cover_item;
    public static final int complete_profile_banner = com.calvaria.ui.R.layout.complete_profile_banner;
    public static final int course_preview_item = com.calvaria.ui.R.layout.course_preview_item;
    public static final int course_promo_layout = com.calvaria.ui.R.layout.course_promo_layout;
    public static final int course_suggestion_layout = com.calvaria.ui.R.layout.course_suggestion_layout;
    /**
     * CUSTOM_SIMPLE_DROPDOWN_ITEM further down holds this same id, so either name inflates one
     * layout.
     */
    public static final int custom_simple_dropdown_item = com.calvaria.ui.R.layout.custom_simple_dropdown_item;
    /**
     * CUSTOM_SIMPLE_DROPDOWN_PICTURE_ITEM further down holds this same id, so either name inflates
     * one layout.
     */
    public static final int custom_simple_dropdown_picture_item = com.calvaria.ui.R.layout.custom_simple_dropdown_picture_item;
    public static final int custom_tab_layout = com.calvaria.ui.R.layout.custom_tab_layout;
    /**
     * saveConfirmDialog further down is another name for this id, so both give the same dialog
     * layout.
     */
    public static final int dialog_unsaved_changes = com.calvaria.ui.R.layout.dialog_unsaved_changes;
    public static final int empty_location_banner = com.calvaria.ui.R.layout.empty_location_banner;
    /**
     * infoDialog further down is another name for this id, so both give the same modal layout.
     */
    public static final int calvaria_modal_single_button_layout = com.calvaria.ui.R.layout.calvaria_modal_single_button_layout;
    /**
     * twoButtonDialog further down is another name for this id, so both give the same modal
     * layout.
     */
    public static final int calvaria_modal_two_buttons_layout = com.calvaria.ui.R.layout.calvaria_modal_two_buttons_layout;
    public static final int job_directory_header_layout = com.calvaria.ui.R.layout.job_directory_header_layout;
    public static final int job_directory_item_layout = com.calvaria.ui.R.layout.job_directory_item_layout;
    public static final int job_seeking_preferences_banner = com.calvaria.ui.R.layout.job_seeking_preferences_banner;
    /**
     * loadingMoreState further down holds the same id, so either field gives this layout.
     */
    public static final int loading_more_state = com.calvaria.ui.R.layout.loading_more_state;
    /**
     * loadingStateAnims further down holds the same id, so either field gives this layout.
     */
    public static final int loading_state_anims = com.calvaria.ui.R.layout.loading_state_anims;
    public static final int member_directory_header_layout = com.calvaria.ui.R.layout.member_directory_header_layout;
    public static final int member_directory_item_layout = com.calvaria.ui.R.layout.member_directory_item_layout;
    /**
     * datePickerDialog further down is another name for this picker layout, with the same id.
     */
    public static final int month_year_picker_layout = com.calvaria.ui.R.layout.month_year_picker_layout;
    public static final int no_internet_error_layout = com.calvaria.ui.R.layout.no_internet_error_layout;
    public static final int notification_calvaria_item_layout = com.calvaria.ui.R.layout.notification_calvaria_item_layout;
    public static final int notification_item_layout = com.calvaria.ui.R.layout.notification_item_layout;
    public static final int notification_other_item_layout = com.calvaria.ui.R.layout.notification_other_item_layout;
    public static final int pending_connection_request_item = com.calvaria.ui.R.layout.pending_connection_request_item;
    public static final int primary_100_badge_view = com.calvaria.ui.R.layout.primary_100_badge_view;
    public static final int recent_search_item_layout = com.calvaria.ui.R.layout.recent_search_item_layout;
    public static final int saved_search_item_layout = com.calvaria.ui.R.layout.saved_search_item_layout;
    public static final int selectable_item_layout = com.calvaria.ui.R.layout.selectable_item_layout;
    /**
     * Shares its id with shareJobBottomSheetLayout above; the two fields are interchangeable.
     */
    public static final int share_bottom_sheet_layout = com.calvaria.ui.R.layout.share_bottom_sheet_layout;
    /**
     * SIGN_IN_TOP_BAR_WHITE further down holds the same id, so either field gives this top bar.
     */
    public static final int sign_in_top_bar_white = com.calvaria.ui.R.layout.sign_in_top_bar_white;
    public static final int toast_error = com.calvaria.ui.R.layout.toast_error;
    public static final int toast_green = com.calvaria.ui.R.layout.toast_green;
    public static final int toast_normal = com.calvaria.ui.R.layout.toast_normal;
    public static final int toast_warning = com.calvaria.ui.R.layout.toast_warning;
    public static final int unknown_error_layout = com.calvaria.ui.R.layout.unknown_error_layout;
    public static final int view_album_item_overlay = com.calvaria.ui.R.layout.view_album_item_overlay;
    public static final int view_image_overlay = com.calvaria.ui.R.layout.view_image_overlay;
    public static final int white_on_primary_100_with_cross_label = com.calvaria.ui.R.layout.white_on_primary_100_with_cross_label;
    /**
     * whiteToolbarWithClear further down holds the same id, so either field gives this toolbar.
     */
    public static final int white_toolbar_with_clear = com.calvaria.ui.R.layout.white_toolbar_with_clear;

    /**
     * These two are further names for loading_state, so a lookup through any of the three fields
     * gives the same value.
     */
    public static final int loadingState = com.calvaria.ui.R.layout.loading_state;
    /**
     * Upper-case copy of the same id.
     */
    public static final int LOADING_STATE = com.calvaria.ui.R.layout.loading_state;
    public static final int loadingStateAnims = com.calvaria.ui.R.layout.loading_state_anims;
    public static final int loadingMoreState = com.calvaria.ui.R.layout.loading_more_state;
    public static final int whiteToolbarWithClear = com.calvaria.ui.R.layout.white_toolbar_with_clear;
    public static final int SIGN_IN_TOP_BAR_WHITE = com.calvaria.ui.R.layout.sign_in_top_bar_white;
    public static final int CUSTOM_SIMPLE_DROPDOWN_ITEM = com.calvaria.ui.R.layout.custom_simple_dropdown_item;
    public static final int CUSTOM_SIMPLE_DROPDOWN_PICTURE_ITEM = com.calvaria.ui.R.layout.custom_simple_dropdown_picture_item;
    /**
     * The four dialog aliases map to layouts listed above: the two-button modal, the unsaved
     * changes dialog, the single-button modal and the month and year picker.
     */
    public static final int twoButtonDialog = com.calvaria.ui.R.layout.calvaria_modal_two_buttons_layout;
    public static final int saveConfirmDialog = com.calvaria.ui.R.layout.dialog_unsaved_changes;
    public static final int infoDialog = com.calvaria.ui.R.layout.calvaria_modal_single_button_layout;
    public static final int datePickerDialog = com.calvaria.ui.R.layout.month_year_picker_layout;
    public static final int m = com.calvaria.ui.R.layout.m;

    private LayoutIds() {
    }
}
