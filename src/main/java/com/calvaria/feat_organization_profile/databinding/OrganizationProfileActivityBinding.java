/*
 * Binds an organization profile screen. Eight setters each store a value and set one dirty bit.
 * executeBindings reads every value once and, from the bits set since the last pass, derives view
 * visibility, follow-button styling and alpha values and pushes them onto the views. The Resource
 * status decides whether the header, cover, tabs, top toolbar and pager show or the plain toolbar
 * does. The included loading-state binding receives the same Resource, a callback and a fixed
 * message, and is executed at the end of each pass. Clicks on the back button, logo and floating
 * button reach the view model through onItemClick.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Drawables;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.feat_organization_profile.OrganizationProfileStrings;
import com.calvaria.feat_organization_profile.ProfileActions;
import com.calvaria.feat_organization_profile.ResourceIds;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class OrganizationProfileActivityBinding extends ActivityOrganizationProfileBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final FrameLayout loadingContainer;
    private final StatefulItemBaseBinding loadingState;
    private final ConstraintLayout headerLayout;
    private final ImageView headerBackButton;
    private final TextView headerNameTextView;
    /**
     * The three click listeners are built once in the constructor. Each carries the index that
     * onItemClick switches on: 3 for the floating button, 1 for the header back button and 2 for
     * the logo.
     */
    private final View.OnClickListener editFabClickListener;
    private final View.OnClickListener backButtonClickListener;
    private final View.OnClickListener logoClickListener;
    /**
     * Bits: 0x1 view model, 0x2 review count, 0x4 average rating, 0x8 resource state, 0x10
     * organization, 0x20 UI-state callback, 0x40 show-follow, 0x80 title, 0x100 full rebind.
     * executeBindings also sets higher bits on its local copy while deriving values.
     */
    private long mDirtyFlags;

    static {
        // Eighteen view slots: the include inside slot 12, the loading container, puts its
        // loading_state binding in slot 15, and views found only by id fill slots 16 and 17.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(12, new String[]{"loading_state"}, new int[]{15}, new int[]{LayoutIds.loading_state});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(Ids.app_bar_layout, 16);
        VIEW_IDS.put(Ids.collapsing_toolbar_layout, 17);
    }

    public OrganizationProfileActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }
    private OrganizationProfileActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot numbers map the layout's views onto the superclass fields, with slot 0 as the
        // CoordinatorLayout root; slots 2, 6, 10, 12 and 15 stay in this class as private fields.
        super(bindingComponent, root, 0
            , (AppBarLayout) views[16]
            , (SimpleDraweeView) views[9]
            , (ImageView) views[8]
            , (ExtendedFloatingActionButton) views[14]
            , (Toolbar) views[1]
            , (CollapsingToolbarLayout) views[17]
            , (SimpleDraweeView) views[3]
            , (SimpleDraweeView) views[4]
            , (CoordinatorLayout) views[0]
            , (TextView) views[5]
            , (TabLayout) views[11]
            , (Toolbar) views[7]
            , (ViewPager2) views[13]
        );
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.logoImageView.setTag(null);
        this.editFab.setTag(null);
        this.toolbar.setTag(null);
        this.headerNameTextView = (TextView) views[10];
        this.headerNameTextView.setTag(null);
        this.loadingContainer = (FrameLayout) views[12];
        this.loadingContainer.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) views[15];
        // Registered as a contained binding so that its rebind requests go through this binding.
        setContainedBinding(this.loadingState);
        this.headerLayout = (ConstraintLayout) views[2];
        this.headerLayout.setTag(null);
        this.headerBackButton = (ImageView) views[6];
        this.headerBackButton.setTag(null);
        this.coverImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbarTop.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        this.editFabClickListener = new PositionClickListener(this, 3);
        this.backButtonClickListener = new PositionClickListener(this, 1);
        this.logoClickListener = new PositionClickListener(this, 2);
        // Runs last so every view field and listener exists before the first rebind is requested;
        // it also replaces the -1 set above with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void setViewModel(ProfileActions Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOrganization(Organization Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setResourceState(Resource ResourceState) {
        this.mResourceState = ResourceState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resourceState);
        super.requestRebind();
    }
    @Override
    public void setUiState(SingleActionListener UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setShowFollow(Boolean ShowFollow) {
        this.mShowFollow = ShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showFollow);
        super.requestRebind();
    }
    /**
     * The value becomes the alpha of the top toolbar.
     */
    @Override
    public void setAverageRating(Float AverageRating) {
        this.mAverageRating = AverageRating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.averageRating);
        super.requestRebind();
    }
    /**
     * The value is used as the alpha of the header layout and its back button, not as text.
     */
    @Override
    public void setReviewCount(Float ReviewCount) {
        this.mReviewCount = ReviewCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reviewCount);
        super.requestRebind();
    }

    /**
     * Pending work also counts when only the included loading-state binding has unbound changes,
     * since that binding is executed from this binding's pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so its own views are rebound in the same full
        // pass.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int Index, View view) {
        boolean viewModelAvailable = false;
        ProfileActions viewModel = this.mViewModel;
        switch(Index) {
            case 2: {
                viewModelAvailable = (viewModel != null);
                if (viewModelAvailable) {
                    viewModel.onBack();
                }
                break;
            }
            case 1: {
                viewModelAvailable = (viewModel != null);
                if (viewModelAvailable) {
                    viewModel.onBack();
                }
                break;
            }
            case 3: {
                viewModelAvailable = (viewModel != null);
                if (viewModelAvailable) {
                    viewModel.onFavorite();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock; setters called during the rest of this
            // method mark new bits and schedule a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Float reviewCount = this.mReviewCount;
        Float averageRating = this.mAverageRating;
        Resource resourceState = this.mResourceState;
        Organization organization = this.mOrganization;
        SingleActionListener uiState = this.mUiState;
        Boolean showFollow = this.mShowFollow;
        String title = this.mTitle;
        float toolbarAlpha = 0.0F;
        float headerAlpha;
        // Review count is unboxed only when bit 0x2 or a full rebind is pending, and a null value
        // becomes 0, giving fully transparent header views. For example, setReviewCount(0.5f)
        // alone leaves flags 0x2 and sets both header alphas to 0.5.
        if ((dirtyFlags & 0x102L) != 0L) {
            headerAlpha = ViewDataBinding.safeUnbox(reviewCount);
        } else {
            headerAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            toolbarAlpha = ViewDataBinding.safeUnbox(averageRating);
        }
        // Resource state, show-follow and full rebind (0x8, 0x40, 0x100) all need the loaded
        // state, because the floating button's visibility depends on both the status and
        // show-follow.
        long stateFlags = dirtyFlags & 0x148L;
        boolean fabDefaultVisible = false;
        boolean notLoaded;
        boolean loaded;
        if (stateFlags != 0L) {
            ResourceStatus status;
            // A null Resource yields a null status, which counts as not loaded.
            if (resourceState != null) {
                status = resourceState.getStatus();
            } else {
                status = null;
            }
            loaded = true;
            // The plain toolbar is shown only when resource state or a full rebind is pending and
            // the status is anything but SUCCESS, null included. A pass triggered only by
            // show-follow leaves this false, but the toolbar is not rebound in that case.
            notLoaded = (dirtyFlags & 0x108L) != 0L && status != ResourceStatus.SUCCESS;
            if (status != ResourceStatus.SUCCESS) {
                loaded = false;
            }
            if (stateFlags != 0L) {
                // 0x4000 marks that the follow flag has to be read
                if (loaded) {
                    dirtyFlags |= 0x4000L;
                } else {
                    // When not loaded, bit 0x2000 is set instead and 0x4000 stays clear, so
                    // followVisible below stays false.
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            loaded = false;
            notLoaded = false;
        }
        long organizationFlags = dirtyFlags & 0x110L;
        int backgroundColor;
        String coverUrl;
        String followLabel;
        int foregroundColor;
        String logoUrl;
        String name;
        Drawable followIcon;
        // Organization values and all follow-button styling are derived only when the organization
        // or a full rebind is pending. With a null organization, every text and URL is null and
        // the button is styled as not followed.
        if (organizationFlags != 0L) {
            boolean followed;
            if (organization != null) {
                coverUrl = organization.getCoverUrl();
                followed = organization.isFollowed();
                logoUrl = organization.getLogoUrl();
                name = organization.getName();
            } else {
                followed = false;
                name = null;
                coverUrl = null;
                logoUrl = null;
            }
            if (organizationFlags != 0L) {
                long flags;
                long lastFlag;
                if (followed) {
                    flags = dirtyFlags | 0x400L | 0x1000L | 0x10000L;
                    lastFlag = 262144L;
                } else {
                    flags = dirtyFlags | 0x200L | 0x800L | 0x8000L;
                    lastFlag = 131072L;
                }
                dirtyFlags = flags | lastFlag;
            }
            // Followed swaps the icon and label and exchanges the two color resources: background
            // profileTabsResId with foreground profileToolbarResId when followed, and the reverse
            // otherwise.
            followIcon = AppCompatResources.getDrawable(editFab.getContext(),
                    followed ? Drawables.followed_icon : Drawables.follow_icon);
            followLabel = followed ? editFab.getResources().getString(OrganizationProfileStrings.following_label)
                    : editFab.getResources().getString(OrganizationProfileStrings.follow_label);
            backgroundColor = ViewDataBinding.getColorFromResource(editFab,
                    followed ? ResourceIds.profileTabsResId : ResourceIds.profileToolbarResId);
            if (followed) {
                foregroundColor = ViewDataBinding.getColorFromResource(editFab, ResourceIds.profileToolbarResId);
            } else {
                foregroundColor = ViewDataBinding.getColorFromResource(editFab, ResourceIds.profileTabsResId);
            }
        } else {
            foregroundColor = 0;
            backgroundColor = 0;
            logoUrl = null;
            followIcon = null;
            coverUrl = null;
            name = null;
            followLabel = null;
        }
        long uiStateFlags = dirtyFlags & 0x120L;
        long titleFlags = dirtyFlags & 0x180L;
        // safeUnbox turns a null show-follow into false.
        boolean followVisible = (dirtyFlags & 0x4000L) != 0L ? ViewDataBinding.safeUnbox(showFollow) : false;
        long fabFlags = dirtyFlags & 0x148L;
        // Parsed as (fabFlags != 0 && loaded) ? followVisible : false, so the button shows only
        // when the status is SUCCESS and show-follow is true. For example, status SUCCESS with
        // showFollow null hides it.
        boolean fabVisible = fabFlags != 0L && loaded ? followVisible : fabDefaultVisible;
        if ((dirtyFlags & 0x110L) != 0L) {
            BindingAdapters.loadImage(avatarImage, logoUrl);
            TextViewBindingAdapter.setText(editFab, followLabel);
            editFab.setTextColor(foregroundColor);
            editFab.setIcon(followIcon);
            editFab.setIconTint(Converters.convertColorToColorStateList(foregroundColor));
            TextViewBindingAdapter.setText(headerNameTextView, name);
            BindingAdapters.loadImage(coverImage, coverUrl);
            BindingAdapters.loadImage(backgroundImage, logoUrl);
            TextViewBindingAdapter.setText(nameTextView, name);
            // The background tint is applied only on API 21 and above; the text, icon and
            // icon-tint colors are applied on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                editFab.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
        }
        // Listeners and the loading message never change, so they are set only on a full rebind,
        // which happens at construction.
        if ((0x100L & dirtyFlags) != 0L) {
            logoImageView.setOnClickListener(this.logoClickListener);
            editFab.setOnClickListener(editFabClickListener);
            loadingState.setMessage(getRoot().getResources().getString(OrganizationProfileStrings.loading_message));
            headerBackButton.setOnClickListener(backButtonClickListener);
        }
        if (fabFlags != 0L) {
            BindingAdapters.setVisibleOrGone(editFab, fabVisible);
        }
        if (titleFlags != 0L) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            BindingAdapters.setVisibleOrGone(toolbar, notLoaded);
            // The loading-state binding gets the same Resource. The header, cover, tabs, top
            // toolbar and pager appear only on SUCCESS, the opposite of the plain toolbar.
            loadingState.setState(resourceState);
            BindingAdapters.setVisibleOrGone(headerLayout, loaded);
            BindingAdapters.setVisibleOrGone(coverImage, loaded);
            BindingAdapters.setVisibleOrGone(tabLayout, loaded);
            BindingAdapters.setVisibleOrGone(toolbarTop, loaded);
            BindingAdapters.setVisibleOrGone(viewPager, loaded);
        }
        if (uiStateFlags != 0L) {
            loadingState.setCallback(uiState);
        }
        if ((0x102L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            headerLayout.setAlpha(headerAlpha);
            headerBackButton.setAlpha(headerAlpha);
        }
        if ((dirtyFlags & 0x104L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            toolbarTop.setAlpha(toolbarAlpha);
        }
        // Runs the included binding's pending work now, so the state, message and callback set
        // above reach its views in this same pass.
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProfileActions) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((Organization) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.resourceState == variableId) {
            setResourceState((Resource) variable);
        }
        else if (BR.callback == variableId) {
            setUiState((SingleActionListener) variable);
        }
        else if (BR.showFollow == variableId) {
            setShowFollow((Boolean) variable);
        }
        else if (BR.averageRating == variableId) {
            setAverageRating((Float) variable);
        }
        else if (BR.reviewCount == variableId) {
            setReviewCount((Float) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
