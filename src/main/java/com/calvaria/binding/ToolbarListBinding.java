/*
 * Abstract base for a list screen with a toolbar. It exposes the RecyclerView, an included
 * StatusBaseBinding and the Toolbar as public final fields, and holds six bindable inputs as
 * protected fields. Concrete bindings look the views up, pass them to the constructor, and
 * implement the six setters so that each write also marks the views for refresh.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ToolbarListBinding extends ViewDataBinding {

    // Data bound placeholders
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Marked nullable, unlike the two views; the constructor stores whatever binding it is given.
     */
    @Nullable
    public final StatusBaseBinding loadingState;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    protected SingleActionListener listener;
    @Bindable
    protected Integer count;
    @Bindable
    protected Resource filter;
    @Bindable
    protected String query;
    @Bindable
    protected ListState sort;
    @Bindable
    protected SingleActionListener secondListener;

    protected ToolbarListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, StatusBaseBinding loadingState, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingState = loadingState;
        this.toolbar = toolbar;
    }

    public abstract void setListener(@Nullable SingleActionListener Listener);

    public abstract void setQuery(@Nullable String Query);

    public abstract void setSecondListener(@Nullable SingleActionListener SecondListener);

    public abstract void setSort(@Nullable ListState Sort);

    public abstract void setFilter(@Nullable Resource Filter);

    public abstract void setCount(@Nullable Integer Count);
}
