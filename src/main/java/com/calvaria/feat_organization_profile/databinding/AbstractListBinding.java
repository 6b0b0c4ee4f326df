/*
 * Declares the bindable inputs of a list screen: load state, organization, page size, sort
 * callback and empty-state listener. It also exposes the list and its scroller, which callers
 * reach directly. ListScreenBinding implements the abstract setters and turns these inputs into
 * visibility and text for the screen's views.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.ui.EmptyStateListener;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AbstractListBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected Resource loadState;
    @Bindable
    @Nullable
    protected Organization organization;
    @Bindable
    @Nullable
    protected Integer pageSize;
    @Bindable
    @Nullable
    protected SingleActionListener sortOption;
    @Bindable
    @Nullable
    protected EmptyStateListener adapterState;
    /**
     * No bindable value feeds the list or the scroller. The subclass only shows or hides the
     * scroller, so filling the list is left to whoever holds this binding.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NestedScrollView scroller;

    protected AbstractListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView list, @NonNull NestedScrollView scroller) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.scroller = scroller;
    }

    /**
     * Only the organization has a getter, so the other inputs can be set but not read back through
     * this type.
     */
    @Nullable
    public Organization getOrganization() {
        return organization;
    }

    public abstract void setAdapterState(@Nullable EmptyStateListener adapterState);

    public abstract void setPageSize(@Nullable Integer pageSize);

    public abstract void setLoadState(@Nullable Resource loadState);

    public abstract void setOrganization(@Nullable Organization organization);

    public abstract void setSortOption(@Nullable SingleActionListener sortOption);
}
