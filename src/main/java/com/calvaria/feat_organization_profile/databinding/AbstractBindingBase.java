/*
 * Abstract ViewDataBinding base that adds no fields or bindings; its constructor hands the
 * component, root view and local field count to ViewDataBinding.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBindingBase extends ViewDataBinding {

    protected AbstractBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
