/*
 * Declares the abstract binding for a see-more-albums item. It holds a String text and a
 * SeeMoreListener that a concrete subclass stores through setText and setListener and binds to its
 * views.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.old.info.albums.SeeMoreListener;

public abstract class SeeMoreAlbumsBinding extends ViewDataBinding {

    protected String text;
    protected SeeMoreListener listener;

    protected SeeMoreAlbumsBinding(Object object, View root, int i) {
        super(object, root, i);
    }

    public abstract void setListener(SeeMoreListener seeMoreListener);

    public abstract void setText(String title);
}
