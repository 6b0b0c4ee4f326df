/*
 * Declares the abstract binding for a layout built around one RecyclerView, exposed as a public
 * final field. Two protected fields hold a Resource and a SingleActionListener, and subclasses
 * must implement setItems and setAdapterState to assign them and refresh the views.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * abstract binding
 */
public abstract class AbstractListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    protected com.calvaria.model.state2.Resource item;
    protected com.calvaria.ui.image.SingleActionListener adapterState;

    ;
    public abstract void setItems(@Nullable com.calvaria.model.state2.Resource item);
    public abstract void setAdapterState(@Nullable com.calvaria.ui.image.SingleActionListener adapterState);
}
