/*
 * Binds a relative layout that holds a label and one button, with a LocationPromptListener as its
 * only variable. The button's click listener is attached on a full invalidate, and every click
 * goes to whichever form is set at that moment. setForm marks bit 1 and requests a rebind, but no
 * view depends on the form.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.feat_member_profile.my_profile.forms.fields.LocationPromptListener;

public class SingleTextBindingImpl extends SingleTextBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // labelText maps to slot 2 of the three-element array and becomes the superclass label.
        // The button at slot 1 and the root at slot 0 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProfileIds.labelText, 2);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final MaterialButton actionButton;
    // listeners
    private final View.OnClickListener actionClickListener;

    /**
     * The bits are 1 for form and 2 for a full invalidate. The -1 start value is replaced by 2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public SingleTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.actionButton = (MaterialButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the form variable of this binding.
     *
     * @param variable the form to bind
     */
    @Override
    public void setForm(@Nullable LocationPromptListener variable) {
        this.form = variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View item) {
        // The sourceId is ignored because there is a single listener (id 1). Every click goes to
        // onClose, and nothing happens while form is null.
        LocationPromptListener form = this.form;
        boolean formNotNull = form != null;
        if (formNotNull) {
            form.onClose();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setForm during the pass is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only bit 2 is tested, so a pass started by setForm alone clears the flags and touches no
        // view.
        if ((dirtyFlags & 2L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.handler returns false, so the caller knows the variable was not
        // taken.
        if (BR.handler == variableId) {
            setForm((LocationPromptListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
