/*
 * Declares the views of a course-suggestion row and two variables, a CoursePreview item and a
 * FilterCallback, leaving the setters to a subclass. The constructor only stores the views it is
 * handed and passes the component, root and local field count on to ViewDataBinding. A subclass
 * decides when the item and callback reach the views.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CourseSuggestionLayoutBinding extends ViewDataBinding {
// views
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    public final android.widget.ImageView badgeView;
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    public final android.widget.ImageView actionIcon;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView detailView;
    public final android.widget.TextView salaryView;
    public final android.widget.TextView dateView;
    // variables
    protected  com.calvaria.model.course.CoursePreview item;
    protected  com.calvaria.ui.callbacks.filter.FilterCallback callback;
/**
 * Each view is assigned to a public final field, so callers can reach it directly after
 * construction. No argument is null-checked here.
 */
protected CourseSuggestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView iconView
    , android.widget.TextView titleView
    , androidx.constraintlayout.widget.Guideline guideline
    , androidx.constraintlayout.widget.Barrier topBarrier
    , androidx.constraintlayout.widget.Barrier bottomBarrier
    , android.widget.ImageView badgeView
    , com.facebook.drawee.view.SimpleDraweeView avatarView
    , android.widget.ImageView actionIcon
    , android.widget.TextView subtitleView
    , android.widget.TextView detailView
    , android.widget.TextView salaryView
    , android.widget.TextView dateView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.guideline = guideline;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.actionIcon = actionIcon;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.salaryView = salaryView;
        this.dateView = dateView;
    }
    public abstract void setItem(com.calvaria.model.course.CoursePreview item);
    public abstract void setCallback(com.calvaria.ui.callbacks.filter.FilterCallback callback);
}
