/*
 * Abstract base that keeps one Contact in the bindable field mContact, while the subclass
 * implements setContact to store it and refresh the row.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.organization.Contact;

/**
 * Binding of company_contact_layout: one contact person of an organization.
 */
public abstract class CompanyContactLayoutBinding extends ViewDataBinding {
    @Bindable
    protected Contact mContact;

    protected CompanyContactLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setContact(Contact contact);
}
