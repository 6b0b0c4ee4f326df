/*
 * Binds the item layout and forwards subtitle clicks to the AddLanguageListener view model. The
 * constructor maps the inflated views into a four-slot array, hands them to the superclass,
 * creates one PositionClickListener and calls invalidateAll. Setters and invalidateAll record work
 * as bits in dirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits, and attaches the click listener only on a full rebind.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.FunnelViewIds;
import com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener;
import com.calvaria.feat_member_registration_funnel.languages.AddLanguageListener;

public class RegistrationItemBindingImpl extends RegistrationItemBinding
        implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding-array slots: icon to slot 2 and title to slot 3. The private
     * constructor reads slot 0 as the root and slot 1 as the subtitle.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a view model change and bit 2 a full rebind. The starting value of -1 is
     * replaced by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback;

    static {
        viewsWithIds.put(FunnelViewIds.itemIcon, 2);
        viewsWithIds.put(FunnelViewIds.itemTitle, 3);
    }

    public RegistrationItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(AddLanguageListener addLanguageListener) {
        this.viewModel = addLanguageListener;
        synchronized (this) {
            // executeBindings never reads bit 1, because onItemClick reads viewModel at click
            // time, so a new listener takes effect without a rebind.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bit 1 is dropped, which is harmless
            // because bit 1 triggers no work.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Receives subtitle clicks through the PositionClickListener. When no view model has been set,
     * the click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        AddLanguageListener addLanguageListener = this.viewModel;
        boolean z = addLanguageListener != null;
        if (z) {
            addLanguageListener.add();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the same lock the setters use, so a setter
            // racing with this method leaves its bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is only set by invalidateAll
        if ((flags & 2) != 0) {
            // The listener is attached only on a full rebind, so later view model changes reuse
            // the same listener.
            this.subtitle.setOnClickListener(this.callback);
        }
    }

    private RegistrationItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2, 3 and 1 become the icon, title and subtitle, in the order the superclass
        // constructor expects.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        setRootTag(view);
        // Source id 1 comes back as sourceId in onItemClick, which ignores it.
        this.callback = new PositionClickListener(this, 1);
        // This runs last so that callback and the views are assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.viewModel, so the caller can tell the
        // variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((AddLanguageListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
