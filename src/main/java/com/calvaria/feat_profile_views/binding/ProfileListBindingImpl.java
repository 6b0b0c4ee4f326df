/*
 * Drives a profile list screen from a Resource, a badge count and a SingleActionListener. The
 * Resource status chooses between an included loading-state layout and, once the status is
 * SUCCESS, either the list or an empty container, depending on whether the count is zero. Setters
 * set dirty bits and request a rebind. executeBindings clears the bits, derives visibility and
 * forwards the resource, listener and message to the included binding, which it executes in the
 * same pass. invalidateAll and hasPendingBindings cover that included binding as well.
 */
package com.calvaria.feat_profile_views.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_profile_views.ProfileBr;
import com.calvaria.feat_profile_views.StringIds;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

public class ProfileListBindingImpl extends ProfileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six bound views; the container at index 4 includes the loading_state layout, whose
        // binding lands at index 5 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4,
            new String[] {"loading_state"},
            new int[] {5},
            new int[] { LayoutIds.loading_state });
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mEmptyContainer;
    @NonNull
    private final FrameLayout mLoadingContainer;
    @Nullable
    private final StatefulItemBaseBinding mLoadingState;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ProfileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mRoot.setTag(null);
        this.mEmptyContainer = (RelativeLayout) bindings[3];
        this.mEmptyContainer.setTag(null);
        this.mLoadingContainer = (FrameLayout) bindings[4];
        this.mLoadingContainer.setTag(null);
        this.mLoadingState = (StatefulItemBaseBinding) bindings[5];
        setContainedBinding(this.mLoadingState);
        this.mList.setTag(null);
        this.mToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 user, 0x2 badge count, 0x4 profile and 0x8 everything. executeBindings
     * adds 0x10 to 0x80 internally to record which status branch applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so its views refresh when it is executed at the
        // end of executeBindings.
        mLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProfile(@Nullable Resource Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ProfileBr.profile);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProfileBr.badgeCount);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable SingleActionListener User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProfileBr.user);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleActionListener user = mUser;
        Integer badgeCount = mBadgeCount;
        ResourceStatus profileStatus = null;
        Resource profile = mProfile;

        boolean badgeCountIsZero = true;
        boolean profileStatusSuccess = false;
        boolean showLoading;
        // Runs when the profile, the badge count or everything changed, since list and empty
        // visibility depend on both status and count. A null profile leaves the status null, which
        // counts as not SUCCESS, so loading is shown.
        if ((dirtyFlags & 0xeL) != 0) {
            if (profile != null) {
                profileStatus = profile.getStatus();
            }
            showLoading = (dirtyFlags & 0xcL) != 0 && profileStatus != ResourceStatus.SUCCESS;
            profileStatusSuccess = profileStatus == ResourceStatus.SUCCESS;
            if ((dirtyFlags & 0xeL) != 0) {
                // mark which badge count checks are needed below
                if (profileStatusSuccess) {
                    // 0x20 and 0x80 enable the count checks below only for SUCCESS; otherwise the
                    // 0xa0 block is skipped and both results stay false.
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
        } else {
            showLoading = false;
        }

        boolean badgeCountNonZero;
        if ((dirtyFlags & 0xa0L) != 0) {
            // safeUnbox turns a null count into 0. Example with SUCCESS: a count of 0 makes
            // badgeCountIsZero true and badgeCountNonZero false, so the empty container shows; a
            // count of 3 gives the reverse, and the list shows.
            int badgeCountValue = safeUnbox(badgeCount);
            badgeCountNonZero = (dirtyFlags & 0x80L) != 0 && badgeCountValue != 0;
            if ((dirtyFlags & 0x20L) == 0 || badgeCountValue != 0) {
                badgeCountIsZero = false;
            }
        } else {
            badgeCountNonZero = false;
            badgeCountIsZero = false;
        }

        boolean emptyVisible;
        boolean listVisible;
        if ((dirtyFlags & 0xeL) != 0) {
            // Without SUCCESS, both the list and the empty container are hidden.
            emptyVisible = profileStatusSuccess ? badgeCountIsZero : false;
            listVisible = profileStatusSuccess ? badgeCountNonZero : false;
        } else {
            emptyVisible = false;
            listVisible = false;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisibleOrGone(this.mEmptyContainer, emptyVisible);
            BindingAdapters.setVisibleOrGone(this.mList, listVisible);
        }
        // A change to the badge count alone skips this block. The loading container and the state
        // given to the included binding change only when the profile changes or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleOrGone(this.mLoadingContainer, showLoading);
            this.mLoadingState.setState(profile);
        }
        // Mask 0x9 forwards the listener on its own change or on a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mLoadingState.setCallback(user);
        }
        // The fixed message and toolbar title are read from resources only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mLoadingState.setMessage(getRoot().getResources().getString(StringIds.loadingStateMessage));
            this.mToolbar.setTitle(this.mToolbar.getResources().getString(StringIds.toolbarTitle));
        }
        // Executes the included binding last, so the state, callback and message just set on it
        // reach its views in this same pass.
        executeBindingsOn(this.mLoadingState);
    }

    /**
     * Unknown ids return false; a wrong value type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ProfileBr.profile == variableId) {
            setProfile((Resource) variable);
        } else if (ProfileBr.badgeCount == variableId) {
            setBadgeCount((Integer) variable);
        } else if (ProfileBr.user == variableId) {
            setUser((SingleActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
