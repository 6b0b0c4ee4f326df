/*
 * Gives the view ids of the job page's layouts constant names in this package, each holding the
 * app's R.id value of the same name, so code here can use them without importing that R class; the
 * toolbar, scroll view and header views are among them.
 */
package com.calvaria.feat_job_page;

/**
 * View ids of the job page layouts.
 */
public final class JobViewIds {
    public static final int backImage = com.calvaria.R.id.backImage;
    public static final int collapsingToolbar = com.calvaria.R.id.collapsingToolbar;
    public static final int contentLayout = com.calvaria.R.id.contentLayout;
    public static final int contentTitle = com.calvaria.R.id.contentTitle;
    public static final int guideline = com.calvaria.R.id.guideline;
    public static final int headerImage = com.calvaria.R.id.headerImage;
    public static final int headerLayout = com.calvaria.R.id.headerLayout;
    public static final int scrollView = com.calvaria.R.id.scrollView;
    public static final int shareImage = com.calvaria.R.id.shareImage;
    public static final int titleText = com.calvaria.R.id.titleText;
    public static final int toolbar = com.calvaria.R.id.toolbar;
}
