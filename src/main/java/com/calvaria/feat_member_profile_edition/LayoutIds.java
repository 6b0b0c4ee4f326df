/*
 * Gives code in this package named constants for the app's layout resources, each set to an
 * R.layout id. Several resources have two constants, one in camel case or upper case and one
 * matching the resource name, and both hold the same id. Pointing one alias at another layout
 * leaves the other unchanged.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.R;

/**
 * Resource ids of this module's layouts.
 */
public final class LayoutIds {
    /**
     * Same layout as fragment_edit_section.
     */
    public static final int SECTION_EDIT = R.layout.fragment_edit_section;
    /**
     * The layout EditMyProfileActivity inflates with DataBindingUtil.setContentView.
     */
    public static final int activity_edit_my_profile = R.layout.activity_edit_my_profile;
    public static final int add_language_item = R.layout.add_language_item;
    /**
     * Same id as fragment_edit_picture_name, though this constant's name differs from the
     * resource's.
     */
    public static final int avatarForm = R.layout.fragment_edit_picture_name;
    public static final int chosen_personal_information_item = R.layout.chosen_personal_information_item;
    public static final int chosen_skill_item = R.layout.chosen_skill_item;
    public static final int cv_parsing_confirmation_dialog_layout = R.layout.cv_parsing_confirmation_dialog_layout;
    public static final int cv_parsing_error_dialog_layout = R.layout.cv_parsing_error_dialog_layout;
    public static final int cv_parsing_in_progress_dialog_layout = R.layout.cv_parsing_in_progress_dialog_layout;
    public static final int cv_parsing_success_dialog_layout = R.layout.cv_parsing_success_dialog_layout;
    /**
     * editAttachmentItem, editAttachmentLoadingItem and editCvFragment each repeat an id that a
     * snake-case constant below also holds.
     */
    public static final int editAttachmentItem = R.layout.edit_attachment_item;
    public static final int editAttachmentLoadingItem = R.layout.edit_attachment_loading_item;
    public static final int editCvFragment = R.layout.edit_cv_fragment;
    public static final int edit_attachment_item = R.layout.edit_attachment_item;
    public static final int edit_attachment_loading_item = R.layout.edit_attachment_loading_item;
    public static final int edit_attachments_fragment = R.layout.edit_attachments_fragment;
    public static final int edit_cv_fragment = R.layout.edit_cv_fragment;
    public static final int edit_language_item = R.layout.edit_language_item;
    /**
     * Same layout as fragment_edit_skills.
     */
    public static final int edit_skills = R.layout.fragment_edit_skills;
    /**
     * fragmentEditLanguages and fragmentEditLocation repeat fragment_edit_languages and
     * fragment_edit_location.
     */
    public static final int fragmentEditLanguages = R.layout.fragment_edit_languages;
    public static final int fragmentEditLocation = R.layout.fragment_edit_location;
    /**
     * Inflated by AwardsFragment in onCreateView.
     */
    public static final int fragment_edit_awards = R.layout.fragment_edit_awards;
    public static final int fragment_edit_contact = R.layout.fragment_edit_contact;
    public static final int fragment_edit_education = R.layout.fragment_edit_education;
    public static final int fragment_edit_experience = R.layout.fragment_edit_experience;
    public static final int fragment_edit_introduction = R.layout.fragment_edit_introduction;
    public static final int fragment_edit_languages = R.layout.fragment_edit_languages;
    public static final int fragment_edit_location = R.layout.fragment_edit_location;
    public static final int fragment_edit_personal_information = R.layout.fragment_edit_personal_information;
    public static final int fragment_edit_picture_name = R.layout.fragment_edit_picture_name;
    public static final int fragment_edit_section = R.layout.fragment_edit_section;
    public static final int fragment_edit_skills = R.layout.fragment_edit_skills;
    /**
     * Same layout as fragment_edit_introduction.
     */
    public static final int introductionEdit = R.layout.fragment_edit_introduction;
}
