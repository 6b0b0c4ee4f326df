/*
 * Applies the deactivation dialog's state, message and click handler to its views. Setters record
 * a dirty bit and request a rebind; executeBindings takes and clears the bits under the lock, then
 * updates only the views those bits cover. The confirm click reads the checkbox at click time, so
 * the handler's onConfirm runs only when the box is ticked.
 */
package com.calvaria.feat_account_deactivation.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_account_deactivation.BR;
import com.calvaria.feat_account_deactivation.DeactivationActions;
import com.calvaria.feat_account_deactivation.ViewIds;
import com.calvaria.feat_account_deactivation.ui.listener.ClickListener;
import com.calvaria.model.state2.ViewVisibility;

/**
 * Deactivation dialog: confirm (position 1) calls the handler only once the checkbox is ticked;
 * cancel (position 2) always does. While the state is shown, the buttons are off and the progress
 * frame is visible.
 */
public class AccountDeactivationDialogBindingImpl extends AccountDeactivationDialogBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 of the six-slot array are the views found by id; slots 0 to 2 are the tagged
     * root layout, message text and progress frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.checkboxId, 3);
        sViewsWithIds.put(ViewIds.confirmButtonId, 4);
        sViewsWithIds.put(ViewIds.cancelButtonId, 5);
    }

    private final LinearLayout rootLayout;
    private final FrameLayout progressFrame;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;

    // bit 0x1: handler, 0x2: state, 0x4: message, 0x8: invalidate all
    private long dirtyFlags = -1L;

    public AccountDeactivationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccountDeactivationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (CheckBox) bindings[3],
                (MaterialButton) bindings[4], (MaterialButton) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagged views have their binding tags cleared once mapped, and setRootTag then tags the
        // root with this binding.
        this.messageText.setTag(null);
        this.progressFrame = (FrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        setRootTag(root);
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
    public void setMessage(SpannableString message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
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
            // The field starts at -1, but the constructor's call lands here and leaves 0x8 alone;
            // that reruns everything, since each mask in executeBindings includes 0x8.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never handled.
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
        SpannableString message = this.message;
        // 0xa is state (0x2) or invalidate-all (0x8). A state with status SHOW shows the progress
        // frame and disables both buttons and the checkbox; null or any other status undoes that.
        if ((dirtyFlags & 0xaL) != 0L) {
            boolean loading = state != null && state.getStatus() == ViewVisibility.ViewVisibilityStatus.SHOW;
            this.progressFrame.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.confirmButton.setEnabled(!loading);
            this.cancelButton.setEnabled(!loading);
            this.checkbox.setEnabled(!loading);
        }
        // 0xc is message (0x4) or invalidate-all (0x8); a null message goes straight to the text
        // adapter.
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Listeners are attached only on passes that include invalidate-all, because the click
            // handler is read later, at click time.
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        DeactivationActions handler = this.handler;
        // Clicks before setHandler are ignored.
        if (handler == null) {
            return;
        }
        if (position == 1) {
            // Example: the member taps confirm with the box unticked; nothing is called and the
            // dialog stays as it is.
            if (this.checkbox.isChecked()) {
                handler.onConfirm();
            }
        } else {
            // Any position other than 1 is treated as cancel and needs no tick.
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
        else if (BR.message == variableId) {
            setMessage((SpannableString) variable);
        }
        else {
            // False means this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }
}
