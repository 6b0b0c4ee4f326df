/*
 * Binds a profile summary screen that switches between a status view, an empty-state header and a
 * list. The choice depends on a profile Resource, an item count, a ViewVisibility status and a
 * hasItems flag. Each setter records a dirty bit and requests a rebind. executeBindings takes a
 * snapshot of the bits and recomputes only the conditions whose inputs changed. It then updates
 * the matching views and two nested bindings, and runs those nested bindings' pending work in the
 * same pass. The action button's tap flows through PositionClickListener to onItemClick, which
 * calls navigator.next() when a navigator is set.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.LayoutIds;
import com.calvaria.feat_member_registration_funnel.StringIds;
import com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener;
import com.calvaria.feat_member_registration_funnel.languages.NextStepListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ProfileSummaryBinding extends ProfileSummaryBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine bound views. The root at index 0 includes loading_state at index 7, and
        // the view at index 2 includes profile_empty_section at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[]{"loading_state"}, new int[]{7}, new int[]{com.calvaria.ui.LayoutIds.loadingState});
        sIncludes.setIncludes(
            2, new String[]{"profile_empty_section"}, new int[]{8}, new int[]{LayoutIds.profileEmptySection});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final StatefulItemBaseBinding loadingState3;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits are 0x1 for a header field change, 0x2 navigator, 0x4 profile, 0x8 count, 0x10
     * hasItems, 0x20 visibility, 0x40 stateInfo and 0x80 full refresh. executeBindings adds 0x100
     * for a non-SUCCESS profile and 0x200 for SUCCESS.
     */
    private long mDirtyFlags = -1;

    @Override
    public void setProfile(@Nullable Resource profile) {
        this.profile = profile;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.r);
        super.requestRebind();
    }

    @Override
    public void setHasItems(@Nullable Boolean hasItems) {
        this.hasItems = hasItems;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.w);
        super.requestRebind();
    }

    @Override
    public void setVisibility(@Nullable ViewVisibility visibility) {
        this.visibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.v);
        super.requestRebind();
    }

    @Override
    public void setStateInfo(@Nullable SingleActionListener stateInfo) {
        this.stateInfo = stateInfo;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.t);
        super.requestRebind();
    }

    /**
     * No mask tests bit 0x2, because navigator is read only when the button is tapped.
     */
    @Override
    public void setNavigator(@Nullable NextStepListener navigator) {
        this.navigator = navigator;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under one lock, so a setter that runs during this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // profile
        Resource profile = this.profile;
        // count
        Integer count = this.count;
        // hasItems
        Boolean hasItems = this.hasItems;
        // visibility
        ViewVisibility visibility = this.visibility;
        // stateInfo
        SingleActionListener stateInfo = this.stateInfo;
        // profile.status == ResourceStatus.SUCCESS
        boolean profileStatusSuccess = false;
        // unbox count
        int countInt = 0;
        // ViewDataBinding.safeUnbox(count) == 0
        boolean countInt0 = false;
        // !countInt0
        boolean countInt0_1 = false;
        // ViewDataBinding.safeUnbox(hasItems)
        boolean hasItemsBoolean = false;
        // visibility.status
        ViewVisibilityStatus visibilityStatus = null;
        // visibility.status == ViewVisibilityStatus.SHOW
        boolean visibilityStatusShow = false;
        // visibility.status == ViewVisibilityStatus.HIDE
        boolean visibilityStatusHide = false;
        // profile.status == ResourceStatus.SUCCESS ? visibility.status == ViewVisibilityStatus.HIDE : false
        boolean profileStatusSuccessVisibilityStatusHide = false;

        // 0xa4 is a full refresh, visibility or profile, which are the inputs of rootLayout's
        // visibility. A null profile or null status counts as not SUCCESS.
        if ((dirtyFlags & 0xa4L) != 0) {
                // read profile.status == ResourceStatus.SUCCESS
                profileStatusSuccess = (profile != null ? profile.getStatus() : null) == ResourceStatus.SUCCESS;
            if((dirtyFlags & 0xa4L) != 0) {
                // The branch bit gates the HIDE test below: only 0x200, meaning SUCCESS, reads the
                // visibility status for it.
                if(profileStatusSuccess) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0x88 is count or full refresh, and a null count unboxes to 0. Example: count 0
        // makes countInt0 true, so the header, image and title show and the list is gone; count 3
        // flips all four.
        if ((dirtyFlags & 0x88L) != 0) {

                // read ViewDataBinding.safeUnbox(count)
                countInt = ViewDataBinding.safeUnbox(count);

                // read !(ViewDataBinding.safeUnbox(count) == 0)
                countInt0_1 = countInt != 0;
                // read ViewDataBinding.safeUnbox(count) == 0
                countInt0 = (countInt) == (0);
        }
        // A null hasItems unboxes to false, which hides the action button.
        if ((dirtyFlags & 0x90L) != 0) {
                // read ViewDataBinding.safeUnbox(hasItems)
                hasItemsBoolean = ViewDataBinding.safeUnbox(hasItems);
        }
        // Under 0xa0 (visibility or full refresh), the status is read for the SHOW test that
        // drives contentLayout; a null visibility gives false.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (visibility != null) {
                    // read visibility.status
                    visibilityStatus = visibility.getStatus();
                }

                // read visibility.status == ViewVisibilityStatus.SHOW
                visibilityStatusShow = visibilityStatus == ViewVisibilityStatus.SHOW;
        }
        // Reads visibility directly instead of trusting visibilityStatus. That local is still null
        // when only profile changed (0x4 without 0x20 or 0x80).
        if ((dirtyFlags & 0x200L) != 0) {
                // read visibility.status == ViewVisibilityStatus.HIDE
                visibilityStatusHide = (visibility != null ? visibility.getStatus() : visibilityStatus) == ViewVisibilityStatus.HIDE;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                // Example: a SUCCESS profile with status HIDE gives true, so rootLayout shows. Any
                // non-SUCCESS profile gives false whatever the status.
                profileStatusSuccessVisibilityStatusHide = ((profileStatusSuccess) ? (visibilityStatusHide) : (false));
        }
        // Fixed texts and the click listener are set only on a full refresh, since none of them
        // depends on an input.
        if ((dirtyFlags & 0x80L) != 0) {

            // The loadingState field holds the profile_empty_section header (bindings index 8),
            // which receives the title, subtitle and description.
            this.loadingState.setDescription(getRoot().getResources().getString(StringIds.profileDescription));
            this.loadingState.setSubtitle(getRoot().getResources().getString(StringIds.profileSubtitle));
            this.loadingState.setTitle(getRoot().getResources().getString(StringIds.profileTitle));
            // loadingState3 holds the loading_state include (bindings index 7). It gets this
            // message, the stateInfo callback and the profile resource.
            this.loadingState3.setMessage(getRoot().getResources().getString(StringIds.profileMessage));
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // getRoot() is used because the nested binding is not itself a View; its whole layout
            // is shown or hidden.
            BindingAdapters.setVisibleOrGone(this.loadingState.getRoot(), countInt0);
            BindingAdapters.setVisibleOrGone(this.imageView, countInt0);
            BindingAdapters.setVisibleOrGone(this.recyclerView, countInt0_1);
            BindingAdapters.setVisibleOrGone(this.titleText, countInt0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Mask 0xc0 passes a new stateInfo, null included, or resends it on a full refresh.
            this.loadingState3.setCallback(stateInfo);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Mask 0x84 hands over the whole Resource, null included, so the nested view can show
            // its state.
            this.loadingState3.setState(profile);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            BindingAdapters.setVisibleOrGone(this.contentLayout, visibilityStatusShow);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // rootLayout holds the header include, so a hidden rootLayout hides the header
            // regardless of count.
            BindingAdapters.setVisibleOrGone(this.rootLayout, profileStatusSuccessVisibilityStatusHide);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            BindingAdapters.setVisibleOrGone(this.actionButton, hasItemsBoolean);
        }
        // Runs both nested bindings' pending work now, so the values set above apply in this pass.
        executeBindingsOn(loadingState3);
        executeBindingsOn(loadingState);
    }

    public ProfileSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects nine entries, indices 0 to 8, including the two nested bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which onFieldChange handles as
        // slot 0.
        super(bindingComponent, root, 1
            , (FunnelHeaderBinding) bindings[8]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        // Makes the header a child of this binding so its rebind requests route through here;
        // loadingState3 is linked the same way below.
        setContainedBinding(loadingState);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.loadingState3 = (StatefulItemBaseBinding) bindings[7];
        setContainedBinding(this.loadingState3);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.actionButton = (MaterialButton) bindings[6];
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        // Associates root with this binding so it can be found from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // invalidate all to cause first update and enable binding variable settings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts, because executeBindings is what runs it.
        if (loadingState3.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh resets the flags to 0x80 alone, which every input mask above includes.
            // Both nested bindings are invalidated so they redraw as well.
            mDirtyFlags = 0x80L;
        }
        loadingState3.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the FunnelHeaderBinding; other slots report no change.
                return onLoadingStateChanged((FunnelHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the header's BR.a sets bit 0x1 and returns true, which makes the base class
     * request a rebind. Other property ids are ignored and return false.
     */
    private boolean onLoadingStateChanged(FunnelHeaderBinding loadingState, int fieldId) {
        switch (fieldId) {
            case BR.a :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // navigator
        NextStepListener navigator = this.navigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;

        // Only one listener exists, so the position is not checked. A null navigator makes the tap
        // do nothing.
        navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {

            navigator.next();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each of the six ids goes to its typed setter, and a value of the wrong type throws
        // ClassCastException. Unknown ids return false.
        if (BR.m == variableId) {
            setProfile((Resource) variable);
        } else if (BR.r == variableId) {
            setCount((Integer) variable);
        } else if (BR.w == variableId) {
            setHasItems((Boolean) variable);
        } else if (BR.v == variableId) {
            setVisibility((ViewVisibility) variable);
        } else if (BR.t == variableId) {
            setStateInfo((SingleActionListener) variable);
        } else if (BR.i == variableId) {
            setNavigator((NextStepListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
