/*
 * Binds one drawer item: a setter stores its value, sets its bit in mDirtyFlags and requests a
 * rebind, and executeBindings later takes and clears those bits and refreshes only the views tied
 * to them. Bits 0x1 to 0x100 belong, in order, to listener, album, favorite, visible, count,
 * status, badgeCount, subtitle and premium, and 0x200 is the full-refresh bit that invalidateAll
 * sets. The album drives the avatar, title, caption, completion ring and up to two premium school
 * entries. The other values switch rows on or off, set badge counts or fill the hint text. Fifteen
 * clickable views share onItemClick through position numbers, and onItemClick forwards each click
 * to a HomeDrawerListener method.
 */
package com.calvaria.homedrawer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.homedrawer.BR;
import com.calvaria.homedrawer.DrawerStringIds;
import com.calvaria.homedrawer.DrawerViewIds;
import com.calvaria.homedrawer.HomeDrawerListener;
import com.calvaria.homedrawer.listener.PositionClickListener;
import com.calvaria.model.profile.PremiumSchool;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.CompletionBackgroundRingView;
import com.calvaria.ui.custom.CalvariaBadgeView;

import java.util.ArrayList;

public class DrawerItemBindingImpl extends DrawerItemBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids to binding slots 30 and 31. The private constructor casts those
     * slots to the header layout and icon view that it hands to the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(DrawerViewIds.drawerRootId, 30);
        sViewsWithIds.put(DrawerViewIds.drawerHeaderId, 31);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x200 before any binding pass can run. Every read and write of this field happens under this
     * object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views from binding slots 0 to 29, each named after its slot number. Slots 3, 4 and 5 go to
     * the base class instead, as avatarView, captionView and titleView.
     */
    private final RelativeLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final SimpleDraweeView mboundView10;
    private final TextView mboundView11;
    private final ImageView mboundView12;
    private final LinearLayout mboundView13;
    private final CalvariaBadgeView mboundView14;
    private final LinearLayout mboundView15;
    private final CalvariaBadgeView mboundView16;
    private final LinearLayout mboundView17;
    private final LinearLayout mboundView18;
    private final LinearLayout mboundView19;
    private final CompletionBackgroundRingView mboundView2;
    private final LinearLayout mboundView20;
    private final ImageView mboundView21;
    private final LinearLayout mboundView22;
    private final LinearLayout mboundView23;
    private final ImageView mboundView24;
    private final LinearLayout mboundView25;
    private final TextView mboundView26;
    private final TextView mboundView27;
    private final TextView mboundView28;
    private final TextView mboundView29;
    private final LinearLayout mboundView6;
    private final SimpleDraweeView mboundView7;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;

    /**
     * Click listeners created once in the constructor. The digits in a field name do not match the
     * position it is built with, so trace a click through the constructor, not through the name.
     */
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback25;

    /**
     * Maps 32 slots, indices 0 to 31, from root using the id table above, then hands the resulting
     * array to the private constructor.
     */
    public DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked, and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Casts each view from its slot and clears its tag after mapping. If the layout has a view
        // of another type in a slot, the cast fails here with a ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.facebook.drawee.view.SimpleDraweeView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.calvaria.ui.custom.CalvariaBadgeView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.calvaria.ui.custom.CalvariaBadgeView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.calvaria.ui.custom.CompletionBackgroundRingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Each listener gets this binding as its callback and a position from 1 to 15 that matches
        // a case in onItemClick. For example, mCallback16 carries 1 (openMyProfile) and is
        // attached to mboundView1.
        this.mCallback18 = new PositionClickListener(this, 15);
        this.mCallback12 = new PositionClickListener(this, 11);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback14 = new PositionClickListener(this, 12);
        this.mCallback10 = new PositionClickListener(this, 9);
        this.mCallback22 = new PositionClickListener(this, 5);
        this.mCallback16 = new PositionClickListener(this, 1);
        this.mCallback4 = new PositionClickListener(this, 13);
        this.mCallback20 = new PositionClickListener(this, 8);
        this.mCallback9 = new PositionClickListener(this, 4);
        this.mCallback5 = new PositionClickListener(this, 14);
        this.mCallback1 = new PositionClickListener(this, 10);
        this.mCallback17 = new PositionClickListener(this, 7);
        this.mCallback25 = new PositionClickListener(this, 3);
        // Must stay last, because it requests a binding pass that reads the views and listeners
        // assigned above. Its full-refresh bit makes that first pass fill every view and attach
        // all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending single-field bits are dropped. No update
                // is lost, because every view-update mask tested in executeBindings includes
                // 0x200.
                mDirtyFlags = 0x200L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setListener(HomeDrawerListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setFavorite(Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }

    @Override
    public void setAlbum(Profile Album) {
        this.album = Album;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }

    @Override
    public void setStatus(Resource Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setPremium(Boolean Premium) {
        this.premium = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.premium);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.badgeCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A bit set by a setter on another thread
        // therefore lands either in this snapshot or in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field to a local once, so every block in this pass uses the same value of
        // that field.
        Profile album = this.album;
        Boolean favorite = this.favorite;
        Boolean visible = this.visible;
        Integer count = this.count;
        Resource status = this.status;
        Integer badgeCount = this.badgeCount;
        String subtitle = this.subtitle;
        Boolean premium = this.premium;
        // Defaults stay false, 0 or null when a block is skipped or album is null. They reach a
        // view only inside a write block whose bits are set.
        boolean albumIsNotMissing = false;
        boolean albumProfileIsMissingFromYou = false;
        boolean hasFirstPremiumSchool = false;
        boolean hasSecondPremiumSchool = false;
        boolean hasPremiumSchools = false;
        boolean profileScoreAbove90 = false;
        int albumProfileCompleteScore = 0;
        String albumAvatar = null;
        String captionString = null;
        String albumPremiumSchools0Avatar = null;
        String albumPremiumSchools0DisplayName = null;
        String albumPremiumSchools1Avatar = null;
        String albumPremiumSchools1DisplayName = null;

        // Album block, entered when album changed (0x2) or on a full refresh (0x200). With a null
        // album every derived value keeps its default: no schools, a score of 0 and a null first
        // name.
        if ((dirtyFlags & 0x202L) != 0) {
            ArrayList<PremiumSchool> albumPremiumSchools = null;
            String albumFirstName = null;
            if (album != null) {
                albumPremiumSchools = album.getPremiumSchools();
                albumProfileIsMissingFromYou = album.isFullProfile();
                albumAvatar = album.getAvatar();
                albumProfileCompleteScore = album.getCompletion();
                albumFirstName = album.getFirstName();
            }
            PremiumSchool albumPremiumSchools0 = null;
            PremiumSchool albumPremiumSchools1 = null;
            int albumPremiumSchoolsSize = 0;
            if (albumPremiumSchools != null) {
                // getFromList returns null for an index past the end of the list. A list with one
                // school therefore leaves albumPremiumSchools1 null, and its avatar and name stay
                // null.
                albumPremiumSchools0 = ViewDataBinding.getFromList(albumPremiumSchools, 0);
                albumPremiumSchools1 = ViewDataBinding.getFromList(albumPremiumSchools, 1);
                albumPremiumSchoolsSize = albumPremiumSchools.size();
            }
            // Computed before the title override further down. The completion ring therefore
            // follows isFullProfile alone, even when a score above 90 later changes
            // albumProfileIsMissingFromYou.
            albumIsNotMissing = !albumProfileIsMissingFromYou;
            // Uses a strict comparison, so a score of 90 counts as not above 90 and 91 counts as
            // above.
            profileScoreAbove90 = albumProfileCompleteScore > 90;
            // Formats drawerSubtitleId with the first name as its argument. The call runs on every
            // album pass, including when album is null.
            captionString = captionView.getResources().getString(DrawerStringIds.drawerSubtitleId, albumFirstName);
            if((dirtyFlags & 0x202L) != 0) {
                // Records in the local bits whether the album counts as not missing.
                // completionVisible later reads 0x800 from here.
                if(albumIsNotMissing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x202L) != 0) {
                if(profileScoreAbove90) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (albumPremiumSchools0 != null) {
                albumPremiumSchools0DisplayName = albumPremiumSchools0.getDisplayName();
                albumPremiumSchools0Avatar = albumPremiumSchools0.getAvatar();
            }
            if (albumPremiumSchools1 != null) {
                albumPremiumSchools1Avatar = albumPremiumSchools1.getAvatar();
                albumPremiumSchools1DisplayName = albumPremiumSchools1.getDisplayName();
            }
            // The school count drives three visibilities. With 0 schools every school view is
            // gone, with 1 the first entry and mboundView12 show, and with 2 or more the second
            // entry shows too. hasFirstPremiumSchool and hasPremiumSchools agree for every list
            // size.
            hasFirstPremiumSchool = albumPremiumSchoolsSize > 0;
            hasSecondPremiumSchool = albumPremiumSchoolsSize > 1;
            hasPremiumSchools = albumPremiumSchoolsSize != 0;
        }

        boolean favoriteValue = false;
        if ((dirtyFlags & 0x204L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null favorite hides
                // mboundView26.
                favoriteValue = ViewDataBinding.safeUnbox(favorite);
        }

        boolean visibleValue = false;
        if ((dirtyFlags & 0x208L) != 0) {
                visibleValue = ViewDataBinding.safeUnbox(visible);
        }

        // A null count becomes 0 through safeUnbox.
        int countValue = (dirtyFlags & 0x210L) != 0 ? ViewDataBinding.safeUnbox(count) : 0;

        boolean statusSuccess = false;
        // Status counts as success only when it is non-null and its status equals
        // ResourceStatus.SUCCESS. A null status hides the caption.
        if ((dirtyFlags & 0x220L) != 0) {
                ResourceStatus statusDrawerModelStatus = null;
                if (status != null) {
                    statusDrawerModelStatus = status.getStatus();
                }
                statusSuccess = statusDrawerModelStatus == ResourceStatus.SUCCESS;
        }

        int badgeCountValue = 0;
        if ((dirtyFlags & 0x240L) != 0) {
                badgeCountValue = ViewDataBinding.safeUnbox(badgeCount);
        }

        String subtitleStringsHint = null;
        if ((dirtyFlags & 0x280L) != 0) {
                // Formats drawerHintId with the subtitle as its argument, using mboundView29's
                // resources.
                subtitleStringsHint = mboundView29.getResources().getString(DrawerStringIds.drawerHintId, subtitle);
        }

        boolean premiumValue = false;
        if ((dirtyFlags & 0x300L) != 0) {
                premiumValue = ViewDataBinding.safeUnbox(premium);
        }

        String titleString = null;
        // Title block. It reuses profileScoreAbove90 and albumProfileIsMissingFromYou from the
        // album block, so it must stay after that block and under the same 0x202 mask.
        if ((dirtyFlags & 0x202L) != 0) {
                // a score above 90 is shown like a profile that is missing from you
                if (profileScoreAbove90) {
                    albumProfileIsMissingFromYou = true;
                }
                if((dirtyFlags & 0x202L) != 0) {
                    if(albumProfileIsMissingFromYou) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: isFullProfile true gives drawerTitleId. isFullProfile false with a
                // score of 95 also gives drawerTitleId. isFullProfile false with a score of 80
                // gives drawerErrorId.
                titleString = titleView.getResources().getString(albumProfileIsMissingFromYou ? DrawerStringIds.drawerTitleId : DrawerStringIds.drawerErrorId);
        }

        // the completion ring is only shown for a profile not missing from you with a score up to 90
        boolean completionVisible = (dirtyFlags & 0x800L) != 0 ? !profileScoreAbove90 : false;
        // The result only reaches a view inside the album write block, so the ring's visibility
        // changes only on album or full-refresh passes. Example with a null album:
        // albumIsNotMissing is true and the score is 0, so the ring shows at 0 while the title
        // uses drawerErrorId.
        if ((dirtyFlags & 0x202L) == 0 || !albumIsNotMissing) {
            completionVisible = false;
        }

        // 0x200 is only set by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x200L) != 0) {
            // Binds each view to its position: 1 profile, 2 and 3 schools, 4 contact, 5
            // notification center, 6 account settings, 7 notification settings, 8 support, 9
            // share, 10 update check, 11 feedback, 12 logout, 13 dev settings, 14 privacy, 15
            // terms.
            mboundView1.setOnClickListener(mCallback16);
            mboundView13.setOnClickListener(mCallback9);
            mboundView15.setOnClickListener(mCallback22);
            mboundView17.setOnClickListener(mCallback6);
            mboundView18.setOnClickListener(mCallback17);
            mboundView19.setOnClickListener(mCallback20);
            mboundView20.setOnClickListener(mCallback10);
            mboundView22.setOnClickListener(mCallback1);
            mboundView23.setOnClickListener(mCallback12);
            mboundView25.setOnClickListener(mCallback14);
            mboundView26.setOnClickListener(mCallback4);
            mboundView27.setOnClickListener(mCallback5);
            mboundView28.setOnClickListener(mCallback18);
            mboundView6.setOnClickListener(mCallback2);
            mboundView9.setOnClickListener(mCallback25);
        }
        // Writes every album-fed view together, nulls included. Values from a previous album are
        // therefore replaced even when the new album has fewer schools or no album at all.
        if ((dirtyFlags & 0x202L) != 0) {
            BindingAdapters.loadImage(mboundView10, albumPremiumSchools1Avatar);
            TextViewBindingAdapter.setText(mboundView11, albumPremiumSchools1DisplayName);
            // mboundView12 shows with at least one school, mboundView6 (position 2) with any
            // school, and mboundView9 (position 3) only with two or more.
            BindingAdapters.setVisibleOrGone(mboundView12, hasFirstPremiumSchool);
            // Sets the score even when the ring is hidden, so the ring already holds the current
            // score when it appears.
            mboundView2.setCompletion(albumProfileCompleteScore);
            BindingAdapters.setVisibleOrGone(mboundView2, completionVisible);
            BindingAdapters.setVisibleOrGone(mboundView6, hasPremiumSchools);
            BindingAdapters.loadImage(mboundView7, albumPremiumSchools0Avatar);
            TextViewBindingAdapter.setText(mboundView8, albumPremiumSchools0DisplayName);
            BindingAdapters.setVisibleOrGone(mboundView9, hasSecondPremiumSchool);
            BindingAdapters.loadImage(avatarView, albumAvatar);
            // Runs after loadImage on the same view; both receive values derived from the same
            // album.
            BindingAdapters.setImageBorder(avatarView, album);
            TextViewBindingAdapter.setText(titleView, titleString);
            TextViewBindingAdapter.setText(captionView, captionString);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The badge views take plain ints, which are 0 when the value is null.
            mboundView14.setCount(countValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            mboundView16.setCount(badgeCountValue);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // One flag governs two views: mboundView21 and the update-check row mboundView22
            // (position 10) show or hide together.
            BindingAdapters.setVisibleOrGone(mboundView21, visibleValue);
            BindingAdapters.setVisibleOrGone(mboundView22, visibleValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Premium shows or hides the feedback row mboundView23 (position 11) together with
            // mboundView24.
            BindingAdapters.setVisibleOrGone(mboundView23, premiumValue);
            BindingAdapters.setVisibleOrGone(mboundView24, premiumValue);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Favorite alone decides whether the dev settings row (position 13) is shown.
            BindingAdapters.setVisibleOrGone(mboundView26, favoriteValue);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(mboundView29, subtitleStringsHint);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Caption visibility follows status, while the caption text follows album, so the two
            // can change in separate passes.
            BindingAdapters.setVisibleOrGone(captionView, statusSuccess);
        }
    }

    @Override
    public final void onItemClick(int position, View view1) {
        HomeDrawerListener presenter = listener;
        switch(position) {
            case 1: {
                if (presenter != null) {
                    presenter.openMyProfile();
                }
            }
            break;
            case 2: {
                // Reads the album field now rather than the values of the last binding pass. An
                // album set but not yet bound already decides which school opens.
                Profile albumAlbum = album;
                if (presenter != null && albumAlbum != null) {
                    ArrayList<PremiumSchool> albumPremiumSchools = albumAlbum.getPremiumSchools();
                    if (albumPremiumSchools != null) {
                        // getFromList gives null for an empty list, so openSchoolScreen receives
                        // null in that case. This row is hidden when the last bound album had no
                        // schools.
                        presenter.openSchoolScreen(ViewDataBinding.getFromList(albumPremiumSchools, 0));
                    }
                }
            }
            break;
            case 3: {
                Profile albumAlbum = album;
                if (presenter != null && albumAlbum != null) {
                    ArrayList<PremiumSchool> albumPremiumSchools = albumAlbum.getPremiumSchools();
                    if (albumPremiumSchools != null) {
                        // Opens the second school. When the list has a single entry,
                        // openSchoolScreen receives null here.
                        presenter.openSchoolScreen(ViewDataBinding.getFromList(albumPremiumSchools, 1));
                    }
                }
            }
            break;
            case 4: {
                if (presenter != null) {
                    presenter.openContactScreen();
                }
            }
            break;
            case 5: {
                if (presenter != null) {
                    presenter.openNotificationCenter();
                }
            }
            break;
            case 6: {
                if (presenter != null) {
                    presenter.openAccountSettings();
                }
            }
            break;
            case 7: {
                if (presenter != null) {
                    presenter.openNotificationSettings();
                }
            }
            break;
            case 8: {
                if (presenter != null) {
                    presenter.contactSupport();
                }
            }
            break;
            case 9: {
                if (presenter != null) {
                    presenter.shareApp();
                }
            }
            break;
            case 10: {
                if (presenter != null) {
                    presenter.checkForUpdate();
                }
            }
            break;
            case 11: {
                if (presenter != null) {
                    presenter.openInAppFeedback();
                }
            }
            break;
            case 12: {
                if (presenter != null) {
                    presenter.logout();
                }
            }
            break;
            case 13: {
                if (presenter != null) {
                    presenter.openDevSettings();
                }
            }
            break;
            case 14: {
                if (presenter != null) {
                    presenter.openPrivacyPolicy();
                }
            }
            break;
            case 15: {
                if (presenter != null) {
                    presenter.openTermsConditions();
                }
            }
            break;
            // A position outside 1 to 15 does nothing.
            default:
            break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.listener == variableId) {
            setListener((HomeDrawerListener) variable);
        } else if (BR.favorite == variableId) {
            setFavorite((Boolean) variable);
        } else if (BR.album == variableId) {
            setAlbum((Profile) variable);
        } else if (BR.status == variableId) {
            setStatus((Resource) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.premium == variableId) {
            setPremium((Boolean) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.badgeCount == variableId) {
            setBadgeCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
