/*
 * Holds six views of a job card and three bindable values: a position, a JobAlert and a
 * SavedSearchCallbacks handler. The constructor only stores the views that a subclass maps from
 * its layout. SavedSearchItemLayoutBindingImpl implements the abstract setters, which record a
 * change and schedule a rebind.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.ui.callbacks.savedsearch.SavedSearchCallbacks;

public abstract class JobCardBaseBinding extends ViewDataBinding {
    public final LinearLayout detailsLayout;
    public final ImageView iconView;
    public final ImageView logoView;
    public final TextView salaryView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * These fields are protected so that a subclass's executeBindings and its click handling can
     * read the latest values.
     */
    protected Integer position;
    protected JobAlert job;
    protected SavedSearchCallbacks handler;

    protected JobCardBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView logoView, final ImageView iconView, final TextView titleView, final TextView subtitleView, final TextView salaryView, final LinearLayout detailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.salaryView = salaryView;
        this.detailsLayout = detailsLayout;
    }

    public abstract void setPosition(final Integer position);

    public abstract void setJob(final JobAlert job);

    public abstract void setHandler(final SavedSearchCallbacks handler);
}
