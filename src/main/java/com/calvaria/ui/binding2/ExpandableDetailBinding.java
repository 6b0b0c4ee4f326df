/*
 * Resolves the views of an expandable detail layout into the base class's public fields and binds
 * no data. Each child is found by id into slots 1 to 13 of a fourteen-slot array, with the root
 * layout in slot 0. executeBindings only clears the dirty bits, and setVariable rejects every
 * variable.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.ViewIds;
import com.calvaria.ui.custom.ExpandableTextViewLayout;

public class ExpandableDetailBinding extends ExpandableBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must match the index the constructor reads for the same view; a
        // mismatch would make a cast fail or assign the wrong view.
        sViewsWithIds.put(ViewIds.footerRow, 1);
        sViewsWithIds.put(ViewIds.descriptionView, 2);
        sViewsWithIds.put(ViewIds.priceView, 3);
        sViewsWithIds.put(ViewIds.imageFrame, 4);
        sViewsWithIds.put(ViewIds.dateView, 5);
        sViewsWithIds.put(ViewIds.statusView, 6);
        sViewsWithIds.put(ViewIds.headerRow, 7);
        sViewsWithIds.put(ViewIds.badgeView, 8);
        sViewsWithIds.put(ViewIds.countView, 9);
        sViewsWithIds.put(ViewIds.actionsRow, 10);
        sViewsWithIds.put(ViewIds.iconView, 11);
        sViewsWithIds.put(ViewIds.titleView, 12);
        sViewsWithIds.put(ViewIds.mediaFrame, 13);
    }

    // views
    private final RelativeLayout rootLayout;

    public ExpandableDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ExpandableDetailBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Example: descriptionView is registered at slot 2, so bindings[2] is cast to
        // ExpandableTextViewLayout and passed as the seventh view argument.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[12]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ExpandableTextViewLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[13]
                , (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first pass has run.
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so clearing the bits is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables; callers learn that the variable
        // was not applied.
        return false;
    }
}
