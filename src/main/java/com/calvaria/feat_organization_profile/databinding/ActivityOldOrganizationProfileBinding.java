/*
 * Abstract binding that exposes eleven views of a screen with a collapsing toolbar, tabs and a
 * pager as public final fields, and holds eight protected variables. Its constructor takes the
 * views in its own fixed order, which differs from the field order, so a subclass must pass each
 * view in the matching position. Each variable has an abstract setter that a subclass implements.
 * Only title, subtitle and organization have getters, and those return the protected field as is,
 * so their values depend on what the subclass setters store.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOldOrganizationProfileBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout contentLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final SimpleDraweeView coverImage;
    public final FrameLayout fragmentContainer;
    public final TabLayout tabLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.viewpager.widget.ViewPager viewPager;
    // variables
    protected String mSubtitle;
    protected com.calvaria.model.profile.ProfileType mViewModel;
    protected String mTitle;
    protected String mDescription;
    protected com.calvaria.model.organization.Organization mOrganization;
    protected com.calvaria.model.state2.Resource mViewModelCover;
    protected com.calvaria.ui.image.SingleActionListener mCoverPhoto;
    protected com.calvaria.feat_organization_profile.old.OrganizationProfileCallbacks mHeaderState;

    /**
     * View arguments arrive in layout order, cover image first and toolbar last, and are stored
     * once. Because the fields are final, a binding instance stays tied to one inflated view tree.
     */
    protected ActivityOldOrganizationProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , android.widget.TextView titleText
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.LinearLayout contentLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.FrameLayout fragmentContainer
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // ViewDataBinding receives the local field count, which tells it how many observable
        // fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.viewPager = viewPager;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
    /**
     * No setter here stores its argument; the subclass implementation decides which field and
     * which views change.
     */
    public abstract void setTitle(String title);

    /**
     * Returns mTitle as last assigned by subclass code, or null if it was never assigned.
     */
    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setDescription(String description);

    public abstract void setHeaderState(com.calvaria.feat_organization_profile.old.OrganizationProfileCallbacks headerState);

    public abstract void setSubtitle(String subtitle);

    public abstract void setOrganization(com.calvaria.model.organization.Organization organization);

    /**
     * Same pattern as getTitle: returns the mOrganization reference, so callers see the instance
     * that the setter stored.
     */
    public com.calvaria.model.organization.Organization getOrganization() {
        return mOrganization;
    }

    public abstract void setViewModel(com.calvaria.model.profile.ProfileType viewModel);

    public abstract void setCoverPhoto(com.calvaria.ui.image.SingleActionListener coverPhoto);

    public abstract void setViewModelCover(com.calvaria.model.state2.Resource viewModelCover);
}
