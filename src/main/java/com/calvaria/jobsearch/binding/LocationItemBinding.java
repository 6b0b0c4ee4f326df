/*
 * Declares a location row's three view references, fixed at construction, and three variable slots
 * that a subclass fills through its abstract setters.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

/**
 * Base binding for a location row, the same icon, title and chevron shape as the department row
 * but with a LocationChosenListener and Place.
 */
public abstract class LocationItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView chevronView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    /**
     * These slots start as null, since nothing in this class assigns them.
     */
    protected com.calvaria.jobsearch.location.LocationChosenListener mLocationItem;
    protected java.lang.Boolean mSelected;
    protected com.calvaria.model.location.Place mLocation;

    /**
     * Views arrive in the order icon, chevron, title, which differs from the field order, so a
     * subclass constructor must pass them exactly this way.
     */
    protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView chevronView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronView = chevronView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setLocationItem(com.calvaria.jobsearch.location.LocationChosenListener LocationItem);
    /**
     * The value is a boxed Boolean, so implementations must allow for null.
     */
    public abstract void setSelected(java.lang.Boolean Selected);
    public abstract void setLocation(com.calvaria.model.location.Place Location);
}
