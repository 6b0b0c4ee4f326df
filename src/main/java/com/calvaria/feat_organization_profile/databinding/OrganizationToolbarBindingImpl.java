/*
 * Binds a CorporateBlock into a small header: its name and cleaned description as text, and its
 * first child image path as an image. setCompany stores the block, sets dirty bit 0x1 and requests
 * a rebind. executeBindings snapshots and clears the bits under the lock and, when either bit is
 * set, writes all three views at once. Two views found by id become the superclass's Toolbar and
 * RecyclerView and are never bound to data here.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.ui.binding.BindingAdapters;

public class OrganizationToolbarBindingImpl extends CompanyProfileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 are found by id: 4 is passed as the Toolbar and 5 as the RecyclerView.
        sViewsWithIds.put(Ids.organization_role_view, 4);
        sViewsWithIds.put(Ids.organization_title_view, 5);
    }
    // views
    private final android.widget.TextView mboundView1;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView0;

    public OrganizationToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrganizationToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Bound-view fields carry their slot number in their name; each tag is cleared once the
        // view has been located.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside the 0x3 mask, so construction ends with a full first bind even before
            // a company is set.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.company is accepted; its value is cast to CorporateBlock, and any other id
        // returns false.
        if (BR.company == variableId) {
            setCompany((com.calvaria.model.block.CorporateBlock) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompany(com.calvaria.model.block.CorporateBlock company) {
        this.mCompany = company;
        synchronized(this) {
            // 0x1 is also inside 0x3, so any new company rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.company);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so property changes inside the block do not trigger
        // a rebind; only setCompany does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-reset under the lock, so a concurrent setCompany is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        java.lang.String organizationRole = null;
        com.calvaria.model.block.CorporateBlock mCompany = this.mCompany;
        java.lang.String mOrganizationDisplayName = null;
        java.lang.String organizationTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with a null company all three values stay null, so both texts and the
                // image are set to null.
                if (mCompany != null) {
                    organizationRole = mCompany.getFirstChildImagePath();
                    organizationTitle = mCompany.getCleanDescription();
                    mOrganizationDisplayName = mCompany.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mOrganizationDisplayName);
            BindingAdapters.loadImage(this.mboundView2, organizationRole);
            TextViewBindingAdapter.setText(this.mboundView3, organizationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
