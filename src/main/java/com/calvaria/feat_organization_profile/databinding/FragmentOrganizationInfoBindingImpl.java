/*
 * Binds the organization info screen's views to a set of variables and routes three click targets
 * to an OrganizationInfoActions. The variables are organization data, description, title, member
 * count, the member, admin and link lists, and three loading resources. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits, derives visibility flags only for the groups whose inputs
 * changed, and pushes the results to the views. Three included loading_state bindings hold a
 * message, a state and a callback for separate sections, and are invalidated, checked and executed
 * together with this binding.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.feat_organization_profile.OrganizationProfileStrings;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.feat_organization_profile.old.info.OrganizationInfoActions;
import com.calvaria.model.organization.Contact;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrganizationInfoBindingImpl extends OrganizationProfileDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Layout positions 6, 9 and 10 each embed a loading_state layout, whose bindings land in slots
     * 17, 18 and 19 of the 27-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 20 to 26 so mapBindings still
     * returns them for the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three listeners are built with positions 1, 2 and 3, and onItemClick switches on that
     * position to pick the action.
     */
    @Nullable
    private final View.OnClickListener mListener1;
    @Nullable
    private final View.OnClickListener mListener2;
    @Nullable
    private final View.OnClickListener mListener3;
    /**
     * Bits 0x1 to 0x2000 each mark one changed variable, and 0x4000 marks a full rebind from
     * invalidateAll. Higher bits are set only inside executeBindings, to record which branch a
     * derived value took.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout infoContainer;
    @NonNull
    private final LinearLayout locationText;
    @NonNull
    private final TextView mapContainer;
    @NonNull
    private final TextView headerContainer;

    static {
        // 27 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(6, new String[]{"loading_state"}, new int[]{17}, new int[]{com.calvaria.ui.LayoutIds.loading_state});
        sIncludes.setIncludes(9, new String[]{"loading_state"}, new int[]{18},
                new int[]{com.calvaria.ui.LayoutIds.loading_state});
        sIncludes.setIncludes(10, new String[]{"loading_state"}, new int[]{19},
                new int[]{com.calvaria.ui.LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.frameContainer, 20);
        sViewsWithIds.put(Ids.headerText, 21);
        sViewsWithIds.put(Ids.webView, 22);
        sViewsWithIds.put(Ids.subheaderText, 23);
        sViewsWithIds.put(Ids.primaryList, 24);
        sViewsWithIds.put(Ids.secondaryList, 25);
        sViewsWithIds.put(Ids.mapView, 26);
    }

    @NonNull
    private final StatefulItemBaseBinding loadingState;
    @NonNull
    private final LinearLayout nameText;
    @NonNull
    private final FrameLayout statusText;
    @NonNull
    private final LinearLayout addressContainer;
    @NonNull
    private final RelativeLayout jobsList;
    @NonNull
    private final StatefulItemBaseBinding loadingStateSecondary;
    @NonNull
    private final MaterialButton coverImage;
    @NonNull
    private final LinearLayout linksContainer;
    @NonNull
    private final StatefulItemBaseBinding loadingStateTertiary;
    @NonNull
    private final LinearLayout websiteContainer;

    public FragmentOrganizationInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // mapBindings walks the view tree once and returns views and included bindings indexed by
        // slot; the private constructor then casts each slot to its known type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes,
                sViewsWithIds));
    }

    private FragmentOrganizationInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[25]
                , (FrameLayout) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[2]
                , (TextView) bindings[23]
                , (MapView) bindings[26]
                , (RecyclerView) bindings[7]
                , (NestedScrollView) bindings[0]
                , (RecyclerView) bindings[14]
                , (SimpleDraweeView) bindings[4]
                , (RecyclerView) bindings[12]
                , (WebView) bindings[22]);
        // Everything counts as dirty until invalidateAll at the end of the constructor narrows the
        // flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.mBioView.setTag(null);
        this.infoContainer = (LinearLayout) bindings[1];
        this.infoContainer.setTag(null);
        this.locationText = (LinearLayout) bindings[10];
        this.locationText.setTag(null);
        this.headerContainer = (TextView) bindings[11];
        this.headerContainer.setTag(null);
        this.mapContainer = (TextView) bindings[13];
        this.mapContainer.setTag(null);
        // Slot 19 is the loading_state included inside locationText (position 10).
        this.loadingState = (StatefulItemBaseBinding) bindings[19];
        // Registers the included binding as a child of this one, so its rebinds run under this
        // binding.
        setContainedBinding(this.loadingState);
        this.nameText = (LinearLayout) bindings[15];
        this.nameText.setTag(null);
        this.statusText = (FrameLayout) bindings[16];
        this.statusText.setTag(null);
        this.addressContainer = (LinearLayout) bindings[3];
        this.addressContainer.setTag(null);
        this.jobsList = (RelativeLayout) bindings[5];
        this.jobsList.setTag(null);
        this.websiteContainer = (LinearLayout) bindings[6];
        this.websiteContainer.setTag(null);
        // Slot 17 is the loading_state included inside websiteContainer (position 6).
        this.loadingStateSecondary = (StatefulItemBaseBinding) bindings[17];
        setContainedBinding(this.loadingStateSecondary);
        this.coverImage = (MaterialButton) bindings[8];
        this.coverImage.setTag(null);
        this.linksContainer = (LinearLayout) bindings[9];
        this.linksContainer.setTag(null);
        // Slot 18 is the loading_state included inside linksContainer (position 9).
        this.loadingStateTertiary = (StatefulItemBaseBinding) bindings[18];
        setContainedBinding(this.loadingStateTertiary);
        this.mEventsList.setTag(null);
        this.mMapContainer.setTag(null);
        this.mJobsList.setTag(null);
        this.mAvatar.setTag(null);
        this.mLinksList.setTag(null);
        setRootTag(root);
        // The listeners must exist before the first binding pass, which attaches them only when
        // the 0x4000 bit is set.
        this.mListener3 = new PositionClickListener(this, 3);
        this.mListener1 = new PositionClickListener(this, 1);
        this.mListener2 = new PositionClickListener(this, 2);
        // Schedules the first pass with every input treated as changed.
        invalidateAll();
    }

    @Override
    public void setResource(@Nullable Resource value) {
        this.mFollowersResource = value;
        // The lock keeps this OR from interleaving with executeBindings, which reads and zeroes
        // the flags under the same lock.
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable SingleActionListener value) {
        this.mEditHandler = value;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String value) {
        this.mDescription = value;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setEventsResource(@Nullable Resource value) {
        this.mMembersResource = value;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.followersResource);
        super.requestRebind();
    }

    @Override
    public void setAddHandler(@Nullable SingleActionListener value) {
        this.mAddHandler = value;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.addHandler);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable OrganizationInfoActions value) {
        this.mInfo = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setMembers(@Nullable List value) {
        this.mItems = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.members);
        super.requestRebind();
    }

    @Override
    public void setMembersResource(@Nullable Resource value) {
        this.mResource = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.membersResource);
        super.requestRebind();
    }

    @Override
    public void setEditHandler(@Nullable SingleActionListener value) {
        this.mCallback = value;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.membersCallback);
        super.requestRebind();
    }

    @Override
    public void setOrganizationData(@Nullable Organization value) {
        this.mOrganization = value;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.organizationData);
        super.requestRebind();
    }

    @Override
    public void setAdmins(@Nullable List value) {
        this.mAdmins = value;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.admins);
        super.requestRebind();
    }

    @Override
    public void setMemberCount(@Nullable Integer value) {
        this.mCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.memberCount);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String value) {
        this.mName = value;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingStateSecondary.hasPendingBindings()
                || this.loadingStateTertiary.hasPendingBindings()
                || this.loadingState.hasPendingBindings();
    }

    @Override
    public void setLinks(@Nullable List value) {
        this.mMembers = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.links);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        this.loadingStateSecondary.invalidateAll();
        this.loadingStateTertiary.invalidateAll();
        this.loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, @Nullable View v) {
        switch (position) {
            case 1: {
                OrganizationInfoActions info = mInfo;
                boolean infoJavaLangObjectNull = false;


                infoJavaLangObjectNull = (info) != (null);
                if (infoJavaLangObjectNull) {


                    info.onOpenBanner();
                }
                break;
            }
            case 2: {
                OrganizationInfoActions info = mInfo;
                boolean infoJavaLangObjectNull = false;


                infoJavaLangObjectNull = (info) != (null);
                if (infoJavaLangObjectNull) {


                    info.onSeeAllMembers();
                }
                break;
            }
            case 3: {
                OrganizationInfoActions info = mInfo;
                boolean infoJavaLangObjectNull = false;


                infoJavaLangObjectNull = (info) != (null);
                if (infoJavaLangObjectNull) {


                    info.onMessageOrganization();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter called during the pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // field variables
        List mMembers = this.mMembers;
        // Local copies give the pass one consistent set of values even if a setter runs meanwhile.
        List mItems = this.mItems;
        Resource mResource = this.mResource;
        Integer mCount = this.mCount;
        Resource mFollowersResource = this.mFollowersResource;
        SingleActionListener mCallback = this.mCallback;
        SingleActionListener mAddHandler = this.mAddHandler;
        List mAdmins = this.mAdmins;
        String mName = this.mName;
        Organization mOrganization = this.mOrganization;
        String mDescription = this.mDescription;
        Resource mMembersResource = this.mMembersResource;
        SingleActionListener mEditHandler = this.mEditHandler;

        int items_Size;
        boolean getMCountItemsSizeMCountGreaterOne;
        // With mCount 12 and 10 items, 12 > 10 gives true and coverImage is shown. With a null
        // count or null list, the sides become 0 and the size, and 0 > 0 gives false.
        if ((dirtyFlags & 0x4014L) != 0) {
            if (mItems != null) {
                items_Size = mItems.size();
            } else {
                items_Size = 0;
            }
            getMCountItemsSizeMCountGreaterOne = safeUnbox(mCount) > items_Size;
        } else {
            getMCountItemsSizeMCountGreaterOne = false;
            items_Size = 0;
        }

        long resourceDirtyFlags = dirtyFlags & 0x400cL;
        boolean resourceNotSuccess;
        boolean followersResourceSuccess;
        if (resourceDirtyFlags != 0) {
            ResourceStatus resourceStatus;
            if (mResource != null) {
                resourceStatus = mResource.getStatus();
            } else {
                resourceStatus = null;
            }
            // A null resource has a null status, so it counts as not successful just like a
            // loading or failed one.
            resourceNotSuccess = resourceStatus != ResourceStatus.SUCCESS;
            if (resourceDirtyFlags != 0) {
                if (resourceNotSuccess) {
                    // 0x10000 records "not success" and 0x8000 records "success"; 0x8000 later
                    // gates the list-size check for websiteContainer.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // mEventsList is shown only while mResource reports SUCCESS.
            followersResourceSuccess = (dirtyFlags & 0x4008L) != 0 && resourceStatus == ResourceStatus.SUCCESS;
        } else {
            followersResourceSuccess = false;
            resourceNotSuccess = false;
        }

        long organizationDirtyFlags = dirtyFlags & 0x4400L;
        boolean albumsVisible;
        boolean bannersVisible;
        boolean contactsVisible;
        boolean bannerImageVisible;
        String organizationBannerImagePath;
        if (organizationDirtyFlags != 0) {
            List<Organization.Banner> banners;
            ArrayList<Contact> contacts;
            int albumCount;
            if (mOrganization != null) {
                organizationBannerImagePath = mOrganization.getBannerImagePath();
                banners = mOrganization.getBanners();
                contacts = mOrganization.getContacts();
                albumCount = mOrganization.getAlbumCount();
            } else {
                albumCount = 0;
                organizationBannerImagePath = null;
                banners = null;
                contacts = null;
            }
            boolean bannerBooleanPathEmpty = TextUtils.isEmpty(organizationBannerImagePath);
            // Any non-zero album count shows linksContainer.
            albumsVisible = albumCount != 0;
            int banners_Size = banners != null ? banners.size() : 0;
            int contacts_Size = contacts != null ? contacts.size() : 0;
            bannerImageVisible = !bannerBooleanPathEmpty;
            bannersVisible = banners_Size != 0;
            contactsVisible = contacts_Size != 0;
            if (organizationDirtyFlags != 0) {
                if (bannersVisible) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            bannerImageVisible = false;
            bannersVisible = false;
            contactsVisible = false;
            albumsVisible = false;
            organizationBannerImagePath = null;
        }

        boolean descriptionVisible;
        if ((dirtyFlags & 0x4800L) != 0) {
            descriptionVisible = !TextUtils.isEmpty(mDescription);
        } else {
            descriptionVisible = false;
        }

        boolean membersResourceSuccess;
        boolean membersResourceNotSuccess;
        if ((dirtyFlags & 0x5102L) != 0) {
            // A null members resource makes both flags false-for-success, so the sections treat it
            // as still loading.
            ResourceStatus membersStatus = mMembersResource != null ? mMembersResource.getStatus() : null;
            membersResourceSuccess = membersStatus == ResourceStatus.SUCCESS;
            membersResourceNotSuccess = membersStatus != ResourceStatus.SUCCESS;
            if ((dirtyFlags & 0x5100L) != 0) {
                // 0x400000 marks success while admins or this resource changed; it gates the
                // admin-size check further down.
                if (membersResourceSuccess) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                // 0x1000000 and 0x20000 both record success, and either one enables the link-size
                // check at the next step.
                dirtyFlags |= membersResourceSuccess ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x5102L) != 0) {
                dirtyFlags |= membersResourceNotSuccess ? 0x40000L : 0x20000L;
            }
        } else {
            membersResourceNotSuccess = false;
            membersResourceSuccess = false;
        }

        boolean linksNotEmpty;
        // Links are counted only on the success path; otherwise linksNotEmpty stays false and the
        // loading state decides instead.
        if ((dirtyFlags & 0x1020000L) != 0 && (mMembers != null ? mMembers.size() : 0) != 0) {
            linksNotEmpty = true;
        } else {
            linksNotEmpty = false;
        }

        boolean itemsVisible;
        // When mResource succeeded, websiteContainer follows whether mItems has any entries; a
        // null list counts as empty.
        if ((dirtyFlags & 0x8000L) != 0 && (mItems != null ? mItems.size() : items_Size) != 0) {
            itemsVisible = true;
        } else {
            itemsVisible = false;
        }

        boolean adminsNotEmpty;
        int admins_Size;
        if ((dirtyFlags & 0x400000L) != 0) {
            if (mAdmins != null) {
                admins_Size = mAdmins.size();
            } else {
                admins_Size = 0;
            }
            adminsNotEmpty = admins_Size != 0;
        } else {
            admins_Size = 0;
            adminsNotEmpty = false;
        }

        boolean addressVisible;
        if ((dirtyFlags & 0x4400L) != 0) {
            // The address block shows when there is at least one banner or a non-empty banner
            // image path.
            addressVisible = bannersVisible ? true : bannerImageVisible;
        } else {
            addressVisible = false;
        }

        // while the members resource is not loaded the section stays visible for its loading state
        if ((dirtyFlags & 0x400cL) != 0) {
            if (resourceNotSuccess) {
                itemsVisible = true;
            }
        } else {
            itemsVisible = false;
        }

        // Loading or failure makes this true regardless of links. Success with zero links makes it
        // false, which sets 0x80000 and triggers the admin recount below.
        long loadingOrLinksDirtyFlags = dirtyFlags & 0x5102L;
        boolean loadingOrLinks;
        if (loadingOrLinksDirtyFlags != 0) {
            if (membersResourceNotSuccess) {
                loadingOrLinks = true;
            } else {
                loadingOrLinks = linksNotEmpty;
            }
            if (loadingOrLinksDirtyFlags != 0) {
                if (loadingOrLinks) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            loadingOrLinks = false;
        }

        long adminsDirtyFlags = dirtyFlags & 0x5100L;
        boolean adminsVisible;
        if (adminsDirtyFlags != 0) {
            // Admin views show only after the members resource succeeded and at least one admin
            // exists.
            adminsVisible = membersResourceSuccess ? adminsNotEmpty : false;
        } else {
            adminsVisible = false;
        }

        long linksDirtyFlags = dirtyFlags & 0x5002L;
        boolean linksVisible;
        if (linksDirtyFlags != 0) {
            // Link views show only after the members resource succeeded and the link list is
            // non-empty.
            linksVisible = !membersResourceSuccess ? false : linksNotEmpty;
        } else {
            linksVisible = false;
        }

        if ((dirtyFlags & 0x80000L) != 0) {
            // Recounting here lets the section stay visible for admins alone when there are no
            // links.
            if ((mAdmins != null ? mAdmins.size() : admins_Size) != 0) {
                adminsNotEmpty = true;
            } else {
                adminsNotEmpty = false;
            }
        }

        long sectionDirtyFlags = dirtyFlags & 0x5102L;
        // The section shows when loading or links are present, else when admins exist. For
        // example, success with 0 links and 2 admins gives visible, while 0 links and 0 admins
        // gives gone.
        boolean sectionVisible = sectionDirtyFlags != 0 ? (!loadingOrLinks ? adminsNotEmpty : true) : false;

        if ((dirtyFlags & 0x4800L) != 0) {
            TextViewBindingAdapter.setText(this.mBioView, mDescription);
            BindingAdapters.setVisibleOrGone(this.infoContainer, descriptionVisible);
        }
        if (sectionDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.locationText, sectionVisible);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.loadingState.setCallback(mAddHandler);
        }
        // one-time setup on the first binding pass
        if ((dirtyFlags & 0x4000L) != 0) {
            loadingState.setMessage(getRoot().getResources().getString(OrganizationProfileStrings.loadingStateMessage));

            // statusText maps to position 3, coverImage to 2 and mAvatar to 1, matching the cases
            // in onItemClick.
            this.statusText.setOnClickListener(this.mListener3);

            loadingStateSecondary.setMessage(getRoot().getResources().getString(OrganizationProfileStrings.secondaryLoadingMessage));

            this.coverImage.setOnClickListener(this.mListener2);

            loadingStateTertiary.setMessage(getRoot().getResources().getString(OrganizationProfileStrings.tertiaryLoadingMessage));

            this.mAvatar.setOnClickListener(this.mListener1);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // loadingState shows mMembersResource, the same resource whose status drives the
            // section visibility.
            this.loadingState.setState(mMembersResource);
        }
        if (linksDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.headerContainer, linksVisible);
            BindingAdapters.setVisibleOrGone(this.mLinksList, linksVisible);
        }
        if (adminsDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.mapContainer, adminsVisible);
            BindingAdapters.setVisibleOrGone(this.mJobsList, adminsVisible);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            BindingAdapters.setVisibleOrGone(this.nameText, contactsVisible);
            BindingAdapters.setVisibleOrGone(this.addressContainer, addressVisible);
            BindingAdapters.setVisibleOrGone(this.jobsList, bannersVisible);
            BindingAdapters.setVisibleOrGone(this.linksContainer, albumsVisible);
            // A null organization or empty path passes a null path and also hides mAvatar on the
            // next line.
            BindingAdapters.loadImage(this.mAvatar, organizationBannerImagePath);
            BindingAdapters.setVisibleOrGone(this.mAvatar, bannerImageVisible);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            BindingAdapters.setVisibleOrGone(this.websiteContainer, itemsVisible);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.loadingStateSecondary.setCallback(mCallback);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.loadingStateSecondary.setState(mResource);
            BindingAdapters.setVisibleOrGone(this.mEventsList, followersResourceSuccess);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            TextViewBindingAdapter.setText(this.coverImage, mName);
        }
        if ((dirtyFlags & 0x4014L) != 0) {
            // coverImage is shown only when the member count exceeds the loaded member list size.
            BindingAdapters.setVisibleOrGone(this.coverImage, getMCountItemsSizeMCountGreaterOne);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.loadingStateTertiary.setCallback(mEditHandler);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.loadingStateTertiary.setState(mFollowersResource);
        }

        // Children execute after this binding set their variables, so their views reflect the new
        // state in the same pass.
        ViewDataBinding.executeBindingsOn(this.loadingStateSecondary);
        ViewDataBinding.executeBindingsOn(this.loadingStateTertiary);
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((SingleActionListener) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.followersResource == variableId) {
            setEventsResource((Resource) variable);
        }
        else if (BR.addHandler == variableId) {
            setAddHandler((SingleActionListener) variable);
        }
        else if (BR.listener == variableId) {
            setInfo((OrganizationInfoActions) variable);
        }
        else if (BR.members == variableId) {
            setMembers((List) variable);
        }
        else if (BR.membersResource == variableId) {
            setMembersResource((Resource) variable);
        }
        else if (BR.membersCallback == variableId) {
            setEditHandler((SingleActionListener) variable);
        }
        else if (BR.organizationData == variableId) {
            setOrganizationData((Organization) variable);
        }
        else if (BR.admins == variableId) {
            setAdmins((List) variable);
        }
        else if (BR.memberCount == variableId) {
            setMemberCount((Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.links == variableId) {
            setLinks((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
