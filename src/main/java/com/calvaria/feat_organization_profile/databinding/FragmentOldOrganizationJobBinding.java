/*
 * Declares the data-binding base for a layout with a title, a scroll view and a RecyclerView. It
 * exposes the three views as final fields and keeps seven bindable values in protected fields,
 * which a generated subclass fills through the abstract setters.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.old.model.ViewAllListener;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class FragmentOldOrganizationJobBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final NestedScrollView scrollView;
    public final TextView titleView;
    protected Organization organization;
    protected String title;
    protected Resource resource;
    protected Integer count;
    protected Boolean flag;
    protected SingleActionListener image;
    protected ViewAllListener legacyProfile;

    /**
     * bindingComp, root and bindingSize go straight to ViewDataBinding, and the three views are
     * stored in the order the subclass passes them.
     */
    protected FragmentOldOrganizationJobBinding(final Object bindingComp, final View root, final int bindingSize, final TextView titleView, final RecyclerView listView, final NestedScrollView scrollView) {
        super(bindingComp, root, bindingSize);
        this.titleView = titleView;
        this.listView = listView;
        this.scrollView = scrollView;
    }

    /**
     * Only the organization has a public getter; the other six values can be read only from
     * subclasses.
     */
    public Organization getOrganization() {
        return this.organization;
    }

    public abstract void setTitle(final String title);

    public abstract void setLegacyProfile(final ViewAllListener legacyProfile);

    public abstract void setResource(final Resource resource);

    public abstract void setCount(final Integer count);

    public abstract void setFlag(final Boolean flag);

    public abstract void setImage(final SingleActionListener image);

    public abstract void setOrganization(final Organization organization);
}
