/*
 * Abstract data-binding base for a row that shows one Member. It holds the member and an
 * OpenProfileListener as bindable variables, and a concrete subclass implements both setters and
 * writes the values into the views.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.old.info.members.OpenProfileListener;
import com.calvaria.model.profile3.Member;

/**
 * Binding of member_item_layout: one member of the organization on its info page.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @Bindable
    protected Member mInfo;
    @Bindable
    protected OpenProfileListener mPresenter;

    /**
     * localFieldCount is the number of observable fields the subclass watches, and it is passed
     * straight to ViewDataBinding.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setInfo(Member info);

    public abstract void setPresenter(OpenProfileListener presenter);
}
