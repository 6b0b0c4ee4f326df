/*
 * Declares the views and variables of a screen binding with a relative layout container, a
 * recycler list and a toolbar. All three are non-null and assigned once by the constructor. The
 * presenter and resource are nullable and start unset. The setters are abstract, so each subclass
 * stores the value and decides which views the change updates.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityLikesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    protected com.calvaria.ui.image.SingleActionListener mPresenter;
    @Nullable
    protected com.calvaria.model.state2.Resource mResource;

    /**
     * The subclass passes these views already cast from its mapped bindings array, and
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityLikesBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.RelativeLayout container
        , @NonNull androidx.recyclerview.widget.RecyclerView list
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(@Nullable com.calvaria.ui.image.SingleActionListener presenter);
    public abstract void setResource(@Nullable com.calvaria.model.state2.Resource resource);
}
