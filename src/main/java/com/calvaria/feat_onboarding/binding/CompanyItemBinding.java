/*
 * Declares the company item binding contract. It holds an image URL, a boxed count that may be
 * null and a click callback, which subclasses receive through the three abstract setters.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_onboarding.modals.companies.CompanyClickCallback;

public abstract class CompanyItemBinding extends ViewDataBinding {

    protected String imageUrl;
    protected Long count;
    protected CompanyClickCallback company;

    protected CompanyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageUrl(String imageUrl);

    public abstract void setCount(Long count);

    public abstract void setCompany(com.calvaria.feat_onboarding.modals.companies.CompanyClickCallback company);
}
