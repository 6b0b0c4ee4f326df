/*
 * Abstract data-binding base for an organization profile detail screen. Holds the views that
 * subclasses hand in, along with protected fields that subclasses fill through the abstract
 * setters. The view fields are public and final, so callers can reach the lists, map, web view,
 * avatar and text views directly, and each one keeps the same view for the life of the binding.
 * Besides the abstract setters, the class only passes its arguments to ViewDataBinding and reads
 * two fields back.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.MapView;

import java.util.List;

public abstract class OrganizationProfileDetailBinding extends ViewDataBinding  {

    protected String mDescription;
    protected com.calvaria.model.organization.Organization mOrganization;
    protected com.calvaria.model.state2.Resource mResource;
    protected List mItems;
    protected Integer mCount;
    protected String mName;
    protected com.calvaria.ui.image.SingleActionListener mCallback;
    protected com.calvaria.model.state2.Resource mFollowersResource;
    protected com.calvaria.ui.image.SingleActionListener mEditHandler;
    protected com.calvaria.model.state2.Resource mMembersResource;
    protected List mMembers;
    protected List mAdmins;
    protected com.calvaria.ui.image.SingleActionListener mAddHandler;
    protected com.calvaria.feat_organization_profile.old.info.OrganizationInfoActions mInfo;
    public final RecyclerView mMembersList;
    public final RecyclerView mAdminsList;
    public final FrameLayout mMapContainer;
    public final TextView mNameView;
    public final TextView mBioView;
    public final TextView mLocationView;
    public final MapView mMapView;
    public final RecyclerView mEventsList;
    public final NestedScrollView mScrollView;
    public final RecyclerView mJobsList;
    public final SimpleDraweeView mAvatar;
    public final RecyclerView mLinksList;
    public final WebView mWebView;

    /**
     * Arguments are matched by position, not type: six of them are RecyclerViews and three are
     * TextViews, so swapping two of them still compiles but wires the wrong view into a field. The
     * local field count goes straight to ViewDataBinding, which sizes its observable-field
     * tracking from it.
     */
    protected OrganizationProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mmembersList, RecyclerView mAdminsList, FrameLayout mmapContainer, TextView mNameView, TextView mbioView, TextView mlocationView, MapView mmapView, RecyclerView meventsList, NestedScrollView mscrollView, RecyclerView mjobs, SimpleDraweeView mavatar, RecyclerView mlinks, WebView mwebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mMembersList = mmembersList;
        this.mAdminsList = mAdminsList;
        this.mMapContainer = mmapContainer;
        this.mNameView = mNameView;
        this.mBioView = mbioView;
        this.mLocationView = mlocationView;
        this.mMapView = mmapView;
        this.mEventsList = meventsList;
        this.mScrollView = mscrollView;
        this.mJobsList = mjobs;
        this.mAvatar = mavatar;
        this.mLinksList = mlinks;
        this.mWebView = mwebView;
    }

    /**
     * Each setter here is abstract; a concrete subclass decides which protected field receives the
     * value and whether a rebind follows.
     */
    public abstract void setResource(com.calvaria.model.state2.Resource resource);
    public abstract void setCallback(com.calvaria.ui.image.SingleActionListener callback);
    public abstract void setDescription(String description);
    /**
     * Only returns what a subclass has stored in mDescription, because this class never writes the
     * field; it stays null until then.
     */
    public String getDescription() {
        return mDescription;
    }
    public abstract void setEventsResource(com.calvaria.model.state2.Resource eventsResource);
    public abstract void setEditHandler(com.calvaria.ui.image.SingleActionListener editHandler);
    public abstract void setInfo(com.calvaria.feat_organization_profile.old.info.OrganizationInfoActions info);
    public abstract void setMembers(List members);
    public abstract void setMembersResource(com.calvaria.model.state2.Resource membersResource);
    public abstract void setAddHandler(com.calvaria.ui.image.SingleActionListener addHandler);
    public abstract void setOrganizationData(com.calvaria.model.organization.Organization organizationData);
    /**
     * Returns mOrganization as stored by a subclass, or null if none has been set.
     */
    public com.calvaria.model.organization.Organization getOrganization() {
        return mOrganization;
    }
    public abstract void setAdmins(List admins);
    public abstract void setMemberCount(Integer memberCount);
    public abstract void setTitle(String title);
    public abstract void setLinks(List links);
}
