/*
 * Abstract base for a linear container binding; it adds nothing to ViewDataBinding beyond passing
 * the constructor arguments through.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

    protected LinearBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
