/*
 * Binds one related-employee row. The employee's profile image, name and job title go into the
 * avatar, name and role views. A tap on the row container reports the current employee to the
 * member click listener. Setters mark bits in dirtyFlags and request a rebind; executeBindings
 * applies what changed, and attaches the container listener on the full rebind that the
 * constructor schedules.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesAdapter;
import com.calvaria.model.profile3.Member;
import com.calvaria.ui.binding.BindingAdapters;

public class RelatedEmployeeBindingImpl extends RelatedEmployeeBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The layout has no includes and no id-only views, so mapping collects just the four bound
        // views.
        includedLayouts = null;
        viewIdMap = null;
    }
    private long dirtyFlags = -1;

    private final ConstraintLayout containerLayout;
    private final View.OnClickListener clickListener;

    public RelatedEmployeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 3 are the avatar, name and role
        // views in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private RelatedEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        this.avatarImage.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.roleTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.calvaria.feat_organization_profile.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is contained in both masks of executeBindings.
                // The pass after construction therefore fills the views and attaches the listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void setListener(RelatedEmployeesAdapter.MemberClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is tested by no mask, so replacing the listener triggers no view update;
            // onItemClick reads it at tap time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setEmployee(com.calvaria.model.profile3.Member Employee) {
        this.mEmployee = Employee;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read the employee's image, name and job title again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.employee);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String employeeProfileImage = null;
        java.lang.String employeeJobTitle = null;
        java.lang.String employeeName = null;
        com.calvaria.model.profile3.Member employee = mEmployee;

                // With a null employee the three locals stay null, and the row views receive null
                // values instead of keeping the previous employee's data.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(employee != null) {
                        // read employee.profileImage
                        employeeProfileImage = employee.getProfileImage();
                        // read employee.jobTitle
                        employeeJobTitle = employee.getJobTitle();
                        // read employee.name
                        employeeName = employee.getName();
                    }
                }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.avatarImage, employeeProfileImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, employeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleTextView, employeeJobTitle);
        }
        // The listener is final, so it is attached once on the full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        RelatedEmployeesAdapter.MemberClickListener listener = mListener;
        com.calvaria.model.profile3.Member employee = mEmployee;
        if(listener != null) {

            listener.onMemberClick(employee);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((RelatedEmployeesAdapter.MemberClickListener) variable);
        }
        else if (BR.employee == variableId) {
            setEmployee((com.calvaria.model.profile3.Member) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
