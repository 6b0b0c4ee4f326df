/*
 * Gives code in this package named constants for view ids, each set to an R.id value. Camel-case
 * constants map to snake-case ids, e.g. avatarImage to avatar_image, and upper-case ones map to
 * the same name in lower case.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.R;

/**
 * Resource ids of this module's view ids.
 */
public final class ViewIds {
    /**
     * There are four numbered icon ids, FIRST_ICON through FOURTH_ICON; only the first has a
     * matching title id here.
     */
    public static final int FIRST_ICON = R.id.first_icon;
    public static final int FIRST_TITLE = R.id.first_title;
    public static final int FOURTH_ICON = R.id.fourth_icon;
    public static final int ICON = R.id.icon;
    public static final int SECOND_ICON = R.id.second_icon;
    public static final int THIRD_ICON = R.id.third_icon;
    public static final int TITLE = R.id.title;
    public static final int attachment_image = R.id.attachment_image;
    public static final int attachment_placeholder = R.id.attachment_placeholder;
    public static final int avatarImage = R.id.avatar_image;
    /**
     * EditMyProfileActivity places its editor in R.id.fragment_container, which it reads from R
     * directly rather than from this container id.
     */
    public static final int container = R.id.container;
    public static final int fileBarrier = R.id.file_barrier;
    public static final int fileIcon = R.id.file_icon;
    public static final int fileStartBarrier = R.id.file_start_barrier;
    public static final int fileTitle = R.id.file_title;
    public static final int first_autocomplete = R.id.first_autocomplete;
    public static final int first_list = R.id.first_list;
    public static final int headerBarrier = R.id.header_barrier;
    public static final int headerIcon = R.id.header_icon;
    public static final int headerImage = R.id.header_image;
    public static final int headerTitle = R.id.header_title;
    public static final int headlineLayout = R.id.headline_layout;
    public static final int industryLayout = R.id.industry_layout;
    public static final int inputContainer = R.id.input_container;
    public static final int locationLayout = R.id.location_layout;
    public static final int nameLayout = R.id.name_layout;
    public static final int optionCheckBox = R.id.option_check_box;
    public static final int recyclerView = R.id.recycler_view;
    public static final int second_autocomplete = R.id.second_autocomplete;
    public static final int second_list = R.id.second_list;
    /**
     * skillInput is singular and skillsList plural, matching skill_input and skills_list.
     */
    public static final int skillInput = R.id.skill_input;
    public static final int skillsList = R.id.skills_list;
    public static final int summaryLayout = R.id.summary_layout;
    public static final int textView = R.id.text_view;
    public static final int titleLayout = R.id.title_layout;
}
