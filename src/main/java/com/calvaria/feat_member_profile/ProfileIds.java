/*
 * Lists the view ids of the member profile layouts as constants, most of them renaming a
 * snake_case resource into camelCase.
 */
package com.calvaria.feat_member_profile;

import com.calvaria.R;

/**
 * Resource ids of this module's view ids.
 */
public final class ProfileIds {
    /**
     * The three upper-case constants keep their resource's name in capitals, for example
     * current_location_radio_id becomes CURRENT_LOCATION_RADIO_ID.
     */
    public static final int CURRENT_LOCATION_RADIO_ID = R.id.current_location_radio_id;
    public static final int EDUCATION_LOCATION_RADIO_ID = R.id.education_location_radio_id;
    public static final int EXPERIENCE_LOCATION_RADIO_ID = R.id.experience_location_radio_id;
    public static final int actionButton = R.id.action_button;
    public static final int avatarContainer = R.id.avatar_container;
    /**
     * avatarImage and subtitleText resolve to the same resources, avatar_image and subtitle_text,
     * as the like-named ids in the member invite ViewIds.
     */
    public static final int avatarImage = R.id.avatar_image;
    /**
     * Each ...ListRecycler constant (award, competence, country, cv, interest, niche, skill) maps
     * to its own list resource with the same words in snake_case.
     */
    public static final int awardListRecycler = R.id.award_list_recycler;
    public static final int barrier = R.id.barrier;
    /**
     * collapsing_toolbar and coordinator_layout keep their snake_case names, unlike their
     * neighbours, so code has to refer to them exactly as written.
     */
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int competenceListRecycler = R.id.competence_list_recycler;
    public static final int competenceToolbar = R.id.competence_toolbar;
    public static final int contentBarrier = R.id.content_barrier;
    public static final int contentLayout = R.id.content_layout;
    public static final int coordinator_layout = R.id.coordinator_layout;
    public static final int countryListRecycler = R.id.country_list_recycler;
    public static final int cvListRecycler = R.id.cv_list_recycler;
    public static final int editIcon = R.id.edit_icon;
    public static final int footerLayout = R.id.footer_layout;
    public static final int headerContainer = R.id.header_container;
    public static final int headerLocation = R.id.header_location;
    public static final int headerSubtitle = R.id.header_subtitle;
    public static final int interestListRecycler = R.id.interest_list_recycler;
    public static final int labelText = R.id.label_text;
    public static final int leftColumn = R.id.left_column;
    public static final int nestedView = R.id.nested_view;
    public static final int nicheListRecycler = R.id.niche_list_recycler;
    public static final int profileImage = R.id.profile_image;
    /**
     * The numbered recycler_view_ and text_view_ ids are kept under their resource names; together
     * they use each number from 98 to 117 once, except 113, which neither uses.
     */
    public static final int recycler_view_101 = R.id.recycler_view_101;
    public static final int recycler_view_102 = R.id.recycler_view_102;
    public static final int recycler_view_104 = R.id.recycler_view_104;
    public static final int recycler_view_106 = R.id.recycler_view_106;
    public static final int recycler_view_108 = R.id.recycler_view_108;
    public static final int recycler_view_109 = R.id.recycler_view_109;
    public static final int recycler_view_117 = R.id.recycler_view_117;
    public static final int recycler_view_99 = R.id.recycler_view_99;
    public static final int removeIcon = R.id.remove_icon;
    public static final int rightColumn = R.id.right_column;
    public static final int skillListRecycler = R.id.skill_list_recycler;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int text_view_100 = R.id.text_view_100;
    public static final int text_view_103 = R.id.text_view_103;
    public static final int text_view_105 = R.id.text_view_105;
    public static final int text_view_107 = R.id.text_view_107;
    public static final int text_view_110 = R.id.text_view_110;
    public static final int text_view_111 = R.id.text_view_111;
    public static final int text_view_112 = R.id.text_view_112;
    public static final int text_view_114 = R.id.text_view_114;
    public static final int text_view_115 = R.id.text_view_115;
    public static final int text_view_116 = R.id.text_view_116;
    public static final int text_view_98 = R.id.text_view_98;
    /**
     * time, title and toolbar use their resource names unchanged.
     */
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    /**
     * toolbarTop maps to toolbar_top, a separate resource from toolbar.
     */
    public static final int toolbarTop = R.id.toolbar_top;
}
