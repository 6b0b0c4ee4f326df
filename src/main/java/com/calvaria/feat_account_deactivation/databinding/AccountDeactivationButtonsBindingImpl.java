/*
 * Applies the reactivation dialog's state and click handler to its views. Each setter stores its
 * value, sets a dirty bit and requests a rebind; executeBindings then takes and clears the bits
 * under the lock and updates only the views those bits cover. Clicks on the two buttons come back
 * through onItemClick with a position, and the handler is read at click time.
 */
package com.calvaria.feat_account_deactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_account_deactivation.BR;
import com.calvaria.feat_account_deactivation.DeactivationActions;
import com.calvaria.feat_account_deactivation.ViewIds;
import com.calvaria.feat_account_deactivation.ui.listener.ClickListener;
import com.calvaria.model.state2.ViewVisibility;

/**
 * Reactivation dialog: reactivate (position 1) and leave (position 2) go to the handler; while the
 * state is shown both buttons are off and the progress frame is visible.
 */
public class AccountDeactivationButtonsBindingImpl extends AccountDeactivationButtonsBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to slots 2 and 3 of the four-slot bindings array; slots 0 and 1 are the
     * tagged root layout and progress frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.confirmButtonId, 2);
        sViewsWithIds.put(ViewIds.cancelButtonId, 3);
    }

    private final LinearLayout rootLayout;
    private final FrameLayout progressFrame;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;

    // bit 0x1: handler, 0x2: state, 0x4: invalidate all
    private long dirtyFlags = -1L;

    public AccountDeactivationButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountDeactivationButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags on these views are cleared once they are mapped, and setRootTag then
        // tags the root with this binding.
        this.rootLayout.setTag(null);
        this.progressFrame = (FrameLayout) bindings[1];
        this.progressFrame.setTag(null);
        setRootTag(root);
        // Positions 1 and 2 identify confirm and cancel when onItemClick is called.
        this.confirmClickListener = new ClickListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setHandler(DeactivationActions handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setState(ViewVisibility state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts at -1 with every bit set, but this assigns rather than ORs, leaving
            // 0x4 alone; that is enough because every mask in executeBindings includes 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewVisibility state = this.state;
        // 0x6 is state (0x2) or invalidate-all (0x4); the handler bit 0x1 is never tested, since
        // onItemClick reads the handler when clicked. Example: setState with status SHOW shows the
        // progress frame and turns both buttons off, while null or any other status hides it and
        // turns them on.
        if ((dirtyFlags & 0x6L) != 0L) {
            boolean loading = state != null && state.getStatus() == ViewVisibility.ViewVisibilityStatus.SHOW;
            this.progressFrame.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.confirmButton.setEnabled(!loading);
            this.cancelButton.setEnabled(!loading);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Listeners are attached only on passes that follow invalidateAll.
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        DeactivationActions handler = this.handler;
        // Clicks before a handler is set are dropped.
        if (handler == null) {
            return;
        }
        if (position == 1) {
            handler.onConfirm();
        } else {
            // Any position other than 1 goes to cancel.
            handler.cancel();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((DeactivationActions) variable);
        }
        else if (BR.state == variableId) {
            setState((ViewVisibility) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }
}
