/*
 * Binds a layout of a toolbar and a RecyclerView under a RelativeLayout root, with no variables to
 * bind. The constructor maps the view tree into a three-slot array and passes the list and toolbar
 * up to RecyclerToolbarBinding. The dirty flag then only records that a first pass is pending, and
 * executeBindings just clears it.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;

public class AlbumsListBinding extends RecyclerToolbarBinding {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots of the bindings array: the toolbar goes to slot 1 and the list to
        // slot 2, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.albums_rv, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;

    public AlbumsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AlbumsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
