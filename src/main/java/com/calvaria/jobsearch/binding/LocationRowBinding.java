/*
 * Binds a location row from a Place using fields inherited from LocationItemBinding. titleView
 * shows the place's name, chevronView's visibility follows the negation of the selected flag, and
 * a click on the root layout hands the Place to the stored LocationChosenListener. Dirty bits are
 * 0x1 listener, 0x2 selected, 0x4 location and 0x8 invalidate-all. executeBindings takes and
 * clears them under the lock and updates each view only when its bit or 0x8 is set. The listener
 * is set through setLocationItem but is notified and routed under the listener variable id.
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

public class LocationRowBinding extends LocationItemBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, in slot 3 of a 4-slot array. Slot 0 is cast to the root
        // layout in the constructor, and slots 1 to 3 go to the parent constructor.
        sViewsWithIds.put(IdRes.icon, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback6;

    public LocationRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLocationItem(com.calvaria.jobsearch.location.LocationChosenListener newValue) {
        // The listener is kept in mLocationItem. Its bit is not tested in executeBindings because
        // onItemClick reads the field when the row is clicked.
        this.mLocationItem = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean newValue) {
        this.mSelected = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public void setLocation(com.calvaria.model.location.Place newValue) {
        this.mLocation = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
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
        // locationItem != null
        boolean locationItemJavaLangObjectNull = false;
        com.calvaria.model.location.Place location = null;
        com.calvaria.jobsearch.location.LocationChosenListener locationItem = this.mLocationItem;
        // Passes the current mLocation, possibly null, to the listener, and with no listener the
        // click is dropped.
        location = this.mLocation;
        locationItemJavaLangObjectNull = (locationItem) != (null);
        if (locationItemJavaLangObjectNull) {
            locationItem.onLocationChosen(location);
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
        java.lang.Boolean selected = this.mSelected;
        // location
        com.calvaria.model.location.Place location = this.mLocation;
        // !selected, a null value read as false
        boolean selectedBoolean = false;
        // location != null ? location.getName() : null
        java.lang.String locationToString = null;
        // Example: with dirty flags 0x2 and mSelected true, safeUnbox gives true and its negation,
        // false, goes to chevronView. A null mSelected gives true.
        if ((dirtyFlags & 0xaL) != 0) {
            selectedBoolean = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(selected));
        }
        // A null location leaves locationToString null, which still goes to titleView when 0x4 or
        // 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0 && location != null) {
            locationToString = location.getName();
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.chevronView, selectedBoolean);
        }
        // Only invalidate-all reattaches mCallback6 to the root layout.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, locationToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private LocationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags mapBindings used to find chevronView, the root layout and titleView are cleared
        // before the binding is tied to the root. invalidateAll runs last so the pass it requests
        // finds mCallback6 assigned.
        this.chevronView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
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
            setLocationItem((com.calvaria.jobsearch.location.LocationChosenListener) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BindingVariables.location == variableId) {
            setLocation((com.calvaria.model.location.Place) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
