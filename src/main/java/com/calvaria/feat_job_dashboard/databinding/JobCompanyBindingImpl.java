/*
 * Binds one company record onto the company row and forwards taps on it to the selection listener.
 * Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind; executeBindings
 * later takes and clears those bits under the same lock and refreshes only the views whose inputs
 * changed. The adapter type and listener never reach a view: onItemClick reads them, with the
 * company, when the tap arrives. Only a full refresh through invalidateAll attaches the click
 * handler.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.JobDashboardPluralIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersType;
import com.calvaria.model.profile3.Member;

public class JobCompanyBindingImpl extends JobCompanyBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Shared click handler that routes taps to onItemClick; built once in the constructor and
     * attached on each full refresh.
     */
    private final View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 action listener, 0x2 adapter type, 0x4 company, 0x8 full refresh. Starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x8, which every
     * refresh mask below includes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout companyContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public JobCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a seven-slot array whose indexes the private constructor
        // relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private JobCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 outer frame, 1 inner constraint layout, 2 logo, 3 location, 4 size, 5
        // name, 6 button.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.companyLogo.setTag(null);
        this.companyButton.setTag(null);
        this.companyName.setTag(null);
        this.companyContainer = (android.widget.FrameLayout) bindings[0];
        this.companyContainer.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        this.companyLocation.setTag(null);
        this.companySize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setCompanyActionAdapter(@Nullable SuggestedMembersListener companyActionAdapter) {
        // No block in executeBindings tests bit 0x1, so a new listener changes no view and takes
        // effect on the next tap.
        this.companyActionAdapter = companyActionAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the shared listener id, which setVariable routes back to this
        // setter.
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setCompany(@Nullable Member company) {
        this.company = company;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass rewrites all five company views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.company);
        super.requestRebind();
    }

    @Override
    public void setCompanyAdapter(@Nullable SuggestedMembersType companyAdapter) {
        this.companyAdapter = companyAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.companyAdapter);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit left by invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone already enables every refresh block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int feed_item, android.view.View view) {
        // localize variables for thread safety
        // companyActionAdapter
        SuggestedMembersListener companyActionAdapter = this.companyActionAdapter;
        // (companyActionAdapter) != (null)
        boolean companyActionAdapterJavaLangObjectNull = false;
        // company
        Member company = this.company;
        // companyAdapter
        SuggestedMembersType companyAdapter = this.companyAdapter;



        // With no listener the tap is dropped; the company and type are passed on even when null.
        companyActionAdapterJavaLangObjectNull = (companyActionAdapter) != (null);
        if (companyActionAdapterJavaLangObjectNull) {







            companyActionAdapter.onMemberSelected(company, companyAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under one lock: a setter that runs during this pass sets its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // company
        Member company = this.company;
        // company?.numberOfEmployees
        java.lang.String companyNumberOfEmployees = null;
        // company?.getCode() ?: 0
        int companyGetCodeInt0 = 0;
        // company?.getCode()
        int companyGetCode = 0;
        // company?.logoMediaUrl
        java.lang.String companyLogoMediaUrl = null;
        // company?.getLocation()
        java.lang.String companyGetLocation = null;
        // company?.connectionStatus
        com.calvaria.model.profile3.ConnectionStatus companyConnectionStatus = null;



        // Example: after setCompany(m) the flags are 0x4, and 0x4 & 0xc is nonzero, so every
        // property is read; with a null company each string becomes null and the code 0.
        if ((dirtyFlags & 0xcL) != 0) {

                // read company?.numberOfEmployees
                companyNumberOfEmployees = (company) != (null) ? company.getNumberOfEmployees() : null;

                // read company?.getCode()
                companyGetCode = (company) != (null) ? company.getCode() : 0;
                // read company?.getCode() ?: 0
                companyGetCodeInt0 = companyGetCode;

                // read company?.logoMediaUrl
                companyLogoMediaUrl = (company) != (null) ? company.getLogoMediaUrl() : null;
                // read company?.getLocation()
                companyGetLocation = (company) != (null) ? company.getLocation() : null;
                // read company?.connectionStatus
                companyConnectionStatus = (company) != (null) ? company.getConnectionStatus() : null;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            com.calvaria.ui.binding.BindingAdapters.loadImage(this.companyLogo, companyLogoMediaUrl);
            // The name view is filled with the plural count text for getCode(), 0 when the company
            // is null.
            com.calvaria.ui.binding.BindingAdapters.setConnectionStatus(this.companyButton, companyConnectionStatus);
            com.calvaria.ui.binding.BindingAdapters.setCountText(this.companyName, JobDashboardPluralIds.count_text, companyGetCodeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyLocation, (java.lang.CharSequence) companyGetLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companySize, (java.lang.CharSequence) companyNumberOfEmployees);
            // Visibility of the size view is derived from the same employee-count string just set
            // as its text.
            com.calvaria.ui.binding.BindingAdapters.setInvisibleIfEmpty(this.companySize, companyNumberOfEmployees);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached to the inner constraint layout only on full refresh, since the handler
            // object never changes.
            this.mRoot.setOnClickListener(mCallback6);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout.
        if (BindingIds.listener == variableId) {
            setCompanyActionAdapter((SuggestedMembersListener) variable);
        }
        else if (BindingIds.company == variableId) {
            setCompany((Member) variable);
        }
        else if (BindingIds.companyAdapter == variableId) {
            setCompanyAdapter((SuggestedMembersType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
