/*
 * View id constants whose names match com.calvaria.R ids one for one. An id name gets a single
 * number across the app-level R, so a constant such as toolbar or backButton identifies that id in
 * any layout that declares it. A findViewById call with it searches only the view tree it is
 * called on.
 */
package com.calvaria.feat_job_application;

/**
 * View ids of the job application layouts.
 */
public final class ViewIds {
    public static final int arrowView = com.calvaria.R.id.arrowView;
    public static final int backButton = com.calvaria.R.id.backButton;
    public static final int bottomLine = com.calvaria.R.id.bottomLine;
    public static final int iconView = com.calvaria.R.id.iconView;
    public static final int labelView = com.calvaria.R.id.labelView;
    public static final int leftIcon = com.calvaria.R.id.leftIcon;
    public static final int logoView = com.calvaria.R.id.logoView;
    public static final int optionalLabel = com.calvaria.R.id.optionalLabel;
    public static final int profileLayout = com.calvaria.R.id.profileLayout;
    public static final int rightIcon = com.calvaria.R.id.rightIcon;
    public static final int scrollView = com.calvaria.R.id.scrollView;
    public static final int statusIcon = com.calvaria.R.id.statusIcon;
    public static final int subtitleText = com.calvaria.R.id.subtitleText;
    public static final int titleText = com.calvaria.R.id.titleText;
    public static final int toolbar = com.calvaria.R.id.toolbar;
    public static final int upButton = com.calvaria.R.id.upButton;
    public static final int viewMenu = com.calvaria.R.id.viewMenu;
    public static final int viewSelector = com.calvaria.R.id.viewSelector;
}
