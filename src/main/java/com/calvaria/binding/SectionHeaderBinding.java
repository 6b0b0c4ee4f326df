/*
 * Binds a section header layout to a title string and a Boolean flag: the string becomes the title
 * text, and the flag is passed to BindingAdapters.setVisibleOrGone for the inner frame. Setters
 * store their value in the inherited field, set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the lock and touches only the views whose inputs changed. No
 * listeners or observable fields are involved.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.ui.binding.BindingAdapters;

public class SectionHeaderBinding extends com.calvaria.binding.ToggleValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout frameOne;
    @NonNull
    private final FrameLayout frameTwo;
    @NonNull
    private final TextView title;

    // bit 0: flag, bit 1: value, bit 2: rebind everything
    private long mDirtyFlags = -1L;
    public SectionHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views, all found through binding slots: the outer frame at 0, the inner frame at 1
        // and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameOne = (FrameLayout) bindings[0];
        this.frameOne.setTag(null);
        this.frameTwo = (FrameLayout) bindings[1];
        this.frameTwo.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, which rewrites the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask, which recomputes the value passed for the inner frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a setter that runs during this pass from losing its
            // bit.
            mDirtyFlags = 0;
        }
        Boolean flag = mFlag;
        String value = mValue;
        boolean flagJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(flag)
                flagJavaLangBooleanFalse = ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisibleOrGone(this.frameTwo, flagJavaLangBooleanFalse);
        }
        // 0x6 covers a value change or a full rebind, and a null value passes null text to the
        // title.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, value);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for a known id fails its cast.
        if (40 == variableId) {
            setValue((String) variable);
        } else if (188 == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
