/*
 * Binds one organization contact, the item variable of DetailBinding, into a root LinearLayout, an
 * avatar and two text views. setItem writes mItem, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and, when the item or full-rebind bit
 * is set, loads the avatar and writes the full name and the position. item is the only variable
 * accepted.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class ContactItemLayoutBindingImpl extends DetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // one flag per variable in declaration order, then 0x2L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContactItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: 0 the root, 1 the avatar image, 2 the name text and 3 the
        // position text. The private constructor relies on this order for its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are registered, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for just the full-rebind bit 0x2, so the first pass binds
        // every child view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any id other than BR.item returns false without touching the binding.
        if (BR.item == variableId) {
            setItem((com.calvaria.model.organization.Contact) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.calvaria.model.organization.Contact item) {
        // mItem is assigned before its bit is set under the lock, so the pass that sees bit 0x1
        // reads this item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        com.calvaria.model.organization.Contact item = this.mItem;
        String avatar = null;
        String name = null;
        String position = null;
        // Mask 0x3 is the item bit plus the full-rebind bit. If neither is set, the views keep
        // their content.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                avatar = item.getAvatar();
                // Concatenation writes a null part as null, so a null first name with a last name
                // "Y" shows "null Y".
                name = item.getFirstName() + " " + item.getLastName();
                position = item.getPosition();
            }
            // A null item passes null to the avatar loader and to both text setters.
            BindingAdapters.loadImage(this.mboundView1, avatar);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            TextViewBindingAdapter.setText(this.mboundView3, position);
        }
    }
}
