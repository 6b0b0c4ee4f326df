/*
 * Binds an organization, a load Resource, an item count, a title, a Boolean flag and two handlers
 * to a scroll view that holds a title, a follow message, a list, an empty section, an action
 * button and an included loading_state binding. Each setter stores its value in an inherited
 * field, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes those
 * bits, works out visibility from the resource status and count, and touches only the views whose
 * inputs changed. Clicks on the action button come back through PositionClickListener to
 * onItemClick. The constructor's invalidateAll call must stay, because the first pass is what
 * binds every view and attaches the click listener.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;

public class OrganizationProfileFragmentBinding extends FragmentOldOrganizationJobBinding implements com.calvaria.feat_organization_profile.clicks.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mContainer;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding mLoadingState;
    private final android.widget.TextView mTitleText;
    private final android.widget.LinearLayout mSectionContainer;
    private final android.widget.TextView mMessage;
    private final android.widget.TextView mActionButton;
    private final android.view.View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 edit listener, 0x2 organization, 0x4 count, 0x8 title, 0x10 image handler, 0x20
     * flag, 0x40 resource, 0x80 full rebind. Bits 0x100 to 0x2000 are set only inside
     * executeBindings, on a local copy, to record whether the status was SUCCESS.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine binding slots; slot 8 is the included loading_state layout, which sits inside the
        // view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"loading_state"}, new int[] {8}, new int[] {com.calvaria.ui.LayoutIds.loading_state});
        sViewsWithIds = null;
    }

    public OrganizationProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 4, 6 and 0 become the inherited title, list and scroll views, and the other slots are
     * kept locally. Tags are cleared so that mapBindings-style lookups don't find these views
     * again. setContainedBinding ties the included loading-state binding to this binding's
     * lifecycle.
     */
    private OrganizationProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.titleView.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mLoadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[8];
        this.setContainedBinding(this.mLoadingState);
        this.mTitleText = (android.widget.TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mSectionContainer = (android.widget.LinearLayout) bindings[3];
        this.mSectionContainer.setTag(null);
        this.mMessage = (android.widget.TextView) bindings[5];
        this.mMessage.setTag(null);
        this.mActionButton = (android.widget.TextView) bindings[7];
        this.mActionButton.setTag(null);
        this.listView.setTag(null);
        this.scrollView.setTag(null);
        this.setRootTag(root);
        // Id 1 is what PositionClickListener passes back, and onItemClick ignores it because there
        // is only one clickable view.
        this.mClickListener = new com.calvaria.feat_organization_profile.clicks.PositionClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Also reports pending work in the included loading-state binding, so its changes are flushed
     * even when this binding has nothing dirty.
     */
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
            mDirtyFlags = 128L;
        }
        mLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLegacyProfile(com.calvaria.feat_organization_profile.old.model.ViewAllListener editListener) {
        this.legacyProfile = editListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editListener);
        super.requestRebind();
    }
    @Override
    public void setResource(com.calvaria.model.state2.Resource resource) {
        this.resource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    @Override
    public void setImage(com.calvaria.ui.image.SingleActionListener handler) {
        this.image = handler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOrganization(com.calvaria.model.organization.Organization organization) {
        this.organization = organization;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.calvaria.model.organization.Organization organization = this.organization;
        java.lang.Integer count = this.count;
        java.lang.String title = this.title;
        com.calvaria.ui.image.SingleActionListener image = this.image;
        java.lang.Boolean flag = this.flag;
        com.calvaria.model.state2.Resource resource = this.resource;
        boolean listVisible = true;
        boolean notFollowed;
        java.lang.String titleText;
        java.lang.String messageText;

        // Runs on an organization change or a full rebind. A null organization counts as not
        // followed, so the message is shown, and null is formatted into both strings.
        if ((dirtyFlags & 0x82L) != 0) {
            boolean modelFollowed;
            java.lang.String organizationName;
            if (organization != null) {
                // read organization.followed
                modelFollowed = organization.isFollowed();
                // read organization.name
                organizationName = organization.getName();
            } else {
                modelFollowed = false;
                organizationName = null;
            }
            notFollowed = !modelFollowed;
            titleText = this.titleView.getResources().getString(com.calvaria.feat_organization_profile.OrganizationProfileStrings.TITLE_FORMAT, organizationName);
            messageText = getRoot().getResources().getString(com.calvaria.feat_organization_profile.OrganizationProfileStrings.MESSAGE_FORMAT, organizationName);
        } else {
            notFollowed = false;
            messageText = null;
            titleText = null;
        }

        boolean resourceSuccess;
        // A null resource or any status other than SUCCESS gives false. Example: a LOADING
        // resource leaves resourceSuccess false and sets local bits 0x100, 0x400 and 0x1000.
        if ((dirtyFlags & 0xe4L) != 0) {
            // read resource.status == SUCCESS
            if ((resource != null ? resource.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.SUCCESS) {
                resourceSuccess = true;
            } else {
                resourceSuccess = false;
            }
            // The success bits 0x200 and 0x800 tell the count block below that it may show the
            // empty section or the list; 0x100 and 0x400 mean it may not.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (resourceSuccess) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (resourceSuccess) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            resourceSuccess = false;
        }

        boolean emptyVisible;
        // Example: SUCCESS with count 3 gives emptyVisible false and listVisible true, while
        // SUCCESS with a null or zero count gives emptyVisible true and listVisible false.
        if ((dirtyFlags & 0xa00L) != 0) {
            int countValue = safeUnbox(count);
            // empty section when there is nothing to list, list otherwise
            emptyVisible = (dirtyFlags & 0x200L) != 0 && countValue == 0;
            if ((dirtyFlags & 0x800L) == 0 || countValue == 0) {
                listVisible = false;
            }
        } else {
            emptyVisible = false;
            listVisible = false;
        }

        // The flag is only unboxed after SUCCESS (bit 0x2000); otherwise it is taken as false, so
        // a null flag never matters while loading.
        boolean flagValue = (dirtyFlags & 0x2000L) != 0 ? safeUnbox(flag) : false;
        long visibilityFlags = dirtyFlags & 0xc4L;
        // This second check hides both the empty section and the list whenever the status is not
        // SUCCESS, whatever the count is.
        if (visibilityFlags != 0) {
            if (!resourceSuccess) {
                emptyVisible = false;
            }
            if (!resourceSuccess) {
                listVisible = false;
            }
        } else {
            emptyVisible = false;
            listVisible = false;
        }
        long actionFlags = dirtyFlags & 0xe0L;
        // Parsed as (actionFlags != 0 && resourceSuccess) ? flagValue : false, so the button shows
        // only after SUCCESS with the flag true.
        boolean actionVisible = actionFlags != 0 && resourceSuccess ? flagValue : false;

        // Each view block below is guarded by the mask of the inputs it reads, so unrelated setter
        // calls leave that view alone.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            mLoadingState.setMessage(messageText);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mMessage, notFollowed);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            mLoadingState.setCallback(image);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            mLoadingState.setState(resource);
        }

        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, title);
        }

        if (visibilityFlags != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mSectionContainer, emptyVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.listView, listVisible);
        }

        // Only a full rebind attaches the listener; it is set once and stays attached from then
        // on.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mActionButton.setOnClickListener(mClickListener);
        }

        if (actionFlags != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mActionButton, actionVisible);
        }

        // Flushes the included binding now, so the state, callback and message set above show up
        // in the same frame.
        executeBindingsOn(mLoadingState);
    }

    @Override
    public final void onItemClick(int position, View view) {
        com.calvaria.feat_organization_profile.old.model.ViewAllListener listener = legacyProfile;
        if (listener != null) {
            listener.onViewAll();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.editListener == variableId) {
            setLegacyProfile((com.calvaria.feat_organization_profile.old.model.ViewAllListener) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.calvaria.model.state2.Resource) variable);
        }
        else if (BR.actionHandler == variableId) {
            setImage((com.calvaria.ui.image.SingleActionListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((com.calvaria.model.organization.Organization) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
