/*
 * Declares the base binding for a layout with a RecyclerView and a Toolbar, both final and
 * non-null. It has no variables, so AlbumsListBinding only maps views and tracks a single
 * full-rebind flag.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected RecyclerToolbarBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
