/*
 * Abstract base for a binding that holds one CorporateBlock and exposes a RecyclerView and a
 * Toolbar as public views. The subclass supplies both views and implements setCompany.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.block.CorporateBlock;

/**
 * Binding of meet_the_team_item: one person of the team, from a corporate block.
 */
public abstract class CompanyProfileBinding extends ViewDataBinding {
    @Bindable
    protected CorporateBlock mCompany;
    public final RecyclerView organizationTitleView;
    public final Toolbar organizationRoleView;

    /**
     * Keeps the two views handed over by the subclass, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected CompanyProfileBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView organizationTitleView, Toolbar organizationRoleView) {
        super(bindingComponent, root, localFieldCount);
        this.organizationTitleView = organizationTitleView;
        this.organizationRoleView = organizationRoleView;
    }

    public abstract void setCompany(CorporateBlock company);
}
