/*
 * Declares a typed handle for a layout that exposes no views and holds no variables; it only calls
 * the base constructor.
 */
package com.calvaria.feat_events.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyBinding extends ViewDataBinding {

    protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
