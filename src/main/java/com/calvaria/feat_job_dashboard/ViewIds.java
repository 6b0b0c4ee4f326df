/*
 * Re-exposes the app's generated view and menu item ids under the dashboard package so dashboard
 * code can name them here.
 */
package com.calvaria.feat_job_dashboard;

/**
 * View and menu item ids of the job dashboard.
 */
public final class ViewIds {
    /**
     * Each value equals the generated id, so it matches what a view's getId() or a menu item's
     * getItemId() returns.
     */
    public static final int actionHide = com.calvaria.R.id.actionHide;
    public static final int actionShare = com.calvaria.R.id.actionShare;
    public static final int barrier = com.calvaria.R.id.barrier;
    public static final int container = com.calvaria.R.id.container;
    public static final int empty_text = com.calvaria.R.id.empty_text;
    public static final int icon = com.calvaria.R.id.icon;
    public static final int messageView = com.calvaria.R.id.messageView;
    public static final int recycler = com.calvaria.R.id.recycler;
    public static final int scrollView = com.calvaria.R.id.scrollView;
    public static final int subtitleView = com.calvaria.R.id.subtitleView;
    public static final int titleText = com.calvaria.R.id.titleText;
}
