/*
 * Abstract base exposing a RecyclerView as a public final field and a bindable Message named
 * adapterState. Concrete bindings pass the view to the constructor and implement setState to store
 * the message and refresh the layout.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.message.Message;

public abstract class RecyclerBinding extends ViewDataBinding {

    // Data bound placeholders
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    protected Message adapterState;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setState(@Nullable Message AdapterState);
}
