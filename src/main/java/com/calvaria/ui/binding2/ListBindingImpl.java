/*
 * Resolves the views of a list row layout by id and hands them to the base class, with no
 * variables and no expressions to evaluate. invalidateAll and executeBindings still run the usual
 * flag cycle, but a pass only clears the pending flag, so after the first pass hasPendingBindings
 * reports false until invalidateAll runs again.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import com.calvaria.ui.R;

public class ListBindingImpl extends ListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven ids fill slots 1 to 11; slot 0 is the root RelativeLayout, found through its
        // binding tag.
        sViewsWithIds.put(R.id.listRow2, 1);
        sViewsWithIds.put(R.id.listSubtitle, 2);
        sViewsWithIds.put(R.id.listLabel, 3);
        sViewsWithIds.put(R.id.listRow3, 4);
        sViewsWithIds.put(R.id.listBadge, 5);
        sViewsWithIds.put(R.id.listStatus, 6);
        sViewsWithIds.put(R.id.listRow1, 7);
        sViewsWithIds.put(R.id.listIcon, 8);
        sViewsWithIds.put(R.id.listName, 9);
        sViewsWithIds.put(R.id.listFrame1, 10);
        sViewsWithIds.put(R.id.listFrame2, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 12 covers the root at index 0 plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // views
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the binding marker once the view has been captured.
        this.rootLayout.setTag(null);
        // binding
        setRootTag(root);
        // run bindings
        invalidateAll();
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
            // 0x1 is the only bit this class uses; it exists so a rebind is scheduled and
            // hasPendingBindings reports true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
