/*
 * Binds a layout with one root LinearLayout and no variables, so binding only tracks whether a
 * pass is pending. The constructor maps a single slot, clears the root's tag and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then just resets the
 * flags to zero, after which hasPendingBindings returns false.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBinding extends SimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // With no id map and no includes, mapBindings fills only slot 0, which holds the root.
        VIEWS_WITH_IDS = null;
    }

    @NonNull
    private final LinearLayout root;
    /**
     * All bits set means a pass is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;


    public EmptyStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
