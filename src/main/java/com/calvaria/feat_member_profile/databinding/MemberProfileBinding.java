/*
 * Binds eleven profile screen variables to the views of one inflated layout, including an included
 * loading-state layout. Each setter stores its value, sets one bit in a shared dirty mask and
 * requests a rebind. executeBindings later copies and clears that mask, derives texts and
 * visibility flags only for the variable groups whose bits are set, and writes them to the views.
 * Connection, attachment and nationality results add further bits to the local copy of the mask,
 * so values such as work permits, shared attachments or the badge's reportable flag are read only
 * when another result needs them. Clicks from seven listeners return through onItemClick, which
 * routes them by id to the current MemberProfileView.
 */
package com.calvaria.feat_member_profile.databinding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.PluralIds;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.StringIds;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.feat_member_profile.profile.MemberProfileView;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.eligibility.WorkPermit;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.profile3.Award;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.ConnectionStatus;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.Language;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.profile3.Skill;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;

/**
 * Extends ProfileFragmentBinding, which declares the shared views and the m-prefixed variable
 * fields used below. Implements the click callback so that every ClickListener built in the
 * constructor reports back to this binding.
 */
public class MemberProfileBinding extends ProfileFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Describes a single include: slot 43 (the loading frame) hosts the loading_state layout, and
     * that layout's binding is stored in slot 46.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 47 to 57 so mapBindings can find views that carry an id but no
     * binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout blockFrame;
    @NonNull
    private final MaterialButton blockButton;
    /**
     * Shows the plural connection-count text. It is clickable only when the count is non-zero, and
     * its clicks arrive as id 1.
     */
    @NonNull
    private final MaterialButton countButton;
    /**
     * Visible only in the connected state. Its listener has id 3, which calls
     * confirmCancelConnection.
     */
    @NonNull
    private final MaterialButton connectButton;
    @NonNull
    private final FrameLayout acceptFrame;
    /**
     * Visible only while the request is pending and the item status is HIDE. It carries the id 4
     * listener.
     */
    @NonNull
    private final MaterialButton messageButton;
    @NonNull
    private final ImageView avatarImage;
    /**
     * Visible only when connected and the badge reports itself reportable. Its click listener has
     * id 5 and is enabled only while the item status is HIDE.
     */
    @NonNull
    private final FrameLayout inviteFrame;
    @NonNull
    private final FrameLayout reportFrame;
    @NonNull
    private final TextView bioText;
    @NonNull
    private final LinearLayout tagsLayout;
    @NonNull
    private final ImageView chevronImage;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final TextView collapseText;
    @NonNull
    private final TextView expandText;
    @NonNull
    private final LinearLayout ratingsLayout;
    @NonNull
    private final LinearLayout skillsLayout;
    @NonNull
    private final TextView skillsText;
    @NonNull
    private final LinearLayout languagesLayout;
    @NonNull
    private final LinearLayout interestsLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView locationText3;
    @NonNull
    private final TextView roleText2;
    @NonNull
    private final TextView salaryText;
    @NonNull
    private final TextView experienceText;
    @NonNull
    private final LinearLayout socialLayout;
    @NonNull
    private final LinearLayout contactLayout;
    @NonNull
    private final LinearLayout actionsLayout;
    @NonNull
    private final SimpleDraweeView photoView;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final FrameLayout loadingFrame;
    //// click listener
    @NonNull
    private final View.OnClickListener editClickListener;
    /**
     * Set on messageButton rather than on acceptFrame. Its id 4 routes to
     * confirmCancelConnectionRequest.
     */
    @NonNull
    private final View.OnClickListener acceptClickListener;

    static {
        // 58 is the total number of binding slots, the same size the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // Arguments are the parent slot, the include's layout name, the slot that receives the
        // included binding, and the layout resource id.
        sIncludes.setIncludes(43, new String[] { "loading_state" }, new int[] { 46 }, new int[]{
                LayoutIds.loadingState
        });
        sViewsWithIds = new SparseIntArray();
        // These id-only views take slots after the expression-bound views (0 to 46), so a single
        // array holds both kinds.
        sViewsWithIds.put(ProfileIds.competenceToolbar, 47);
        sViewsWithIds.put(ProfileIds.toolbarTop, 48);
        sViewsWithIds.put(ProfileIds.nestedView, 49);
        sViewsWithIds.put(ProfileIds.cvListRecycler, 50);
        sViewsWithIds.put(ProfileIds.countryListRecycler, 51);
        sViewsWithIds.put(ProfileIds.interestListRecycler, 52);
        sViewsWithIds.put(ProfileIds.skillListRecycler, 53);
        sViewsWithIds.put(ProfileIds.awardListRecycler, 54);
        sViewsWithIds.put(ProfileIds.time, 55);
        sViewsWithIds.put(ProfileIds.competenceListRecycler, 56);
        sViewsWithIds.put(ProfileIds.nicheListRecycler, 57);
    }

    @NonNull
    private final TextView nameText2;
    @NonNull
    private final LinearLayout heroLayout;
    @NonNull
    private final LinearLayout badgeLayout;
    @NonNull
    private final TextView ageText;
    @NonNull
    private final TextView statusText;
    /**
     * Binding of the included loading layout. Its pending state counts toward hasPendingBindings,
     * and it is executed at the end of every executeBindings pass.
     */
    @NonNull
    private final StatefulItemBaseBinding loadingState;

    /**
     * The listener ids that onItemClick switches on are: invite 7, block 2, report 5, connect 3,
     * message 6. The edit and accept listeners use 1 and 4.
     */
    @NonNull
    private final View.OnClickListener inviteClickListener;
    @NonNull
    private final View.OnClickListener blockClickListener;
    @NonNull
    private final View.OnClickListener reportClickListener;
    @NonNull
    private final View.OnClickListener connectClickListener;
    @NonNull
    private final View.OnClickListener messageClickListener;

    // variables
    private long dirtyFlags = -1L;

    public MemberProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree once and fills a 58-slot array using the layout tags,
        // the include table and the id map. The private constructor then casts each slot to its
        // view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 58, sIncludes, sViewsWithIds));
    }

    private MemberProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // The 0 is the number of observable fields tracked, which matches onFieldChange never
        // reacting. Each bracketed index must match the slot mapBindings assigned; a wrong index
        // yields the wrong view or a ClassCastException.
        super(bindingComponent, view, 0
                , (AppBarLayout) bindings[3] // appBar
                , (RecyclerView) bindings[54] // awardListRecycler
                , (SimpleDraweeView) bindings[44] // banner
                , (RecyclerView) bindings[56] // competenceListRecycler
                , (CollapsingToolbarLayout) bindings[47] // competenceToolbar
                , (RecyclerView) bindings[51] // countryListRecycler
                , (RecyclerView) bindings[50] // cvListRecycler
                , (ExpandableTextView) bindings[22] // descriptionText
                , (TextView) bindings[20] // educationText
                , (RecyclerView) bindings[52] // interestListRecycler
                , (Toolbar) bindings[1] // interestToolbar
                , (CoordinatorLayout) bindings[0] // main
                , (NestedScrollView) bindings[49] // nestedView
                , (TextView) bindings[7] // nextPosition
                , (RecyclerView) bindings[57] // nicheListRecycler
                , (RecyclerView) bindings[53] // skillListRecycler
                , (TextView) bindings[55] // time
                , (TextView) bindings[41] // title2
                , (Toolbar) bindings[48]); // toolbarTop
        // Clearing each tag removes the binding marker the layout placed on the view once mapping
        // has used it.
        this.appBar.setTag((Object)null);
        this.avatar.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.title.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        this.countButton = (MaterialButton) bindings[10];
        this.countButton.setTag((Object)null);
        this.blockButton = (MaterialButton) bindings[11];
        this.blockButton.setTag((Object)null);
        this.blockFrame = (FrameLayout) bindings[12];
        this.blockFrame.setTag((Object)null);
        this.connectButton = (MaterialButton) bindings[13];
        this.connectButton.setTag((Object)null);
        this.messageButton = (MaterialButton) bindings[14];
        this.messageButton.setTag((Object)null);
        this.acceptFrame = (FrameLayout) bindings[15];
        this.acceptFrame.setTag((Object)null);
        this.inviteFrame = (FrameLayout) bindings[16];
        this.inviteFrame.setTag((Object)null);
        this.avatarImage = (ImageView) bindings[17];
        this.avatarImage.setTag((Object)null);
        this.reportFrame = (FrameLayout) bindings[18];
        this.reportFrame.setTag((Object)null);
        this.tagsLayout = (LinearLayout) bindings[19];
        this.tagsLayout.setTag((Object)null);
        this.bioText = (TextView) bindings[2];
        this.bioText.setTag((Object)null);
        this.emptyText = (TextView) bindings[21];
        this.emptyText.setTag((Object)null);
        this.chevronImage = (ImageView) bindings[23];
        this.chevronImage.setTag((Object)null);
        this.collapseText = (TextView) bindings[24];
        this.collapseText.setTag((Object)null);
        this.expandText = (TextView) bindings[25];
        this.expandText.setTag((Object)null);
        this.ratingsLayout = (LinearLayout) bindings[26];
        this.ratingsLayout.setTag((Object)null);
        this.skillsLayout = (LinearLayout) bindings[27];
        this.skillsLayout.setTag((Object)null);
        this.skillsText = (TextView) bindings[28];
        this.skillsText.setTag((Object)null);
        this.languagesLayout = (LinearLayout) bindings[29];
        this.languagesLayout.setTag((Object)null);
        this.interestsLayout = (LinearLayout) bindings[30];
        this.interestsLayout.setTag((Object)null);
        this.titleText = (TextView) bindings[31];
        this.titleText.setTag((Object)null);
        this.subtitleText = (TextView) bindings[32];
        this.subtitleText.setTag((Object)null);
        this.locationText3 = (TextView) bindings[33];
        this.locationText3.setTag((Object)null);
        this.roleText2 = (TextView) bindings[34];
        this.roleText2.setTag((Object)null);
        this.salaryText = (TextView) bindings[35];
        this.salaryText.setTag((Object)null);
        this.experienceText = (TextView) bindings[36];
        this.experienceText.setTag((Object)null);
        this.socialLayout = (LinearLayout) bindings[37];
        this.socialLayout.setTag((Object)null);
        this.contactLayout = (LinearLayout) bindings[38];
        this.contactLayout.setTag((Object)null);
        this.actionsLayout = (LinearLayout) bindings[39];
        this.actionsLayout.setTag((Object)null);
        this.photoView = (SimpleDraweeView) bindings[4];
        this.photoView.setTag((Object)null);
        this.contentLayout = (ConstraintLayout) bindings[40];
        this.contentLayout.setTag((Object)null);
        this.footerLayout = (LinearLayout) bindings[42];
        this.footerLayout.setTag((Object)null);
        this.loadingFrame = (FrameLayout) bindings[43];
        this.loadingFrame.setTag((Object)null);
        this.loadingState = (StatefulItemBaseBinding) bindings[46];
        // Registers the included binding as a child of this one instead of clearing a tag, because
        // slot 46 holds a binding rather than a view.
        setContainedBinding(this.loadingState);
        this.statusText = (TextView) bindings[45];
        this.statusText.setTag((Object)null);
        this.nameText2 = (TextView) bindings[5];
        this.nameText2.setTag((Object)null);
        this.heroLayout = (LinearLayout) bindings[6];
        this.heroLayout.setTag((Object)null);
        this.badgeLayout = (LinearLayout) bindings[8];
        this.badgeLayout.setTag((Object)null);
        this.ageText = (TextView) bindings[9];
        this.ageText.setTag((Object)null);
        this.coordinator.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.roleText.setTag((Object)null);
        // Stores this binding on the root view so that a later lookup on that view returns it.
        setRootTag(view);
        // Each id must match a case in onItemClick. For example, id 1 on the edit listener, set on
        // countButton, leads to onConnectionsClicked.
        this.editClickListener = new ClickListener(this, 1);
        this.acceptClickListener = new ClickListener(this, 4);
        this.inviteClickListener = new ClickListener(this, 7);
        this.blockClickListener = new ClickListener(this, 2);
        this.reportClickListener = new ClickListener(this, 5);
        this.connectClickListener = new ClickListener(this, 3);
        this.messageClickListener = new ClickListener(this, 6);
        // Sets the 2048 bit and schedules the first pass, which also runs the one-time listener
        // and message setup.
        invalidateAll();
    }

    @Override
    public void setRating(@Nullable final Float rating) {
        // Bit 4 marks the rating. executeBindings tests it with mask 2052 (4 plus the 2048 bit)
        // before setting the alpha of avatarImage and heroLayout.
        this.mRating = rating;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable final String name) {
        // Bit 1024 is tested with mask 3072, and a new name reloads both the avatar image and the
        // blurred photo.
        this.mName = name;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setMedia(@Nullable final SingleActionListener media) {
        // Bit 1 is tested with mask 2049 and only updates the loading-state callback.
        this.mMedia = media;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.media);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable final MemberProfileView viewState) {
        // Bit 8 appears in no mask in executeBindings. The view state is read only when a click
        // arrives, so the rebind requested here changes no view.
        this.mViewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setExpansion(@Nullable final ExpandableTextView.State expansion) {
        // Bit 64 is tested with mask 2112 and drives the chevron, collapse and expand
        // visibilities.
        this.mExpansion = expansion;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(BR.expansion);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        // Bit 512 is tested with mask 2560 and sets only the text of bioText.
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setBio(@Nullable final android.text.SpannableString bio) {
        // Bit 32 is tested with mask 2080 and puts the spannable text into nameText.
        this.mBio = bio;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.bio);
        super.requestRebind();
    }

    @Override
    public void setBadge(@Nullable final Profile badge) {
        // Bit 2 belongs to masks 2322 and 2066, so a new badge recomputes the connected state and
        // the reportable check behind inviteFrame.
        this.mBadge = badge;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable final MemberDetails profile) {
        // Bit 16 belongs to masks 2322, 2064, 2320 and 2066, so a new profile recomputes nearly
        // every text and visibility in the pass.
        this.mProfile = profile;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable final ViewVisibility item) {
        // Bit 256 belongs to masks 2322, 2320 and 2304. The item status therefore feeds the four
        // connection buttons as well as its own views.
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable final Resource detail) {
        // Bit 128 is tested with mask 2176: the app bar, avatar, toolbar, status text and loading
        // state.
        this.mDetail = detail;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set in this binding's own mask means a pass is pending, whichever variable
        // set it.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The included binding is checked separately because its own changes do not set bits here.
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 2048 remains set. Every mask tested in
            // executeBindings includes 2048, so this single bit makes each group refresh.
            this.dirtyFlags = 2048;
        }
        // The included binding is invalidated too, so its views refresh in the same pass.
        this.loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void onItemClick(final int id, final View clicked) {
        // viewStateNull holds true when a view state is set, and each case calls it only then, so
        // clicks before setViewState are ignored. Every call passes the current mProfile, which
        // may be null.
        final boolean viewStateNull = null == this.mViewState ? false : true;
        switch (id) {
            // Id 1 comes from the listener on countButton, which is clickable only when the
            // connection count is non-zero.
            case 1: {
                if (viewStateNull) {
                    this.mViewState.onConnectionsClicked(this.mProfile);
                }
                break;
            }
            case 2: {
                // the button shown while the member is not connected
                if (viewStateNull) {
                    // Id 2 is the listener set on blockButton.
                    this.mViewState.onConnectClicked(this.mProfile);
                }
                break;
            }
            case 3: {
                // the button shown once connected
                if (viewStateNull) {
                    // Id 3 is the listener on connectButton, which is visible only in the
                    // connected state.
                    this.mViewState.confirmCancelConnection(this.mProfile);
                }
                break;
            }
            case 4: {
                // the button shown while the request is pending
                if (viewStateNull) {
                    // Id 4 is set on messageButton, which is visible only while pending with item
                    // status HIDE.
                    this.mViewState.confirmCancelConnectionRequest(this.mProfile);
                }
                break;
            }
            case 5: {
                // the frame shown to a member once connected
                if (viewStateNull) {
                    // Id 5 is set on inviteFrame, and that click is enabled only while the item
                    // status is HIDE.
                    this.mViewState.onMessageClicked(this.mProfile);
                }
                break;
            }
            case 6: {
                if (viewStateNull) {
                    // Id 6 is set on collapseText, which is visible only in the COLLAPSED state.
                    this.mViewState.onCollapseIntroduction();
                }
                break;
            }
            case 7: {
                if (viewStateNull) {
                    // Id 7 is set on expandText, which is visible only in the EXPANDED state.
                    this.mViewState.onExpandIntroduction();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called while views are being
            // written sets a fresh bit and schedules another pass. Without the lock, that change
            // could be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each variable is read once into a local, so the rest of the pass works with one value
        // per variable even if a setter replaces a field meanwhile.
        final SingleActionListener in_media = this.mMedia;
        final Profile in_badge = this.mBadge;
        float ratingR0 = 0.0f;
        final Float in_rating = this.mRating;
        final MemberDetails in_profile = this.mProfile;
        final android.text.SpannableString in_bio = this.mBio;
        final ExpandableTextView.State in_expansion = this.mExpansion;
        final Resource in_detail = this.mDetail;
        final ViewVisibility in_item = this.mItem;
        final String in_subtitle = this.mSubtitle;
        final String in_name = this.mName;

        if ((dirtyFlags & 2052L) != 0L) {
            // safeUnbox turns a null rating into 0f, so with no rating both views receive alpha 0
            // and become fully transparent.
            ratingR0 = ViewDataBinding.safeUnbox(in_rating);
        }

        // Declared out here because it is filled only in the later work-permit step, which runs
        // only when no nationality exists.
        ArrayList<WorkPermit> workPermits = null;
        boolean falseValue;
        boolean trueValue;
        int nationalitiesNotEmpty;
        int attachmentsNotEmpty;
        int stateConnect;
        boolean stateConnected;
        String headline;
        boolean languagesNotEmpty;
        boolean awardsNotEmpty;
        boolean sectionsNotEmpty;
        boolean experiencesNotEmpty;
        String educationLabel;
        boolean descriptionNotEmpty;
        boolean educationEmpty;
        boolean educationsNotEmpty;
        String description;
        int statePending;
        boolean skillsNotEmpty;
        int experienceCount;
        boolean hasConnections;
        String educationSummary;
        String connectionCountText;
        String skillsSummary;
        String title;
        String role;
        String salary;
        String fullName;
        String city;

        // Mask 2322 is profile 16, badge 2, item 256 and the 2048 bit. Any of these requires the
        // connection-state block below.
        if ((dirtyFlags & 2322L) != 0L) {
            // Profile-derived values are recomputed only when the profile bit or the 2048 bit is
            // set.
            long profileDirty = dirtyFlags & 2064L;
            if (profileDirty != 0L) {
                ArrayList<Experience> experiences;
                ArrayList<Education> educations;
                ArrayList<Skill> skills;
                ArrayList<Language> languages;
                ArrayList<Nationality> nationalities;
                ArrayList<Award> awards;
                ArrayList<Section> sections;
                Place location;
                ArrayList<Attachment> attachments;
                int connectionCount;
                // With a null profile every value is null and connectionCount is 0. Every list
                // count below is then 0 and every NotEmpty flag false.
                if (null != in_profile) {
                    connectionCount = in_profile.getConnectionCount();
                    headline = in_profile.getHeadline();
                    experiences = in_profile.getExperiences();
                    educations = in_profile.getEducations();
                    skillsSummary = in_profile.getSkillsSummary();
                    educationSummary = in_profile.getEducationSummary();
                    fullName = in_profile.getFullName();
                    role = in_profile.getRole();
                    skills = in_profile.getSkills();
                    title = in_profile.getTitle();
                    languages = in_profile.getLanguages();
                    description = in_profile.getDescription();
                    nationalities = in_profile.getNationalities();
                    salary = in_profile.getSalary();
                    awards = in_profile.getAwards();
                    sections = in_profile.getSections();
                    location = in_profile.getLocation();
                    attachments = in_profile.getAttachments();
                } else {
                    headline = null;
                    experiences = null;
                    educations = null;
                    skillsSummary = null;
                    educationSummary = null;
                    fullName = null;
                    role = null;
                    skills = null;
                    title = null;
                    languages = null;
                    description = null;
                    nationalities = null;
                    salary = null;
                    awards = null;
                    sections = null;
                    location = null;
                    attachments = null;
                    connectionCount = 0;
                }
                // For example, 3 connections gives hasConnections true, while 0 leaves countButton
                // unclickable.
                hasConnections = connectionCount != 0;
                final Resources resources = countButton.getResources();
                int connectionPlural = PluralIds.connectionCount;
                final Object[] formatArgs = new Object[1];
                Integer boxedCount = connectionCount;
                falseValue = false;
                formatArgs[0] = boxedCount;
                resources.getQuantityString(connectionPlural, connectionCount, formatArgs);
                // getQuantityString picks the plural form by the count and formats the same count
                // into it. For example, 1 and 5 may select different forms of the same plural
                // resource.
                connectionCountText = countButton.getResources().getQuantityString(connectionPlural, connectionCount, Integer.valueOf(connectionCount));
                educationEmpty = TextUtils.isEmpty(educationSummary);
                // The label is formatted even when educationSummary is null or empty. The title's
                // visibility is then decided separately from the summary itself.
                educationLabel = this.title.getResources().getString(StringIds.educationLabel, educationSummary);
                boolean descriptionEmpty = TextUtils.isEmpty(description);
                // A null list counts as 0 items, here and in each count below.
                if (experiences != null) {
                    experienceCount = experiences.size();
                } else {
                    experienceCount = 0;
                }
                int educationCount = educations != null ? educations.size() : 0;
                int skillCount = skills != null ? skills.size() : 0;
                int languageCount = languages != null ? languages.size() : 0;
                int nationalityCount = nationalities != null ? nationalities.size() : 0;
                int awardCount = awards != null ? awards.size() : 0;
                int sectionCount = sections != null ? sections.size() : 0;
                // city stays null when the profile has no location, which leaves ageText empty.
                city = location != null ? location.getCity() : null;
                int attachmentCount = attachments != null ? attachments.size() : 0;
                trueValue = true;
                descriptionNotEmpty = !descriptionEmpty;
                experiencesNotEmpty = experienceCount != 0;
                educationsNotEmpty = educationCount != 0;
                skillsNotEmpty = skillCount != 0;
                languagesNotEmpty = languageCount != 0;
                if (nationalityCount != 0) {
                    nationalitiesNotEmpty = 1;
                } else {
                    nationalitiesNotEmpty = 0;
                }
                awardsNotEmpty = awardCount != 0;
                sectionsNotEmpty = sectionCount != 0;
                if (attachmentCount != 0) {
                    attachmentsNotEmpty = 1;
                } else {
                    attachmentsNotEmpty = 0;
                }
                // Present nationalities set 0x8000, otherwise 0x4000 is set. Only 0x4000 is tested
                // later, so work permits are read only when no nationality exists.
                if (profileDirty != 0L) {
                    if (nationalitiesNotEmpty != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Present attachments set 0x200000, otherwise 0x100000 is set. Only 0x100000 leads
                // to reading the shared attachments.
                if ((dirtyFlags & 2064L) != 0L) {
                    if (attachmentsNotEmpty != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                // The profile bit is not set (only badge or item changed). The profile values keep
                // defaults, and the blocks that would show them, guarded by 2064, do not run.
                falseValue = false;
                trueValue = true;
                educationLabel = null;
                connectionCountText = null;
                headline = null;
                skillsSummary = null;
                educationSummary = null;
                fullName = null;
                role = null;
                title = null;
                description = null;
                salary = null;
                city = null;
                descriptionNotEmpty = false;
                educationEmpty = false;
                experienceCount = 0;
                educationsNotEmpty = false;
                skillsNotEmpty = false;
                languagesNotEmpty = false;
                nationalitiesNotEmpty = 0;
                awardsNotEmpty = false;
                sectionsNotEmpty = false;
                attachmentsNotEmpty = 0;
                experiencesNotEmpty = false;
                hasConnections = false;
            }

            ConnectionStatus connectionStatus;
            // Read whenever mask 2322 matches, even if only the badge changed. A null profile or
            // null status gives a null state, which matches none of the three states.
            if (null != in_profile) {
                connectionStatus = in_profile.getConnectionStatus();
            } else {
                connectionStatus = null;
            }
            ConnectionState connectionState;
            if (connectionStatus != null) {
                connectionState = connectionStatus.getStatus();
            } else {
                connectionState = null;
            }
            // Mask 2320 covers profile, item and the 2048 bit, the inputs to the four connection
            // button visibilities.
            long connectionDirty = dirtyFlags & 2320L;
            if (connectionDirty != 0L) {
                if (connectionState == ConnectionState.connect) {
                    stateConnect = 1;
                } else {
                    stateConnect = 0;
                }
                if (connectionState == ConnectionState.pending) {
                    statePending = 1;
                } else {
                    statePending = 0;
                }
                if (connectionDirty != 0L) {
                    long flags;
                    long extraFlags;
                    // The connect state sets 0x20000 and 0x80000, otherwise 0x10000 and 0x40000.
                    // Only the first pair is tested later, where it forces the item status to be
                    // read again.
                    if (stateConnect != 0) {
                        flags = dirtyFlags | 0x20000L;
                        extraFlags = 524288L;
                    } else {
                        flags = dirtyFlags | 0x10000L;
                        extraFlags = 262144L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 2320L) != 0L) {
                    long flags;
                    long extraFlags;
                    // The pending state sets 0x2000 and 0x2000000, otherwise 0x1000 and 0x1000000.
                    // As with connect, only the first pair triggers re-reading the item status.
                    if (statePending != 0) {
                        flags = dirtyFlags | 0x2000L;
                        extraFlags = 33554432L;
                    } else {
                        flags = dirtyFlags | 0x1000L;
                        extraFlags = 16777216L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
            } else {
                stateConnect = 0;
                statePending = 0;
            }
            // Mask 2066 covers profile, badge and the 2048 bit, the inputs to connectButton and
            // inviteFrame.
            long connectedDirty = dirtyFlags & 2066L;
            if (connectedDirty != 0L) {
                if (connectionState == ConnectionState.connected) {
                    stateConnected = true;
                } else {
                    stateConnected = false;
                }
                if (connectedDirty != 0L) {
                    // Connected sets 0x800000, the only case in which the badge's reportable flag
                    // is read. Otherwise 0x400000 is set.
                    if (stateConnected) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                stateConnected = false;
            }
        } else {
            // None of profile, badge, item or the 2048 bit is set. The write blocks below use
            // masks contained in 2322, so these defaults never reach a view.
            falseValue = false;
            trueValue = true;
            educationLabel = null;
            connectionCountText = null;
            educationSummary = null;
            description = null;
            skillsSummary = null;
            headline = null;
            fullName = null;
            role = null;
            title = null;
            salary = null;
            city = null;
            stateConnected = false;
            statePending = 0;
            hasConnections = false;
            experienceCount = 0;
            educationsNotEmpty = false;
            skillsNotEmpty = false;
            educationEmpty = false;
            descriptionNotEmpty = false;
            nationalitiesNotEmpty = 0;
            attachmentsNotEmpty = 0;
            stateConnect = 0;
            languagesNotEmpty = false;
            awardsNotEmpty = false;
            sectionsNotEmpty = false;
            experiencesNotEmpty = false;
        }

        long bioDirty = dirtyFlags & 2080L;
        long expansionDirty = dirtyFlags & 2112L;
        boolean expanded;
        boolean expandable;
        boolean collapsed;
        // expandable is true for every state except UNDER_LIMIT, including null. For example,
        // COLLAPSED gives expandable true, collapsed true and expanded false.
        if (expansionDirty != 0L) {
            expanded = in_expansion == ExpandableTextView.State.EXPANDED;
            expandable = in_expansion != ExpandableTextView.State.UNDER_LIMIT;
            collapsed = in_expansion == ExpandableTextView.State.COLLAPSED;
        } else {
            expandable = false;
            collapsed = false;
            expanded = false;
        }

        long detailDirty = dirtyFlags & 2176L;
        boolean loaded;
        boolean notLoaded;
        // A null detail or any status other than SUCCESS gives loaded false and notLoaded true.
        // The toolbar then receives true, and the app bar, avatar and status text receive false,
        // until SUCCESS arrives.
        if (detailDirty != 0L) {
            ResourceStatus status;
            if (in_detail != null) {
                status = in_detail.getStatus();
            } else {
                status = null;
            }
            ResourceStatus success = ResourceStatus.SUCCESS;
            notLoaded = status != success;
            if (status == success) {
                loaded = true;
            } else {
                loaded = false;
            }
        } else {
            loaded = false;
            notLoaded = false;
        }

        long itemDirty = dirtyFlags & 2304L;
        ViewVisibility.ViewVisibilityStatus visibilityStatus;
        boolean in_itemShow;
        boolean in_itemHide;
        // A null item or a status other than SHOW and HIDE leaves both flags false.
        if (itemDirty != 0L) {
            if (in_item != null) {
                visibilityStatus = in_item.getStatus();
            } else {
                visibilityStatus = null;
            }
            in_itemHide = visibilityStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
            if (visibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW) {
                in_itemShow = true;
            } else {
                in_itemShow = false;
            }
        } else {
            visibilityStatus = null;
            in_itemShow = false;
            in_itemHide = false;
        }

        long subtitleDirty = dirtyFlags & 2560L;
        long nameDirty = dirtyFlags & 3072L;

        boolean isReportable;
        // The badge is consulted only when connected. A null badge counts as not reportable.
        if ((dirtyFlags & 0x800000L) != 0L && in_badge != null) {
            isReportable = in_badge.isReportable();
        } else {
            isReportable = false;
        }

        boolean sharedAttachmentsNotEmpty;
        // Runs only when the profile has no attachments. Its result is the fallback for
        // actionsLayout's visibility.
        if ((dirtyFlags & 0x100000L) != 0L) {
            ArrayList<Attachment> sharedAttachments;
            if (in_profile != null) {
                sharedAttachments = in_profile.getSharedAttachments();
            } else {
                sharedAttachments = null;
            }
            if ((sharedAttachments != null ? sharedAttachments.size() : 0) != 0) {
                sharedAttachmentsNotEmpty = true;
            } else {
                sharedAttachmentsNotEmpty = false;
            }
        } else {
            sharedAttachmentsNotEmpty = false;
        }

        boolean workPermitsNotEmpty;
        // Runs only when the profile has no nationalities. Its result is the fallback for
        // interestsLayout's visibility.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (in_profile != null) {
                workPermits = in_profile.getWorkPermits();
            }
            if ((workPermits != null ? workPermits.size() : 0) != 0) {
                workPermitsNotEmpty = true;
            } else {
                workPermitsNotEmpty = false;
            }
        } else {
            workPermitsNotEmpty = false;
        }

        // visibility status is read again when the connection state flags need it
        if ((dirtyFlags & 0x20a2000L) != 0L) {
            if (in_item != null) {
                visibilityStatus = in_item.getStatus();
            }
            // 0x82000 marks the states whose buttons depend on HIDE, and 0x2020000 below marks
            // those that depend on SHOW.
            if ((dirtyFlags & 0x82000L) != 0L) {
                in_itemHide = visibilityStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
            }
            if ((dirtyFlags & 0x2020000L) != 0L) {
                in_itemShow = visibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
            }
        }

        long connectionFlags = dirtyFlags & 2320L;
        boolean blockButtonVisible;
        boolean blockFrameVisible;
        boolean acceptFrameVisible;
        boolean messageButtonVisible;
        if (connectionFlags != 0L) {
            // In the pending state with status HIDE, messageButton shows and acceptFrame hides;
            // with SHOW it is the reverse. In the connect state, HIDE picks blockButton and SHOW
            // picks blockFrame. Any other state passes false to all four.
            messageButtonVisible = statePending != 0 ? in_itemHide : false;
            blockFrameVisible = stateConnect != 0 ? in_itemShow : false;
            blockButtonVisible = stateConnect != 0 ? in_itemHide : false;
            if (statePending != 0) {
                acceptFrameVisible = in_itemShow;
            } else {
                acceptFrameVisible = false;
            }
        } else {
            messageButtonVisible = false;
            blockButtonVisible = false;
            acceptFrameVisible = false;
            blockFrameVisible = false;
        }

        long profileFlags = dirtyFlags & 2064L;
        boolean actionsVisible;
        boolean interestsVisible;
        if (profileFlags != 0L) {
            // actionsLayout shows with the profile's own attachments and falls back to shared
            // attachments. interestsLayout shows with nationalities and falls back to work
            // permits.
            actionsVisible = attachmentsNotEmpty == 0 ? sharedAttachmentsNotEmpty : trueValue;
            interestsVisible = nationalitiesNotEmpty != 0 ? true : workPermitsNotEmpty;
        } else {
            interestsVisible = false;
            actionsVisible = false;
        }

        long connectedFlags = dirtyFlags & 2066L;
        // True only when the relevant bits are set, the state is connected and the badge is
        // reportable. Otherwise it is false.
        boolean inviteFrameVisible = connectedFlags != 0L && stateConnected ? isReportable : falseValue;

        if (detailDirty != 0L) {
            BindingAdapters.setVisibleOrGone(this.appBar, loaded);
            BindingAdapters.setVisibleOrGone(avatar, loaded);
            BindingAdapters.setVisibleOrGone(toolbar, notLoaded);
            // The included layout receives the whole detail resource, including a null one, and
            // decides its own display from it.
            loadingState.setState(in_detail);
            BindingAdapters.setVisibleOrGone(this.statusText, loaded);
        }
        if (nameDirty != 0L) {
            // The same name value is passed to loadImage on the avatar and to loadBlurredImage on
            // photoView.
            BindingAdapters.loadImage(avatar, in_name);
            BindingAdapters.loadBlurredImage(photoView, in_name);
        }
        if (profileFlags != 0L) {
            // Several views receive the same value as both text and visibility input: title for
            // subtitleText, role for roleText2, salary for experienceText, and fullName for
            // statusText and nameText2.
            TextViewBindingAdapter.setText(descriptionText, description);
            TextViewBindingAdapter.setText(this.title, educationLabel);
            BindingAdapters.setVisibleIfNotEmpty(this.title, educationSummary);
            TextViewBindingAdapter.setText(countButton, connectionCountText);
            // The connection count view is clickable only when the count is non-zero, so the id 1
            // callback never fires for a member with no connections.
            ViewBindingAdapter.setOnClick(countButton, editClickListener, hasConnections);
            BindingAdapters.setVisibleOrGone(connectButton, stateConnected);
            BindingAdapters.setVisibleOrGone(tagsLayout, descriptionNotEmpty);
            BindingAdapters.setVisibleOrGone(emptyText, educationEmpty);
            BindingAdapters.setVisibleOrGone(ratingsLayout, sectionsNotEmpty);
            BindingAdapters.setVisibleIfNotEmpty(skillsLayout, skillsSummary);
            TextViewBindingAdapter.setText(skillsText, skillsSummary);
            BindingAdapters.setVisibleOrGone(languagesLayout, awardsNotEmpty);
            BindingAdapters.setVisibleOrGone(interestsLayout, interestsVisible);
            BindingAdapters.setVisibleIfNotEmpty(titleText, title);
            TextViewBindingAdapter.setText(subtitleText, title);
            BindingAdapters.setVisibleIfNotEmpty(subtitleText, title);
            BindingAdapters.setVisibleIfNotEmpty(locationText3, role);
            TextViewBindingAdapter.setText(roleText2, role);
            BindingAdapters.setVisibleIfNotEmpty(roleText2, role);
            BindingAdapters.setVisibleIfNotEmpty(salaryText, salary);
            TextViewBindingAdapter.setText(experienceText, salary);
            BindingAdapters.setVisibleIfNotEmpty(experienceText, salary);
            BindingAdapters.setVisibleOrGone(socialLayout, skillsNotEmpty);
            BindingAdapters.setVisibleOrGone(contactLayout, languagesNotEmpty);
            BindingAdapters.setVisibleOrGone(actionsLayout, actionsVisible);
            BindingAdapters.setVisibleOrGone(contentLayout, experiencesNotEmpty);
            BindingAdapters.setVisibleOrGone(footerLayout, educationsNotEmpty);
            TextViewBindingAdapter.setText(this.statusText, fullName);
            TextViewBindingAdapter.setText(nameText2, fullName);
            // city sets the text of ageText while badgeLayout's visibility depends on city being
            // non-empty.
            BindingAdapters.setVisibleIfNotEmpty(badgeLayout, city);
            TextViewBindingAdapter.setText(this.ageText, city);
            BindingAdapters.setVisibleIfNotEmpty(nameText, headline);
            // The experience count picks a form of the experience plural resource for roleText. A
            // null profile gives 0.
            BindingAdapters.setCountText(roleText, PluralIds.experienceCount, experienceCount);
        }
        // 2048 is set only at construction and by invalidateAll, so these listeners and the
        // loading message are applied once per full invalidation and not on every pass.
        if ((2048L & dirtyFlags) != 0L) {
            blockButton.setOnClickListener(blockClickListener);
            connectButton.setOnClickListener(this.connectClickListener);
            messageButton.setOnClickListener(acceptClickListener);
            collapseText.setOnClickListener(messageClickListener);
            expandText.setOnClickListener(this.inviteClickListener);
            // The loading message is resolved from the root view's resources and handed to the
            // included layout.
            loadingState.setMessage(getRoot().getResources().getString(StringIds.loadingMessage));
        }
        // Guarded by the same mask, 2320, that computed the four flags, so stale defaults are
        // never written.
        if (connectionFlags != 0L) {
            BindingAdapters.setVisibleOrGone(blockButton, blockButtonVisible);
            BindingAdapters.setVisibleOrGone(blockFrame, blockFrameVisible);
            BindingAdapters.setVisibleOrGone(messageButton, messageButtonVisible);
            BindingAdapters.setVisibleOrGone(acceptFrame, acceptFrameVisible);
        }
        if (connectedFlags != 0L) {
            BindingAdapters.setVisibleOrGone(inviteFrame, inviteFrameVisible);
        }
        if (itemDirty != 0L) {
            // inviteFrame gets the id 5 listener, clickable only while the item status is HIDE,
            // independent of its visibility set above.
            ViewBindingAdapter.setOnClick(inviteFrame, reportClickListener, in_itemHide);
            // avatarImage and reportFrame use visible-or-invisible, so they keep their layout
            // space when hidden.
            BindingAdapters.setVisibleOrInvisible(avatarImage, in_itemHide);
            BindingAdapters.setVisibleOrInvisible(reportFrame, in_itemShow);
        }
        // View.setAlpha exists only from API level 11, hence the check on the build SDK.
        if ((dirtyFlags & 2052L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            avatarImage.setAlpha(ratingR0);
            heroLayout.setAlpha(ratingR0);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(bioText, in_subtitle);
        }
        if (expansionDirty != 0L) {
            BindingAdapters.setVisibleOrGone(chevronImage, expandable);
            BindingAdapters.setVisibleOrGone(collapseText, collapsed);
            BindingAdapters.setVisibleOrGone(expandText, expanded);
        }
        // Mask 2049 is the media bit plus the 2048 bit. The included layout's callback can be
        // null.
        if ((dirtyFlags & 2049L) != 0L) {
            loadingState.setCallback(in_media);
        }
        if (bioDirty != 0L) {
            // The bio variable feeds nameText, while the subtitle variable feeds bioText.
            TextViewBindingAdapter.setText(nameText, in_bio);
        }
        // Runs the included layout's pending bindings now, so its state, message and callback are
        // applied in the same frame as this pass.
        ViewDataBinding.executeBindingsOn(loadingState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this binding does not know, so a caller can tell the variable
        // was ignored. A value of the wrong type makes the cast throw ClassCastException, while
        // null passes through to the setter.
        boolean variableSet = true;
        if (BR.rating == variableId) {
            setRating((Float) variable);
        } else if (BR.name == variableId) {
            setName((String) variable);
        } else if (BR.media == variableId) {
            setMedia((SingleActionListener) variable);
        } else if (BR.viewState == variableId) {
            setViewState((MemberProfileView) variable);
        } else if (BR.expansion == variableId) {
            setExpansion((ExpandableTextView.State) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.bio == variableId) {
            setBio((android.text.SpannableString) variable);
        } else if (BR.badge == variableId) {
            setBadge((Profile) variable);
        } else if (BR.profile == variableId) {
            setProfile((MemberDetails) variable);
        } else if (BR.item == variableId) {
            setItem((ViewVisibility) variable);
        } else if (BR.detail == variableId) {
            setDetail((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
