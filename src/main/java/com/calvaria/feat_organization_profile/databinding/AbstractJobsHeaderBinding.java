/*
 * Declares the abstract binding for a jobs header layout. It holds a nullable Integer count that
 * concrete subclasses store through setCount and render.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractJobsHeaderBinding extends ViewDataBinding {

    protected Integer count;

    protected AbstractJobsHeaderBinding(Object object, View root, int localFieldCount) {
        super(object, root, localFieldCount);
    }
    public abstract void setCount(Integer Count);
}
