/*
 * Base binding that declares no variables or view fields and only forwards construction to
 * ViewDataBinding.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    protected SimpleBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
