/*
 * Declares the typed handle for an events fragment layout with an app bar, tabs, pager and header.
 * Its views are public final fields that the constructor sets once. The following flag, selection
 * handler and event sit in protected fields, which the subclass sets through the abstract setters.
 */
package com.calvaria.feat_events.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEventsBinding extends ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView titleText;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.viewpager.widget.ViewPager pager;
    public final android.widget.TextView subtitleText;
    public final com.google.android.material.tabs.TabLayout tabs;
    /**
     * This is a boxed Boolean, so it can be null. FragmentEventsBindingImpl unboxes null as false.
     */
    protected java.lang.Boolean mFollowing;
    protected com.calvaria.feat_events.EventSelectionListener mHandler;
    protected com.calvaria.model.attendee.Event mEvent;

    /**
     * The parameters run avatar, content layout, app bar, title, pager, tabs, toolbar, subtitle
     * rather than field order, and the subclass must pass views in this order.
     */
    protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , android.widget.LinearLayout contentLayout
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.TextView titleText
        , androidx.viewpager.widget.ViewPager pager
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
    public abstract void setFollowing(java.lang.Boolean Following);
    public abstract void setHandler(com.calvaria.feat_events.EventSelectionListener Handler);
    public abstract void setEvent(com.calvaria.model.attendee.Event Event);
}
