/*
 * Binds an ad card whose only variable is a SelectionCallback. mapBindings resolves five views:
 * the base class keeps the image and the two texts, and this class keeps the outer frame and the
 * inner constraint layout. A tap on the inner layout reaches onItemClick, which calls onSelect on
 * whatever item is current at that moment. executeBindings attaches that click listener only when
 * the full-invalidation bit 0x2 is set.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.callbacks.dialog.SelectionCallback;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class AdCardBinding extends ImageTextTaggedBase implements IndexClickListener.ItemClickHandler{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The image, title and subtitle views are found by id into slots 2, 3 and 4, and the private
     * constructor casts those same slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout frameRoot;
    private final ConstraintLayout constraintRoot;
    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        AdCardBinding.sViewsWithIds.put(ViewIds.image,2);
        AdCardBinding.sViewsWithIds.put(ViewIds.title, 3);
        AdCardBinding.sViewsWithIds.put(ViewIds.subtitle, 4);
    }

    public AdCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, AdCardBinding.sIncludes, AdCardBinding.sViewsWithIds));
    }

    @Override
    public void setItem(final SelectionCallback item) {
        this.item = item;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so setting an item rewrites no view. The new
            // item matters only when the next tap reads it.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 0x2 set, which is the bit executeBindings
            // needs in order to reattach the click listener.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final SelectionCallback item = this.item;
        if (item != null) {
            item.onSelect();
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing inside the lock means a setter running at the same time sets
            // its bit after the clear, so it triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0L) {
            this.constraintRoot.setOnClickListener(this.clickListener);
        }
    }

    private AdCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ImageView)array[2], (TextView)array[4], (TextView)array[3]);
        this.mDirtyFlags = -1L;
        (this.frameRoot = (FrameLayout)array[0]).setTag(null);
        (this.constraintRoot = (ConstraintLayout)array[1]).setTag(null);
        this.setRootTag(view);
        this.clickListener = new IndexClickListener(this, 1);
        // Overwrites the -1 set above, so the first pass sees only bit 0x2.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            // Ids other than BindingVariables.listener return false, and a value that is not a
            // SelectionCallback throws ClassCastException at the cast.
            setItem((SelectionCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
