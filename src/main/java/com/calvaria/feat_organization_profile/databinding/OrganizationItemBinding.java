/*
 * Abstract binding for a list row that holds six public views and two variables: a JobPreview and
 * an OnJobClickListener. The subclass supplies the views through the constructor in the declared
 * order and implements both setters. Apart from the constructor arguments, this class stores
 * nothing itself.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class OrganizationItemBinding extends ViewDataBinding {
    // views
    public final TextView arrow;
    public final RelativeLayout container;
    public final TextView logo;
    public final SimpleDraweeView organizationCoverView;
    public final TextView organizationRoleView;
    public final ImageView organizationTitleView;
    // variables
    protected com.calvaria.model.job.JobPreview mCompany;
    /**
     * The implementing binding reads this when a click arrives, not during rebind.
     */
    protected com.calvaria.feat_organization_profile.old.model.OnJobClickListener mItem;

    protected OrganizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView arrow
        , android.widget.RelativeLayout container
        , android.widget.TextView logo
        , com.facebook.drawee.view.SimpleDraweeView organizationCoverView
        , android.widget.TextView organizationRoleView
        , android.widget.ImageView organizationTitleView
    ) {
        // Views are assigned after super returns; because they are final, they cannot be replaced
        // later.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.container = container;
        this.logo = logo;
        this.organizationCoverView = organizationCoverView;
        this.organizationRoleView = organizationRoleView;
        this.organizationTitleView = organizationTitleView;
    }
    public abstract void setCompany(com.calvaria.model.job.JobPreview company);

    public abstract void setItem(com.calvaria.feat_organization_profile.old.model.OnJobClickListener item);
}
