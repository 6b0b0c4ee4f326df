/*
 * Resolves data binding objects for the 42 tagged layouts listed here. A layout resource id is
 * first turned into a local constant from 1 to 42 through layoutIdMap; getDataBinder then checks
 * the view's tag against the one tag string that layout accepts and builds the matching binding
 * class. getLayoutId goes the other way, from a tag string to a layout resource id, and
 * convertBrIdToString names binding variable ids. Layouts not listed give null or 0, and
 * collectDependencies returns four further mappers from other packages.
 */
package com.calvaria.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its lookup tables are static, so every instance shares them, and they are written only in static
 * initializers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local constant from 1 to 42. SparseIntArray.get answers 0 for
     * a missing key and no constant is 0, so a result of 0 means the layout is not one of this
     * class's. Capacity 42 matches the number of entries, so filling the table does not grow its
     * arrays.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(42);
    /**
     * The constants run consecutively from 1 to 42 and serve only as switch labels and map values;
     * they must stay distinct and above 0 for the greater-than-zero checks to work.
     */
    private static final int LAYOUT_ABILITYTESTBANNER = 1;
    private static final int LAYOUT_COMPANYPREVIEWWITHCOVERITEM = 2;
    private static final int LAYOUT_COMPLETEPROFILEBANNER = 3;
    private static final int LAYOUT_COURSEPREVIEWITEM = 4;
    private static final int LAYOUT_COURSEPROMOLAYOUT = 5;
    private static final int LAYOUT_COURSESUGGESTIONLAYOUT = 6;
    private static final int LAYOUT_CUSTOMSIMPLEDROPDOWNITEM = 7;
    private static final int LAYOUT_CUSTOMSIMPLEDROPDOWNPICTUREITEM = 8;
    private static final int LAYOUT_CUSTOMTABLAYOUT = 9;
    private static final int LAYOUT_DIALOGUNSAVEDCHANGES = 10;
    private static final int LAYOUT_EMPTYLOCATIONBANNER = 11;
    private static final int LAYOUT_HOSCOMODALSINGLEBUTTONLAYOUT = 12;
    private static final int LAYOUT_HOSCOMODALTWOBUTTONSLAYOUT = 13;
    private static final int LAYOUT_JOBDIRECTORYHEADERLAYOUT = 14;
    private static final int LAYOUT_JOBDIRECTORYITEMLAYOUT = 15;
    private static final int LAYOUT_JOBSEEKINGPREFERENCESBANNER = 16;
    private static final int LAYOUT_LOADINGMORESTATE = 17;
    private static final int LAYOUT_LOADINGSTATE = 18;
    private static final int LAYOUT_LOADINGSTATEANIMS = 19;
    private static final int LAYOUT_MEMBERDIRECTORYHEADERLAYOUT = 20;
    private static final int LAYOUT_MEMBERDIRECTORYITEMLAYOUT = 21;
    private static final int LAYOUT_MONTHYEARPICKERLAYOUT = 22;
    private static final int LAYOUT_NOINTERNETERRORLAYOUT = 23;
    private static final int LAYOUT_NOTIFICATIONHOSCOITEMLAYOUT = 24;
    private static final int LAYOUT_NOTIFICATIONITEMLAYOUT = 25;
    private static final int LAYOUT_NOTIFICATIONOTHERITEMLAYOUT = 26;
    private static final int LAYOUT_PENDINGCONNECTIONREQUESTITEM = 27;
    private static final int LAYOUT_PRIMARY100BADGEVIEW = 28;
    private static final int LAYOUT_RECENTSEARCHITEMLAYOUT = 29;
    private static final int LAYOUT_SAVEDSEARCHITEMLAYOUT = 30;
    private static final int LAYOUT_SELECTABLEITEMLAYOUT = 31;
    private static final int LAYOUT_SHAREBOTTOMSHEETLAYOUT = 32;
    private static final int LAYOUT_SIGNINTOPBARWHITE = 33;
    private static final int LAYOUT_TOASTERROR = 34;
    private static final int LAYOUT_TOASTGREEN = 35;
    private static final int LAYOUT_TOASTNORMAL = 36;
    private static final int LAYOUT_TOASTWARNING = 37;
    private static final int LAYOUT_UNKNOWNERRORLAYOUT = 38;
    private static final int LAYOUT_VIEWALBUMITEMOVERLAY = 39;
    private static final int LAYOUT_VIEWIMAGEOVERLAY = 40;
    private static final int LAYOUT_WHITEONPRIMARY100WITHCROSSLABEL = 41;
    private static final int LAYOUT_WHITETOOLBARWITHCLEAR = 42;
    static {
        // Each put ties a LayoutIds resource id to its constant. If two LayoutIds fields held the
        // same value, the later put would replace the earlier one and the first layout could no
        // longer be resolved.
        layoutIdMap.put(com.calvaria.ui.LayoutIds.ability_test_banner, LAYOUT_ABILITYTESTBANNER);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.company_preview_with_cover_item, LAYOUT_COMPANYPREVIEWWITHCOVERITEM);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.complete_profile_banner, LAYOUT_COMPLETEPROFILEBANNER);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.course_preview_item, LAYOUT_COURSEPREVIEWITEM);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.course_promo_layout, LAYOUT_COURSEPROMOLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.course_suggestion_layout, LAYOUT_COURSESUGGESTIONLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.custom_simple_dropdown_item, LAYOUT_CUSTOMSIMPLEDROPDOWNITEM);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.custom_simple_dropdown_picture_item, LAYOUT_CUSTOMSIMPLEDROPDOWNPICTUREITEM);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.custom_tab_layout, LAYOUT_CUSTOMTABLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.dialog_unsaved_changes, LAYOUT_DIALOGUNSAVEDCHANGES);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.empty_location_banner, LAYOUT_EMPTYLOCATIONBANNER);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.calvaria_modal_single_button_layout, LAYOUT_HOSCOMODALSINGLEBUTTONLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.calvaria_modal_two_buttons_layout, LAYOUT_HOSCOMODALTWOBUTTONSLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.job_directory_header_layout, LAYOUT_JOBDIRECTORYHEADERLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.job_directory_item_layout, LAYOUT_JOBDIRECTORYITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.job_seeking_preferences_banner, LAYOUT_JOBSEEKINGPREFERENCESBANNER);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.loading_more_state, LAYOUT_LOADINGMORESTATE);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.loading_state, LAYOUT_LOADINGSTATE);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.loading_state_anims, LAYOUT_LOADINGSTATEANIMS);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.member_directory_header_layout, LAYOUT_MEMBERDIRECTORYHEADERLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.member_directory_item_layout, LAYOUT_MEMBERDIRECTORYITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.month_year_picker_layout, LAYOUT_MONTHYEARPICKERLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.no_internet_error_layout, LAYOUT_NOINTERNETERRORLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.notification_calvaria_item_layout, LAYOUT_NOTIFICATIONHOSCOITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.notification_item_layout, LAYOUT_NOTIFICATIONITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.notification_other_item_layout, LAYOUT_NOTIFICATIONOTHERITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.pending_connection_request_item, LAYOUT_PENDINGCONNECTIONREQUESTITEM);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.primary_100_badge_view, LAYOUT_PRIMARY100BADGEVIEW);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.recent_search_item_layout, LAYOUT_RECENTSEARCHITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.saved_search_item_layout, LAYOUT_SAVEDSEARCHITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.selectable_item_layout, LAYOUT_SELECTABLEITEMLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.share_bottom_sheet_layout, LAYOUT_SHAREBOTTOMSHEETLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.sign_in_top_bar_white, LAYOUT_SIGNINTOPBARWHITE);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.toast_error, LAYOUT_TOASTERROR);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.toast_green, LAYOUT_TOASTGREEN);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.toast_normal, LAYOUT_TOASTNORMAL);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.toast_warning, LAYOUT_TOASTWARNING);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.unknown_error_layout, LAYOUT_UNKNOWNERRORLAYOUT);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.view_album_item_overlay, LAYOUT_VIEWALBUMITEMOVERLAY);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.view_image_overlay, LAYOUT_VIEWIMAGEOVERLAY);
        layoutIdMap.put(com.calvaria.ui.LayoutIds.white_on_primary_100_with_cross_label, LAYOUT_WHITEONPRIMARY100WITHCROSSLABEL);
        // Adding a layout takes three matching edits: a put here, a case with its tag string in
        // getDataBinder, and a put in LayoutIdLookup.tagToLayoutId.
        layoutIdMap.put(com.calvaria.ui.LayoutIds.white_toolbar_with_clear, LAYOUT_WHITETOOLBARWITHCLEAR);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list holding new instances of four mappers from other packages;
        // capacity 4 fits them exactly.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        result.add(new com.calvaria.model.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId missing from layoutIdMap gives 0, skips the tag check and reaches the final
        // return null, so an untagged view of an unlisted layout does not throw here.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of this class's.
            final Object tag = view.getTag();
            // A view with no tag cannot be matched against the expected string, so it fails with
            // RuntimeException instead of the IllegalArgumentException of a wrong tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, the same one LayoutIdLookup maps back to
            // that layout. equals is called on the literal, so a tag that is not a String just
            // fails the match and reaches the throw. Example: layoutId LayoutIds.toast_green gives
            // 35; a view tagged "layout/toast_green_0" gets TitleBindingImpl, while the same view
            // tagged "layout/toast_normal_0" throws IllegalArgumentException.
            switch(localizedLayoutId) {
                // Constant 1. The exception text quotes the tag received, which shows when a view
                // came from a different layout than the id that was passed.
                case  LAYOUT_ABILITYTESTBANNER: {
                    if ("layout/ability_test_banner_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ability_test_banner is invalid. Received: " + tag);
                }
                // Constant 2. Like every case, it either returns or throws, so no case falls
                // through into the next.
                case  LAYOUT_COMPANYPREVIEWWITHCOVERITEM: {
                    if ("layout/company_preview_with_cover_item_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ApplyCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for company_preview_with_cover_item is invalid. Received: " + tag);
                }
                // Constant 3. The result is typed only as ViewDataBinding, so a caller that needs
                // the specific binding class must cast it.
                case  LAYOUT_COMPLETEPROFILEBANNER: {
                    if ("layout/complete_profile_banner_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.AdCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complete_profile_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEPREVIEWITEM: {
                    if ("layout/course_preview_item_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.CoursePreviewItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_preview_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEPROMOLAYOUT: {
                    if ("layout/course_promo_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ExperienceCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_promo_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSESUGGESTIONLAYOUT: {
                    if ("layout/course_suggestion_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ProfileHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_suggestion_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMSIMPLEDROPDOWNITEM: {
                    if ("layout/custom_simple_dropdown_item_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.CustomSimpleDropdownItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_simple_dropdown_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMSIMPLEDROPDOWNPICTUREITEM: {
                    if ("layout/custom_simple_dropdown_picture_item_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.NameAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_simple_dropdown_picture_item is invalid. Received: " + tag);
                }
                // Constant 9. Most binding class names here do not follow their layout names, so
                // which class a layout gets can only be read from this switch.
                case  LAYOUT_CUSTOMTABLAYOUT: {
                    if ("layout/custom_tab_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.CountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_tab_layout is invalid. Received: " + tag);
                }
                // Constant 10. A failed match throws at once; it does not go on to try the tags of
                // other layouts.
                case  LAYOUT_DIALOGUNSAVEDCHANGES: {
                    if ("layout/dialog_unsaved_changes_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.DualButtonLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_unsaved_changes is invalid. Received: " + tag);
                }
                case  LAYOUT_EMPTYLOCATIONBANNER: {
                    if ("layout/empty_location_banner_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.CardInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_location_banner is invalid. Received: " + tag);
                }
                // Constants 12 and 13 are the two calvaria_modal layouts, one with a single button
                // and one with two, and each gets a different binding class.
                case  LAYOUT_HOSCOMODALSINGLEBUTTONLAYOUT: {
                    if ("layout/calvaria_modal_single_button_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calvaria_modal_single_button_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOSCOMODALTWOBUTTONSLAYOUT: {
                    if ("layout/calvaria_modal_two_buttons_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ActionButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calvaria_modal_two_buttons_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_JOBDIRECTORYHEADERLAYOUT: {
                    if ("layout/job_directory_header_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.SummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_directory_header_layout is invalid. Received: " + tag);
                }
                // Constants 14 and 15, the job directory header and item, each accept only their
                // own tag, so passing the header id for an item view throws.
                case  LAYOUT_JOBDIRECTORYITEMLAYOUT: {
                    if ("layout/job_directory_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.JobDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_directory_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_JOBSEEKINGPREFERENCESBANNER: {
                    if ("layout/job_seeking_preferences_banner_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ContentCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_seeking_preferences_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADINGMORESTATE: {
                    if ("layout/loading_more_state_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.StatusLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_more_state is invalid. Received: " + tag);
                }
                // Constants 17, 18 and 19 are three separate loading layouts with separate binding
                // classes; a view tagged "layout/loading_state_0" passed with the
                // loading_more_state id still throws.
                case  LAYOUT_LOADINGSTATE: {
                    if ("layout/loading_state_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.StatusCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADINGSTATEANIMS: {
                    if ("layout/loading_state_anims_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.StatefulScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_state_anims is invalid. Received: " + tag);
                }
                // Constants 20 and 21 are the member directory header and item, handled the same
                // way as 14 and 15.
                case  LAYOUT_MEMBERDIRECTORYHEADERLAYOUT: {
                    if ("layout/member_directory_header_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.PriceRangeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for member_directory_header_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERDIRECTORYITEMLAYOUT: {
                    if ("layout/member_directory_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ConnectionStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for member_directory_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MONTHYEARPICKERLAYOUT: {
                    if ("layout/month_year_picker_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.PickerButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for month_year_picker_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NOINTERNETERRORLAYOUT: {
                    if ("layout/no_internet_error_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.SingleButtonLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_internet_error_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONHOSCOITEMLAYOUT: {
                    if ("layout/notification_calvaria_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_calvaria_item_layout is invalid. Received: " + tag);
                }
                // Constants 24 to 26 are three notification item layouts; a view tagged for one of
                // the others is rejected instead of being bound with the wrong class.
                case  LAYOUT_NOTIFICATIONITEMLAYOUT: {
                    if ("layout/notification_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONOTHERITEMLAYOUT: {
                    if ("layout/notification_other_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.LinearContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_other_item_layout is invalid. Received: " + tag);
                }
                // Constant 27. Every accepted tag ends in "_0", so each layout here has exactly
                // one tag variant; a tag with any other suffix fails the match.
                case  LAYOUT_PENDINGCONNECTIONREQUESTITEM: {
                    if ("layout/pending_connection_request_item_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.JobCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pending_connection_request_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIMARY100BADGEVIEW: {
                    if ("layout/primary_100_badge_view_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.TitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for primary_100_badge_view is invalid. Received: " + tag);
                }
                // Constants 29 and 30, the recent and saved search items, are among the few whose
                // binding class names follow their layout names.
                case  LAYOUT_RECENTSEARCHITEMLAYOUT: {
                    if ("layout/recent_search_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.RecentSearchItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_search_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SAVEDSEARCHITEMLAYOUT: {
                    if ("layout/saved_search_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.SavedSearchItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for saved_search_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SELECTABLEITEMLAYOUT: {
                    if ("layout/selectable_item_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.SelectableItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for selectable_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREBOTTOMSHEETLAYOUT: {
                    if ("layout/share_bottom_sheet_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ActionGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_bottom_sheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SIGNINTOPBARWHITE: {
                    if ("layout/sign_in_top_bar_white_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.SignInTopBarWhiteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sign_in_top_bar_white is invalid. Received: " + tag);
                }
                // Constants 34 to 37 are the four toast layouts, each mapped to a different
                // binding class.
                case  LAYOUT_TOASTERROR: {
                    if ("layout/toast_error_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ImageTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toast_error is invalid. Received: " + tag);
                }
                case  LAYOUT_TOASTGREEN: {
                    if ("layout/toast_green_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.TitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toast_green is invalid. Received: " + tag);
                }
                case  LAYOUT_TOASTNORMAL: {
                    if ("layout/toast_normal_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.FrameLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toast_normal is invalid. Received: " + tag);
                }
                case  LAYOUT_TOASTWARNING: {
                    if ("layout/toast_warning_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.LabelFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toast_warning is invalid. Received: " + tag);
                }
                // Constant 38. As with the other cases, the binding constructor receives the
                // component and view exactly as passed to this method.
                case  LAYOUT_UNKNOWNERRORLAYOUT: {
                    if ("layout/unknown_error_layout_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.LottieActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for unknown_error_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWALBUMITEMOVERLAY: {
                    if ("layout/view_album_item_overlay_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ExpandableDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_album_item_overlay is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWIMAGEOVERLAY: {
                    if ("layout/view_image_overlay_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_image_overlay is invalid. Received: " + tag);
                }
                case  LAYOUT_WHITEONPRIMARY100WITHCROSSLABEL: {
                    if ("layout/white_on_primary_100_with_cross_label_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.LinearTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for white_on_primary_100_with_cross_label is invalid. Received: " + tag);
                }
                // Constant 42, the highest; every value stored in layoutIdMap has a case.
                case  LAYOUT_WHITETOOLBARWITHCLEAR: {
                    if ("layout/white_toolbar_with_clear_0".equals(tag)) {
                        return new com.calvaria.ui.binding2.HeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for white_toolbar_with_clear is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts missing from layoutIdMap, because every one of the 42 constants
        // has a case that returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty view arrays give null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a listed layout the first view must carry a tag, or RuntimeException is thrown; with
        // a tag the method still returns null, since no case here builds a binding from several
        // views. Example: three views for LayoutIds.toast_error with views[0] tagged return null,
        // and with views[0] untagged they throw.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Names of this module's binding variable ids, for the messages of the data binding runtime.
     * An id that is not listed gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for ids with no entry, such as 2, 6, 18 or 30.
        return BrIdLookup.brIdNames.get(localId);
    }

    /**
     * The JVM initializes this holder class, and so fills brIdNames, only when convertBrIdToString
     * first reads the array.
     */
    private static class BrIdLookup {

        /**
         * Capacity 29 equals the number of entries: ids 0 to 29 except 2, 6 and 18, plus 202 and
         * 356.
         */
        static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(29);

        static {
            // Id 0 is the data binding library's _all id, which stands for every property at once.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "actionListener");
            brIdNames.put(3, "callback");
            brIdNames.put(4, "caption");
            brIdNames.put(5, "count");
            brIdNames.put(7, "enabled");
            brIdNames.put(8, "flag");
            brIdNames.put(9, "handler");
            brIdNames.put(10, "heading");
            brIdNames.put(11, "headline");
            brIdNames.put(12, "hidden");
            brIdNames.put(13, "job");
            brIdNames.put(14, "label");
            brIdNames.put(15, "message");
            brIdNames.put(16, "model");
            brIdNames.put(17, "name");
            brIdNames.put(19, "position");
            brIdNames.put(20, "presenter");
            brIdNames.put(21, "primaryLabel");
            brIdNames.put(22, "selected");
            brIdNames.put(23, "spannedName");
            brIdNames.put(24, "state");
            brIdNames.put(25, "style");
            brIdNames.put(26, "subtitle");
            brIdNames.put(27, "tertiaryLabel");
            brIdNames.put(28, "text");
            brIdNames.put(29, "viewModel");
            // Ids 202 and 356 lie far above the rest; SparseArray stores only the keys put, so the
            // gap takes no space and a lookup is a binary search over 29 keys.
            brIdNames.put(202, "listener");
            brIdNames.put(356, "item");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, the same answer an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        // A tag not in the map gives null, which is turned into 0 rather than unboxed, so an
        // unknown tag never throws NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This holder class is initialized on the first getLayoutId call with a non-null tag, not when
     * DataBinderMapperImpl itself loads.
     */
    private static class LayoutIdLookup {

        /**
         * HashMap rounds capacity 42 up to 64 buckets with a resize threshold of 48 at the default
         * load factor, so the 42 puts never trigger a resize.
         */
        static final HashMap<String, Integer> tagToLayoutId  = new HashMap<String, Integer>(42);

        static {
            // Each key must equal, character for character, the literal that getDataBinder
            // compares for the same layout; a key off by one character would map a tag to a layout
            // whose case then rejects it.
            tagToLayoutId.put("layout/ability_test_banner_0", com.calvaria.ui.LayoutIds.ability_test_banner);
            tagToLayoutId.put("layout/company_preview_with_cover_item_0", com.calvaria.ui.LayoutIds.company_preview_with_cover_item);
            tagToLayoutId.put("layout/complete_profile_banner_0", com.calvaria.ui.LayoutIds.complete_profile_banner);
            tagToLayoutId.put("layout/course_preview_item_0", com.calvaria.ui.LayoutIds.course_preview_item);
            tagToLayoutId.put("layout/course_promo_layout_0", com.calvaria.ui.LayoutIds.course_promo_layout);
            tagToLayoutId.put("layout/course_suggestion_layout_0", com.calvaria.ui.LayoutIds.course_suggestion_layout);
            tagToLayoutId.put("layout/custom_simple_dropdown_item_0", com.calvaria.ui.LayoutIds.custom_simple_dropdown_item);
            tagToLayoutId.put("layout/custom_simple_dropdown_picture_item_0", com.calvaria.ui.LayoutIds.custom_simple_dropdown_picture_item);
            tagToLayoutId.put("layout/custom_tab_layout_0", com.calvaria.ui.LayoutIds.custom_tab_layout);
            tagToLayoutId.put("layout/dialog_unsaved_changes_0", com.calvaria.ui.LayoutIds.dialog_unsaved_changes);
            tagToLayoutId.put("layout/empty_location_banner_0", com.calvaria.ui.LayoutIds.empty_location_banner);
            tagToLayoutId.put("layout/calvaria_modal_single_button_layout_0", com.calvaria.ui.LayoutIds.calvaria_modal_single_button_layout);
            tagToLayoutId.put("layout/calvaria_modal_two_buttons_layout_0", com.calvaria.ui.LayoutIds.calvaria_modal_two_buttons_layout);
            tagToLayoutId.put("layout/job_directory_header_layout_0", com.calvaria.ui.LayoutIds.job_directory_header_layout);
            tagToLayoutId.put("layout/job_directory_item_layout_0", com.calvaria.ui.LayoutIds.job_directory_item_layout);
            tagToLayoutId.put("layout/job_seeking_preferences_banner_0", com.calvaria.ui.LayoutIds.job_seeking_preferences_banner);
            tagToLayoutId.put("layout/loading_more_state_0", com.calvaria.ui.LayoutIds.loading_more_state);
            tagToLayoutId.put("layout/loading_state_0", com.calvaria.ui.LayoutIds.loading_state);
            tagToLayoutId.put("layout/loading_state_anims_0", com.calvaria.ui.LayoutIds.loading_state_anims);
            tagToLayoutId.put("layout/member_directory_header_layout_0", com.calvaria.ui.LayoutIds.member_directory_header_layout);
            tagToLayoutId.put("layout/member_directory_item_layout_0", com.calvaria.ui.LayoutIds.member_directory_item_layout);
            tagToLayoutId.put("layout/month_year_picker_layout_0", com.calvaria.ui.LayoutIds.month_year_picker_layout);
            tagToLayoutId.put("layout/no_internet_error_layout_0", com.calvaria.ui.LayoutIds.no_internet_error_layout);
            tagToLayoutId.put("layout/notification_calvaria_item_layout_0", com.calvaria.ui.LayoutIds.notification_calvaria_item_layout);
            tagToLayoutId.put("layout/notification_item_layout_0", com.calvaria.ui.LayoutIds.notification_item_layout);
            tagToLayoutId.put("layout/notification_other_item_layout_0", com.calvaria.ui.LayoutIds.notification_other_item_layout);
            tagToLayoutId.put("layout/pending_connection_request_item_0", com.calvaria.ui.LayoutIds.pending_connection_request_item);
            tagToLayoutId.put("layout/primary_100_badge_view_0", com.calvaria.ui.LayoutIds.primary_100_badge_view);
            tagToLayoutId.put("layout/recent_search_item_layout_0", com.calvaria.ui.LayoutIds.recent_search_item_layout);
            tagToLayoutId.put("layout/saved_search_item_layout_0", com.calvaria.ui.LayoutIds.saved_search_item_layout);
            tagToLayoutId.put("layout/selectable_item_layout_0", com.calvaria.ui.LayoutIds.selectable_item_layout);
            tagToLayoutId.put("layout/share_bottom_sheet_layout_0", com.calvaria.ui.LayoutIds.share_bottom_sheet_layout);
            tagToLayoutId.put("layout/sign_in_top_bar_white_0", com.calvaria.ui.LayoutIds.sign_in_top_bar_white);
            tagToLayoutId.put("layout/toast_error_0", com.calvaria.ui.LayoutIds.toast_error);
            tagToLayoutId.put("layout/toast_green_0", com.calvaria.ui.LayoutIds.toast_green);
            tagToLayoutId.put("layout/toast_normal_0", com.calvaria.ui.LayoutIds.toast_normal);
            tagToLayoutId.put("layout/toast_warning_0", com.calvaria.ui.LayoutIds.toast_warning);
            tagToLayoutId.put("layout/unknown_error_layout_0", com.calvaria.ui.LayoutIds.unknown_error_layout);
            tagToLayoutId.put("layout/view_album_item_overlay_0", com.calvaria.ui.LayoutIds.view_album_item_overlay);
            tagToLayoutId.put("layout/view_image_overlay_0", com.calvaria.ui.LayoutIds.view_image_overlay);
            tagToLayoutId.put("layout/white_on_primary_100_with_cross_label_0", com.calvaria.ui.LayoutIds.white_on_primary_100_with_cross_label);
            // Last of 42 entries, the same layouts as layoutIdMap, so getLayoutId and
            // getDataBinder agree on which layouts this class handles.
            tagToLayoutId.put("layout/white_toolbar_with_clear_0", com.calvaria.ui.LayoutIds.white_toolbar_with_clear);
        }
    }
}
