/*
 * Abstract binding base with two variables, an album and an album click listener, which subclasses
 * store in the protected fields through the abstract setters.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrganizationProfileDetailStateBinding extends ViewDataBinding  {

    protected com.calvaria.model.album.Album mProfile;
    protected com.calvaria.feat_organization_profile.actions.AlbumsAdapter.OnAlbumClickListener mSpecialization;


    /**
     * Passes the layout root and local field count straight to ViewDataBinding, and takes no child
     * views.
     */
    protected OrganizationProfileDetailStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProfile(com.calvaria.model.album.Album profile);
    public abstract void setSpecialization(com.calvaria.feat_organization_profile.actions.AlbumsAdapter.OnAlbumClickListener specialization);
}
