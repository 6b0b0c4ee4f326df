/*
 * Binds a location's name into a section label. setItem stores the location, sets a dirty bit and
 * requests a rebind. executeBindings clears the bits under the lock and writes the label text only
 * when the location or the initial bind is dirty. The icon and the container are found by id and
 * receive no values here.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.BindingVariables;
import com.calvaria.feat_career_preferences.CareerPreferencesIds;
import com.calvaria.model.location.Location;

public class PreferenceSectionBindingImpl extends PreferenceSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container and the icon carry no bound values, so they are found by view id and placed in
     * slots 2 and 3; the root and the label fill slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    	sViewsWithIds.put(CareerPreferencesIds.container, 2);
    	sViewsWithIds.put(CareerPreferencesIds.icon, 3);
    }

	private final LinearLayout mboundView0;

	public PreferenceSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
	    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private PreferenceSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (ConstraintLayout) bindings[2]
			, (TextView) bindings[1]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.label.setTag(null);
		setRootTag(root);
		// Sets the initial-bind bit, so the label is written once even if setItem is never called.
		invalidateAll();
	}

	// bits: 0x1 item, 0x2 initial bind
	private long mDirtyFlags = -1L;

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
	public void setItem(Location Mitem) {
		this.mItem = Mitem;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.location);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Location item = mItem;
		String itemName = null;
		// The 0x3 mask covers the item and initial-bind bits. A null location gives null text; for
		// example, flags 0x2 with no item clears the label.
		long itemDirty = dirtyFlags & 0x3L;
		if (itemDirty != 0L && item != null) {
			itemName = item.getName();
		}
		if (itemDirty != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemName);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the location id is accepted; any other id returns false.
        if (BindingVariables.location == variableId) {
            setItem((Location) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
