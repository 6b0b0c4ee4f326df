/*
 * Declares the base binding for a post-actions row, holding a PostActionsHandler variable whose
 * abstract setter a concrete binding implements.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.postactions.PostActionsHandler;

public abstract class ConnectionItemBinding extends ViewDataBinding {

    // variables
    protected PostActionsHandler item;

    protected ConnectionItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(PostActionsHandler item);

}
