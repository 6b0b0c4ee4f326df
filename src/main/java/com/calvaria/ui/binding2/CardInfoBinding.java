/*
 * Binds a card layout with an image and two text views to a RefreshCallback, so a click on the
 * inner ConstraintLayout calls onRefresh. The constructor maps the view tree into an array, hands
 * three of those views to CardInfoBindingBase, clears the binding tags and calls invalidateAll.
 * Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, and attaches the click listener only when bit 0x2 is set.
 * The view model is read when the click happens, not during binding.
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
import com.calvaria.ui.callbacks.dialog.RefreshCallback;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class CardInfoBinding extends CardInfoBindingBase implements IndexClickListener.ItemClickHandler {

    // constraints.
    private final ConstraintLayout mInfoLayout;

    // views.
    private final FrameLayout mFrame;

    /**
     * sIncludes is null because the layout includes no other layouts. sViewsWithIds maps view IDs
     * to array slots for the views found by ID instead of by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // dirty flag
    private long mDirtyFlags = -1L;

    // listeners.
    private final View.OnClickListener mClickListener;

    /**
     * The field is written before the dirty bit is set, so a rebind always sees the new value. Bit
     * 0x1 matches no check in executeBindings, so no view is redone; onItemClick reads mViewModel
     * when the click happens.
     */
    @Override
    public void setViewModel(RefreshCallback viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots. Slots 0 and 1 hold the tagged frame and constraint layout, and
        // slots 2 to 4 hold the views whose IDs are listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 3 become the image, title and subtitle, in the order the base constructor
        // expects them.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);

        // views.
        this.mFrame = (FrameLayout) bindings[0];
        // Only the two tagged views have their binding tag cleared here; the views found by ID
        // carry no tag.
        this.mFrame.setTag(null);

        // constraints.
        this.mInfoLayout = (ConstraintLayout) bindings[1];
        this.mInfoLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.mClickListener = new IndexClickListener(this, 1);
        // Replaces the initial -1 with 0x2, so the first executeBindings attaches the click
        // listener.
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
                // Assigning instead of ORing drops bit 0x1. Nothing is lost, because bit 0x2 alone
                // makes executeBindings do all of its work.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable field is tracked and every
        // change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The callback is copied to a local before the null check. A null model makes the click do
        // nothing.
        RefreshCallback viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A setter that runs after this
        // point leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so the listener is attached. A later
        // setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not attached again; it
        // does not need to be, since it reads the field on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mInfoLayout.setOnClickListener(mClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the array indices cast in the private constructor.
        sViewsWithIds.put(ViewIds.infoImage, 2);
        sViewsWithIds.put(ViewIds.infoSubtitle, 3);
        sViewsWithIds.put(ViewIds.infoTitle, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingVariables.listener is accepted, and the value must be a RefreshCallback or
        // the cast throws ClassCastException. Any other id returns false.
        if (BindingVariables.listener == variableId) {
            setViewModel((RefreshCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
