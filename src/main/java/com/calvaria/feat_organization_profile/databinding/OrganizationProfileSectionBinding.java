/*
 * Binds an organization, a load Resource, an item count and a handler to a sections screen that
 * holds a title, a sections list, a scroll view, an empty container and an included loading_state
 * binding. The setters store values in inherited fields and mark one dirty bit each, and
 * executeBindings turns the changed bits into view updates. The resource status decides whether
 * the loading container or the content is shown, and the count then chooses between the scroll
 * view and the list. The constructor's invalidateAll call sets a full-rebind bit that every mask
 * includes, so the first pass binds everything.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;

public class OrganizationProfileSectionBinding extends OrganizationSectionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final android.widget.FrameLayout mEmptyContainer;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding mLoadingState;
    private final androidx.core.widget.NestedScrollView mScroll;
    private final android.widget.TextView mTitle;
    /**
     * Bits: 0x1 handler, 0x2 resource, 0x4 count, 0x8 organization, 0x10 full rebind. Bits 0x20 to
     * 0x100 are set locally in executeBindings to record the status result.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots; slot 5 is the included loading_state layout inside the view at slot 1, and
        // slot 2 becomes the inherited sections list.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"loading_state"}, new int[] {5}, new int[] {com.calvaria.ui.LayoutIds.loading_state});
        sViewsWithIds = null;
    }

    public OrganizationProfileSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrganizationProfileSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mEmptyContainer = (android.widget.FrameLayout) bindings[1];
        this.mEmptyContainer.setTag(null);
        this.mLoadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[5];
        // Registers the included binding so that hasPendingBindings and the lifecycle reach it.
        this.setContainedBinding(this.mLoadingState);
        this.mScroll = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mScroll.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[4];
        this.mTitle.setTag(null);
        this.sections.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which is part of every mask in executeBindings, so the next pass rebinds
            // all views and the loading message.
            mDirtyFlags = 16L;
        }
        mLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setResource(com.calvaria.model.state2.Resource resourceState) {
        this.resource = resourceState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resourceState);
        super.requestRebind();
    }
    @Override
    public void setOrganization(com.calvaria.model.organization.Organization organization) {
        this.organization = organization;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }
    @Override
    public void setImage(com.calvaria.ui.image.SingleActionListener handler) {
        this.image = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sectionCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so setters called mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.calvaria.ui.image.SingleActionListener image = this.image;
        com.calvaria.model.state2.Resource resourceState = this.resource;
        java.lang.Integer count = this.count;
        com.calvaria.model.organization.Organization organization = this.organization;
        long statusFlags = dirtyFlags & 0x16L;
        java.lang.String titleText = null;
        boolean loadingVisible;
        boolean resourceIsSuccess;

        // A null resource has a null status, so it counts as not successful.
        if (statusFlags != 0) {
            com.calvaria.model.state2.ResourceStatus resourceStatus;
            if (resourceState != null) {
                // read resourceState.status
                resourceStatus = resourceState.getStatus();
            } else {
                resourceStatus = null;
            }
            // The loading container is shown for every status except SUCCESS, including a null
            // resource, but only when the resource or a full rebind is dirty.
            loadingVisible = (dirtyFlags & 0x12L) != 0 && resourceStatus != com.calvaria.model.state2.ResourceStatus.SUCCESS;
            if (resourceStatus == com.calvaria.model.state2.ResourceStatus.SUCCESS) {
                resourceIsSuccess = true;
            } else {
                resourceIsSuccess = false;
            }
            if (statusFlags != 0) {
                // 0x40 and 0x100 are set together on SUCCESS, which allows the list and the scroll
                // view to be decided from the count below.
                if (resourceIsSuccess) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
        } else {
            resourceIsSuccess = false;
            loadingVisible = false;
        }

        long titleFlags = 0x18L & dirtyFlags;
        boolean listVisible;
        // The organization name, or null when there is no organization, is formatted into the
        // EXPLORE_REQUIREMENT string.
        if (titleFlags != 0) {
            if (organization != null) {
                // read organization.name
                titleText = organization.getName();
            }
            Resources resources = this.mTitle.getResources();
            int titleFormat = com.calvaria.feat_organization_profile.OrganizationProfileStrings.EXPLORE_REQUIREMENT;
            listVisible = true;
            titleText = resources.getString(titleFormat, titleText);
        } else {
            listVisible = true;
        }

        boolean emptyVisible;
        // Example: SUCCESS with count 0 gives emptyVisible true (the scroll view) and listVisible
        // false. SUCCESS with count 5 gives the opposite.
        if ((dirtyFlags & 0x140L) != 0) {
            int countValue = safeUnbox(count);
            // empty view when there is nothing to list, list otherwise
            emptyVisible = (0x100L & dirtyFlags) != 0 && countValue == 0;
            if ((0x40L & dirtyFlags) == 0 || countValue == 0) {
                listVisible = false;
            }
        } else {
            emptyVisible = false;
            listVisible = false;
        }

        long visibilityFlags = 0x16L & dirtyFlags;
        // When the status is not SUCCESS, both the scroll view and the list are hidden and only
        // the loading container shows.
        if (visibilityFlags != 0) {
            if (!resourceIsSuccess) {
                listVisible = false;
            }
            if (!resourceIsSuccess) {
                emptyVisible = false;
            }
        } else {
            emptyVisible = false;
            listVisible = false;
        }

        // The container's visibility and the loading state are updated together, so both always
        // reflect the same resource.
        if ((dirtyFlags & 0x12L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mEmptyContainer, loadingVisible);
            mLoadingState.setState(resourceState);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            mLoadingState.setCallback(image);
        }

        // The message comes from a fixed string resource, so it is set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            mLoadingState.setMessage(getRoot().getResources().getString(com.calvaria.feat_organization_profile.OrganizationProfileStrings.SECTIONS_MESSAGE));
        }

        // The scroll view carries the zero-count case and the sections list carries the non-empty
        // case.
        if (visibilityFlags != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mScroll, emptyVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.sections, listVisible);
        }

        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.mTitle, titleText);
        }

        // Runs the included binding's pending updates now, in the same pass as this one.
        executeBindingsOn(mLoadingState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resourceState == variableId) {
            setResource((com.calvaria.model.state2.Resource) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((com.calvaria.model.organization.Organization) variable);
        }
        else if (BR.handler == variableId) {
            setImage((com.calvaria.ui.image.SingleActionListener) variable);
        }
        else if (BR.sectionCount == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
