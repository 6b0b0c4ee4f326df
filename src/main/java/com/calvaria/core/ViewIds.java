/*
 * Fourteen view id aliases, each pointing at a different R.id entry. Code that finds views in this
 * module's layouts can use these names.
 */
package com.calvaria.core;

/**
 * View ids of this module's layouts.
 */
public final class ViewIds {
    public static final int commentField = R.id.comment_field;
    public static final int commentLayout = R.id.comment_layout;
    public static final int hintView = R.id.hint_view;
    public static final int locationIcon = R.id.location_icon;
    public static final int locationSearchInput = R.id.location_search_input;
    public static final int negativeIcon = R.id.negative_icon;
    public static final int positiveIcon = R.id.positive_icon;
    public static final int searchInput = R.id.search_input;
    public static final int starIcon = R.id.star_icon;
    public static final int subtitleView = R.id.subtitle_view;
    public static final int thumbsIcon = R.id.thumbs_icon;
    public static final int toolbar = R.id.toolbar;
    public static final int topFrame = R.id.top_frame;
    public static final int webView = R.id.web_view;

    /**
     * A private constructor stops instances; the class only holds constants.
     */
    private ViewIds() {
    }
}
