/*
 * Maps the view resource ids of the job searches layouts to constants in this package, each under
 * the resource's own name.
 */
package com.calvaria.feat_job_searches;

/**
 * View ids of the job searches layouts.
 */
public final class SearchIds {
    public static final int container = com.calvaria.R.id.container;
    public static final int countText = com.calvaria.R.id.countText;
    /**
     * Each ...Full id is a separate resource from its short twin, for example countTextFull and
     * countText, so code that picks one must not assume it reaches the other's view.
     */
    public static final int countTextFull = com.calvaria.R.id.countTextFull;
    public static final int emptyView = com.calvaria.R.id.emptyView;
    public static final int emptyViewFull = com.calvaria.R.id.emptyViewFull;
    public static final int footerView = com.calvaria.R.id.footerView;
    public static final int footerViewFull = com.calvaria.R.id.footerViewFull;
    public static final int headerView = com.calvaria.R.id.headerView;
    public static final int headerViewFull = com.calvaria.R.id.headerViewFull;
    /**
     * pager, titleText, statusText and subtitleText are the same resources that the member
     * directory ViewIds exposes under the same names.
     */
    public static final int pager = com.calvaria.R.id.pager;
    public static final int statusText = com.calvaria.R.id.statusText;
    public static final int statusTextFull = com.calvaria.R.id.statusTextFull;
    public static final int subtitleText = com.calvaria.R.id.subtitleText;
    public static final int subtitleTextFull = com.calvaria.R.id.subtitleTextFull;
    public static final int tabs = com.calvaria.R.id.tabs;
    public static final int titleText = com.calvaria.R.id.titleText;
    public static final int titleTextFull = com.calvaria.R.id.titleTextFull;
}
