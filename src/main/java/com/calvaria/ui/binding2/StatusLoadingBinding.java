/*
 * Shows the loading or error state of a list. A ListState supplies a status and a message, and
 * executeBindings turns them into the visibility of the container, progress bar and retry layout,
 * plus the title text. The SingleActionListener handler is read only when the retry layout is
 * tapped, through onItemClick. Setters mark bits in mDirtyFlags and request a rebind; the state
 * bit 0x1 and the full-pass bit 0x4 update views, while the handler bit 0x2 does not.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.ListStatus;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class StatusLoadingBinding extends StatusBaseBinding implements IndexClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout topLayout;
    private final ProgressBar progressBar;
    private final LinearLayout retryLayout;
    private final View.OnClickListener retryListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the message view lacks a binding tag, so it is found by id into slot 4, which the
        // constructor passes as messageView.
        StatusLoadingBinding.sViewsWithIds.put(ViewIds.message, 4);
    }

    public StatusLoadingBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, StatusLoadingBinding.sIncludes, StatusLoadingBinding.sViewsWithIds));
    }

    @Override
    public void setHandler(final SingleActionListener handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setModel(final ListState state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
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
            // Sets only bit 0x4, which both the 0x5 mask and the listener check include, so a full
            // pass updates visibility, the title and the retry listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Whatever source id arrives, the single retry target calls onTap when a handler is set.
        final SingleActionListener handler = this.handler;
        if (handler != null) {
            handler.onTap();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ListState state = this.state;
        // n is nonzero for a state change or a full pass. A handler change alone (0x2) skips the
        // status evaluation.
        final long n = mDirtyFlags & 0x5L;
        ListStatus listStatus = null;
        boolean showTop = false;
        String message;
        boolean isError;
        boolean isLoading;
        if (n != 0x0L) {
            if (state != null) {
                // A null state leaves listStatus null, so neither ERROR nor LOADING matches and
                // all three visibility flags end up false.
                listStatus = state.getStatus();
                message = state.getMessage();
            }
            else {
                message = null;
            }
            // Example: LOADING gives isLoading true and isError false, so the container and
            // progress bar are shown without the retry layout. ERROR shows the container and retry
            // layout without the progress bar. Any other status leaves all three false.
            isError = listStatus == ListStatus.ERROR;
            isLoading = listStatus == ListStatus.LOADING;
            if (n != 0x0L) {
                mDirtyFlags |= isLoading ? 16L : 8L;
            }
        }
        else {
            message = null;
            isLoading = false;
            isError = false;
        }
        final long n2 = mDirtyFlags & 0x5L;
        if (n2 != 0x0L) {
            // the container stays visible while loading or showing an error
            showTop = isLoading ? true : isError;
        }
        if (n2 != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.topLayout, showTop);
            BindingAdapters.setVisibleOrGone(this.progressBar, isLoading);
            BindingAdapters.setVisibleOrGone(this.retryLayout, isError);
            // The state's message goes to titleView. messageView is not bound in this pass.
            TextViewBindingAdapter.setText(this.titleView, message);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.retryLayout.setOnClickListener(this.retryListener);
        }
    }

    private StatusLoadingBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 3 becomes titleView and slot 4 becomes messageView. Slots 0 to 2 are the container,
        // progress bar and retry layout held by this class.
        super(dataBindingComponent, view, 0, (TextView)array[3], (TextView)array[4]);
        this.mDirtyFlags = -1L;
        (this.topLayout = (LinearLayout)array[0]).setTag(null);
        (this.progressBar = (ProgressBar)array[1]).setTag(null);
        (this.retryLayout = (LinearLayout)array[2]).setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.retryListener = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (BindingVariables.handler == variableId) {
            setHandler((SingleActionListener) variable);
        } else if (BindingVariables.state == variableId) {
            setModel((ListState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
