/*
 * Gives the job search package its own names for view ids, each field holding the same int as the
 * R.id field of the same name. A lookup by IdRes or by R.id therefore finds the same view.
 */
package com.calvaria.jobsearch;

/**
 * View ids of the job search layouts.
 */
public final class IdRes {
    /**
     * Fields are ordered by name. Their values come from R.id as it stands, and nothing here
     * depends on the numbers themselves.
     */
    public static final int app_bar = com.calvaria.R.id.app_bar;
    public static final int banner_container = com.calvaria.R.id.banner_container;
    public static final int banner_icon = com.calvaria.R.id.banner_icon;
    public static final int banner_text = com.calvaria.R.id.banner_text;
    /**
     * bound_view_12 to bound_view_25 form a gapless run of fourteen ids.
     */
    public static final int bound_view_12 = com.calvaria.R.id.bound_view_12;
    public static final int bound_view_13 = com.calvaria.R.id.bound_view_13;
    public static final int bound_view_14 = com.calvaria.R.id.bound_view_14;
    public static final int bound_view_15 = com.calvaria.R.id.bound_view_15;
    public static final int bound_view_16 = com.calvaria.R.id.bound_view_16;
    public static final int bound_view_17 = com.calvaria.R.id.bound_view_17;
    public static final int bound_view_18 = com.calvaria.R.id.bound_view_18;
    public static final int bound_view_19 = com.calvaria.R.id.bound_view_19;
    public static final int bound_view_20 = com.calvaria.R.id.bound_view_20;
    public static final int bound_view_21 = com.calvaria.R.id.bound_view_21;
    public static final int bound_view_22 = com.calvaria.R.id.bound_view_22;
    public static final int bound_view_23 = com.calvaria.R.id.bound_view_23;
    public static final int bound_view_24 = com.calvaria.R.id.bound_view_24;
    public static final int bound_view_25 = com.calvaria.R.id.bound_view_25;
    public static final int detail_icon = com.calvaria.R.id.detail_icon;
    public static final int detail_text = com.calvaria.R.id.detail_text;
    /**
     * divider_1 to divider_7 are seven ids, numbered without gaps.
     */
    public static final int divider_1 = com.calvaria.R.id.divider_1;
    public static final int divider_2 = com.calvaria.R.id.divider_2;
    public static final int divider_3 = com.calvaria.R.id.divider_3;
    public static final int divider_4 = com.calvaria.R.id.divider_4;
    public static final int divider_5 = com.calvaria.R.id.divider_5;
    public static final int divider_6 = com.calvaria.R.id.divider_6;
    public static final int divider_7 = com.calvaria.R.id.divider_7;
    public static final int header_image = com.calvaria.R.id.header_image;
    public static final int icon = com.calvaria.R.id.icon;
    public static final int info_icon = com.calvaria.R.id.info_icon;
    public static final int info_text = com.calvaria.R.id.info_text;
    public static final int keywordBadge = com.calvaria.R.id.keywordBadge;
    public static final int loading_animation = com.calvaria.R.id.loading_animation;
    public static final int locationBadge = com.calvaria.R.id.locationBadge;
    public static final int options_barrier = com.calvaria.R.id.options_barrier;
    public static final int search_input = com.calvaria.R.id.search_input;
    /**
     * There are three section icons but four section titles, so section_title_4 has no icon of the
     * same number here.
     */
    public static final int section_icon_1 = com.calvaria.R.id.section_icon_1;
    public static final int section_icon_2 = com.calvaria.R.id.section_icon_2;
    public static final int section_icon_3 = com.calvaria.R.id.section_icon_3;
    public static final int section_title_1 = com.calvaria.R.id.section_title_1;
    public static final int section_title_2 = com.calvaria.R.id.section_title_2;
    public static final int section_title_3 = com.calvaria.R.id.section_title_3;
    public static final int section_title_4 = com.calvaria.R.id.section_title_4;
    /**
     * Each initializer names its R.id field directly, so renaming a resource means renaming it
     * here too.
     */
    public static final int title = com.calvaria.R.id.title;
    public static final int toolbar = com.calvaria.R.id.toolbar;
}
