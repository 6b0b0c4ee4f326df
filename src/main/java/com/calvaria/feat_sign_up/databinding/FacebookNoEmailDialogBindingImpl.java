/*
 * Concrete binding for the dialog layout with an image, a message and a button, built on
 * EmailInUseBinding. It has no variables and no observed fields, so its dirty flag only records
 * whether a binding pass is pending, and executeBindings just clears it.
 */
package com.calvaria.feat_sign_up.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_sign_up.ViewIds;

public class FacebookNoEmailDialogBindingImpl extends EmailInUseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts the image in slot 1, the message in slot 2 and the button in slot 3; the
     * root is slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.image, 1);
        sViewsWithIds.put(ViewIds.message, 2);
        sViewsWithIds.put(ViewIds.button, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FacebookNoEmailDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private FacebookNoEmailDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slots reach the parent out of numeric order: slot 2 becomes messageText, slot 1
        // avatarImage and slot 3 confirmButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
