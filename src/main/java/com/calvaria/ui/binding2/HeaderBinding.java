/*
 * Binds a header made of an image and two text views, and it takes no variables: setVariable
 * accepts none, and a binding pass only clears mDirtyFlags. The constructor hands the heading,
 * label and badge views, found by id into slots 1 to 3, to the base class, and clears the root
 * layout's tag.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.ViewIds;

public class HeaderBinding extends ImageTwoTextBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout constraintRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        HeaderBinding.sViewsWithIds.put(ViewIds.heading,1);
        HeaderBinding.sViewsWithIds.put(ViewIds.label, 2);
        HeaderBinding.sViewsWithIds.put(ViewIds.badge, 3);
    }

    public HeaderBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, HeaderBinding.sIncludes, HeaderBinding.sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is read only by hasPendingBindings, which reports true until executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private HeaderBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 3, the badge, goes first as the image, then slot 1 (heading) and slot 2 (label)
        // follow as the two texts.
        super(dataBindingComponent, view, 0, (ImageView)array[3], (TextView)array[1], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        (this.constraintRoot = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variable ids, so every call returns false and nothing is stored.
        return false;
    }
}
