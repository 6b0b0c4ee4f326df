/*
 * Binds one department row. Setters record the item, the selected flag and the selection listener,
 * set a dirty bit and request a rebind. executeBindings later copies the pending state onto the
 * icon tint, the title text and colour, and the checkmark. Dirty bits are 0x1 for the listener,
 * 0x2 for selected, 0x4 for the item and 0x8 for a full refresh, and every read or write of them
 * happens under the instance lock. A tap on the row goes through PositionClickListener to
 * onItemClick, which hands the current item to the listener.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_career_preferences.BR;
import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.departments.DepartmentSelectionListener;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.model.eligibility.Department;
import com.calvaria.ui.binding.BindingAdapters;

public class DepartmentItemBindingImpl extends DepartmentItemBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects just the four tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public DepartmentItemBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Four bound slots: index 0 is the root layout, 1 the title, 2 the leading icon and 3 the
        // checkmark, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these views for lookup, now that they have been found.
        this.leadingIcon.setTag(null);
        this.checkmark.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the views are wired, the constructor creates one click listener with source id 1
        // and calls invalidateAll, so the first pass pushes every value.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // invalidate all to start values update
        invalidateAll();
    }

    @Override
    public void setItem(Department item) {
        // The field is stored before bit 0x4 is raised, so a pass that is already queued sees the
        // new department. A null item binds a null title and the unselected colours.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setDepartment(DepartmentSelectionListener department) {
        // Bit 0x1 is tested by no branch of executeBindings, because onItemClick reads mDepartment
        // at tap time. Replacing the listener therefore needs no view update. It is announced as
        // BR.listener, the id that setVariable maps to this setter.
        this.mDepartment = department;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        // Bit 0x2 feeds only the checkmark branch. The flag stays boxed, so null is accepted.
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x8 left by invalidateAll, means executeBindings still has
        // work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x8 rather than ORing it in. That bit lies inside both the 0xa and 0xc
            // masks, so the next pass refreshes every view and also reattaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // department
        DepartmentSelectionListener department = mDepartment;
        // item
        Department item = mItem;
        // department != null
        boolean departmentJavaLangObjectNull = false;



        // The listener and item are used from the locals captured above, so a setter on another
        // thread cannot swap them between the null check and the call. With no listener the tap is
        // ignored, while a null item is passed on as is.
        departmentJavaLangObjectNull = (department) != (null);
        if (departmentJavaLangObjectNull) {




            department.onDepartmentSelected(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setter that runs while the views
        // are being updated then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selected
        java.lang.Boolean selected = mSelected;
        // item.name
        java.lang.String itemName = null;
        // item
        Department item = mItem;
        // item.selected
        boolean itemSelected = false;
        // text color for item.selected
        int itemSelectedTextColor;
        // icon color for item.selected
        int itemSelectedIconColor = 0;
        // !selected
        boolean selectedJavaLangObjectNull = (dirtyFlags & 0xaL) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(selected))) : false;

        // 0xc means the item or a full refresh. Example: setItem alone gives dirtyFlags 0x4, which
        // matches here but not 0xa, so the title, tint and colour update while the checkmark is
        // left untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.selected
                itemSelected = item.isSelected();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }
            // Colours resolve through each view. A selected item uses selected_item for both icon
            // and text, and an unselected one uses separate icon and text colours.
            itemSelectedIconColor = getColorFromResource(leadingIcon, itemSelected ? R.color.selected_item : R.color.unselected_icon);
            itemSelectedTextColor = getColorFromResource(titleText, itemSelected ? R.color.selected_item : R.color.unselected_text);
        } else {
            itemSelectedTextColor = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTint(this.leadingIcon, itemSelectedIconColor);
            TextViewBindingAdapter.setText(this.titleText, itemName);
            this.titleText.setTextColor(itemSelectedTextColor);
        }
        // 0xa means selected or a full refresh. The boolean passed is the negation of the unboxed
        // flag, and a null flag unboxes to false, so it yields true.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.checkmark, selectedJavaLangObjectNull);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a field change
        // never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this row does not declare. A value of the wrong type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Department) variable);
        }
        else if (BR.listener == variableId) {
            setDepartment((DepartmentSelectionListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
