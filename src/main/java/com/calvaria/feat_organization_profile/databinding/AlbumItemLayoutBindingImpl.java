/*
 * Binds one album row, made of a root LinearLayout, a cover image and a title. setAlbum and
 * setListener store their value, set a dirty bit and ask for a rebind. executeBindings takes and
 * clears the flags under the lock, then loads the cover and sets the title when the album or
 * full-rebind bit is set. Clicks on the root reach onClick, which passes the current album to the
 * current listener.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class AlbumItemLayoutBindingImpl extends AlbumItemBinding implements View.OnClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    // one flag per variable in declaration order, then 0x4L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlbumItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 3 slots: 0 is the root LinearLayout, 1 the cover image and 2
        // the title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AlbumItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The root itself is the click target, so a tap anywhere on the row ends up in onClick
        // below.
        this.mboundView0.setOnClickListener(this);
        // Replaces the all-ones start value with only the full-rebind bit, so the first pass fills
        // both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.album == variableId) {
            setAlbum((com.calvaria.model.album.Album) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvaria.feat_organization_profile.old.info.albums.OpenAlbumListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbum(com.calvaria.model.album.Album album) {
        // The field is written before the bit is set under the lock, so a pass that reads the bit
        // also sees the new album.
        this.album = album;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }

    @Override
    public void setListener(com.calvaria.feat_organization_profile.old.info.albums.OpenAlbumListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.model.album.Album album = this.album;
        String cover = null;
        String title = null;
        // Mask 0x5 is the album bit plus the full-rebind bit. The listener bit 0x2 is left out
        // because onClick reads the listener at click time, so a new listener needs no view
        // update.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null album both locals stay null, and null is still passed to the image
            // loader and the text setter instead of skipping them.
            if (album != null) {
                cover = album.getCover();
                title = album.getTitle();
            }
            BindingAdapters.loadImage(this.cover, cover);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public void onClick(View view) {
        com.calvaria.feat_organization_profile.old.info.albums.OpenAlbumListener listener = this.listener;
        // Without a listener a click is ignored; with one, the current album is passed even when
        // it is null.
        if (listener != null) {
            listener.open(this.album);
        }
    }
}
