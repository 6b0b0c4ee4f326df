/*
 * Binds a keyword row from a JobSearchBundle: the label shows the item's display title, the
 * checkmark's visibility follows the negation of the selected flag, and a click on the root layout
 * calls the ActionListener with no arguments. Dirty bits are 0x1 listener, 0x2 selected, 0x4 item
 * and 0x8 invalidate-all. executeBindings takes and clears them under the lock and updates each
 * view only when its bit or 0x8 is set. The listener is read at click time, so its bit is not
 * tested during binding.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.IdRes;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class KeywordRowBinding extends KeywordRowBaseBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the icon is found by id, in slot 3 of a 4-slot array. The constructor casts slots 0
        // to 2 to the root layout, label and checkmark.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(IdRes.icon, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback6;

    public KeywordRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(com.calvaria.jobsearch.keyword.ActionListener newValue) {
        this.listener = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean newValue) {
        this.selected = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public void setItem(com.calvaria.model.jobsearch.JobSearchBundle newValue) {
        this.item = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.item);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Neither the item nor the selected flag is passed on, and with no listener the click is
        // dropped.
        com.calvaria.jobsearch.keyword.ActionListener listener = this.listener;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selected
        java.lang.Boolean selected = this.selected;
        // !selected, a null value read as false
        boolean selectedBoolean = false;
        // item != null ? item.getDisplayTitle() : null
        java.lang.String itemGetDisplayTitle = null;
        // item
        com.calvaria.model.jobsearch.JobSearchBundle item = this.item;
        // The checkmark gets the negation of selected. Example: selected null or false gives true,
        // and selected true gives false.
        if ((dirtyFlags & 0xaL) != 0) {
            selectedBoolean = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(selected));
        }
        // A null item leaves the title null, and that null still goes to the label when bit 0x4 or
        // 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0 && item != null) {
            itemGetDisplayTitle = item.getDisplayTitle();
        }

        // The click listener is reattached only on invalidate-all, which the constructor requests
        // once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.checkmark, selectedBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, itemGetDisplayTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private KeywordRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkmark.setTag(null);
        this.label.setTag(null);
        // Tags are cleared on each mapped view before the root tag is set. invalidateAll runs last
        // so the pass it requests finds mCallback6 assigned.
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // invalidate target getters
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingVariable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than listener, selected and item. A matched id with a
        // non-null value of the wrong type throws ClassCastException.
        if (BindingVariables.listener == variableId) {
            setListener((com.calvaria.jobsearch.keyword.ActionListener) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BindingVariables.item == variableId) {
            setItem((com.calvaria.model.jobsearch.JobSearchBundle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
