/*
 * Binds an organization profile screen to eight variables. Each setter stores its value, sets one
 * bit in dirtyFlags and requests a rebind. executeBindings later copies and clears those bits,
 * derives booleans and strings from the stored values, and pushes them into the views and into the
 * included loading layout. The cover resource controls the loading layout and the employees,
 * ratings and pager sections. The organization controls the cover image, the follow and tag
 * containers, and the address text. Four id-tagged click listeners send taps through onItemClick
 * to the header callbacks, together with the current organization.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.feat_organization_profile.OrganizationProfileStrings;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.feat_organization_profile.old.OrganizationProfileCallbacks;
import com.calvaria.model.location.Place;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

/**
 * This class is also the callback for its own PositionClickListener instances, so a tap on any
 * wired view ends in onItemClick with the id that listener was built with.
 */
public class ActivityOldOrganizationProfileBindingImpl extends ActivityOldOrganizationProfileBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The layout has 22 binding slots. Slot 13, the tabs container, includes the loading_state
        // layout, and that layout's binding lands in slot 15.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(13,
                new String[] {"loading_state"},
                new int[] {15},
                new int[] {LayoutIds.loading_state});
        // Views that have an id but no binding expression are found by id and stored in slots 16
        // through 21, which the constructor passes to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(Ids.coordinator_layout, 16);
        viewIdMap.put(Ids.app_bar_layout, 17);
        viewIdMap.put(Ids.collapsing_toolbar, 18);
        viewIdMap.put(Ids.toolbar, 19);
        viewIdMap.put(Ids.tab_layout, 20);
        viewIdMap.put(Ids.header_layout, 21);
    }
    /**
     * Pending-change bits. Bits 0x1 to 0x80 belong to the eight setters and 0x100 means rebind
     * everything. Bits 0x200 to 0x4000 are set only on the local copy inside executeBindings, to
     * record which branch of a condition was taken. The -1 start value is overwritten by the
     * invalidateAll call at the end of the constructor.
     */
    private long dirtyFlags = -1;

    private final FrameLayout followContainer;
    private final FrameLayout tagContainer;
    private final TextView shareTextView;
    private final FrameLayout tabsContainer;
    /**
     * Binding of the included loading layout. It is registered as a contained binding, and
     * invalidateAll, hasPendingBindings and executeBindings all pass through to it.
     */
    private final StatefulItemBaseBinding loadingState;
    private final SimpleDraweeView coverImage2;
    private final SimpleDraweeView avatarImage;
    private final TextView nameTextView;
    private final LinearLayout employeesContainer;
    private final TextView descriptionTextView;
    private final LinearLayout ratingsContainer;
    /**
     * Each listener carries a fixed id that onItemClick switches on: follow 1, edit 2, tag 3,
     * share 4.
     */
    private final View.OnClickListener tagClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener followClickListener;
    private final View.OnClickListener editClickListener;

    public ActivityOldOrganizationProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns the 22-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
    }

    private ActivityOldOrganizationProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
                , (androidx.viewpager.widget.ViewPager) bindings[14]
                , (android.widget.FrameLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[19]
        );

        // Tags are cleared on the views located during mapping. setRootTag then marks the root
        // with this binding.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.followContainer = (android.widget.FrameLayout) bindings[10];
        this.followContainer.setTag(null);
        this.tagContainer = (android.widget.FrameLayout) bindings[11];
        this.tagContainer.setTag(null);
        this.shareTextView = (android.widget.TextView) bindings[12];
        this.shareTextView.setTag(null);
        this.tabsContainer = (android.widget.FrameLayout) bindings[13];
        this.tabsContainer.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[15];
        // Ties the included loading binding to this binding, so it is rebound together with it.
        setContainedBinding(this.loadingState);

        this.coverImage2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.coverImage2.setTag(null);
        this.avatarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.avatarImage.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[5];
        this.nameTextView.setTag(null);
        this.employeesContainer = (android.widget.LinearLayout) bindings[6];
        this.employeesContainer.setTag(null);
        this.descriptionTextView = (android.widget.TextView) bindings[7];
        this.descriptionTextView.setTag(null);
        this.ratingsContainer = (android.widget.LinearLayout) bindings[9];
        this.ratingsContainer.setTag(null);
        this.viewPager.setTag(null);
        this.fragmentContainer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.tagClickListener = new com.calvaria.feat_organization_profile.clicks.PositionClickListener(this, 3);
        this.shareClickListener = new com.calvaria.feat_organization_profile.clicks.PositionClickListener(this, 4);
        this.followClickListener = new com.calvaria.feat_organization_profile.clicks.PositionClickListener(this, 1);
        this.editClickListener = new com.calvaria.feat_organization_profile.clicks.PositionClickListener(this, 2);
        // Schedules the first full rebind, so every view is filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed, which drops any individual setter bits.
                // This loses nothing, because 0x100 is part of every mask tested in
                // executeBindings.
                dirtyFlags = 0x100L;
        }
        // The included layout is invalidated as well, so its own bindings run again when
        // executeBindingsOn is called.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the included loading layout has
            // pending bindings of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the superclass
        // is 0, so this returns false for every id.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void setHeaderState(OrganizationProfileCallbacks HeaderState) {
        this.mHeaderState = HeaderState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProfileType ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModelCover(Resource ViewModelCover) {
        this.mViewModelCover = ViewModelCover;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.viewModelCover);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.description);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.title);
        super.requestRebind();
    }

    @Override
    public void setOrganization(Organization Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.organization);
        super.requestRebind();
    }

    @Override
    public void setCoverPhoto(SingleActionListener CoverPhoto) {
        this.mCoverPhoto = CoverPhoto;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.coverPhoto);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore marks new bits for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        ProfileType viewModel = mViewModel;
        Resource viewModelCover = mViewModelCover;
        String description = mDescription;
        String title = mTitle;
        String subtitle = mSubtitle;
        Organization organization = mOrganization;
        SingleActionListener coverPhoto = mCoverPhoto;

        boolean viewModelSchool;
        boolean viewModelNotSchool;
        // Mask 0x102 means viewModel changed or a full rebind. Otherwise both flags stay false,
        // and the visibility block at the end is skipped because it tests the same mask.
        if ((dirtyFlags & 0x102L) != 0) {
            // read viewModel == ProfileType.school
            viewModelSchool = (viewModel) == (ProfileType.school);
            viewModelNotSchool = (viewModel) != (ProfileType.school);
        } else {
            viewModelSchool = false;
            viewModelNotSchool = false;
        }

        boolean viewModelCoverSuccess;
        if ((dirtyFlags & 0x144L) != 0) {
            // read viewModelCover.status == ResourceStatus.SUCCESS
            viewModelCoverSuccess = (viewModelCover != null ? viewModelCover.getStatus() : null) == ResourceStatus.SUCCESS;
            if (viewModelCoverSuccess) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        } else {
            viewModelCoverSuccess = false;
        }

        boolean titleNull;
        if ((dirtyFlags & 0x110L) != 0) {
            // read title == null
            titleNull = title == null;
            if (titleNull) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            titleNull = false;
        }

        String organizationCoverPath;
        boolean organizationFollowed;
        String locationAddress;
        boolean notFollowedOrganization;
        if ((dirtyFlags & 0x140L) != 0) {
            Place location;
            // A null organization gives not-followed, no cover path and no address. As a result
            // followContainer becomes visible and tagContainer is hidden.
            if (organization != null) {
                // read organization.coverPath
                organizationCoverPath = organization.getCoverPath();
                // read organization.followed
                organizationFollowed = organization.isFollowed();
                // read organization.location
                location = organization.getLocation();
            } else {
                organizationFollowed = false;
                organizationCoverPath = null;
                location = null;
            }
            // read !organization.followed
            notFollowedOrganization = !organizationFollowed;
            if (location != null) {
                // read organization.location.address
                locationAddress = location.getAddress();
            } else {
                locationAddress = null;
            }
        } else {
            organizationFollowed = false;
            notFollowedOrganization = false;
            organizationCoverPath = null;
            locationAddress = null;
        }

        // the title text shows only once the cover has loaded and the organization has followers
        boolean showTitleText = (dirtyFlags & 0x400L) != 0 && (organization != null ? organization.getFollowerCount() : 0) != 0;
        boolean titleEmpty;
        if ((dirtyFlags & 0x2000L) != 0) {
            titleEmpty = TextUtils.isEmpty(title);
        } else {
            titleEmpty = false;
        }
        // Clears the flag unless the cover block ran and the cover loaded. For example, a SUCCESS
        // cover with 12 followers keeps it true, while a LOADING cover or 0 followers makes it
        // false.
        if ((dirtyFlags & 0x144L) == 0 || !viewModelCoverSuccess) {
            showTitleText = false;
        }
        // A null title counts as empty. For example, null sets 0x4000, then titleEmpty is true and
        // 0x1000 is set. An empty string sets 0x2000, isEmpty is true and 0x1000 is set. "Acme"
        // sets 0x2000 and then 0x800.
        if ((dirtyFlags & 0x110L) != 0) {
            if (titleNull) {
                titleEmpty = true;
            }
            if (titleEmpty) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            titleEmpty = false;
        }
        // follower_title is formatted with the title only when the title is non-empty (0x800); an
        // empty title uses followers_title with no arguments.
        String followerTitle = (dirtyFlags & 0x800L) != 0
                ? getRoot().getResources().getString(OrganizationProfileStrings.follower_title, title)
                : null;
        // read title.empty ? @string/followers_title : @string/follower_title
        String loadingMessage = (dirtyFlags & 0x110L) != 0
                ? (titleEmpty ? getRoot().getResources().getString(OrganizationProfileStrings.followers_title) : followerTitle)
                : null;

        // The cover loads from coverPath and descriptionTextView shows the address. Because
        // notFollowedOrganization is the negation of organizationFollowed, exactly one of
        // followContainer and tagContainer is visible.
        if ((dirtyFlags & 0x140L) != 0) {
            BindingAdapters.loadImage(this.coverImage, organizationCoverPath);
            BindingAdapters.setVisibleOrGone(this.followContainer, notFollowedOrganization);
            BindingAdapters.setVisibleOrGone(this.tagContainer, organizationFollowed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, locationAddress);
        }
        // The listeners are final, so attaching them on a full rebind is enough. titleText gets id
        // 1, followContainer id 2, tagContainer id 3 and shareTextView id 4.
        if ((dirtyFlags & 0x100L) != 0) {
            this.titleText.setOnClickListener(this.followClickListener);
            this.followContainer.setOnClickListener(this.editClickListener);
            this.tagContainer.setOnClickListener(this.tagClickListener);
            this.shareTextView.setOnClickListener(this.shareClickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            BindingAdapters.setVisibleOrGone(this.titleText, showTitleText);
        }
        // Values set on the included binding are not shown at once; they are applied when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x180L) != 0) {
            loadingState.setCallback(coverPhoto);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            loadingState.setMessage(loadingMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        // The employees, ratings and pager sections share one condition and are visible only when
        // the cover status is SUCCESS. The loading layout receives the resource itself so it can
        // show its state.
        if ((dirtyFlags & 0x104L) != 0) {
            loadingState.setState(viewModelCover);
            BindingAdapters.setVisibleOrGone(this.employeesContainer, viewModelCoverSuccess);
            BindingAdapters.setVisibleOrGone(this.ratingsContainer, viewModelCoverSuccess);
            BindingAdapters.setVisibleOrGone(this.viewPager, viewModelCoverSuccess);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.loadImage(this.coverImage2, subtitle);
            BindingAdapters.loadImage(this.avatarImage, subtitle);
        }
        // Exactly one of the two images is shown: coverImage2 for the school type, and avatarImage
        // for any other value, including null.
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.setVisibleOrGone(this.coverImage2, viewModelSchool);
            BindingAdapters.setVisibleOrGone(this.avatarImage, viewModelNotSchool);
        }
        // Runs the included binding's pending updates in this same pass, after all values above
        // have been pushed into it.
        executeBindingsOn(loadingState);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrganizationProfileCallbacks headerState = this.mHeaderState;
        Organization organization = this.mOrganization;

        switch(sourceId) {
            case 1: {
                if(headerState != null) {
                    headerState.onFollowersClicked(organization);
                }
                break;
            }
            case 2: {
                if(headerState != null) {
                    headerState.onFollowClicked(organization);
                }
                break;
            }
            case 3: {
                if(headerState != null) {
                    headerState.onUnfollowClicked(organization);
                }
                break;
            }
            case 4: {
                if(headerState != null) {
                    headerState.onMessageClicked(organization);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setHeaderState((OrganizationProfileCallbacks) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProfileType) variable);
        }
        else if (BR.viewModelCover == variableId) {
            setViewModelCover((Resource) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((Organization) variable);
        }
        else if (BR.coverPhoto == variableId) {
            setCoverPhoto((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
