/*
 * Declares the typed handle for the events screen. The list and toolbar views are public final
 * fields that the constructor sets once. The adapter and state variables sit in protected fields;
 * the concrete subclass fills them through the abstract setters and reads them when binding.
 */
package com.calvaria.feat_events.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEventsBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView eventList;
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected com.calvaria.ui.image.SingleActionListener mAdapter;
    protected com.calvaria.model.state2.Resource mState;

    protected ActivityEventsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView eventList
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventList = eventList;
        this.toolbar = toolbar;
    }
    public abstract void setAdapter(com.calvaria.ui.image.SingleActionListener Adapter);
    public abstract void setState(com.calvaria.model.state2.Resource State);
}
