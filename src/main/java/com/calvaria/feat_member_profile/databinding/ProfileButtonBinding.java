/*
 * Binds a button layout to a DismissListener. A single ClickListener with index 1 is attached to
 * the submit button on the first binding pass, and a tap calls onDismiss on whichever handler is
 * set at that moment. The image action button is located by view id and exposed through the base
 * class, but gets no listener here. Setting the handler only marks a dirty bit and notifies
 * BR.handler.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.feat_member_profile.my_profile.forms.DismissListener;

public class ProfileButtonBinding extends ProfileButtonBaseBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the action button is found by id, in slot 2. Slots 0 and 1 hold the root and the
        // submit button.
        sViewsWithIds.put(ProfileIds.actionButton, 2);
    }

    // views
    private final RelativeLayout rootLayout;
    private final MaterialButton submitButton;
    private final android.view.View.OnClickListener clickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ProfileButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, indices 0 through 2, matching the highest slot mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (MaterialButton) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setActionHandler(DismissListener actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.handler, the same id setVariable accepts for this variable.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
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
            // 0x2 stands for a full rebind. 0x1 marks a handler change, which needs no view update
            // because onItemClick reads mActionHandler at tap time.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int index, View clickedView) {
        // The index is ignored because only one listener exists. With no handler set, the tap is
        // dropped.
        DismissListener actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.onDismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener is attached only on a full invalidation. A handler change alone (flags 0x1)
        // leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setActionHandler((DismissListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
