/*
 * Binds a location card from a Place: the label shows the place's name, the checkmark's visibility
 * follows the negation of the selected flag, and a click on the root layout hands the Place to the
 * listener. Dirty bits are 0x1 listener, 0x2 selected, 0x4 item and 0x8 invalidate-all.
 * executeBindings takes and clears them under the lock and touches a view only when its bit or 0x8
 * is set. The item is published under the location variable id, both when notifying and in
 * setVariable.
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

public class LocationCardBinding extends LocationCardBaseBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Icon and badge are found by id in slots 3 and 4. The constructor casts slots 0 to 2 to
        // the root layout, label and checkmark.
        sViewsWithIds.put(IdRes.icon, 3);
        sViewsWithIds.put(IdRes.locationBadge, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback6;

    public LocationCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(com.calvaria.jobsearch.location.LocationChosenListener newValue) {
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
    public void setItem(com.calvaria.model.location.Place newValue) {
        this.item = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies the location id rather than an item id, matching the id that setVariable routes
        // to setItem.
        notifyPropertyChanged(BindingVariables.location);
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
        com.calvaria.model.location.Place item = null;
        // The stored Place goes to the listener as it is, so it is null until setItem is called.
        // The listener bit is never checked in executeBindings because the listener is read here
        // at click time.
        com.calvaria.jobsearch.location.LocationChosenListener listener = this.listener;
        item = this.item;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onLocationChosen(item);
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
        // item != null ? item.getName() : null
        java.lang.String itemToString = null;
        // item
        com.calvaria.model.location.Place item = this.item;
        // !selected, a null value read as false
        boolean selectedBoolean = false;
        // 0xa means selected (0x2) or invalidate-all (0x8). Example: selected true gives true from
        // safeUnbox, negated to false for the checkmark, while null gives true.
        if ((dirtyFlags & 0xaL) != 0) {
            selectedBoolean = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(selected));
        }
        // getName is called only for a non-null item; otherwise the label receives null when 0x4
        // or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0 && item != null) {
            itemToString = item.getName();
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.checkmark, selectedBoolean);
        }
        // Only invalidate-all attaches mCallback6, so the root layout gets it after construction
        // or after a later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, itemToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private LocationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.checkmark.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        // The tags mapBindings used to find the views are cleared, then the binding is tied to the
        // root. invalidateAll comes last so the pass it requests finds mCallback6 assigned.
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
        // Returns true only for the listener, selected and location ids. A non-null value of the
        // wrong type for a matched id throws ClassCastException.
        if (BindingVariables.listener == variableId) {
            setListener((com.calvaria.jobsearch.location.LocationChosenListener) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BindingVariables.location == variableId) {
            setItem((com.calvaria.model.location.Place) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
