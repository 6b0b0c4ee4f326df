/*
 * Binds a Language row. The item's name goes to the title, the subtitle string to the second text,
 * and two LayoutParams values to the left and right icons. Each setter stores its value, sets a
 * dirty bit and requests a rebind; executeBindings then updates only the views whose inputs
 * changed. No click handling or observable fields are involved.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile.BR;
import com.calvaria.model.profile3.Language;
import com.calvaria.ui.binding.BindingAdapters;

public class ProfileItemBinding extends ProfileItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all five slots, 0 to 4, from the layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    // variables
    private long mDirtyFlags = -1L;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing observable is tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.leftIcon = (ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[4];
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Language item) {
        // Dirty bits are 0x1 for left params, 0x2 for right params, 0x4 for item, 0x8 for subtitle
        // and 0x10 for a full rebind.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLeftParams(LinearLayout.LayoutParams leftParams) {
        this.mLeftParams = leftParams;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leftParams);
        super.requestRebind();
    }

    @Override
    public void setRightParams(LinearLayout.LayoutParams rightParams) {
        this.mRightParams = rightParams;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightParams);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x10, which every mask in executeBindings includes, so
            // all four outputs are refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // queues its bit for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.LinearLayout.LayoutParams leftParams = mLeftParams;
        java.lang.String itemGetName = null;
        android.widget.LinearLayout.LayoutParams rightParams = mRightParams;
        com.calvaria.model.profile3.Language item = mItem;
        java.lang.String subtitle = mSubtitle;

        // Example: after setItem alone the flags are 0x4, and 0x4 & 0x14 is nonzero, so the name
        // is read and the title set. Masks 0x18, 0x11 and 0x12 all miss, so the subtitle and icons
        // are not touched. A null item sets the title to null.
        if ((dirtyFlags & 0x14L) != 0) {
            // read item.getName()
            itemGetName = item != null ? item.getName() : null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemGetName);
        }
        // The subtitle is passed as stored, null included.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Each icon gets its own stored params object, passed to setLayoutParamsIfNotNull even
            // when null.
            BindingAdapters.setLayoutParamsIfNotNull(this.leftIcon, leftParams);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setLayoutParamsIfNotNull(this.rightIcon, rightParams);
        }
    }

    /**
     * Returns false for ids other than the four this layout uses, telling the caller the variable
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Language) variable);
        } else if (BR.leftParams == variableId) {
            setLeftParams((LinearLayout.LayoutParams) variable);
        } else if (BR.rightParams == variableId) {
            setRightParams((LinearLayout.LayoutParams) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
