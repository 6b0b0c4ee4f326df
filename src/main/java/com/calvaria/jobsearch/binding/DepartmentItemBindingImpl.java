/*
 * Binds one department row. Each setter stores its variable, ORs one bit into a shared dirty mask
 * and requests a rebind. executeBindings later takes and clears that mask under the object's lock
 * and updates only the views whose bits are set. The department drives the title text, title
 * colour and icon; the selected flag drives the chevron; the handler is read only when the row's
 * root is clicked. The constructor ends with invalidateAll, whose single bit is part of every
 * mask, so the first pass binds every view and attaches the click listener.
 */
package com.calvaria.jobsearch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.ColorRes;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.jobsearch.deparment.DepartmentClickListener;
import com.calvaria.model.eligibility.Department;
import com.calvaria.ui.binding.BindingAdapters;

public class DepartmentItemBindingImpl extends DepartmentItemBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views for
     * mapBindings to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the root ConstraintLayout, slot 0 of the bindings array, and it receives the row's
     * click listener.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Built once with this binding as its handler; it is attached to the root only when bit 0x8 is
     * dirty.
     */
    private final View.OnClickListener mCallback19;

    public DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: 0 is the root, 1 the title, 2 the icon and 3 the
        // chevron, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Each tag is cleared once the view has been located; setRootTag then records this binding
        // on the root view.
        this.chevronView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        mCallback19 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone lies in every mask
                // executeBindings tests (0xa, 0xc and 0x8), so one bit forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setDepartmentItem, even though no view
            // depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDepartmentItem(DepartmentClickListener DepartmentItem) {
        this.mDepartmentItem = DepartmentItem;
        synchronized(this) {
            // 0x1 is in none of the masks in executeBindings, so a new handler changes no view;
            // onItemClick reads the field when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // 0x2 reaches only the chevron, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }
    @Override
    public void setDepartment(Department Department) {
        this.mDepartment = Department;
        synchronized(this) {
            // 0x4 reaches the title text, the title colour and the icon, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.department);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the local field count is 0), so no field change ever
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass sets bits in the fresh mask and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = mSelected;
        String departmentItemName = null;
        Department department = mDepartment;
        boolean departmentItemSelected = false;
        // The chevron shows when selected is false or null: safeUnbox(null) gives false, so for
        // selected = null the value is !false = true.
        boolean androidDatabindingViewDataBindingSafeUnboxNotSelected = (dirtyFlags & 0xaL) != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(selected)))
                : false;
        long departmentFlags = dirtyFlags & 0xcL;
        int titleViewTextColor;
        if (departmentFlags != 0) {
            // A null department leaves the name null and the selection false, so the title text is
            // cleared, the colour is color_red and the icon adapter receives false.
            if (department != null) {
                departmentItemName = department.getName();
                departmentItemSelected = department.isSelected();
            }
            if (departmentFlags != 0) {
                dirtyFlags |= departmentItemSelected ? 0x20L : 0x10L;
            }
            // The colour resolves to colorAccent for a selected department and to color_red
            // otherwise, using the title view's resources.
            titleViewTextColor = ViewDataBinding.getColorFromResource(this.titleView,
                    departmentItemSelected ? ColorRes.colorAccent : ColorRes.color_red);
        } else {
            // This 0 is never applied, because the colour is set only under the same 0xc mask.
            titleViewTextColor = 0;
        }
        if ((0xcL & dirtyFlags) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.iconView, departmentItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, departmentItemName);
            this.titleView.setTextColor(titleViewTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The chevron depends on the row's own selected flag, while the icon depends on
            // department.isSelected(), so the two can disagree.
            BindingAdapters.setVisibleOrGone(this.chevronView, androidDatabindingViewDataBindingSafeUnboxNotSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only invalidateAll sets 0x8, so the listener is attached on a full rebind and not on
            // each variable change.
            this.mboundView0.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void onItemClick(int arg0, View arg1) {
        // Both fields are read at click time, so the click reports the most recently set
        // department. A null handler makes the click do nothing, while a null department is passed
        // on unchanged; both arguments are ignored.
        DepartmentClickListener departmentItem = mDepartmentItem;
        Department department = mDepartment;
        boolean departmentItemJavaLangObjectNull = (departmentItem) != (null);
        if (departmentItemJavaLangObjectNull) {
            departmentItem.onDepartmentClick(department);
        }
    }
    /**
     * The mask starts as all ones, and the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids map to setters as follows: handler to setDepartmentItem, selected to
        // setSelected and department to setDepartment. A value of the wrong type throws
        // ClassCastException; an unknown id returns false and changes nothing.
        if (BindingVariables.handler == variableId) {
            setDepartmentItem((DepartmentClickListener) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BindingVariables.department == variableId) {
            setDepartment((Department) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
