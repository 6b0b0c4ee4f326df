/*
 * Loads a Member's photo URL into one SimpleDraweeView. setModel stores the model, sets dirty bit
 * 0b1 and requests a rebind, and invalidateAll sets bit 0b10. executeBindings reloads the image
 * whenever either bit is present in its snapshot.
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
import com.calvaria.model.profile3.Member;
import com.calvaria.ui.binding.BindingAdapters;

public class ImageItemBinding extends AbstractModelBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * The image is the root view at binding index 0. It is kept privately because the base class
     * exposes no views.
     */
    @NonNull
    private final SimpleDraweeView image;

    private long dirtyFlags = -1L;

    public ImageItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    @Override
    public void setModel(@Nullable Member model) {
        this.model = model;
        // The lock guards only the mask. The model field is written before it, so executeBindings
        // uses whatever model is current when it runs.
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.model);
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
                dirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask together means hasPendingBindings reports false until
        // another setter or invalidateAll runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        Member model = this.model;
        // model.photoUrl
        String modelPhotoUrl = null;

        // Example: setModel(null) sets 0b1, the URL stays null, and loadImage receives null for
        // the view. A model whose getPhotoUrl returns null behaves the same way.
        if ((dirtyFlags & 0b11L) != 0) {
        if (model != null) {
        // read model.photoUrl
        modelPhotoUrl = model.getPhotoUrl();
        }
        }
        if ((dirtyFlags & 0b11L) != 0) {
            BindingAdapters.loadImage(this.image, modelPhotoUrl);
        }
    }

    private ImageItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction makes the first executeBindings load the image
        // even if setModel is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((Member) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
