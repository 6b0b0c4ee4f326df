/*
 * Binds an organization profile screen. Six setters each store a value in an inherited field, set
 * one dirty bit and request a rebind; executeBindings later turns a snapshot of those bits into
 * view updates. The organization supplies the title and empty-state text, the banner image and the
 * visibility of the media, badge and cover sections. The two counts and the two Resource statuses
 * decide whether the action bar, the members count, the loading container or the empty state
 * shows. Listeners made in the constructor route taps on the cover, share and edit views through
 * onItemClick to the ClickListener from setItem.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_organization_profile.AbstractBinding;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.feat_organization_profile.OrganizationProfileStrings;
import com.calvaria.feat_organization_profile.actions.ClickListener;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.block.CorporateBlock;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Dirty bits are 0x1 item, 0x2 loadState, 0x4 status, 0x8 setCount, 0x10 organization, 0x20
 * setSortCount and 0x40 full invalidation. Higher bits exist only in the local copy inside
 * executeBindings, where they carry one step's result to the next, so reordering those steps
 * changes the outcome.
 */
public class OrganizationDetailBinding extends AbstractProfileBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of three views to binding slots 16 to 18 so that mapBindings places them in the
     * view array; it is filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each of the three listeners carries the position that onItemClick switches on: 1 for
     * profile, 2 for share and 3 for edit.
     */
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener shareClickListener;
    private final LinearLayout actionBar;
    private final LinearLayout badges;
    private final FrameLayout containerLoading;
    private final ImageView coverImage;
    private final TextView editButton;
    private final LinearLayout emptyState;
    private final ImageView logoImage;
    private final TextView membersCount;
    private final LinearLayout membersCountContainer;
    private final TextView shareButton;
    private final TextView titleText;
    private final ConstraintLayout rootLayout;
    /**
     * Read and written only inside synchronized (this) blocks, and cleared only when
     * executeBindings takes its snapshot.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks root and fills 19 slots, using sViewsWithIds for views found by id; the
     * private constructor then casts those slots.
     */
    public OrganizationDetailBinding(final DataBindingComponent bindingComp, final View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCount(final Integer count) {
        this.sortCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setLoadState(final Resource loadState) {
        this.loadState = loadState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadState);
        super.requestRebind();
    }

    @Override
    public void setSortCount(final Integer sortCount) {
        this.count = sortCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sortCount);
        super.requestRebind();
    }

    @Override
    public void setStatus(final Resource status) {
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setItem(final ClickListener item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setOrganization(final Organization organization) {
        this.organization = organization;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        switch (position) {
            // Profile tap on the cover passes the current organization, which may be null.
            case 1: {
                final ClickListener item = this.item;
                final Organization organization = this.organization;
                final boolean bl = item != null;
                if (bl) {
                    item.onItemClicked(organization);
                    break;
                }
                break;
            }
            // Share tap.
            case 2: {
                final ClickListener item = this.item;
                final boolean bl = item != null;
                if (bl) {
                    item.onViewAllClicked();
                    break;
                }
                break;
            }
            // Edit tap.
            case 3: {
                final ClickListener item = this.item;
                final boolean bl = item != null;
                if (bl) {
                    item.onHeaderClicked();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the dirty flags; each bit selects which expressions are recomputed.
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The local names cross over: count holds the setCount value and sortCount holds the
        // setSortCount value.
        final Resource loadState = this.loadState;
        final Resource status = this.status;
        final Integer count = this.sortCount;
        final Organization organization = this.organization;
        final Integer sortCount = this.count;
        boolean isVideoBanner = false;
        boolean actionBarVisible;
        // Example: setCount(3) with bit 0x8 set shows the action bar, while null unboxes to 0 and
        // hides it.
        if ((j & 0x48L) != 0L && ViewDataBinding.safeUnbox(count) != 0) {
            actionBarVisible = true;
        } else {
            actionBarVisible = false;
        }
        ResourceStatus loadStatus = null;
        String titleMessage;
        String emptyMessage;
        boolean hasMediaBlocks;
        boolean hasBanners;
        boolean noBanners;
        String bannerUrl;
        boolean hasPersonBlocks;
        // 0x7E covers every input except item; this block derives the organization facts that the
        // rest of the chain depends on.
        if ((j & 0x7EL) != 0L) {
            long organizationFlags = j & 0x50L;
            // Texts, the banner URL and the media and person block flags are only recomputed when
            // the organization changed or everything was invalidated.
            if (organizationFlags != 0L) {
                List<CorporateBlock> mediaBlocks;
                String name;
                List<CorporateBlock> personCorporateBlocks;
                if (organization != null) {
                    mediaBlocks = organization.getMediaBlocks();
                    name = organization.getName();
                    personCorporateBlocks = organization.getPersonCorporateBlocks();
                    bannerUrl = organization.getBannerUrl();
                    isVideoBanner = organization.isVideoBanner();
                } else {
                    isVideoBanner = false;
                    mediaBlocks = null;
                    name = null;
                    personCorporateBlocks = null;
                    bannerUrl = null;
                }
                int size = mediaBlocks != null ? mediaBlocks.size() : 0;
                // Both strings are format resources filled with the organization name.
                titleMessage = this.titleText.getResources().getString(OrganizationProfileStrings.titleMessage, name);
                emptyMessage = this.emptyText.getResources().getString(OrganizationProfileStrings.emptyMessage, name);
                int size2 = personCorporateBlocks != null ? personCorporateBlocks.size() : 0;
                if (size != 0) {
                    hasMediaBlocks = true;
                } else {
                    hasMediaBlocks = false;
                }
                if (size2 != 0) {
                    hasPersonBlocks = true;
                } else {
                    hasPersonBlocks = false;
                }
            } else {
                hasPersonBlocks = false;
                hasMediaBlocks = false;
                isVideoBanner = false;
                titleMessage = null;
                emptyMessage = null;
                bannerUrl = null;
            }
            // Banners are read whenever any bit in 0x7E is set, because noBanners feeds the
            // no-content check even when only a status or a count changed.
            List<Organization.Banner> banners;
            if (organization != null) {
                banners = organization.getBanners();
            } else {
                banners = null;
            }
            int bannerCount;
            if (banners != null) {
                bannerCount = banners.size();
            } else {
                bannerCount = 0;
            }
            if (organizationFlags != 0L) {
                if (bannerCount != 0) {
                    hasBanners = true;
                } else {
                    hasBanners = false;
                }
                if (organizationFlags != 0L) {
                    j |= hasBanners ? 1024L : 512L;
                }
            } else {
                hasBanners = false;
            }
            if (bannerCount == 0) {
                noBanners = true;
            } else {
                noBanners = false;
            }
            // 0x100000 marks the no-banner case, which enables the corporate block check below.
            if ((j & 0x7EL) != 0L) {
                if (noBanners) {
                    j |= 0x100000L;
                } else {
                    j |= 0x80000L;
                }
            }
        } else {
            hasPersonBlocks = false;
            hasMediaBlocks = false;
            noBanners = false;
            hasBanners = false;
            titleMessage = null;
            emptyMessage = null;
            bannerUrl = null;
        }
        boolean membersCountVisible;
        int membersCountValue;
        if ((j & 0x60L) != 0L) {
            // Example: setSortCount(12) shows the members container and passes 12 to setCountText,
            // while 0 or null hides it.
            membersCountValue = ViewDataBinding.safeUnbox(sortCount);
            membersCountVisible = membersCountValue != 0;
        } else {
            membersCountValue = 0;
            membersCountVisible = false;
        }
        // The constraint layout shows when the organization has banners or media blocks.
        boolean rootVisible = (j & 0x50L) != 0L ? hasBanners ? true : hasMediaBlocks : false;
        boolean noContent;
        if ((j & 0x100000L) != 0L) {
            ArrayList<CorporateBlock> corporateBlocks;
            if (organization != null) {
                corporateBlocks = organization.getCorporateBlocks();
            } else {
                corporateBlocks = null;
            }
            // A null corporate block list counts as empty.
            if ((corporateBlocks != null ? corporateBlocks.size() : 0) == 0) {
                noContent = true;
            } else {
                noContent = false;
            }
        } else {
            noContent = false;
        }
        long contentFlags = j & 0x7EL;
        // noContent ends true only when there are no banners and no corporate blocks; bits
        // 0x10000000 and 0x40000000 then enable the status and zero-count checks that follow.
        if (contentFlags != 0L) {
            if (!noBanners) {
                noContent = false;
            }
            if (contentFlags != 0L) {
                if (noContent) {
                    j = j | 0x10000000L | 0x40000000L;
                } else {
                    j = j | 0x8000000L | 0x20000000L;
                }
            }
        } else {
            noContent = false;
        }
        long statusFlags = j & 0x10000000L;
        boolean statusLoading;
        ResourceStatus statusValue;
        // Status is read only in the no-content case; a null Resource gives a null status, which
        // counts as not loading.
        if (statusFlags != 0L) {
            if (status != null) {
                statusValue = status.getStatus();
            } else {
                statusValue = null;
            }
            if (statusValue == ResourceStatus.LOADING) {
                statusLoading = true;
            } else {
                statusLoading = false;
            }
            if (statusFlags != 0L) {
                if (statusLoading) {
                    j |= 0x1000L;
                } else {
                    j |= 0x800L;
                }
            }
            if ((j & 0x2000000L) != 0L) {
                j |= statusLoading ? 65536L : 32768L;
            }
        } else {
            statusValue = null;
            statusLoading = false;
        }
        boolean sortCountIsZero;
        // The setSortCount value is zero or null, checked only in the no-content case.
        if ((j & 0x40000000L) != 0L && (membersCountValue = ViewDataBinding.safeUnbox(sortCount)) == 0) {
            sortCountIsZero = true;
        } else {
            sortCountIsZero = false;
        }
        long emptyFlags = j & 0x7EL;
        boolean emptyAndNoMembers;
        // Empty-and-no-members needs no content and a zero members count; bit 0x4000 records a
        // true result.
        if (emptyFlags != 0L) {
            if (noContent) {
                emptyAndNoMembers = sortCountIsZero;
            } else {
                emptyAndNoMembers = false;
            }
            if (emptyFlags != 0L) {
                j |= emptyAndNoMembers ? 16384L : 8192L;
            }
        } else {
            emptyAndNoMembers = false;
        }
        boolean loadLoading;
        // Bit 0x1000 is set only when status is LOADING, so loadState is read only then.
        if ((j & 0x1000L) != 0L) {
            if (loadState != null) {
                loadStatus = loadState.getStatus();
            }
            if (loadStatus == ResourceStatus.LOADING) {
                loadLoading = true;
            } else {
                loadLoading = false;
            }
            if ((j & 0x20000L) != 0L) {
                if (loadLoading) {
                    j |= 0x400000L;
                } else {
                    j |= 0x200000L;
                }
            }
        } else {
            loadLoading = false;
        }
        boolean countIsZero;
        // With bit 0x4000 set, countIsZero is the zero test of the setCount value.
        if ((j & 0x14000L) != 0L && ViewDataBinding.safeUnbox(count) == 0) {
            countIsZero = true;
        } else {
            countIsZero = false;
        }
        long bothFlags = j & 0x10000000L;
        boolean bothLoading;
        // bothLoading is true when status and loadState are both LOADING; bit 0x4000000 or
        // 0x2000000 records the result.
        if (bothFlags != 0L) {
            if (statusLoading) {
                bothLoading = loadLoading;
            } else {
                bothLoading = false;
            }
            if (bothFlags != 0L) {
                if (bothLoading) {
                    j |= 0x4000000L;
                } else {
                    j |= 0x2000000L;
                }
            }
        } else {
            bothLoading = false;
        }
        long candidateFlags = j & 0x7EL;
        boolean emptyCandidate;
        // emptyCandidate means no content with both counts zero; bit 0x1000000 records it.
        if (candidateFlags != 0L) {
            if (emptyAndNoMembers) {
                emptyCandidate = countIsZero;
            } else {
                emptyCandidate = false;
            }
            if (candidateFlags != 0L) {
                if (emptyCandidate) {
                    j |= 0x1000000L;
                } else {
                    j |= 0x800000L;
                }
            }
        } else {
            emptyCandidate = false;
        }
        // countIsZero survives only if status is LOADING and bit 0x2000000 shows the pair is not
        // both loading, which means loadState is not LOADING.
        if ((j & 0x2000000L) == 0L || !statusLoading) {
            countIsZero = false;
        }
        boolean notLoading;
        // notLoading also requires status not to be LOADING; bit 0x100 then allows the empty
        // state.
        if ((j & 0x1000000L) != 0L && (status != null ? status.getStatus() : statusValue) != ResourceStatus.LOADING) {
            notLoading = true;
        } else {
            notLoading = false;
        }
        long notLoadingFlags = j & 0x7EL;
        if (notLoadingFlags != 0L) {
            if (!emptyCandidate) {
                notLoading = false;
            }
            if (notLoadingFlags != 0L) {
                if (notLoading) {
                    j |= 0x100L;
                } else {
                    j |= 0x80L;
                }
            }
        } else {
            notLoading = false;
        }
        long loadingFlags = j & 0x10000000L;
        // From here countIsZero means the loading container shows: either both statuses are
        // loading, or status is loading and both counts are zero. Bit 0x20000 marks the opposite
        // case, in which loadState is checked again below.
        if (loadingFlags != 0L) {
            if (bothLoading) {
                countIsZero = true;
            }
            if (loadingFlags != 0L) {
                if (countIsZero) {
                    j |= 0x40000L;
                } else {
                    j |= 0x20000L;
                }
            }
        } else {
            countIsZero = false;
        }
        boolean emptyStateVisible;
        if ((j & 0x20100L) != 0L) {
            // loadState is reread here because loadStatus was only filled when status was LOADING.
            ResourceStatus currentLoadStatus = loadState != null ? loadState.getStatus() : loadStatus;
            long loadFlags = j & 0x20000L;
            if (loadFlags != 0L) {
                if (currentLoadStatus == ResourceStatus.LOADING) {
                    loadLoading = true;
                } else {
                    loadLoading = false;
                }
                if (loadFlags != 0L) {
                    if (loadLoading) {
                        j |= 0x400000L;
                    } else {
                        j |= 0x200000L;
                    }
                }
            }
            // The empty state needs no content, both counts zero, and neither status nor loadState
            // LOADING.
            if ((j & 0x100L) != 0L && currentLoadStatus != ResourceStatus.LOADING) {
                emptyStateVisible = true;
            } else {
                emptyStateVisible = false;
            }
        } else {
            emptyStateVisible = false;
        }
        long bindFlags = j & 0x7EL;
        if (bindFlags == 0L || !notLoading) {
            emptyStateVisible = false;
        }
        // In the 0x20000 case with loadState LOADING, the loading container shows if the
        // setSortCount value is zero.
        if ((j & 0x400000L) != 0L) {
            membersCountValue = ViewDataBinding.safeUnbox(sortCount);
            if (membersCountValue == 0) {
                sortCountIsZero = true;
            } else {
                sortCountIsZero = false;
            }
        }
        if ((j & 0x20000L) == 0L || !loadLoading) {
            sortCountIsZero = false;
        }
        // Final loading decision: true when countIsZero holds, otherwise the
        // loadState-and-zero-members case, and false outside the no-content case.
        if ((j & 0x10000000L) != 0L) {
            if (countIsZero) {
                sortCountIsZero = true;
            }
        } else {
            sortCountIsZero = false;
        }
        // Example: with no banners, no corporate blocks and both status and loadState LOADING,
        // bothLoading makes countIsZero true and the loading container visible. notLoading stays
        // false, so the empty state is hidden.
        boolean loadingVisible = bindFlags != 0L ? !noContent ? false : sortCountIsZero : false;
        // Listeners are attached only on a full invalidation, which the constructor triggers.
        if ((j & 0x40L) != 0L) {
            this.cover.setOnClickListener(this.profileClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.editButton.setOnClickListener(this.editClickListener);
        }
        // With a null organization, the media list, the constraint layout, the badges and both
        // image views are all hidden.
        if ((j & 0x50L) != 0L) {
            BindingAdapters.loadImage(this.cover, bannerUrl);
            BindingAdapters.setVisibleIfNotEmpty(this.cover, bannerUrl);
            BindingAdapters.setVisibleOrGone(this.list2, hasMediaBlocks);
            TextViewBindingAdapter.setText(this.emptyText, emptyMessage);
            BindingAdapters.setVisibleOrGone(this.rootLayout, rootVisible);
            TextViewBindingAdapter.setText(this.titleText, titleMessage);
            BindingAdapters.setVisibleOrGone(this.coverImage, isVideoBanner);
            BindingAdapters.setVisibleOrGone(this.logoImage, isVideoBanner);
            BindingAdapters.setVisibleOrGone(this.badges, hasPersonBlocks);
        }
        if ((j & 0x48L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.actionBar, actionBarVisible);
        }
        if (bindFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.containerLoading, loadingVisible);
            BindingAdapters.setVisibleOrGone(this.emptyState, emptyStateVisible);
        }
        // setCountText receives the members count format from AbstractBinding and the unboxed
        // setSortCount value.
        if ((j & 0x60L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.membersCountContainer, membersCountVisible);
            BindingAdapters.setCountText(this.membersCount, AbstractBinding.membersCount, membersCountValue);
        }
    }

    /**
     * Receives the slots filled by mapBindings: the scroll view at slot 0 and the views at slots
     * 2, 3, 6, 16, 17 and 18 go to AbstractProfileBinding, and the rest are kept here.
     */
    private OrganizationDetailBinding(final DataBindingComponent bindingComp, final View rootX, final Object[] obj) {
        super(bindingComp, rootX, 0, (RecyclerView) obj[18], (SimpleDraweeView) obj[3], (RecyclerView) obj[6], (RecyclerView) obj[17], (NestedScrollView) obj[0], (TextView) obj[2], (RecyclerView) obj[16]);
        // -1 marks everything dirty until invalidateAll below narrows it to 0x40; in either case
        // the first pass binds every view.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers the layout placed on these views.
        this.cover.setTag(null);
        this.list2.setTag(null);
        this.scroller.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout = (ConstraintLayout) obj[1];
        this.rootLayout.setTag(null);
        this.shareButton = (TextView) obj[10];
        this.shareButton.setTag(null);
        this.actionBar = (LinearLayout) obj[11];
        this.actionBar.setTag(null);
        this.editButton = (TextView) obj[12];
        this.editButton.setTag(null);
        this.containerLoading = (FrameLayout) obj[13];
        this.containerLoading.setTag(null);
        this.emptyState = (LinearLayout) obj[14];
        this.emptyState.setTag(null);
        this.titleText = (TextView) obj[15];
        this.titleText.setTag(null);
        this.coverImage = (ImageView) obj[4];
        this.coverImage.setTag(null);
        this.logoImage = (ImageView) obj[5];
        this.logoImage.setTag(null);
        this.badges = (LinearLayout) obj[7];
        this.badges.setTag(null);
        this.membersCountContainer = (LinearLayout) obj[8];
        this.membersCountContainer.setTag(null);
        this.membersCount = (TextView) obj[9];
        this.membersCount.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(rootX);
        // These positions must match the cases in onItemClick.
        this.editClickListener = new PositionClickListener(this, 3);
        this.profileClickListener = new PositionClickListener(this, 1);
        this.shareClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    static {
        // There are no included layouts, and the three ids map to slots 16 to 18, which the
        // constructor casts to RecyclerView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        OrganizationDetailBinding.sViewsWithIds.put(Ids.sectionsList, 16);
        OrganizationDetailBinding.sViewsWithIds.put(Ids.extraList, 17);
        OrganizationDetailBinding.sViewsWithIds.put(Ids.mainList, 18);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BR.loadState == variableId) {
            setLoadState((Resource) variable);
        }
        else if (BR.sortCount == variableId) {
            setSortCount((Integer) variable);
        }
        else if (BR.status == variableId) {
            setStatus((Resource) variable);
        }
        else if (BR.item == variableId) {
            setItem((ClickListener) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((Organization) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
