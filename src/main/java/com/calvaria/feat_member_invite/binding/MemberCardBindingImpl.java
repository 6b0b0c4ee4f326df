/*
 * Binds the invite member card layout, capturing its root, action button, avatar image and two
 * texts, and attaches the stored click listener to the action button. setClickListener stores the
 * listener, sets dirty bit 0x1 and requests a rebind; executeBindings applies mClickListener when
 * bit 0x1 or 0x2 is set, so a new listener and invalidateAll both reapply it.
 */
package com.calvaria.feat_member_invite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_invite.BindingVariables;
import com.calvaria.feat_member_invite.ViewIds;

public class MemberCardBindingImpl extends MemberCardBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are found by view id; slot 0 is the root and slot 1 the action button, five
        // slots in all.
        sViewsWithIds.put(ViewIds.avatarImage, 2);
        sViewsWithIds.put(ViewIds.nameText, 3);
        sViewsWithIds.put(ViewIds.subtitleText, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final MaterialButton actionButton;

    public MemberCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemberCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags used to find views are cleared after capture, and setRootTag marks the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.actionButton = (MaterialButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to reapply the current listener, because executeBindings
                // tests both bits.
                mDirtyFlags = 2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.card);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so the listener applied is whichever is current when binding
        // runs.
        View.OnClickListener cardClickListener = mClickListener;

        // Mask 0x3 covers both bits: flags 0x1 after setClickListener or 0x2 after invalidateAll
        // both reach setOnClickListener, and a null listener clears the button's handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(cardClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingVariables.card is accepted, and its value must be a View.OnClickListener or
        // the cast throws ClassCastException.
        if (BindingVariables.card == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
