/*
 * Binds a Skill's name into the single text view of a frame layout. setItem stores the item, marks
 * bit 1 and requests a rebind. executeBindings later reads the current item and writes its name
 * when bit 1 or the full-invalidate bit 2 is set.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile.BR;
import com.calvaria.model.profile3.Skill;

public class TextItemBindingImpl extends TextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView labelView;

    private long dirtyFlags = -1;

    public TextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so both views are found through binding tags: the root in slot 0 and
        // the text in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, there is never a field change to handle.
        return false;
    }

    /**
     * Sets the item variable of this binding.
     *
     * @param variable the item to bind
     */
    @Override
    public void setItem(@Nullable Skill variable) {
        this.item = variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The local dirtyFlags shadows the field, so the field is reached through this. It is
        // copied and zeroed under the lock so that setItem calls made during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Skill item = this.item;

        String name = null;
        if ((dirtyFlags & 3L) != 0) {
            // A null item gives a null name, and that null is still set on the text view. Example:
            // after setItem(null) the flags are 1, mask 3 matches, and the label is set with null.
            name = item != null ? item.getName() : null;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Skill) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
