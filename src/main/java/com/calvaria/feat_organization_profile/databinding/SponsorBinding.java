/*
 * Abstract data-binding base for a row showing one CorporateBlock as an image, with a
 * BlockAdapter.BlockClickListener as the sponsor variable for taps. A concrete subclass implements
 * both setters, and both variables may be null. The image view is exposed as a field so callers
 * can reach it directly.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.actions.BlockAdapter;
import com.calvaria.model.block.CorporateBlock;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of corporate_block_image_item: one picture block, tappable.
 */
public abstract class SponsorBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected CorporateBlock item;
    @Bindable
    @Nullable
    protected BlockAdapter.BlockClickListener sponsor;
    /**
     * Set once by the constructor from the inflated layout, and never null.
     */
    @NonNull
    public final SimpleDraweeView avatar;

    /**
     * localFieldCount is passed through to ViewDataBinding unchanged, and the avatar is the view
     * found in the layout.
     */
    protected SponsorBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull SimpleDraweeView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setItem(@Nullable CorporateBlock item);

    public abstract void setSponsor(@Nullable BlockAdapter.BlockClickListener sponsor);
}
