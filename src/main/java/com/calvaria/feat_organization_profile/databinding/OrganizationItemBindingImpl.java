/*
 * Fills a job row from a JobPreview and routes clicks on the container to the OnJobClickListener.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the bits under the lock and refreshes only the views whose mask matches.
 * Text and image values come from the preview, its company and its location, and each is
 * null-checked, so a missing part leaves the matching view blank. onItemClick handles clicks and
 * reads the current listener and preview at click time.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class OrganizationItemBindingImpl extends OrganizationItemBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 is found by id rather than by binding tag and becomes organizationTitleView; no
        // expression writes to it.
        sViewsWithIds.put(Ids.organization_off_right, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public OrganizationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrganizationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by index: 4 is arrow, 1 container, 5 logo, 2 organizationCoverView,
        // 3 organizationRoleView and 7 organizationTitleView. Slots 0 and 6 are kept locally
        // below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears each bound view's tag once the view has been located.
        this.arrow.setTag(null);
        this.container.setTag(null);
        this.logo.setTag(null);
        this.organizationCoverView.setTag(null);
        this.organizationRoleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone gives a full first bind, because it matches both the 0x6 data mask and
            // the 0x4 listener mask in executeBindings.
            mDirtyFlags = 0x4L;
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
        if (BR.job == variableId) {
            setCompany((com.calvaria.model.job.JobPreview) variable);
        }
        else if (BR.listener == variableId) {
            setItem((com.calvaria.feat_organization_profile.old.model.OnJobClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompany(com.calvaria.model.job.JobPreview Company) {
        this.mCompany = Company;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new preview refreshes all five text and image
            // views but does not reassign the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }
    @Override
    public void setItem(com.calvaria.feat_organization_profile.old.model.OnJobClickListener Item) {
        this.mItem = Item;
        synchronized(this) {
            // No branch of executeBindings tests 0x1. The new listener takes effect because
            // onItemClick reads mItem on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.calvaria.feat_organization_profile.old.model.OnJobClickListener Item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // company
        com.calvaria.model.job.JobPreview company = mCompany;



        // A null listener means the click is dropped; a null preview is still passed through to
        // onJobClick.
        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {




            Item.onJobClick(company);
        }
    }

    @Override
    protected void executeBindings() {
        // Read-and-reset under the lock, so a setter running during the rebind sets a fresh bit
        // that the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        java.lang.String organizationCoverView = null;
        com.calvaria.model.job.Company mCompanyCompany = null;
        java.lang.String organizationRoleView = null;
        java.lang.String mCompanyJobLocationName = null;
        com.calvaria.model.location.Place mCompanyJobLocation = null;
        com.calvaria.model.job.JobPreview mCompany = this.mCompany;
        java.lang.String companyCompanyName = null;
        java.lang.String organizationTitle = null;

        // Example: a preview whose company is null but whose location has a name yields null for
        // the arrow text and the location name for logo.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mCompany != null) {
                    organizationRoleView = mCompany.getTitle();
                    organizationCoverView = mCompany.getAvatar();
                    mCompanyCompany = mCompany.getCompany();
                    mCompanyJobLocation = mCompany.getLocation();
                    // The cover path feeds the drawee at slot 6, while getAvatar feeds
                    // organizationCoverView.
                    organizationTitle = mCompany.getCoverPublicPath();
                }

                if (mCompanyCompany != null) {
                    companyCompanyName = mCompanyCompany.getName();
                }
                if(mCompanyJobLocation != null) {
                    mCompanyJobLocationName = mCompanyJobLocation.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.arrow, companyCompanyName);
            TextViewBindingAdapter.setText(this.logo, mCompanyJobLocationName);
            BindingAdapters.loadImage(this.organizationCoverView, organizationCoverView);
            TextViewBindingAdapter.setText(this.organizationRoleView, organizationRoleView);
            BindingAdapters.loadImage(this.mboundView6, organizationTitle);
        }
        // Only invalidateAll sets 0x4, so the listener is attached once, after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): company
        flag 2 (0x4L): null
    flag mapping end*/
}
