/*
 * Binds the invite-contacts dialog layout: it captures the root, the invite button, a second
 * button and the title text, and wires both buttons to the stored MemberInviteDialogListener. Each
 * button gets an ItemClickListener carrying an id, 1 or 2, and onItemClick sends that id to
 * onInviteClicked or onCancelClicked. mDirtyFlags records pending work; executeBindings reads and
 * clears it under the object lock and attaches the listeners only when bit 0x2, set by
 * invalidateAll, is present.
 */
package com.calvaria.feat_member_invite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_invite.BindingVariables;
import com.calvaria.feat_member_invite.ViewIds;
import com.calvaria.feat_member_invite.listeners.ItemClickListener;
import com.calvaria.feat_member_invite.ui.MemberInviteDialogListener;

public class DialogInviteContactsBindingImpl extends DialogInviteContactsBindingBase implements ItemClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title is looked up by its view id, into slot 3 of the bindings array; the other
        // slots come from mapBindings without this table.
        sViewsWithIds.put(ViewIds.titleText, 3);
    }
    // views
    private final RelativeLayout rootLayout;
    private final MaterialButton secondButton;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public DialogInviteContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the invite button, 2 the second button, 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogInviteContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find views are cleared once the views are captured; setRootTag then
        // marks the root with this binding.
        this.inviteButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondButton = (MaterialButton) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ItemClickListener(this, 1);
        secondClickListener = new ItemClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings attaches the listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is replaced;
                // executeBindings only tests 0x2.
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
        // No observable fields are tracked; the local field count passed to the base is 0.
        return false;
    }

    @Override
    public void setViewModel(MemberInviteDialogListener ViewModel) {
        // The listener is read at click time, not during binding, so a new listener takes effect
        // on the next click even before a rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the contacts variable id, the name this layout uses for its listener.
        notifyPropertyChanged(BindingVariables.contacts);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps any flag set afterwards for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener objects never change, so they are attached only after invalidateAll sets
        // this bit.
        if ((dirtyFlags & 0x2L) != 0) {
            this.inviteButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Dispatches on the id given to ItemClickListener: 1 for the invite button, 2 for the
        // second button; with no listener set, a click does nothing.
        switch (callbackArg_0) {
            case 1: {
                // contacts != null
                boolean contactsJavaLangObjectNull = false;
                // contacts
                MemberInviteDialogListener contacts = mViewModel;
                contactsJavaLangObjectNull = (contacts) != (null);
                if (contactsJavaLangObjectNull) {
                    contacts.onInviteClicked();
                }
                break;
            }
            case 2: {
                // contacts != null
                boolean contactsJavaLangObjectNull = false;
                // contacts
                MemberInviteDialogListener contacts = mViewModel;
                contactsJavaLangObjectNull = (contacts) != (null);
                if (contactsJavaLangObjectNull) {
                    contacts.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contacts
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the contacts id is accepted; passing BindingVariables.card, for example, returns
        // false and leaves the listener unchanged.
        boolean variableSet = true;
        if (BindingVariables.contacts == variableId) {
            setViewModel((MemberInviteDialogListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
