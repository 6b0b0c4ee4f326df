/*
 * Binds a two-button layout to a ConfirmListener. setActionHandler stores the handler and marks a
 * bit, but the buttons read the handler only when clicked, so swapping it needs no view update.
 * The constructor maps the three views, gives each button a PositionClickListener with its own id,
 * and calls invalidateAll so that the first executeBindings pass attaches those listeners. Clicks
 * come back through onItemClicked, which turns the id into onConfirm or onCancel.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile_edition.dialog.ConfirmListener;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;

public class ActionButtonsBinding extends AbstractActionsBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MaterialButton primaryButton;
    @NonNull
    private final MaterialButton secondaryButton;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root and the two buttons; there are no
        // includes or id-only views, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the new model used for binding
     * @param handler New value for the property
     */
    @Override
    public void setActionHandler(@Nullable ConfirmListener handler) {
        this.actionHandler = handler;
        synchronized(this) {
            // Bit 0x1 only records the change; executeBindings never tests it, because
            // onItemClicked reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.listener);
        super.requestRebind();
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
    /**
     * invalidates all local bindings
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops earlier bits; 0x2 alone is enough because it is
            // the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void onItemClicked(int id, @NonNull android.view.View view) {
        // Read the field once so the null check and the call use the same handler even if
        // setActionHandler runs in between.
        ConfirmListener actionHandler = this.actionHandler;
        boolean actionHandlerJavaLangObjectNull = false;
        // Id 1 comes from the primary button's listener and id 2 from the secondary's; a null
        // handler or any other id does nothing.
        switch(id) {
            case 2: {
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onCancel();
                }
                break;
            }
            case 1: {
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onConfirm();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter racing with this pass
            // marks a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, since they never change after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            primaryButton.setOnClickListener(primaryClickListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root layout and slots 1 and 2 are the buttons; setTag(null) clears the
        // tags mapBindings used to find them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new PositionClickListener(this, 1);
        // Ids 1 and 2 must match the cases in onItemClicked.
        secondaryClickListener = new PositionClickListener(this, 2);
        // invalidate all to trigger first binding
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here observes a field, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.calvaria.feat_member_profile_edition.BindingIds.listener == variableId) {
            setActionHandler((ConfirmListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
