/*
 * Binds an Organization into a profile layout: logo, name, headline, an expandable description,
 * and the visibility of the managers, key facts and subsidiaries sections based on list size. The
 * first subsidiary's company is copied into a CompanyPreview and handed to an included child
 * binding, parentOrganization, together with a loading state and pager callbacks. Each of the six
 * setters stores its value, sets one dirty bit and requests a rebind. executeBindings snapshots
 * and clears the bits, updates only the views whose masks match, and ends by running the child's
 * pending bindings. Clicks on two views arrive in onItemClick and are forwarded to the listener.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * Also serves as the click callback for its own two PositionClickListener instances, so click
 * handling lives in onItemClick.
 */
public class OrganizationProfileBindingImpl extends OrganizationProfileBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Root-level slot 8 hosts the included layout, whose binding lands in slot 14 and becomes
        // parentOrganization.
        sIncludes.setIncludes(
            8,
            new String[] {"company_preview_with_cover_item"},
            new int[] {14},
            new int[] {LayoutIds.company_preview_with_cover_item});
        // These views are located by id instead of by binding tag. Slots 15, 16 and 17 reach the
        // superclass as its first, eighth and third view arguments, and no expression writes to
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Ids.content_container, 15);
        sViewsWithIds.put(Ids.map_view, 16);
        sViewsWithIds.put(Ids.list_recycler, 17);
    }
    // views
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.FrameLayout mboundView8;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OrganizationProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, indexes 0 to 17, matching the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OrganizationProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding at slot 14, observed as field 0 through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.calvaria.ui.custom.texts.AnimatedExpandableTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.calvaria.ui.binding2.ApplyCardBase) bindings[14]
            );
        this.logoView.setTag(null);
        // Bound-view fields take their slot by index, not by name: mboundView10 is slot 12,
        // mboundView11 is slot 13 and mboundView0 is slot 10.
        this.mboundView10 = (android.widget.TextView) bindings[12];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[13];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView0.setTag(null);
        this.contactsList.setTag(null);
        this.descriptionToggle.setTag(null);
        this.descriptionText.setTag(null);
        this.keyFactsList.setTag(null);
        this.scrollView.setTag(null);
        // Attaches parentOrganization as a contained binding so that it is driven from this one;
        // invalidateAll, hasPendingBindings and executeBindings all reach it below.
        setContainedBinding(this.parentOrganization);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 belongs to every mask tested in executeBindings (0x84, 0x88, 0xc0, 0x90 and
            // 0xa0), so this forces a full rebind.
            mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so the whole view tree rebinds and not only this level.
        parentOrganization.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts, because executeBindings ends by running it.
        if (parentOrganization.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each BR id routes to one setter with a cast. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.selectedTab == variableId) {
            setChildrenCount((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvaria.feat_organization_profile.profile.OrganizationProfileListener) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((com.calvaria.model.organization.Organization) variable);
        }
        else if (BR.callbacks == variableId) {
            setParentCallbacks((com.calvaria.ui.callbacks.pager.PagerCallbacks) variable);
        }
        else if (BR.loadingState == variableId) {
            setParentFollowState((com.calvaria.model.state2.ViewVisibility) variable);
        }
        else if (BR.following == variableId) {
            setDescriptionExpandable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildrenCount(java.lang.Integer Selected_tab) {
        this.mSelectedTab = Selected_tab;
        synchronized(this) {
            // Only the 0xc0 mask tests 0x40; that mask sets the visibility of mboundView6.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }
    @Override
    public void setListener(com.calvaria.feat_organization_profile.profile.OrganizationProfileListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2; the listener is read from mListener when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setOrganization(com.calvaria.model.organization.Organization Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            // 0x8 drives the 0x88 block, which recomputes every organization-derived value and the
            // child's item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }
    @Override
    public void setParentCallbacks(com.calvaria.ui.callbacks.pager.PagerCallbacks callbacks) {
        this.mCallbacks = callbacks;
        synchronized(this) {
            // 0x20 drives the 0xa0 block, which passes these callbacks to
            // parentOrganization.setListener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }
    @Override
    public void setParentFollowState(com.calvaria.model.state2.ViewVisibility LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // 0x10 drives the 0x90 block, which passes this state to
            // parentOrganization.setViewModel.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }
    @Override
    public void setDescriptionExpandable(java.lang.Boolean Following) {
        this.mFollowing = Following;
        synchronized(this) {
            // 0x4 drives the 0x84 blocks, which unbox the value and toggle descriptionToggle and
            // mboundView3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.following);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included binding registered in the constructor.
            case 0 :
                return onChangeIncludedViewModel((com.calvaria.ui.binding2.ApplyCardBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedViewModel(com.calvaria.ui.binding2.ApplyCardBase IncludedViewModel, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; any other field id is ignored and
        // returns false. No mask includes bit 0x1, yet the child still gets updated, because
        // executeBindings always ends with executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch((sourceId)) {
            case 1: {
                // Source 1 comes from descriptionToggle; the listener's onRefresh runs with no
                // argument.
                com.calvaria.feat_organization_profile.profile.OrganizationProfileListener listener = mListener;
                if (listener != null) {
                    listener.onRefresh();
                }
                break;
            }
            case 2: {
                com.calvaria.feat_organization_profile.profile.OrganizationProfileListener listener = mListener;
                com.calvaria.model.organization.Organization organization = mOrganization;
                // Both must be present, so a click before an organization is set does nothing.
                if (listener != null && organization != null) {
                    listener.onItemSelected(organization.getId());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setter that runs during the rebind sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        java.lang.Boolean mFollowing = this.mFollowing;
        com.calvaria.model.organization.Organization mOrganization = this.mOrganization;
        com.calvaria.model.state2.ViewVisibility mLoadingState = this.mLoadingState;
        com.calvaria.ui.callbacks.pager.PagerCallbacks mCallbacks = this.mCallbacks;
        java.lang.Integer mSelectedTab = this.mSelectedTab;
        boolean following = false;
        java.util.ArrayList<com.calvaria.model.organization.KeyFact> mOrganizationOrganizationKeyFacts = null;
        java.lang.String mOrganizationOrganizationHeadline = null;
        java.util.List<com.calvaria.model.organization.Organization> mOrganizationOrganizationListSubsidiaries = null;
        java.util.List<com.calvaria.model.profile.Profile> mOrganizationOrganizationManagers = null;
        java.lang.String mOrganizationOrganizationLogoUrl = null;
        java.lang.String mOrganizationOrganizationDescription = null;
        java.lang.String mOrganizationDisplayName = null;
        int organizationOrganizationKeyFactsSize = 0;
        int organizationOrganizationListSubsidiariesSize = 0;
        int organizationOrganizationManagersSize = 0;
        com.calvaria.model.organization.Organization firstSubsidiary = null;
        com.calvaria.model.company.Company subsidiariesCompany = null;
        boolean hasKeyFacts = false;
        boolean hasSubsidiaries = false;
        boolean hasNoManagers = false;
        boolean hasManagers = false;
        boolean selectedTabNonZero = false;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value hides both views.
            following = ViewDataBinding.safeUnbox(mFollowing);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                if (mOrganization != null) {
                    mOrganizationOrganizationKeyFacts = mOrganization.getKeyFacts();
                    mOrganizationOrganizationHeadline = mOrganization.getHeadline();
                    mOrganizationOrganizationListSubsidiaries = mOrganization.getSubsidiaries();
                    mOrganizationOrganizationManagers = mOrganization.getManagers();
                    mOrganizationOrganizationLogoUrl = mOrganization.getLogoUrl();
                    mOrganizationOrganizationDescription = mOrganization.getDescription();
                    mOrganizationDisplayName = mOrganization.getDisplayName();
                }

                // Every list is null-checked, so a null organization or a missing list counts as
                // size 0.
                if (mOrganizationOrganizationKeyFacts != null) {
                    organizationOrganizationKeyFactsSize = mOrganizationOrganizationKeyFacts.size();
                }
                if (mOrganizationOrganizationListSubsidiaries != null) {
                    organizationOrganizationListSubsidiariesSize = mOrganizationOrganizationListSubsidiaries.size();
                    // getFromList returns null for an empty list instead of throwing, which leaves
                    // subsidiariesCompany null.
                    firstSubsidiary = ViewDataBinding.getFromList(mOrganizationOrganizationListSubsidiaries, 0);
                }
                if (mOrganizationOrganizationManagers != null) {
                    organizationOrganizationManagersSize = mOrganizationOrganizationManagers.size();
                }
            // Example: an organization with 3 key facts, no subsidiaries and a null managers list
            // gives hasKeyFacts true, hasSubsidiaries false, hasNoManagers true and hasManagers
            // false. keyFactsList and mboundView0 then show, while contactsList, mboundView7 and
            // mboundView8 are gone.
            hasKeyFacts = (organizationOrganizationKeyFactsSize) != (0);
            hasSubsidiaries = (organizationOrganizationListSubsidiariesSize) != (0);
            hasNoManagers = (organizationOrganizationManagersSize) == (0);
            hasManagers = (organizationOrganizationManagersSize) != (0);
                if(firstSubsidiary != null) {
                    subsidiariesCompany = firstSubsidiary.getCompany();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null tab value unboxes to 0, which hides mboundView6; any non-zero value, negative
            // ones included, shows it.
            selectedTabNonZero = ViewDataBinding.safeUnbox(mSelectedTab) != 0;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // These are applied together on any 0x88 change; with a null organization, the logo,
            // name, headline and description all receive null.
            BindingAdapters.loadImage(this.logoView, mOrganizationOrganizationLogoUrl);
            BindingAdapters.setVisibleOrGone(this.contactsList, hasManagers);
            this.descriptionText.setAnimatedExpandableTextView_fullText(mOrganizationOrganizationDescription);
            BindingAdapters.setVisibleOrGone(this.keyFactsList, hasKeyFacts);
            BindingAdapters.setVisibleOrGone(this.mboundView0, hasNoManagers);
            TextViewBindingAdapter.setText(this.mboundView10, mOrganizationDisplayName);
            TextViewBindingAdapter.setText(this.mboundView5, mOrganizationOrganizationHeadline);
            BindingAdapters.setVisibleOrGone(this.mboundView7, hasSubsidiaries);
            BindingAdapters.setVisibleOrGone(this.mboundView8, hasSubsidiaries);
            // Each 0x88 pass builds a new CompanyPreview from the first subsidiary's company. With
            // no subsidiaries, or a first subsidiary without a company, the child receives null.
            this.parentOrganization.setItem(subsidiariesCompany == null ? null
                    : new com.calvaria.model.company.CompanyPreview(subsidiariesCompany.getId(), subsidiariesCompany.getName(),
                    subsidiariesCompany.getLogo(), subsidiariesCompany.getAvatar(), subsidiariesCompany.getLocation(),
                    subsidiariesCompany.getJobCount(), subsidiariesCompany.isFollowed()));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Click listeners are attached only on a full invalidate, since no setter sets 0x80.
            this.mboundView11.setOnClickListener(mCallback2);
            this.descriptionToggle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Example: following = true shows both descriptionToggle and mboundView3; false or
            // null hides them.
            BindingAdapters.setVisibleOrGone(this.descriptionToggle, following);
            BindingAdapters.setVisibleOrGone(this.mboundView3, following);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView6, selectedTabNonZero);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null loading state is passed through unchanged.
            this.parentOrganization.setViewModel(mLoadingState);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.parentOrganization.setListener(mCallbacks);
        }
        // Runs the child's pending bindings after this pass has set its item, view model and
        // listener, so it renders with the new values.
        executeBindingsOn(parentOrganization);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentOrganization
        flag 1 (0x2L): listener
        flag 2 (0x4L): following
        flag 3 (0x8L): organization
        flag 4 (0x10L): loadingState
        flag 5 (0x20L): callbacks
        flag 6 (0x40L): selectedTab
        flag 7 (0x80L): null
    flag mapping end*/
}
