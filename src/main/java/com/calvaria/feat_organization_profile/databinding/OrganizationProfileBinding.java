/*
 * Declares the bindable state of an organization profile page and exposes its main views as public
 * final fields. Those fields are assigned once in the constructor from views the concrete binding
 * has already located. The state holds a selected tab, a listener, the organization, pager
 * callbacks, a loading visibility and a following flag. Subclasses implement the abstract setters
 * that update this state.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.profile.OrganizationProfileListener;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding2.ApplyCardBase;
import com.calvaria.ui.callbacks.pager.PagerCallbacks;
import com.calvaria.ui.custom.texts.AnimatedExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.MapView;

/**
 * Binding of organization_profile_fragment: the profile page of an organization (description,
 * key facts, contacts, subsidiaries and a map).
 */
public abstract class OrganizationProfileBinding extends ViewDataBinding {
    /**
     * The concrete binding reads these bindable fields when it rebinds, and only mOrganization has
     * a public getter here.
     */
    @Bindable
    protected Integer mSelectedTab;
    @Bindable
    protected OrganizationProfileListener mListener;
    @Bindable
    protected Organization mOrganization;
    @Bindable
    protected PagerCallbacks mCallbacks;
    @Bindable
    protected ViewVisibility mLoadingState;
    @Bindable
    protected Boolean mFollowing;

    /**
     * Public view references let callers reach these views directly, for example to drive the
     * MapView or fill the RecyclerViews.
     */
    public final LinearLayout aboutSection;
    public final SimpleDraweeView logoView;
    public final RecyclerView companiesList;
    public final RecyclerView contactsList;
    public final TextView descriptionToggle;
    public final AnimatedExpandableTextView descriptionText;
    public final RecyclerView keyFactsList;
    public final MapView mapView;
    public final NestedScrollView scrollView;
    public final ApplyCardBase parentOrganization;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
     * tracks.
     */
    protected OrganizationProfileBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout aboutSection, SimpleDraweeView logoView, RecyclerView companiesList,
            RecyclerView contactsList, TextView descriptionToggle, AnimatedExpandableTextView descriptionText,
            RecyclerView keyFactsList, MapView mapView, NestedScrollView scrollView, ApplyCardBase parentOrganization) {
        super(bindingComponent, root, localFieldCount);
        this.aboutSection = aboutSection;
        this.logoView = logoView;
        this.companiesList = companiesList;
        this.contactsList = contactsList;
        this.descriptionToggle = descriptionToggle;
        this.descriptionText = descriptionText;
        this.keyFactsList = keyFactsList;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.parentOrganization = parentOrganization;
    }

    /**
     * Returns whatever mOrganization holds, which is null until it is set.
     */
    public Organization getOrganization() {
        return mOrganization;
    }

    /**
     * The setters take boxed types, so childrenCount, callbacks, loadingState and expandable may
     * all be null.
     */
    public abstract void setChildrenCount(Integer childrenCount);

    public abstract void setListener(OrganizationProfileListener listener);

    public abstract void setOrganization(Organization organization);

    public abstract void setParentCallbacks(PagerCallbacks callbacks);

    public abstract void setParentFollowState(ViewVisibility loadingState);

    public abstract void setDescriptionExpandable(Boolean expandable);
}
