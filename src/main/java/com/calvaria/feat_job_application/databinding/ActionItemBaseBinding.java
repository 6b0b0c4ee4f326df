/*
 * Abstract holder for an action row's three views and the two values it binds, a job and a
 * listener. Subclasses receive the views ready-made through this constructor and implement both
 * setters, which write the protected fields read during rendering and click handling.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.ImageView arrowView;

    /**
     * The subclass reads this only while rendering the title; a null job passes a null title to
     * the text view.
     */
    @Nullable
    protected com.calvaria.model.job.JobDetails job;
    /**
     * Read only when a button is clicked, so a null value makes both buttons do nothing.
     */
    @Nullable
    protected com.calvaria.feat_job_application.dialog.SuggestedJobsListener item;

    // methods for binding
    public abstract void setItem (@Nullable com.calvaria.feat_job_application.dialog.SuggestedJobsListener listener);
    public abstract void setJob (@Nullable com.calvaria.model.job.JobDetails job);

    protected ActionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldsCount
        , android.widget.ImageView iconView, android.widget.TextView labelView, android.widget.ImageView arrowView) {
        super(_bindingComponent, _root, _localFieldsCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.arrowView = arrowView;
    }
}
