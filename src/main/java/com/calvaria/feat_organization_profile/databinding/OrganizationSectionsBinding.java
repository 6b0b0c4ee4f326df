/*
 * Declares the data-binding base for a layout built around one RecyclerView of sections. It keeps
 * four bindable values in protected fields that a generated subclass sets through the abstract
 * setters.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class OrganizationSectionsBinding extends ViewDataBinding {

    public final RecyclerView sections;
    protected Resource resource;
    protected Organization organization;
    protected SingleActionListener image;
    protected Integer count;

    /**
     * Passes the binding arguments to ViewDataBinding and keeps the sections list as a final
     * public field.
     */
    protected OrganizationSectionsBinding(final Object bindingComp, final View root, final int bindingSize, final RecyclerView sections) {
        super(bindingComp, root, bindingSize);
        this.sections = sections;
    }

    public abstract void setResource(final Resource resource);

    public abstract void setOrganization(final Organization organization);

    public abstract void setImage(final SingleActionListener image);

    public abstract void setCount(final Integer count);
}
