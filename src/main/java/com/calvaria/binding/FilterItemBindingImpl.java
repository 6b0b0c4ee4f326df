/*
 * Binds a School's name into a label, shows the icon only when the school is selected, and sends
 * taps on the inner container to a ToggleCallback. The label and icon views belong to
 * FilterItemBinding and arrive through the super constructor, while the two containers stay
 * private here. Setters set dirty bits and request a rebind. executeBindings clears the bits under
 * a lock and refreshes only the views whose inputs changed.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.core.filter.ToggleCallback;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.eligibility.School;
import com.calvaria.ui.binding.BindingAdapters;

public class FilterItemBindingImpl extends FilterItemBinding implements ClickListener.OnItemClickListener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final RelativeLayout relativeContainer;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;
    /**
     * Bit 1 is filterOptions, bit 2 filterState and bit 4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FilterItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the frame at index 0, the relative container at 1, the icon at 2
        // and the label at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label and icon go through the super constructor, because labelText and iconView are
        // not declared in this class. Their tags can be cleared only after that call returns.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        this.labelText.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ClickListener(this, 1);
        invalidateAll();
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
            // Bit 4 on its own passes both the 0x6 and the 0x4 checks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setFilterOptions(@Nullable ToggleCallback FilterOptions) {
        // No check in executeBindings reads this bit; the callback is looked up when a tap
        // arrives.
        this.filterOptions = FilterOptions;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setFilterState(@Nullable School FilterState) {
        this.filterState = FilterState;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ToggleCallback localFilterOptions = filterOptions;
        // filterOptions != null
        boolean filterOptionsJavaLangObjectNull = false;


        // With no callback set, the tap is dropped.
        filterOptionsJavaLangObjectNull = (localFilterOptions) != (null);
        if (filterOptionsJavaLangObjectNull) {
            localFilterOptions.onToggle();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // filterState.name
        String filterStateName = null;
        // filterState
        School filterState1 = filterState;
        // filterState.isActive()
        boolean filterStateIsActive = false;

        // Runs when the state changed or on a full invalidation. With a null state the name stays
        // null and the flag stays false, so the label is blanked and setVisibleOrGone hides the
        // icon.
        if ((dirtyFlags & 0x6L) != 0) {
            if (filterState1 != null) {
                // read filterState.name
                filterStateName = filterState1.getName();
                // read filterState.isActive()
                filterStateIsActive = filterState1.isSelected();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, filterStateName);
            BindingAdapters.setVisibleOrGone(this.iconView, filterStateIsActive);
        }
        // The listener object never changes after construction, so only a full invalidation
        // attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.relativeContainer.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged: 202 is the callback and
        // 387 the state.
        if (202 == variableId) {
            setFilterOptions((ToggleCallback) variable);
        } else if (387 == variableId) {
            setFilterState((School) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
