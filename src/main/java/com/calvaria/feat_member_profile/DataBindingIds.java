/*
 * Collects the layout resource ids of the member profile screens and dialogs; several resources
 * appear here under more than one name.
 */
package com.calvaria.feat_member_profile;

import com.calvaria.R;

/**
 * Resource ids of this module's layouts.
 */
public final class DataBindingIds {
    /**
     * LOCATION_PROMPT_LAYOUT is the same layout as dialogCurrentLocationUpdated, and
     * PROFILE_LOCATION_LAYOUT the same as dialogCurrentLocationUpdate; the two resource names
     * differ by one letter.
     */
    public static final int LOCATION_PROMPT_LAYOUT = R.layout.dialog_current_location_updated;
    public static final int PROFILE_LOCATION_LAYOUT = R.layout.dialog_current_location_update;
    public static final int activityMemberProfile = R.layout.activity_member_profile;
    public static final int activityMyProfile = R.layout.activity_my_profile;
    public static final int awardItem = R.layout.award_item;
    public static final int cvParsingProfileBanner = R.layout.cv_parsing_profile_banner;
    /**
     * The snake_case entries point at the same resources as their camelCase twins, for example
     * cv_parsing_profile_banner and cvParsingProfileBanner.
     */
    public static final int cv_parsing_profile_banner = R.layout.cv_parsing_profile_banner;
    public static final int dialogCurrentLocationMismatch = R.layout.dialog_current_location_mismatch;
    public static final int dialogCurrentLocationUpdate = R.layout.dialog_current_location_update;
    public static final int dialogCurrentLocationUpdated = R.layout.dialog_current_location_updated;
    public static final int dialogPostProfileCompletionFlow = R.layout.dialog_post_profile_completion_flow;
    public static final int dialogProfileVisibility = R.layout.dialog_profile_visibility;
    /**
     * experience_item and language_layout are the resource names that ExperienceAdapter and
     * LanguageAdapter inflate.
     */
    public static final int educationItem = R.layout.education_item;
    public static final int experienceItem = R.layout.experience_item;
    public static final int indexationHelpDialog = R.layout.indexation_help_dialog;
    public static final int languageLayout = R.layout.language_layout;
    public static final int profileAttachmentItem = R.layout.profile_attachment_item;
    public static final int profileCompletionBanner = R.layout.profile_completion_banner;
    public static final int profileSectionAbilityTest = R.layout.profile_section_ability_test;
    /**
     * Some names differ from their resource: profile_actions is dialog_profile_visibility,
     * profile_button_base is indexation_help_dialog, profile_field is
     * dialog_current_location_mismatch and spannable_text is dialog_post_profile_completion_flow.
     */
    public static final int profile_actions = R.layout.dialog_profile_visibility;
    public static final int profile_button_base = R.layout.indexation_help_dialog;
    public static final int profile_completion_banner = R.layout.profile_completion_banner;
    public static final int profile_field = R.layout.dialog_current_location_mismatch;
    public static final int profile_section_ability_test = R.layout.profile_section_ability_test;
    public static final int sectionItem = R.layout.section_item;
    public static final int skillsItem = R.layout.skills_item;
    public static final int spannable_text = R.layout.dialog_post_profile_completion_flow;
}
