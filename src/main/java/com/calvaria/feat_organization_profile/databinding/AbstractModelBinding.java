/*
 * Declares a binding whose only input is a Member model. ImageItemBinding implements setModel and
 * loads the member's photo from it into the layout's image.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.profile3.Member;

public abstract class AbstractModelBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected Member model;

    protected AbstractModelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(@Nullable Member model);
}
