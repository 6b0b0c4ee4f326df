/*
 * Connects a notification-settings screen to thirteen Boolean flags and one
 * NotificationSettingsListener. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies observers and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views that depend on the changed flags: checked state,
 * alpha, or VISIBLE/GONE. User taps and check changes travel the other way, through listener
 * objects that each carry a source id; onItemClick and onItemChecked use that id to call the
 * matching method on the current settingsItem. The one two-way binding writes the smsSwitch state
 * back through setMessagesEnabled.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.calvaria.listener.CheckedChangeListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.settings.notifications.jobalerts.NotificationSettingsListener;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * Implements both listener callbacks itself, so every ClickListener and CheckedChangeListener
 * built in the constructor sends its events back here, tagged with the integer it was created
 * with.
 */
public class FragmentPushNotificationSettingsBindingImpl extends NotificationSettingsBinding implements CheckedChangeListener.OnItemCheckedListener, ClickListener.OnItemClickListener{


    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views, and
     * every view slot is found by its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;

    }

    /**
     * Slot 0 of the mapped bindings array, the root view; the other fields are views that only
     * this class touches, by alpha or visibility.
     */
    private final NestedScrollView scrollView;
    private final ImageView logoImage;
    private final RelativeLayout headerLayout;
    private final TextView smsLabel;
    private final TextView smsDescription;
    private final ImageView smsIcon;
    private final TextView firstActionText;
    private final TextView likesLabel;
    private final TextView commentsLabel;
    private final TextView likesHint;
    private final TextView emailHint;
    private final TextView emailNote;
    private final TextView digestHint;
    private final TextView digestNote;
    private final TextView followsTitle;
    private final RelativeLayout followsRow;
    private final TextView setPushSubtitle;
    private final TextView setEmailSubtitle;
    private final RelativeLayout setSmsLayout;
    private final TextView setSmsTitle;
    private final RelativeLayout followsFooter;
    private final TextView newsHint;
    private final ImageView followsIcon;
    private final TextView followsAction;
    private final TextView pushLabel;
    private final TextView pushNote;
    private final TextView pushHelp;
    private final TextView marketingHint;
    private final TextView marketingNote;
    private final TextView pushDetail;
    private final ImageView pushIcon;
    private final TextView secondActionText;
    private final TextView emailDetail;
    private final TextView emailSummary;


    /**
     * Maps the inflated hierarchy into a 45-slot array, indices 0 to 44, and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public FragmentPushNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the base constructor is the count of observed local fields; none are
     * registered, so onFieldChange is never given work to do.
     */
    private FragmentPushNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Switch) bindings[39]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Switch) bindings[42]
            );
        // Clears the binding tags used during mapping, so those tags no longer sit on the views
        // once their references are stored in fields.
        this.pushBox.setTag(null);
        this.emailBox.setTag(null);
        this.smsBox.setTag(null);
        this.inAppBox.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[11];
        this.logoImage.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[12];
        this.headerLayout.setTag(null);
        this.smsLabel = (android.widget.TextView) bindings[14];
        this.smsLabel.setTag(null);
        this.smsDescription = (android.widget.TextView) bindings[15];
        this.smsDescription.setTag(null);
        this.smsIcon = (android.widget.ImageView) bindings[16];
        this.smsIcon.setTag(null);
        this.firstActionText = (android.widget.TextView) bindings[17];
        this.firstActionText.setTag(null);
        this.likesLabel = (android.widget.TextView) bindings[19];
        this.likesLabel.setTag(null);
        this.commentsLabel = (android.widget.TextView) bindings[2];
        this.commentsLabel.setTag(null);
        this.likesHint = (android.widget.TextView) bindings[20];
        this.likesHint.setTag(null);
        this.emailHint = (android.widget.TextView) bindings[22];
        this.emailHint.setTag(null);
        this.emailNote = (android.widget.TextView) bindings[23];
        this.emailNote.setTag(null);
        this.digestHint = (android.widget.TextView) bindings[25];
        this.digestHint.setTag(null);
        this.digestNote = (android.widget.TextView) bindings[26];
        this.digestNote.setTag(null);
        this.followsTitle = (android.widget.TextView) bindings[27];
        this.followsTitle.setTag(null);
        this.followsRow = (android.widget.RelativeLayout) bindings[28];
        this.followsRow.setTag(null);
        this.setPushSubtitle = (android.widget.TextView) bindings[3];
        this.setPushSubtitle.setTag(null);
        this.setEmailSubtitle = (android.widget.TextView) bindings[30];
        this.setEmailSubtitle.setTag(null);
        this.setSmsLayout = (android.widget.RelativeLayout) bindings[31];
        this.setSmsLayout.setTag(null);
        this.setSmsTitle = (android.widget.TextView) bindings[33];
        this.setSmsTitle.setTag(null);
        this.followsFooter = (android.widget.RelativeLayout) bindings[34];
        this.followsFooter.setTag(null);
        this.newsHint = (android.widget.TextView) bindings[36];
        this.newsHint.setTag(null);
        this.followsIcon = (android.widget.ImageView) bindings[37];
        this.followsIcon.setTag(null);
        this.followsAction = (android.widget.TextView) bindings[38];
        this.followsAction.setTag(null);
        this.pushLabel = (android.widget.TextView) bindings[4];
        this.pushLabel.setTag(null);
        this.pushNote = (android.widget.TextView) bindings[40];
        this.pushNote.setTag(null);
        this.pushHelp = (android.widget.TextView) bindings[41];
        this.pushHelp.setTag(null);
        this.marketingHint = (android.widget.TextView) bindings[43];
        this.marketingHint.setTag(null);
        this.marketingNote = (android.widget.TextView) bindings[44];
        this.marketingNote.setTag(null);
        this.pushDetail = (android.widget.TextView) bindings[5];
        this.pushDetail.setTag(null);
        this.pushIcon = (android.widget.ImageView) bindings[6];
        this.pushIcon.setTag(null);
        this.secondActionText = (android.widget.TextView) bindings[7];
        this.secondActionText.setTag(null);
        this.emailDetail = (android.widget.TextView) bindings[8];
        this.emailDetail.setTag(null);
        this.emailSummary = (android.widget.TextView) bindings[9];
        this.emailSummary.setTag(null);
        this.pushSwitch.setTag(null);
        this.emailSwitch.setTag(null);
        this.smsSwitch.setTag(null);
        this.inAppSwitch.setTag(null);
        this.digestSwitch.setTag(null);
        this.marketingSwitch.setTag(null);
        // Attaches this binding to the root view, so the root can be traced back to it later.
        setRootTag(root);
        // listeners
        emailCheckedListener = new CheckedChangeListener(this, 1);
        // The second argument is the source id that chooses the case in onItemChecked or
        // onItemClick; for example, 13 leads to onSmsChanged, and this listener is set on
        // pushSwitch further down.
        smsCheckedListener = new CheckedChangeListener(this, 13);
        pushCheckedListener = new CheckedChangeListener(this, 9);
        firstClickListener = new ClickListener(this, 4);
        secondClickListener = new ClickListener(this, 2);
        inAppBoxCheckedListener = new CheckedChangeListener(this, 10);
        inAppSwitchCheckedListener = new CheckedChangeListener(this, 5);
        smsBoxCheckedListener = new CheckedChangeListener(this, 3);
        pushBoxCheckedListener = new CheckedChangeListener(this, 11);
        emailSwitchCheckedListener = new CheckedChangeListener(this, 6);
        marketingSwitchCheckedListener = new CheckedChangeListener(this, 14);
        followsActionClickListener = new ClickListener(this, 12);
        followsTitleClickListener = new ClickListener(this, 8);
        lastCheckedListener = new CheckedChangeListener(this, 7);
        // Must come after every listener field is assigned, because the rebind it asks for
        // attaches those listeners to the views.
        invalidateAll();
    }

    /**
     * Puts the flags at exactly 0x4000, the bit that every update block in executeBindings tests,
     * so the next pass refreshes all views and also runs the listener-wiring block, which tests
     * only that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the flags rather than ORing into them; any per-variable bits already pending
            // are dropped, which is harmless because 0x4000 covers every block they would have
            // triggered.
            mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings; the dirty bit set just above is what tells that pass what to
        // refresh.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a
        // half-written update is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores into likesEnabled; bit 0x2 makes the next pass set the alpha of likesLabel and
     * likesHint and the checked state of inAppSwitch. The 238 sent to observers is the same id
     * that setVariable routes here.
     */
    @Override
    public void setFollowsEnabled(Boolean FollowsEnabled) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after it has taken the bits.
        this.likesEnabled = FollowsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setDigestEnabled(Boolean DigestEnabled) {
        // Stores into followsEnabled; bit 0x20 drives visibility, with followsTitle shown when
        // false and followsRow, setSmsLayout, followsFooter, followsIcon and followsAction shown
        // when true.
        this.followsEnabled = DigestEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }
    @Override
    public void setCommentsEnabled(Boolean CommentsEnabled) {
        // Stores into emailEnabled; bit 0x400 toggles firstActionText and joins the push bit 0x40
        // in working out which email-related views are visible.
        this.emailEnabled = CommentsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setMarketingEnabled(Boolean MarketingEnabled) {
        // Stores into jobAlertsEnabled; bit 0x800 sets the checked state of inAppBox and the alpha
        // of setSmsTitle.
        this.jobAlertsEnabled = MarketingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }
    @Override
    public void setEventsEnabled(Boolean EventsEnabled) {
        // Stores into inAppEnabled; bit 0x200 sets the checked state of smsBox and the alpha of
        // smsLabel and smsDescription.
        this.inAppEnabled = EventsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(461);
        super.requestRebind();
    }
    @Override
    public void setLikesEnabled(Boolean LikesEnabled) {
        // Stores into commentsEnabled; bit 0x10 sets the alpha of emailHint and emailNote and the
        // checked state of emailSwitch.
        this.commentsEnabled = LikesEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setEmailEnabled(Boolean EmailEnabled) {
        // Stores into digestEnabled; bit 0x4 sets the checked state of emailBox and the alpha of
        // setEmailSubtitle.
        this.digestEnabled = EmailEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setNewsEnabled(Boolean NewsEnabled) {
        // Stores into marketingEnabled; bit 0x8 sets the alpha of marketingHint and marketingNote
        // and the checked state of marketingSwitch.
        this.marketingEnabled = NewsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(447);
        super.requestRebind();
    }
    @Override
    public void setPushEnabled(Boolean PushEnabled) {
        // Stores into newsEnabled; bit 0x80 sets the checked state of pushBox and the alpha of
        // newsHint.
        this.newsEnabled = PushEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setMessagesEnabled(Boolean MessagesEnabled) {
        // Stores into smsEnabled; bit 0x1000 sets six alphas and the checked state of smsSwitch.
        // The inverse callback on smsSwitch also calls this setter.
        this.smsEnabled = MessagesEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setInAppEnabled(Boolean InAppEnabled) {
        // Stores into pushEnabled; bit 0x40 drives the push visibility rules and, with
        // emailEnabled, the combined push-and-email visibility rules.
        this.pushEnabled = InAppEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setSmsEnabled(Boolean SmsEnabled) {
        // Stores into eventsEnabled; bit 0x100 sets the alpha of pushNote and pushHelp and the
        // checked state of pushSwitch.
        this.eventsEnabled = SmsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setJobAlertsEnabled(Boolean JobAlertsEnabled) {
        // Stores into messagesEnabled; bit 0x2000 sets the alpha of digestHint and digestNote and
        // the checked state of digestSwitch.
        this.messagesEnabled = JobAlertsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }
    @Override
    public void setSettingsItem(com.calvaria.settings.notifications.jobalerts.NotificationSettingsListener SettingsItem) {
        // No update block tests bit 0x1; the listener matters only when a callback runs, because
        // every callback reads settingsItem at that moment.
        this.settingsItem = SettingsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them inside one lock, so a setter running during
        // the pass sets a fresh bit and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all blocks in this pass use the same value even
        // if a setter writes the field meanwhile.
        java.lang.Boolean likesEnabled = this.likesEnabled;
        java.lang.Boolean digestEnabled = this.digestEnabled;
        java.lang.Boolean marketingEnabled = this.marketingEnabled;
        java.lang.Boolean commentsEnabled = this.commentsEnabled;
        java.lang.Boolean followsEnabled = this.followsEnabled;
        java.lang.Boolean pushEnabled = this.pushEnabled;
        java.lang.Boolean newsEnabled = this.newsEnabled;
        java.lang.Boolean eventsEnabled = this.eventsEnabled;
        java.lang.Boolean inAppEnabled = this.inAppEnabled;
        java.lang.Boolean emailEnabled = this.emailEnabled;
        java.lang.Boolean jobAlertsEnabled = this.jobAlertsEnabled;
        java.lang.Boolean smsEnabled = this.smsEnabled;
        java.lang.Boolean messagesEnabled = this.messagesEnabled;
        // These defaults are only read by blocks whose masks match the ones that compute them, so
        // an untouched variable never writes its default into a view.
        boolean likesEnabledUnboxed = false;
        float likesAlpha = 0;
        boolean digestEnabledUnboxed = false;
        float digestAlpha = 0;
        boolean marketingEnabledUnboxed = false;
        float marketingAlpha = 0;
        boolean commentsEnabledUnboxed = false;
        float commentsAlpha = 0;
        boolean followsEnabledUnboxed = false;
        boolean followsDisabled = false;
        boolean pushEnabledUnboxed = false;
        boolean pushDisabled = false;
        boolean newsEnabledUnboxed = false;
        float newsAlpha = 0;
        boolean eventsEnabledUnboxed = false;
        float eventsAlpha = 0;
        boolean inAppEnabledUnboxed = false;
        float inAppAlpha = 0;
        boolean emailEnabledUnboxed = false;
        boolean jobAlertsEnabledUnboxed = false;
        float jobAlertsAlpha = 0;
        boolean smsEnabledUnboxed = false;
        float smsAlpha = 0;
        boolean messagesEnabledUnboxed = false;
        float messagesAlpha = 0;
        boolean emailDisabled = false;
        boolean pushAndEmailEnabled = false;
        boolean pushEnabledEmailDisabled = false;

        // Disabled sections are shown at half opacity
        if (((dirtyFlags & 0x4002L) != 0)) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows up as unchecked,
            // half opacity or GONE, never as an exception.
            likesEnabledUnboxed = ViewDataBinding.safeUnbox(likesEnabled);
            if((dirtyFlags & 0x4002L) != 0) {
                if(likesEnabledUnboxed) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Enabled sections stay fully opaque (1.0) and disabled ones drop to 0.5; for example,
            // a null likesEnabled gives 0.5 for likesLabel and likesHint.
            likesAlpha = ((likesEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x4004L) != 0)) {
            digestEnabledUnboxed = ViewDataBinding.safeUnbox(digestEnabled);
            if((dirtyFlags & 0x4004L) != 0) {
                if(digestEnabledUnboxed) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            digestAlpha = ((digestEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x4008L) != 0)) {
            marketingEnabledUnboxed = ViewDataBinding.safeUnbox(marketingEnabled);
            if((dirtyFlags & 0x4008L) != 0) {
                if(marketingEnabledUnboxed) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            marketingAlpha = ((marketingEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x4010L) != 0)) {
            commentsEnabledUnboxed = ViewDataBinding.safeUnbox(commentsEnabled);
            if((dirtyFlags & 0x4010L) != 0) {
                if(commentsEnabledUnboxed) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            commentsAlpha = ((commentsEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x4020L) != 0)) {
            followsEnabledUnboxed = ViewDataBinding.safeUnbox(followsEnabled);
            // Gives the inverse of followsEnabled, so followsTitle and the follows row group are
            // never visible together.
            followsDisabled = ViewDataBinding.safeUnbox(!followsEnabledUnboxed);
        }
        if (((dirtyFlags & 0x4440L) != 0)) {
            // This block also runs when only the email bit 0x400 changes (mask 0x4440), because
            // the combined visibility below needs pushEnabledUnboxed as well.
            pushEnabledUnboxed = ViewDataBinding.safeUnbox(pushEnabled);
            if((dirtyFlags & 0x4440L) != 0) {
                if(pushEnabledUnboxed) {
                        // When push is enabled, these two branch bits are what later allow the
                        // email-disabled check to run; when push is off, neither is set.
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            // pushDisabled is needed only by the push-only visibility block, so it is computed
            // only when the push bit or the full-refresh bit is set.
            if ((dirtyFlags & 0x4040L) != 0) {
                pushDisabled = ViewDataBinding.safeUnbox(!pushEnabledUnboxed);
            }
        }
        if (((dirtyFlags & 0x4080L) != 0)) {
            newsEnabledUnboxed = ViewDataBinding.safeUnbox(newsEnabled);
            if((dirtyFlags & 0x4080L) != 0) {
                if(newsEnabledUnboxed) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            newsAlpha = ((newsEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x4100L) != 0)) {
            eventsEnabledUnboxed = ViewDataBinding.safeUnbox(eventsEnabled);
            if((dirtyFlags & 0x4100L) != 0) {
                if(eventsEnabledUnboxed) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            eventsAlpha = ((eventsEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x4200L) != 0)) {
            inAppEnabledUnboxed = ViewDataBinding.safeUnbox(inAppEnabled);
            if((dirtyFlags & 0x4200L) != 0) {
                if(inAppEnabledUnboxed) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            inAppAlpha = ((inAppEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x4400L) != 0)) {
            emailEnabledUnboxed = ViewDataBinding.safeUnbox(emailEnabled);
        }
        if (((dirtyFlags & 0x4800L) != 0)) {
            jobAlertsEnabledUnboxed = ViewDataBinding.safeUnbox(jobAlertsEnabled);
            if((dirtyFlags & 0x4800L) != 0) {
                if(jobAlertsEnabledUnboxed) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            jobAlertsAlpha = ((jobAlertsEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x5000L) != 0)) {
            smsEnabledUnboxed = ViewDataBinding.safeUnbox(smsEnabled);
            if((dirtyFlags & 0x5000L) != 0) {
                if(smsEnabledUnboxed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            smsAlpha = ((smsEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        if (((dirtyFlags & 0x6000L) != 0)) {
            messagesEnabledUnboxed = ViewDataBinding.safeUnbox(messagesEnabled);
            if((dirtyFlags & 0x6000L) != 0) {
                if(messagesEnabledUnboxed) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            messagesAlpha = ((messagesEnabledUnboxed) ? (1.0f) : (0.5f));
        }
        // Reached only when push is enabled. It re-reads emailEnabled because the earlier email
        // block is skipped when only the push bit changed, yet the combined rule still needs the
        // email value.
        if (((dirtyFlags & 0x1000010000L) != 0)) {
            emailEnabledUnboxed = ViewDataBinding.safeUnbox(emailEnabled);
            if (((dirtyFlags & 0x10000L) != 0)) {
                // Example: push true, email false, so emailDisabled is true and
                // pushEnabledEmailDisabled becomes true further down. If push is false, this never
                // runs and emailDisabled keeps its default of false.
                emailDisabled = !emailEnabledUnboxed;
            }
        }
        if (((dirtyFlags & 0x4440L) != 0)) {
            // True only when push and email are both on; with push off, both derived values are
            // false whatever email holds, so all views in that group go GONE.
            pushAndEmailEnabled = ((pushEnabledUnboxed) ? (emailEnabledUnboxed) : (false));
            pushEnabledEmailDisabled = ((pushEnabledUnboxed) ? (emailDisabled) : (false));
        }
        if (((dirtyFlags & 0x4080L) != 0)) {
                // Puts the newsEnabled value on pushBox. Setting it from code can also fire the
                // box's checked-change listener once that listener is attached.
                CompoundButtonBindingAdapter.setChecked(this.pushBox, newsEnabledUnboxed);
                // View.setAlpha exists only from API 11, so on older builds the alpha step is
                // skipped and only the checked state is applied.
                if(getBuildSdkInt() >= 11) {

                    this.newsHint.setAlpha(newsAlpha);
                }
        }
        // Wiring runs only on a full refresh (0x4000), which the constructor's invalidateAll
        // guarantees once. Setters never set this bit, so the listeners are attached once and not
        // again after each change.
        if (((dirtyFlags & 0x4000L) != 0)) {
                CompoundButtonBindingAdapter.setListeners(this.pushBox, pushBoxCheckedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.emailBox, pushCheckedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.smsBox, smsBoxCheckedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.inAppBox, inAppBoxCheckedListener, null);
                this.firstActionText.setOnClickListener(firstClickListener);
                this.followsTitle.setOnClickListener(followsTitleClickListener);
                this.followsAction.setOnClickListener(followsActionClickListener);
                this.secondActionText.setOnClickListener(secondClickListener);
                CompoundButtonBindingAdapter.setListeners(this.pushSwitch, smsCheckedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.emailSwitch, emailSwitchCheckedListener, null);
                // smsSwitch is the only view given an InverseBindingListener: after the forward
                // listener runs, checkedCallback copies the new state into smsEnabled, which marks
                // bit 0x1000 and pushes the same value back onto smsSwitch in the next pass.
                CompoundButtonBindingAdapter.setListeners(this.smsSwitch, emailCheckedListener, checkedCallback);
                CompoundButtonBindingAdapter.setListeners(this.inAppSwitch, inAppSwitchCheckedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.digestSwitch, lastCheckedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.marketingSwitch, marketingSwitchCheckedListener, null);
        }
        if (((dirtyFlags & 0x4004L) != 0)) {
                CompoundButtonBindingAdapter.setChecked(this.emailBox, digestEnabledUnboxed);
                if(getBuildSdkInt() >= 11) {

                    this.setEmailSubtitle.setAlpha(digestAlpha);
                }
        }
        if (((dirtyFlags & 0x4200L) != 0)) {
                CompoundButtonBindingAdapter.setChecked(this.smsBox, inAppEnabledUnboxed);
                if(getBuildSdkInt() >= 11) {

                    this.smsLabel.setAlpha(inAppAlpha);
                    this.smsDescription.setAlpha(inAppAlpha);
                }
        }
        if (((dirtyFlags & 0x4800L) != 0)) {
                CompoundButtonBindingAdapter.setChecked(this.inAppBox, jobAlertsEnabledUnboxed);
                if(getBuildSdkInt() >= 11) {

                    this.setSmsTitle.setAlpha(jobAlertsAlpha);
                }
        }
        if (((dirtyFlags & 0x4440L) != 0)) {
                // The same rule controls seven views: six are shown when push and email are both
                // on, and secondActionText is shown only when push is on and email is off.
                BindingAdapters.setVisibleOrGone(this.recyclerView, pushAndEmailEnabled);
                BindingAdapters.setVisibleOrGone(this.logoImage, pushAndEmailEnabled);
                BindingAdapters.setVisibleOrGone(this.headerLayout, pushAndEmailEnabled);
                BindingAdapters.setVisibleOrGone(this.smsIcon, pushAndEmailEnabled);
                BindingAdapters.setVisibleOrGone(this.secondActionText, pushEnabledEmailDisabled);
                BindingAdapters.setVisibleOrGone(this.emailDetail, pushAndEmailEnabled);
                BindingAdapters.setVisibleOrGone(this.emailSummary, pushAndEmailEnabled);
        }
        if (((dirtyFlags & 0x4400L) != 0)) {
                // Depends on the email flag alone, unlike the combined rule above, so
                // firstActionText can be visible even while push is off.
                BindingAdapters.setVisibleOrGone(this.firstActionText, emailEnabledUnboxed);
        }
        if (((dirtyFlags & 0x4002L) != 0)) {
                if(getBuildSdkInt() >= 11) {

                    // The likes alpha affects these two labels, while its checked state goes to
                    // inAppSwitch.
                    this.likesLabel.setAlpha(likesAlpha);
                    this.likesHint.setAlpha(likesAlpha);
                }
                CompoundButtonBindingAdapter.setChecked(this.inAppSwitch, likesEnabledUnboxed);
        }
        if (((dirtyFlags & 0x5000L) != 0)) {
                if(getBuildSdkInt() >= 11) {

                    // emailDetail and emailSummary get their alpha from smsEnabled but their
                    // visibility from the push-and-email rule, so a change to either flag can
                    // affect them.
                    this.commentsLabel.setAlpha(smsAlpha);
                    this.setPushSubtitle.setAlpha(smsAlpha);
                    this.pushLabel.setAlpha(smsAlpha);
                    this.pushDetail.setAlpha(smsAlpha);
                    this.emailDetail.setAlpha(smsAlpha);
                    this.emailSummary.setAlpha(smsAlpha);
                }
                // Writing the checked state here can make smsSwitch report a change;
                // checkedCallback then writes the same value back through setMessagesEnabled.
                CompoundButtonBindingAdapter.setChecked(this.smsSwitch, smsEnabledUnboxed);
        }
        if (((dirtyFlags & 0x4010L) != 0)) {
                if(getBuildSdkInt() >= 11) {

                    this.emailHint.setAlpha(commentsAlpha);
                    this.emailNote.setAlpha(commentsAlpha);
                }
                CompoundButtonBindingAdapter.setChecked(this.emailSwitch, commentsEnabledUnboxed);
        }
        if (((dirtyFlags & 0x6000L) != 0)) {
                if(getBuildSdkInt() >= 11) {

                    this.digestHint.setAlpha(messagesAlpha);
                    this.digestNote.setAlpha(messagesAlpha);
                }
                CompoundButtonBindingAdapter.setChecked(this.digestSwitch, messagesEnabledUnboxed);
        }
        if (((dirtyFlags & 0x4020L) != 0)) {
                // followsTitle uses the inverse flag, so it appears only while the rest of the
                // follows views below are hidden.
                BindingAdapters.setVisibleOrGone(this.followsTitle, followsDisabled);
                BindingAdapters.setVisibleOrGone(this.followsRow, followsEnabledUnboxed);
                BindingAdapters.setVisibleOrGone(this.setSmsLayout, followsEnabledUnboxed);
                BindingAdapters.setVisibleOrGone(this.followsFooter, followsEnabledUnboxed);
                BindingAdapters.setVisibleOrGone(this.followsIcon, followsEnabledUnboxed);
                BindingAdapters.setVisibleOrGone(this.followsAction, followsEnabledUnboxed);
        }
        if (((dirtyFlags & 0x4040L) != 0)) {
                // With push on, setPushSubtitle and pushIcon are shown; with push off, pushLabel
                // and pushDetail are shown instead.
                BindingAdapters.setVisibleOrGone(this.setPushSubtitle, pushEnabledUnboxed);
                BindingAdapters.setVisibleOrGone(this.pushLabel, pushDisabled);
                BindingAdapters.setVisibleOrGone(this.pushDetail, pushDisabled);
                BindingAdapters.setVisibleOrGone(this.pushIcon, pushEnabledUnboxed);
        }
        if (((dirtyFlags & 0x4100L) != 0)) {
                if(getBuildSdkInt() >= 11) {

                    this.pushNote.setAlpha(eventsAlpha);
                    this.pushHelp.setAlpha(eventsAlpha);
                }
                // pushSwitch gets its checked state from eventsEnabled, and its change listener
                // has source id 13.
                CompoundButtonBindingAdapter.setChecked(this.pushSwitch, eventsEnabledUnboxed);
        }
        if (((dirtyFlags & 0x4008L) != 0)) {
                if(getBuildSdkInt() >= 11) {

                    this.marketingHint.setAlpha(marketingAlpha);
                    this.marketingNote.setAlpha(marketingAlpha);
                }
                // marketingSwitch gets its checked state from marketingEnabled, and user changes
                // go out through source id 14, which calls onPushChanged.
                CompoundButtonBindingAdapter.setChecked(this.marketingSwitch, marketingEnabledUnboxed);
        }
    }


    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {


        // Source ids come from the ClickListener instances: 2 from secondActionText, 4 from
        // firstActionText, 8 from followsTitle and 12 from followsAction. Any other id is ignored.
        switch(sourceId) {
            case 2: {
                // Copying the field into a local first means the null check and the call use the
                // same reference, so a click with no listener set does nothing.
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onCommentsEnabled();
                }
                break;
            }
            case 4: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onCommentsDisabled();
                }
                break;
            }
            case 8: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onDetailsExpanded();
                }
                break;
            }
            case 12: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onDetailsCollapsed();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {


        // Source ids match the CheckedChangeListener instances: 1 smsSwitch, 3 smsBox, 5
        // inAppSwitch, 6 emailSwitch, 7 digestSwitch, 9 emailBox, 10 inAppBox, 11 pushBox, 13
        // pushSwitch, 14 marketingSwitch. The new checked state is passed on unchanged.
        switch(sourceId) {
            case 1: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    // smsSwitch reports here, before its InverseBindingListener writes the same
                    // state into smsEnabled.
                    settingsItem.onJobAlertsChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onReminderChanged(callbackArg_1);
                }
                break;
            }
            case 5: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onDailyDigestChanged(callbackArg_1);
                }
                break;
            }
            case 6: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onWeeklyDigestChanged(callbackArg_1);
                }
                break;
            }
            case 7: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onNewsletterChanged(callbackArg_1);
                }
                break;
            }
            case 9: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onEmailChanged(callbackArg_1);
                }
                break;
            }
            case 10: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onMarketingChanged(callbackArg_1);
                }
                break;
            }
            case 11: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onSavedSearchChanged(callbackArg_1);
                }
                break;
            }
            case 13: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onSmsChanged(callbackArg_1);
                }
                break;
            }
            case 14: {
                NotificationSettingsListener settingsItem = this.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onPushChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * These listener fields are final and assigned in the constructor before invalidateAll, so
     * they are never null when the wiring block runs.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener emailCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener smsCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener pushCheckedListener;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener inAppBoxCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener inAppSwitchCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener smsBoxCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener pushBoxCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener emailSwitchCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener marketingSwitchCheckedListener;
    private final android.view.View.OnClickListener followsActionClickListener;
    private final android.view.View.OnClickListener followsTitleClickListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener lastCheckedListener;
    // Writes the switch state back into the bound value
    private InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just set on smsSwitch; the write-back below goes to
            // smsEnabled by way of setMessagesEnabled.
            boolean callbackArg0 = smsSwitch.isChecked();
            FragmentPushNotificationSettingsBindingImpl binding = FragmentPushNotificationSettingsBindingImpl.this;
            java.lang.Boolean smsEnabled = binding.smsEnabled;
            if (binding != null) {
                // Goes through the public setter, so the change also notifies observers under id
                // 232 and schedules a rebind, not only storing the value.
                binding.setMessagesEnabled(callbackArg0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (238 == variableId) {
            // The cast is unchecked, so a value of the wrong type for a known id throws
            // ClassCastException, while a null value passes through and is later treated as false.
            setFollowsEnabled((Boolean) variable);
        } else if (310 == variableId) {
            setDigestEnabled((Boolean) variable);
        } else if (231 == variableId) {
            setCommentsEnabled((Boolean) variable);
        } else if (465 == variableId) {
            setMarketingEnabled((Boolean) variable);
        } else if (461 == variableId) {
            setEventsEnabled((Boolean) variable);
        } else if (199 == variableId) {
            setLikesEnabled((Boolean) variable);
        } else if (82 == variableId) {
            setEmailEnabled((Boolean) variable);
        } else if (447 == variableId) {
            setNewsEnabled((Boolean) variable);
        } else if (67 == variableId) {
            setPushEnabled((Boolean) variable);
        } else if (232 == variableId) {
            setMessagesEnabled((Boolean) variable);
        } else if (181 == variableId) {
            setInAppEnabled((Boolean) variable);
        } else if (146 == variableId) {
            setSmsEnabled((Boolean) variable);
        } else if (311 == variableId) {
            setJobAlertsEnabled((Boolean) variable);
        } else if (202 == variableId) {
            setSettingsItem((com.calvaria.settings.notifications.jobalerts.NotificationSettingsListener) variable);
        } else {
            // An unknown id leaves every field and dirty bit unchanged and returns false, which
            // tells the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
