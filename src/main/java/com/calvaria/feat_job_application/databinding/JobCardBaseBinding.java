/*
 * Abstract base for a job card. It holds four views passed in by the subclass, plus the protected
 * values the subclass renders: an applied flag, title, company, visibility status and a click
 * handler. It declares no setters, so only subclasses or code in the same package can assign these
 * fields.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class JobCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.ImageView statusIconView;
    @NonNull
    public final android.widget.ImageView actionView;
    @NonNull
    public final android.widget.TextView titleView;

    @Nullable
    protected com.calvaria.feat_job_application.callbacks.JobApplicationListener clickHandler;
    @Nullable
    protected com.calvaria.model.state2.ViewVisibility status;
    @Nullable
    protected String company;
    @Nullable
    protected String title;
    /**
     * A Boolean, so it can be null; the card binding unboxes null as false.
     */
    @Nullable
    protected Boolean applied;

    protected JobCardBaseBinding(Object _bindingComponent, View _root, int _localFieldsCount
        , android.widget.ImageView logoView, android.widget.ImageView statusIconView, android.widget.ImageView actionView
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldsCount);
        this.logoView = logoView;
        this.statusIconView = statusIconView;
        this.actionView = actionView;
        this.titleView = titleView;
    }
}
