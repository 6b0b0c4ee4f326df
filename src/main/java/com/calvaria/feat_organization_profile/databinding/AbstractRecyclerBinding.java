/*
 * Wraps a layout whose only exposed view is a RecyclerView. It declares no bindable variables, so
 * once constructed the binding only hands out the list for callers to populate.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    protected AbstractRecyclerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
