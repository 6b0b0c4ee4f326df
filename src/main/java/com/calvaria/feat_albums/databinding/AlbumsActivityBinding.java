/*
 * Abstract binding for the albums screen layout. It exposes the grid's RecyclerView and the
 * toolbar, which the activity configures directly, and declares no bindable variables.
 */
package com.calvaria.feat_albums.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AlbumsActivityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    protected AlbumsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
