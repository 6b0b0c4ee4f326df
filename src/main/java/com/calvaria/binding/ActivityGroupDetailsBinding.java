/*
 * Abstract base for a layout binding that exposes a RecyclerView and a Toolbar as public final
 * fields. Subclasses look up both views and pass them to the constructor, which hands the
 * remaining arguments to ViewDataBinding.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGroupDetailsBinding extends ViewDataBinding {

    // Data bound placeholders
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityGroupDetailsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
