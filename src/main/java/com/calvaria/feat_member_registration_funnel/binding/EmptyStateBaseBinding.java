/*
 * An abstract binding base that holds an empty-state layout's StepCompletionListener variable,
 * with setViewModel supplied by the concrete subclass.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.StepCompletionListener;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    @Bindable
    protected StepCompletionListener viewModel;

    protected EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable StepCompletionListener viewModel);
}
