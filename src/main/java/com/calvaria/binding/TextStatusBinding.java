/*
 * Binds a text and a visibility flag to a two-view layout: the text fills a TextView and the flag
 * shows or hides the outer LinearLayout. Setters record a dirty bit and request a rebind.
 * executeBindings then applies only the changed value. There are no includes and no id-only views,
 * so mapBindings fills both slots by position.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.ui.binding.BindingAdapters;

public class TextStatusBinding extends TextStatusBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, yet mapBindings still fills two slots, which the constructor
        // casts.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mTextView;

    // runtime
    private long mDirtyFlags = -1L;

    public TextStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTextView = (android.widget.TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(474);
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
            // 0x4 is in both masks of executeBindings, so one bit refreshes the text and the
            // visibility together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The lock is held only for the snapshot, so setters called during the pass set fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        boolean flagValue = false;
        String text = this.mText;
        Boolean flag = this.mFlag;
        // The text applies on 0x1 or 0x4, and the flag on 0x2 or 0x4.
        long textFlags = (dirtyFlags & 0x5);
        long flagFlags = (dirtyFlags & 0x6);
        if (flagFlags != 0) {
            // A null flag unboxes to false, so the container stays hidden until true arrives.
            flagValue = ViewDataBinding.safeUnbox(flag);
        }
        if (flagFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.mContainer, flagValue);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.mTextView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (406 == variableId) {
            setFlag((Boolean) variable);
        } else if (474 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
