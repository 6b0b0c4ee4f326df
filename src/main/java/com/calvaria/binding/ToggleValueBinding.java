/*
 * Declares the base binding for a layout with no exposed views and two bindable variables, a
 * nullable Boolean flag and a String value, which subclasses store and apply.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleValueBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Boolean mFlag;
    @Bindable
    protected String mValue;

    protected ToggleValueBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFlag(@Nullable Boolean Flag);

    public abstract void setValue(@Nullable String Value);
}
