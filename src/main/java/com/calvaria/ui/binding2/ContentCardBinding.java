/*
 * Binds a content card that carries one LoadCallback. Five views come from mapBindings: the image
 * and the two texts go to ImageTextBase, and the frame and constraint layouts stay here. Taps on
 * the constraint layout go through onItemClick, which calls onLoad on the item held at tap time.
 * executeBindings only reattaches the click listener, and it does so only on a full invalidation.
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
import com.calvaria.ui.callbacks.dialog.LoadCallback;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class ContentCardBinding extends ImageTextBase implements IndexClickListener.ItemClickHandler{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 2, 3 and 4 to the image, title and subtitle ids, which lets mapBindings place
     * views that carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout frameRoot;
    private final ConstraintLayout constraintRoot;
    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ContentCardBinding.sViewsWithIds.put(ViewIds.image,2);
        ContentCardBinding.sViewsWithIds.put(ViewIds.title, 3);
        ContentCardBinding.sViewsWithIds.put(ViewIds.subtitle, 4);
    }

    public ContentCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ContentCardBinding.sIncludes, ContentCardBinding.sViewsWithIds));
    }

    @Override
    public void setItem(final LoadCallback item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 lies outside the only mask executeBindings checks, so a new callback updates
            // no view and is picked up on the next tap.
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
            // Sets the flags to exactly 2, so hasPendingBindings turns true and the next pass
            // attaches the listener.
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
        final LoadCallback item = this.item;
        if (item != null) {
            item.onLoad();
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // The snapshot-and-clear happens under the same lock the setters use, so a concurrent
            // setItem is never overwritten.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.constraintRoot.setOnClickListener(this.clickListener);
        }
    }

    private ContentCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 4, the subtitle, precedes slot 3, the title, in the arguments to ImageTextBase.
        super(dataBindingComponent, view, 0, (ImageView)array[2], (TextView)array[4], (TextView)array[3]);
        this.mDirtyFlags = -1L;
        (this.frameRoot = (FrameLayout)array[0]).setTag(null);
        (this.constraintRoot = (ConstraintLayout)array[1]).setTag(null);
        this.setRootTag(view);
        this.clickListener = new IndexClickListener(this, 1);
        // Replaces the initial -1 with bit 0x2 alone before the first binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            // Any other id returns false, and a value that is not a LoadCallback fails the cast
            // with ClassCastException.
            setItem((LoadCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
