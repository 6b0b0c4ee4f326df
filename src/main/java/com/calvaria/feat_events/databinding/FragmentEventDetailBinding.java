/*
 * Declares the typed handle for an event detail layout. Eight views are public final fields that
 * the constructor assigns once. The title, state, attendees listener and event variables sit in
 * protected fields, which a concrete subclass fills through the four abstract setters.
 */
package com.calvaria.feat_events.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView dateText;
    public final com.google.android.gms.maps.MapView mapView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView locationText;
    protected java.lang.String mTitle;
    protected com.calvaria.model.state2.Resource mState;
    protected com.calvaria.feat_events.about.EventAboutListener mAttendees;
    protected com.calvaria.model.attendee.Event mEvent;

    /**
     * The parameters run container, title, date, location, description, map, scroll view, cover
     * image, which is not the order of the field declarations. A subclass must pass views in this
     * parameter order. Otherwise a view can land in another field of the same type; the four
     * TextViews, for example, could be swapped without any cast error.
     */
    protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.TextView titleText
        , android.widget.TextView dateText
        , android.widget.TextView locationText
        , android.widget.TextView descriptionText
        , com.google.android.gms.maps.MapView mapView
        , androidx.core.widget.NestedScrollView scrollView
        , com.facebook.drawee.view.SimpleDraweeView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.descriptionText = descriptionText;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.coverImage = coverImage;
    }
    public abstract void setTitle(java.lang.String Title);
    public abstract void setState(com.calvaria.model.state2.Resource State);
    public abstract void setAttendees(com.calvaria.feat_events.about.EventAboutListener Attendees);
    public abstract void setEvent(com.calvaria.model.attendee.Event Event);
}
