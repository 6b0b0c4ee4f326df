/*
 * Binds a CorporateBlock's image into a single clickable SimpleDraweeView and forwards clicks to a
 * block click listener. Setters record in a bit mask which input changed and request a rebind.
 * executeBindings then snapshots and clears the mask and touches only the views whose inputs
 * changed. The click listener is attached on full invalidation and reads the current listener
 * field at click time, so replacing the listener needs no view update.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.actions.BlockAdapter;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.model.block.CorporateBlock;
import com.calvaria.model.block.Image;
import com.calvaria.ui.binding.BindingAdapters;

public class ImageClickBinding extends SponsorBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bit 0b1 marks the listener, 0b10 the block and 0b100 a full invalidation. Starting at -1
     * sets every bit, but the constructor's invalidateAll then replaces the value with 0b100.
     */
    private long dirtyFlags = -1L;

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // Copying the field to a local gives one read for both the null check and the call. A null
        // listener makes the click do nothing.
        BlockAdapter.BlockClickListener sponsor = this.sponsor;
        boolean sponsorNotNull = (sponsor != null);
        if (sponsorNotNull) {
            sponsor.onClick();
        }
    }

    public ImageClickBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable CorporateBlock item) {
        this.item = item;
        synchronized(this) {
            // ORing keeps bits set by other setters before the next executeBindings, so several
            // changes collapse into one rebind pass.
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setSponsor(@Nullable BlockAdapter.BlockClickListener sponsor) {
        this.sponsor = sponsor;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0b100.
                dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the same lock the setters use. A change arriving
        // mid-binding therefore sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        CorporateBlock item = this.item;
        // item.image
        Image itemImage = null;
        // item.image.getPath
        String itemImageGetPath = null;

        // Example: after setItem alone the mask is 0b10, so the path is read and the image is
        // reloaded, but the click listener is not reattached. A null block or null image yields a
        // null path, which is still passed to loadImage.
        if ((dirtyFlags & 0b110L) != 0) {
            if (item != null) {
                // read item.image
                itemImage = item.getImage();
            }
            if (itemImage != null) {
                // read item.image.getPath
                itemImageGetPath = itemImage.getPath();
            }
        }
        if ((dirtyFlags & 0b100L) != 0) {
            this.avatar.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0b110L) != 0) {
            BindingAdapters.loadImage(this.avatar, itemImageGetPath);
        }
    }

    private ImageClickBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            );
        this.avatar.setTag(null);
        setRootTag(root);
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.block == variableId) {
            setItem((CorporateBlock) variable);
        }
        else if (BR.listener == variableId) {
            setSponsor((BlockAdapter.BlockClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
