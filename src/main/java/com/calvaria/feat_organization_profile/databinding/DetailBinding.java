package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.organization.Contact;

/**
 * Binding of contact_item_layout: one contact of the organization on its info page.
 */
public abstract class DetailBinding extends ViewDataBinding {
    @Bindable
    protected Contact mItem;

    protected DetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(Contact item);
}
