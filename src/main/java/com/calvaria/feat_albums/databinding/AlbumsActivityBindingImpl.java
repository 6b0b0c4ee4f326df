/*
 * Binding for the albums screen that finds the toolbar and the RecyclerView by id and passes them
 * to the base class; it has no variables to bind. Its dirty mask only records whether the first
 * pass has run.
 */
package com.calvaria.feat_albums.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_albums.R;

public class AlbumsActivityBindingImpl extends AlbumsActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids are placed at the given slots of the bindings array. The id mapped
        // to 1 supplies the toolbar and the id mapped to 2 supplies the RecyclerView, as the
        // constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.albumTitleId, 1);
        sViewsWithIds.put(R.id.albumCardId, 2);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AlbumsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AlbumsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Only one bit exists, so a full refresh is the only pending state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a pass only clears the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
