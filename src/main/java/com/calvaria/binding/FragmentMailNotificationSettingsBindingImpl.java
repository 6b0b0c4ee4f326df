/*
 * Binds a notification settings screen's views to 28 nullable variables and sends user input back
 * out. Each setter stores its value, sets its own bit in a shared dirty mask under a lock and
 * schedules a rebind. executeBindings then takes and clears that mask, recomputes only the checked
 * states, half-alpha dimming, section visibility and texts whose bits are set, and writes them to
 * the views. invalidateAll sets one extra bit that forces a full pass, and only that pass attaches
 * the listeners. Checkbox, switch and row-click events arrive through numbered
 * CheckedChangeListener and ClickListener objects and are forwarded to the
 * NotificationToggleListener held in category; three switches also write their state back through
 * their setters.
 */
package com.calvaria.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.listener.CheckedChangeListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.settings.notifications.callbacks.NotificationToggleListener;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * Implements both item-listener interfaces so that every numbered CheckedChangeListener and
 * ClickListener built in the constructor calls back into one of two switch statements, keyed by
 * the id it was created with.
 */
public class FragmentMailNotificationSettingsBindingImpl extends FragmentMailNotificationSettingsBinding implements CheckedChangeListener.OnItemCheckedListener, ClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each mboundViewN field holds the view from slot N of the mapBindings array, so mboundView61
     * is slot 61; the numbers tie these fields to the layout, not to any order in this class.
     */
    private final NestedScrollView mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView11;
    private final RelativeLayout mboundView12;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final ImageView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView19;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final RelativeLayout mboundView23;
    private final TextView mboundView25;
    private final RelativeLayout mboundView26;
    private final TextView mboundView28;
    private final RelativeLayout mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView31;
    private final ImageView mboundView32;
    private final TextView mboundView33;
    private final TextView mboundView35;
    private final TextView mboundView36;
    private final TextView mboundView37;
    private final TextView mboundView39;
    private final TextView mboundView4;
    private final TextView mboundView40;
    private final TextView mboundView41;
    private final TextView mboundView43;
    private final TextView mboundView44;
    private final TextView mboundView45;
    private final TextView mboundView46;
    private final RelativeLayout mboundView47;
    private final TextView mboundView49;
    private final TextView mboundView5;
    private final RelativeLayout mboundView50;
    private final TextView mboundView52;
    private final RelativeLayout mboundView53;
    private final TextView mboundView55;
    private final RelativeLayout mboundView56;
    private final TextView mboundView58;
    private final RelativeLayout mboundView59;
    private final ImageView mboundView6;
    private final TextView mboundView61;
    private final ImageView mboundView62;
    private final TextView mboundView63;
    private final TextView mboundView65;
    private final TextView mboundView66;
    private final TextView mboundView67;
    private final TextView mboundView68;
    private final RelativeLayout mboundView69;
    private final TextView mboundView7;
    private final TextView mboundView71;
    private final RelativeLayout mboundView72;
    private final TextView mboundView74;
    private final RelativeLayout mboundView75;
    private final TextView mboundView77;
    private final RelativeLayout mboundView78;
    private final TextView mboundView8;
    private final TextView mboundView80;
    private final ImageView mboundView81;
    private final TextView mboundView82;
    private final TextView mboundView84;
    private final TextView mboundView85;
    private final TextView mboundView87;
    private final TextView mboundView88;
    private final TextView mboundView9;
    /**
     * Two-way path for quietHoursSwitch. CompoundButtonBindingAdapter runs mCallback28 first and
     * then this onChange, which reads isChecked and passes it to setQuietHours. The field
     * therefore follows the user, and the rebind that follows re-applies the same value to the
     * switch.
     */
    private InverseBindingListener quietHoursSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentMailNotificationSettingsBindingImpl.this.quietHoursSwitch.isChecked();
            FragmentMailNotificationSettingsBindingImpl binding = FragmentMailNotificationSettingsBindingImpl.this;
            Boolean quietHours = binding.quietHours;
            if (binding != null) {
                binding.setQuietHours(checked);
            }
        }
    };
    /**
     * Same write-back for weekendSwitch: a user toggle reaches category as case 29 through
     * mCallback29, and then this listener stores the new state through setWeekendMute.
     */
    private InverseBindingListener weekendSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentMailNotificationSettingsBindingImpl.this.weekendSwitch.isChecked();
            FragmentMailNotificationSettingsBindingImpl binding = FragmentMailNotificationSettingsBindingImpl.this;
            Boolean weekendMute = binding.weekendMute;
            if (binding != null) {
                binding.setWeekendMute(checked);
            }
        }
    };
    /**
     * typingSwitch writes back through setBadge, and badge is also the variable that
     * executeBindings reads to set typingSwitch's checked state. Both directions therefore use
     * badge, not the typingIndicator field.
     */
    private InverseBindingListener typingSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentMailNotificationSettingsBindingImpl.this.typingSwitch.isChecked();
            FragmentMailNotificationSettingsBindingImpl binding = FragmentMailNotificationSettingsBindingImpl.this;
            Boolean typingIndicator = binding.badge;
            if (binding != null) {
                binding.setBadge(checked);
            }
        }
    };
    /**
     * Pending-change mask. Each setter ORs in one bit from 0x1 to 0x8000000, and invalidateAll
     * uses 0x10000000. The initial -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the mask to the full-pass bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second mask word. No setter writes a bit into it; it is zeroed wherever mDirtyFlags is
     * reset, and hasPendingBindings checks it together with mDirtyFlags.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Each mCallbackN is created with id N and reports that id to onItemChecked or onItemClick.
     * The field, the id and the switch case must agree: for example, mCallback28 sits on
     * quietHoursSwitch and arrives as case 28.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback24;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback25;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback7;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback19;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback17;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback28;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback11;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback10;

    @Nullable
    private final View.OnClickListener mCallback14;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback29;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback12;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback15;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback26;

    @Nullable
    private final View.OnClickListener mCallback20;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback27;

    @Nullable
    private final View.OnClickListener mCallback22;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback9;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback21;

    static {
        // No included layouts and no views reached only by id, so mapBindings has nothing beyond
        // the layout's numbered views to place in the array.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Inflation entry point. mapBindings walks root and returns an 89-slot array in which slot N
     * holds the view the layout numbered N. The private constructor then picks the views out of
     * that array by index.
     */
    public FragmentMailNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }

    private FragmentMailNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange returns false. The 22 views passed up are 13 checkboxes, the category
        // RecyclerView and 8 switches, taken from fixed slots; a slot holding a different view
        // type fails its cast with ClassCastException here.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[60]
                , (CheckBox) bindings[48]
                , (CheckBox) bindings[51]
                , (CheckBox) bindings[76]
                , (CheckBox) bindings[70]
                , (CheckBox) bindings[79]
                , (CheckBox) bindings[73]
                , (CheckBox) bindings[30]
                , (CheckBox) bindings[24]
                , (CheckBox) bindings[27]
                , (CheckBox) bindings[57]
                , (CheckBox) bindings[13]
                , (CheckBox) bindings[54]
                , (RecyclerView) bindings[10]
                , (Switch) bindings[83]
                , (Switch) bindings[86]
                , (Switch) bindings[64]
                , (Switch) bindings[34]
                , (Switch) bindings[38]
                , (Switch) bindings[2]
                , (Switch) bindings[18]
                , (Switch) bindings[42]
        );
        // Clears the marker tag that mapBindings used to find each view, once the view is held in
        // a field; the same is done below for every mboundView and every switch.
        this.emailDigestBox.setTag(null);
        this.emailMentionBox.setTag(null);
        this.emailMessageBox.setTag(null);
        this.pushMessageBox.setTag(null);
        this.pushMatchBox.setTag(null);
        this.pushJobBox.setTag(null);
        this.pushMentionBox.setTag(null);
        this.smsAlertBox.setTag(null);
        this.smsMessageBox.setTag(null);
        this.marketingBox.setTag(null);
        this.previewBox.setTag(null);
        this.vibrateBox.setTag(null);
        this.soundBox.setTag(null);
        this.categoryList.setTag(null);
        // Slot 0 is the root NestedScrollView. The class only clears its tag and never writes to
        // it again.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (RelativeLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (RelativeLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView52 = (TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (RelativeLayout) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView55 = (TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (RelativeLayout) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView58 = (TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (RelativeLayout) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (ImageView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView65 = (TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (TextView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (RelativeLayout) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (TextView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (RelativeLayout) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView74 = (TextView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (RelativeLayout) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView77 = (TextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (RelativeLayout) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (TextView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (ImageView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (TextView) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView84 = (TextView) bindings[84];
        this.mboundView84.setTag(null);
        this.mboundView85 = (TextView) bindings[85];
        this.mboundView85.setTag(null);
        this.mboundView87 = (TextView) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView88 = (TextView) bindings[88];
        this.mboundView88.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.quietHoursSwitch.setTag(null);
        this.weekendSwitch.setTag(null);
        this.digestSwitch.setTag(null);
        this.reminderSwitch.setTag(null);
        this.readReceiptSwitch.setTag(null);
        this.typingSwitch.setTag(null);
        this.autoplaySwitch.setTag(null);
        this.darkModeSwitch.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the inflated
        // layout later.
        setRootTag(root);
        // listeners
        mCallback3 = new CheckedChangeListener(this, 3);
        mCallback24 = new CheckedChangeListener(this, 24);
        mCallback18 = new CheckedChangeListener(this, 18);
        mCallback6 = new ClickListener(this, 6);
        mCallback25 = new CheckedChangeListener(this, 25);
        mCallback7 = new CheckedChangeListener(this, 7);
        mCallback19 = new CheckedChangeListener(this, 19);
        mCallback13 = new CheckedChangeListener(this, 13);
        mCallback1 = new CheckedChangeListener(this, 1);
        mCallback16 = new CheckedChangeListener(this, 16);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new CheckedChangeListener(this, 5);
        mCallback17 = new CheckedChangeListener(this, 17);
        mCallback28 = new CheckedChangeListener(this, 28);
        mCallback11 = new CheckedChangeListener(this, 11);
        mCallback23 = new CheckedChangeListener(this, 23);
        mCallback10 = new ClickListener(this, 10);

        mCallback14 = new ClickListener(this, 14);

        mCallback29 = new CheckedChangeListener(this, 29);

        mCallback12 = new CheckedChangeListener(this, 12);

        mCallback15 = new CheckedChangeListener(this, 15);

        mCallback26 = new CheckedChangeListener(this, 26);

        mCallback20 = new ClickListener(this, 20);

        mCallback8 = new CheckedChangeListener(this, 8);

        mCallback27 = new ClickListener(this, 27);

        mCallback22 = new ClickListener(this, 22);

        mCallback9 = new CheckedChangeListener(this, 9);
        mCallback21 = new CheckedChangeListener(this, 21);
        // Sets the full-pass bit and schedules the first bind. All variables are still null at
        // this point, so the first pass shows every toggle unchecked and dimmed and attaches all
        // the listeners.
        invalidateAll();
    }

    /**
     * Every setter follows this order: store the field, OR its bit under the lock, notify
     * observers with the variable's id, then request a rebind. Calls made before the next pass
     * share that pass: quietHours (0x10) plus sound (0x8000) leave 0x8010, and one executeBindings
     * updates quietHoursSwitch, labels 84 and 85, soundBox and label 55.
     */
    @Override
    public void setQuietHours(@Nullable Boolean quietHours) {
        this.quietHours = quietHours;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Bit 0x200 drives emailDigestBox's checked state and the alpha of mboundView61. Id 67 is also
     * the id that setVariable routes to this setter.
     */
    @Override
    public void setEmailDigest(@Nullable Boolean emailDigest) {
        this.emailDigest = emailDigest;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Bit 0x100 drives emailMentionBox and the alpha of mboundView49; a null value shows the box
     * unchecked with the label at 0.5.
     */
    @Override
    public void setEmailMentions(@Nullable Boolean emailMention) {
        this.emailMentions = emailMention;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 drives emailMessageBox and the alpha of mboundView52.
     */
    @Override
    public void setEmailMessages(@Nullable Boolean emailMessage) {
        this.emailMessages = emailMessage;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 4 drives weekendSwitch and labels 87 and 88. weekendSwitch's inverse listener also calls
     * this setter when the user toggles it.
     */
    @Override
    public void setWeekendMute(@Nullable Boolean weekendMute) {
        this.weekendMute = weekendMute;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 0x80 drives pushMessageBox and the alpha of mboundView77.
     */
    @Override
    public void setPushMessages(@Nullable Boolean pushMessage) {
        this.pushMessages = pushMessage;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Bit 0x100000 drives pushMatchBox and the alpha of mboundView71.
     */
    @Override
    public void setPushMatches(@Nullable Boolean pushMatch) {
        this.pushMatches = pushMatch;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives pushJobBox and the alpha of mboundView80.
     */
    @Override
    public void setPushJobAlerts(@Nullable Boolean pushJob) {
        this.pushJobAlerts = pushJob;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    /**
     * Bit 0x400000 drives pushMentionBox and the alpha of mboundView74.
     */
    @Override
    public void setPushMentions(@Nullable Boolean pushMention) {
        this.pushMentions = pushMention;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 controls the push section. true gives rows 69, 72, 75, 78, 81 and 82 a true
     * visibility flag and row 68 false; false or null reverses all seven.
     */
    @Override
    public void setInAppBanner(@Nullable Boolean pushSectionExpanded) {
        this.inAppBanner = pushSectionExpanded;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    /**
     * Bit 0x400 drives digestSwitch and the alpha of labels 65 to 67.
     */
    @Override
    public void setDailyDigest(@Nullable Boolean digest) {
        this.dailyDigest = digest;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    /**
     * Bit 0x1000. executeBindings copies this field into its local named vibrate, which drives
     * vibrateBox and the alpha of labels 14 and 15.
     */
    @Override
    public void setWeeklySummary(@Nullable Boolean weeklySummary) {
        this.weeklySummary = weeklySummary;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    /**
     * Bit 0x40 drives reminderSwitch and the alpha of labels 35 to 37.
     */
    @Override
    public void setDataSaver(@Nullable Boolean reminder) {
        this.dataSaver = reminder;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    /**
     * Bit 2 drives readReceiptSwitch and the alpha of labels 39 to 41.
     */
    @Override
    public void setReadReceipts(@Nullable Boolean readReceipts) {
        this.readReceipts = readReceipts;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 appears in no mask that executeBindings tests, so the rebind requested here
     * changes no view. The listeners read category at the moment an event fires, so a new value
     * takes effect on the next click or toggle, and null makes them drop events.
     */
    @Override
    public void setCategory(@Nullable NotificationToggleListener category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 leads to a setText of this value on mboundView1 during the next pass, and on
     * every full pass.
     */
    @Override
    public void setDescription(@Nullable SpannableString description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    /**
     * Bit 0x1000000 falls inside the job-alert mask, so the list visibility is recomputed. It is
     * outside 0x10080000, so the job-alert texts are not looked up again. reminders only matters
     * while the vibrate field is true.
     */
    @Override
    public void setReminders(@Nullable Boolean hasJobAlerts) {
        this.reminders = hasJobAlerts;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    /**
     * Bit 0x4000000 drives typingSwitch's checked state and the alpha of views 3, 4, 5, 8 and 9.
     * The typingSwitch inverse listener calls this setter with the switch state.
     */
    @Override
    public void setBadge(@Nullable Boolean typingIndicator) {
        this.badge = typingIndicator;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    /**
     * Bit 0x2000000 drives smsAlertBox and the alpha of mboundView31.
     */
    @Override
    public void setSmsAlerts(@Nullable Boolean smsAlert) {
        this.smsAlerts = smsAlert;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 drives smsMessageBox and the alpha of mboundView25.
     */
    @Override
    public void setSmsMessages(@Nullable Boolean smsMessage) {
        this.smsMessages = smsMessage;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /**
     * Bit 0x800000 drives marketingBox and the alpha of mboundView28.
     */
    @Override
    public void setHighContrast(@Nullable Boolean marketing) {
        this.highContrast = marketing;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    /**
     * Bit 0x800 controls the SMS section. true flags rows 23, 26, 29, 32 and 33 visible and row 22
     * not; false or null reverses them.
     */
    @Override
    public void setTypingIndicator(@Nullable Boolean smsSectionExpanded) {
        this.typingIndicator = smsSectionExpanded;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    /**
     * Bit 1 drives autoplaySwitch and the alpha of labels 19, 20 and 21.
     */
    @Override
    public void setAutoplay(@Nullable Boolean autoplay) {
        this.autoplay = autoplay;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    /**
     * Bit 8 controls the email section. true flags rows 47, 50, 53, 56, 59, 62 and 63 visible and
     * row 46 not; false or null reverses them.
     */
    @Override
    public void setMarketingOptIn(@Nullable Boolean emailSectionExpanded) {
        this.marketingOptIn = emailSectionExpanded;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    /**
     * Bit 0x8000000, the highest setter bit, drives darkModeSwitch and the alpha of labels 43 to
     * 45.
     */
    @Override
    public void setDarkMode(@Nullable Boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    /**
     * Bit 0x200000 drives previewBox and the alpha of mboundView58.
     */
    @Override
    public void setShowPreview(@Nullable Boolean preview) {
        this.showPreview = preview;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(404);
        super.requestRebind();
    }

    /**
     * Bit 0x80000 selects the job-alert mode. It picks the texts for mboundView4 and 5, sets the
     * visibility of mboundView6, and combines with reminders to decide which job-alert rows are
     * visible.
     */
    @Override
    public void setVibrate(@Nullable Boolean vibrate) {
        this.vibrate = vibrate;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(461);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 drives soundBox and the alpha of mboundView55.
     */
    @Override
    public void setSound(@Nullable Boolean sound) {
        this.sound = sound;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }

    /**
     * Reports true while either mask word has any bit set. Right after construction that is the
     * 0x10000000 full-pass bit, which stays set until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask instead of ORing into it, so any pending setter bits are dropped. This
     * does no harm, because every per-variable mask in executeBindings includes 0x10000000 and so
     * recomputes all values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000000L;
            mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Source ids come from the ClickListener instances built in the constructor. They are: 2 add
     * job alert, 4 manage job alerts, 6 and 10 expand and collapse SMS, 14 and 20 expand and
     * collapse email, 22 and 27 expand and collapse push. The add-job-alert view shows while the job
     * alerts are folded and unfolds them (onFooterOn); the manage view shows while they are unfolded
     * and folds them (onFooterOff). A null category drops the click, and
     * unknown ids are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case copies category into a local before the null check, so the check and the call
        // use the same reference even if setCategory runs in between. Any id outside the eight
        // cases falls to default.
        switch (sourceId) {
            case 2: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onFooterOn();
                }
                break;
            }
            case 4: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onFooterOff();
                }
                break;
            }
            case 6: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onSectionOn();
                }
                break;
            }
            case 10: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onSectionOff();
                }
                break;
            }
            case 14: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onMasterOn();
                }
                break;
            }
            case 20: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onMasterOff();
                }
                break;
            }
            case 22: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onHeaderOn();
                }
                break;
            }
            case 27: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onHeaderOff();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checked-change counterpart of onItemClick: the id picks which NotificationToggleListener
     * method receives the new state, and a null category drops the event. For example, soundBox
     * carries mCallback17, so a toggle arrives as case 17 and calls onPushChanged; typingSwitch
     * carries id 1 and reaches onInterviewChanged.
     */
    @Override
    public final void onItemChecked(int sourceId, CompoundButton button, boolean checked) {
        // Ids without a case here, such as the click ids 2 or 27 or anything above 29, fall to
        // default and do nothing.
        switch (sourceId) {
            case 1: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onInterviewChanged(checked);
                }
                break;
            }
            case 3: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onWeeklyChanged(checked);
                }
                break;
            }
            case 5: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onMarketingChanged(checked);
                }
                break;
            }
            case 7: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onCompanyChanged(checked);
                }
                break;
            }
            case 8: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onRecommendationsChanged(checked);
                }
                break;
            }
            case 9: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onSearchChanged(checked);
                }
                break;
            }
            case 11: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onSuggestionsChanged(checked);
                }
                break;
            }
            case 12: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onEventsChanged(checked);
                }
                break;
            }
            case 13: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onAlertChanged(checked);
                }
                break;
            }
            case 15: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onReminderChanged(checked);
                }
                break;
            }
            case 16: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onInvitesChanged(checked);
                }
                break;
            }
            case 17: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onPushChanged(checked);
                }
                break;
            }
            case 18: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onStatusChanged(checked);
                }
                break;
            }
            case 19: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onDigestChanged(checked);
                }
                break;
            }
            case 21: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onTipsChanged(checked);
                }
                break;
            }
            case 23: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onDeactivateChanged(checked);
                }
                break;
            }
            case 24: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onJobAlertsEmailChanged(checked);
                }
                break;
            }
            case 25: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onFollowChanged(checked);
                }
                break;
            }
            case 26: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onCoachingChanged(checked);
                }
                break;
            }
            case 28: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onGroupToggled(checked);
                }
                break;
            }
            case 29: {
                NotificationToggleListener category = this.category;
                if (category != null) {
                    category.onNewsChanged(checked);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns false because the base constructor was told to observe 0 fields, so there is no
     * observable field whose change could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three stages: take and clear the masks, derive each value whose bit is set, then
     * write to the views under the same mask tests. The derive and write stages must use identical
     * masks, because the else branches leave placeholders (0.0F alpha, false, null text) that
     * would otherwise reach the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock means a setter that runs after this point
        // sets a fresh bit and schedules another pass, so its change is applied then.
        // mDirtyFlags_1 is cleared here without being read.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Fields are read once into locals after the snapshot. Several locals are named
        // differently from the field they copy: vibrate holds weeklySummary, jobAlert holds the
        // vibrate field, emailSectionExpanded holds marketingOptIn and typingIndicator holds
        // badge. When tracing, follow the right-hand side.
        Boolean autoplay = this.autoplay;
        Boolean readReceipts = this.readReceipts;
        Boolean weekendMute = this.weekendMute;
        Boolean emailSectionExpanded = this.marketingOptIn;
        Boolean quietHours = this.quietHours;
        Boolean pushJob = this.pushJobAlerts;
        Boolean reminder = this.dataSaver;
        Boolean pushMessage = this.pushMessages;
        Boolean emailMention = this.emailMentions;
        Boolean emailDigest = this.emailDigest;
        Boolean digest = this.dailyDigest;
        Boolean smsSectionExpanded = this.typingIndicator;
        Boolean vibrate = this.weeklySummary;
        Boolean pushSectionExpanded = this.inAppBanner;
        Boolean smsMessage = this.smsMessages;
        Boolean sound = this.sound;
        SpannableString description = this.description;
        Boolean emailMessage = this.emailMessages;
        Boolean jobAlert = this.vibrate;
        Boolean pushMatch = this.pushMatches;
        Boolean preview = this.showPreview;
        Boolean pushMention = this.pushMentions;
        Boolean marketing = this.highContrast;
        Boolean hasJobAlerts = this.reminders;
        Boolean smsAlert = this.smsAlerts;
        Boolean typingIndicator = this.badge;
        Boolean darkMode = this.darkMode;
        // each bit of the dirty flags marks a variable changed since the last bind;
        // an unchecked toggle dims its labels to half alpha
        long autoplayDirty = dirtyFlags & 0x10000001L;
        // fullAlpha is used only by darkModeAlpha, and defaultValue only as the job-alert list
        // flag when the vibrate field is false.
        float fullAlpha = 1.0F;
        boolean defaultValue = false;
        boolean autoplayChecked;
        float autoplayAlpha;
        // Example of the common pattern: a null autoplay unboxes to false and gives alpha 0.5, so
        // labels 19 to 21 are dimmed; Boolean.TRUE gives 1.0. The inner test repeats the outer one
        // and is always true inside this branch.
        if (autoplayDirty != 0L) {
            autoplayChecked = ViewDataBinding.safeUnbox(autoplay);
            if (autoplayDirty != 0L) {
                // The checked state picks one of two bits above bit 28. They are ORed into the
                // local copy only, not into mDirtyFlags, so they last for this pass alone.
                dirtyFlags |= autoplayChecked ? 274877906944L : 137438953472L;
            }
            autoplayAlpha = autoplayChecked ? 1.0F : 0.5F;
        } else {
            // These placeholders never reach the views, because the autoplay write block tests the
            // same 0x10000001 mask.
            autoplayAlpha = 0.0F;
            autoplayChecked = false;
        }
        boolean readReceiptsChecked;
        float readReceiptsAlpha;
        // Same derivation for readReceipts, without the extra mask bits; the result later drives
        // readReceiptSwitch and labels 39 to 41.
        if ((dirtyFlags & 0x10000002L) != 0L) {
            readReceiptsChecked = ViewDataBinding.safeUnbox(readReceipts);
            readReceiptsAlpha = readReceiptsChecked ? 1.0F : 0.5F;
        } else {
            readReceiptsAlpha = 0.0F;
            readReceiptsChecked = false;
        }
        // weekendMute follows the same rule; its pair of extra local bits only records which
        // branch was taken.
        long weekendMuteDirty = dirtyFlags & 0x10000004L;
        boolean weekendMuteChecked;
        float weekendMuteAlpha;
        if (weekendMuteDirty != 0L) {
            weekendMuteChecked = ViewDataBinding.safeUnbox(weekendMute);
            if (weekendMuteDirty != 0L) {
                dirtyFlags |= weekendMuteChecked ? 68719476736L : 34359738368L;
            }
            weekendMuteAlpha = weekendMuteChecked ? 1.0F : 0.5F;
        } else {
            weekendMuteAlpha = 0.0F;
            weekendMuteChecked = false;
        }
        boolean emailExpandVisible;
        boolean emailSectionVisible;
        // Email section fold. With marketingOptIn null, emailSectionVisible is false and
        // emailExpandVisible is true, so only the expand row 46 gets a true flag; Boolean.TRUE
        // flips both.
        if ((dirtyFlags & 0x10000008L) != 0L) {
            emailSectionVisible = ViewDataBinding.safeUnbox(emailSectionExpanded);
            // Negating the primitive and unboxing again gives the opposite boolean, so exactly one
            // of the two flags is true whenever this branch runs.
            emailExpandVisible = ViewDataBinding.safeUnbox(!emailSectionVisible);
        } else {
            emailExpandVisible = false;
            emailSectionVisible = false;
        }
        boolean quietHoursChecked;
        float quietHoursAlpha;
        // quietHours result goes to quietHoursSwitch and labels 84 and 85; a value written back by
        // the inverse listener comes through here on the following pass.
        if ((dirtyFlags & 0x10000010L) != 0L) {
            quietHoursChecked = ViewDataBinding.safeUnbox(quietHours);
            quietHoursAlpha = quietHoursChecked ? 1.0F : 0.5F;
        } else {
            quietHoursAlpha = 0.0F;
            quietHoursChecked = false;
        }
        long pushJobDirty = dirtyFlags & 0x10000020L;
        boolean pushJobChecked;
        float pushJobAlpha;
        if (pushJobDirty != 0L) {
            pushJobChecked = ViewDataBinding.safeUnbox(pushJob);
            if (pushJobDirty != 0L) {
                dirtyFlags |= pushJobChecked ? 4398046511104L : 2199023255552L;
            }
            pushJobAlpha = pushJobChecked ? 1.0F : 0.5F;
        } else {
            pushJobAlpha = 0.0F;
            pushJobChecked = false;
        }
        boolean reminderChecked;
        float reminderAlpha;
        // The local named reminder holds dataSaver, which drives reminderSwitch and labels 35 to
        // 37, not the reminders field.
        if ((dirtyFlags & 0x10000040L) != 0L) {
            reminderChecked = ViewDataBinding.safeUnbox(reminder);
            reminderAlpha = reminderChecked ? 1.0F : 0.5F;
        } else {
            reminderAlpha = 0.0F;
            reminderChecked = false;
        }
        long pushMessageDirty = dirtyFlags & 0x10000080L;
        boolean pushMessageChecked;
        float pushMessageAlpha;
        if (pushMessageDirty != 0L) {
            pushMessageChecked = ViewDataBinding.safeUnbox(pushMessage);
            if (pushMessageDirty != 0L) {
                dirtyFlags |= pushMessageChecked ? 17592186044416L : 8796093022208L;
            }
            pushMessageAlpha = pushMessageChecked ? 1.0F : 0.5F;
        } else {
            pushMessageAlpha = 0.0F;
            pushMessageChecked = false;
        }
        long emailMentionDirty = dirtyFlags & 0x10000100L;
        boolean emailMentionChecked;
        float emailMentionAlpha;
        if (emailMentionDirty != 0L) {
            emailMentionChecked = ViewDataBinding.safeUnbox(emailMention);
            if (emailMentionDirty != 0L) {
                dirtyFlags |= emailMentionChecked ? 288230376151711744L : 144115188075855872L;
            }
            emailMentionAlpha = emailMentionChecked ? 1.0F : 0.5F;
        } else {
            emailMentionAlpha = 0.0F;
            emailMentionChecked = false;
        }
        long emailDigestDirty = dirtyFlags & 0x10000200L;
        boolean emailDigestChecked;
        float emailDigestAlpha;
        if (emailDigestDirty != 0L) {
            emailDigestChecked = ViewDataBinding.safeUnbox(emailDigest);
            if (emailDigestDirty != 0L) {
                dirtyFlags |= emailDigestChecked ? 4611686018427387904L : 2305843009213693952L;
            }
            emailDigestAlpha = emailDigestChecked ? 1.0F : 0.5F;
        } else {
            emailDigestAlpha = 0.0F;
            emailDigestChecked = false;
        }
        long digestDirty = dirtyFlags & 0x10000400L;
        boolean digestChecked;
        float digestAlpha;
        if (digestDirty != 0L) {
            digestChecked = ViewDataBinding.safeUnbox(digest);
            if (digestDirty != 0L) {
                dirtyFlags |= digestChecked ? 1099511627776L : 549755813888L;
            }
            digestAlpha = digestChecked ? 1.0F : 0.5F;
        } else {
            digestAlpha = 0.0F;
            digestChecked = false;
        }
        boolean smsExpandVisible;
        boolean smsSectionVisible;
        // SMS fold, driven by the typingIndicator field through the local smsSectionExpanded; the
        // flags go to rows 22, 23, 26, 29, 32 and 33.
        if ((dirtyFlags & 0x10000800L) != 0L) {
            smsSectionVisible = ViewDataBinding.safeUnbox(smsSectionExpanded);
            smsExpandVisible = ViewDataBinding.safeUnbox(!smsSectionVisible);
        } else {
            smsSectionVisible = false;
            smsExpandVisible = false;
        }
        boolean vibrateChecked;
        float vibrateAlpha;
        // The local vibrate carries weeklySummary here; its checked state and alpha go to
        // vibrateBox and labels 14 and 15.
        if ((dirtyFlags & 0x10001000L) != 0L) {
            vibrateChecked = ViewDataBinding.safeUnbox(vibrate);
            vibrateAlpha = vibrateChecked ? 1.0F : 0.5F;
        } else {
            vibrateAlpha = 0.0F;
            vibrateChecked = false;
        }
        boolean pushExpandVisible;
        boolean pushSectionVisible;
        // Push fold, driven by inAppBanner; row 68 gets the inverse of the flag that rows 69 to 82
        // get.
        if ((dirtyFlags & 0x10002000L) != 0L) {
            pushSectionVisible = ViewDataBinding.safeUnbox(pushSectionExpanded);
            pushExpandVisible = ViewDataBinding.safeUnbox(!pushSectionVisible);
        } else {
            pushSectionVisible = false;
            pushExpandVisible = false;
        }
        long smsMessageDirty = dirtyFlags & 0x10004000L;
        float smsMessageAlpha;
        boolean smsMessageChecked;
        if (smsMessageDirty != 0L) {
            smsMessageChecked = ViewDataBinding.safeUnbox(smsMessage);
            if (smsMessageDirty != 0L) {
                dirtyFlags |= smsMessageChecked ? 1125899906842624L : 562949953421312L;
            }
            smsMessageAlpha = smsMessageChecked ? 1.0F : 0.5F;
        } else {
            smsMessageAlpha = 0.0F;
            smsMessageChecked = false;
        }
        long soundDirty = dirtyFlags & 0x10008000L;
        boolean soundChecked;
        float soundAlpha;
        if (soundDirty != 0L) {
            soundChecked = ViewDataBinding.safeUnbox(sound);
            if (soundDirty != 0L) {
                dirtyFlags |= soundChecked ? 1152921504606846976L : 576460752303423488L;
            }
            soundAlpha = soundChecked ? 1.0F : 0.5F;
        } else {
            soundAlpha = 0.0F;
            soundChecked = false;
        }
        long emailMessageDirty = dirtyFlags & 0x10040000L;
        float emailMessageAlpha;
        boolean emailMessageChecked;
        if (emailMessageDirty != 0L) {
            emailMessageChecked = ViewDataBinding.safeUnbox(emailMessage);
            if (emailMessageDirty != 0L) {
                dirtyFlags |= emailMessageChecked ? 17179869184L : 8589934592L;
            }
            emailMessageAlpha = emailMessageChecked ? 1.0F : 0.5F;
        } else {
            emailMessageAlpha = 0.0F;
            emailMessageChecked = false;
        }
        // The job-alert mask combines the vibrate bit 0x80000, the reminders bit 0x1000000 and the
        // full-pass bit. A change to either variable therefore recomputes jobAlertChecked from the
        // vibrate field.
        long jobAlertDirty = dirtyFlags & 0x11080000L;
        String jobAlertInfoText;
        String jobAlertTitleText;
        boolean jobAlertChecked;
        if (jobAlertDirty != 0L) {
            jobAlertChecked = ViewDataBinding.safeUnbox(jobAlert);
            if (jobAlertDirty != 0L) {
                long modeFlags;
                long extraFlags;
                // Records the mode in the local mask. Checked sets 0x40000000 and 0x1000000000000,
                // which the reminders test further down depends on; unchecked sets 0x20000000 and
                // 0x800000000000 instead.
                if (jobAlertChecked) {
                    modeFlags = dirtyFlags | 0x40000000L;
                    extraFlags = 281474976710656L;
                } else {
                    modeFlags = dirtyFlags | 0x20000000L;
                    extraFlags = 140737488355328L;
                }
                dirtyFlags = modeFlags | extraFlags;
            }
            // Texts depend only on vibrate, so this mask leaves out the reminders bit. A change to
            // reminders alone (0x1000000) skips both string lookups and both setText calls at the
            // end.
            if ((dirtyFlags & 0x10080000L) != 0L) {
                long textFlags;
                if (jobAlertChecked) {
                    textFlags = 70368744177664L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                    textFlags = Long.MIN_VALUE;
                }
                dirtyFlags |= textFlags;
            }
            if ((dirtyFlags & 0x10080000L) != 0L) {
                // Checked selects the email_notification_job_alert strings and unchecked the
                // suggested_jobs strings. Each is looked up through the resources of the view that
                // will show it.
                if (jobAlertChecked) {
                    jobAlertInfoText = mboundView5.getResources().getString(R.string.email_notification_job_alert_2);
                } else {
                    jobAlertInfoText = mboundView5.getResources().getString(R.string.suggested_jobs_info);
                }
                jobAlertTitleText = mboundView4.getResources()
                        .getString(jobAlertChecked ? R.string.email_notification_job_alert_1 : R.string.suggested_jobs);
            } else {
                // These nulls are never written, because the setText block tests the same
                // 0x10080000 mask.
                jobAlertInfoText = null;
                jobAlertTitleText = null;
            }
        } else {
            jobAlertChecked = false;
            jobAlertInfoText = null;
            jobAlertTitleText = null;
        }
        // pushMatches has no extra mode bits; its result drives pushMatchBox and mboundView71.
        boolean pushMatchChecked;
        float pushMatchAlpha;
        if ((dirtyFlags & 0x10100000L) != 0L) {
            pushMatchChecked = ViewDataBinding.safeUnbox(pushMatch);
            pushMatchAlpha = pushMatchChecked ? 1.0F : 0.5F;
        } else {
            pushMatchAlpha = 0.0F;
            pushMatchChecked = false;
        }
        boolean previewChecked;
        float previewAlpha;
        if ((dirtyFlags & 0x10200000L) != 0L) {
            previewChecked = ViewDataBinding.safeUnbox(preview);
            previewAlpha = previewChecked ? 1.0F : 0.5F;
        } else {
            previewAlpha = 0.0F;
            previewChecked = false;
        }
        long pushMentionDirty = dirtyFlags & 0x10400000L;
        float pushMentionAlpha;
        boolean pushMentionChecked;
        if (pushMentionDirty != 0L) {
            pushMentionChecked = ViewDataBinding.safeUnbox(pushMention);
            if (pushMentionDirty != 0L) {
                dirtyFlags |= pushMentionChecked ? 18014398509481984L : 9007199254740992L;
            }
            pushMentionAlpha = pushMentionChecked ? 1.0F : 0.5F;
        } else {
            pushMentionAlpha = 0.0F;
            pushMentionChecked = false;
        }
        long marketingDirty = dirtyFlags & 0x10800000L;
        float marketingAlpha;
        boolean marketingChecked;
        if (marketingDirty != 0L) {
            marketingChecked = ViewDataBinding.safeUnbox(marketing);
            if (marketingDirty != 0L) {
                dirtyFlags |= marketingChecked ? 72057594037927936L : 36028797018963968L;
            }
            marketingAlpha = marketingChecked ? 1.0F : 0.5F;
        } else {
            marketingAlpha = 0.0F;
            marketingChecked = false;
        }
        float smsAlertAlpha;
        boolean smsAlertChecked;
        // smsAlerts uses bit 0x2000000 plus the full-pass bit; the result goes to smsAlertBox and
        // mboundView31.
        if ((dirtyFlags & 0x12000000L) != 0L) {
            smsAlertChecked = ViewDataBinding.safeUnbox(smsAlert);
            smsAlertAlpha = smsAlertChecked ? 1.0F : 0.5F;
        } else {
            smsAlertAlpha = 0.0F;
            smsAlertChecked = false;
        }
        // typingIndicatorChecked comes from the badge field. It sets typingSwitch and dims views
        // 3, 4, 5, 8 and 9.
        long typingIndicatorDirty = dirtyFlags & 0x14000000L;
        boolean typingIndicatorChecked;
        float typingIndicatorAlpha;
        if (typingIndicatorDirty != 0L) {
            typingIndicatorChecked = ViewDataBinding.safeUnbox(typingIndicator);
            if (typingIndicatorDirty != 0L) {
                dirtyFlags |= typingIndicatorChecked ? 4294967296L : 2147483648L;
            }
            typingIndicatorAlpha = typingIndicatorChecked ? 1.0F : 0.5F;
        } else {
            typingIndicatorAlpha = 0.0F;
            typingIndicatorChecked = false;
        }
        long darkModeDirty = dirtyFlags & 0x18000000L;
        boolean darkModeChecked;
        float darkModeAlpha;
        if (darkModeDirty != 0L) {
            darkModeChecked = ViewDataBinding.safeUnbox(darkMode);
            if (darkModeDirty != 0L) {
                dirtyFlags |= darkModeChecked ? 4503599627370496L : 2251799813685248L;
            }
            // Same dimming rule as the others with the condition inverted: unchecked gives 0.5 and
            // checked gives fullAlpha, 1.0.
            darkModeAlpha = !darkModeChecked ? 0.5F : fullAlpha;
        } else {
            darkModeAlpha = 0.0F;
            darkModeChecked = false;
        }
        boolean hasJobAlertsChecked;
        boolean noJobAlerts;
        // Passes only when the job-alert block above ran with vibrate checked, because only that
        // path sets 0x40000000 or 0x1000000000000. Otherwise reminders is not read and both flags
        // stay false.
        if ((dirtyFlags & 0x1000040000000L) != 0L) {
            hasJobAlertsChecked = ViewDataBinding.safeUnbox(hasJobAlerts);
            // The inner test sees 0x40000000 set whenever this branch runs, so noJobAlerts is
            // simply the negation of reminders: reminders true gives false, and null gives true.
            noJobAlerts = (dirtyFlags & 0x40000000L) != 0L ? !hasJobAlertsChecked : false;
        } else {
            hasJobAlertsChecked = false;
            noJobAlerts = false;
        }
        long jobAlertsDirty = dirtyFlags & 0x11080000L;
        boolean jobAlertsVisible;
        boolean addJobAlertVisible;
        if (jobAlertsDirty != 0L) {
            // Example: vibrate true with reminders false gives addJobAlertVisible true and
            // jobAlertsVisible false. vibrate true with reminders true swaps them, and vibrate
            // false makes both false. The two flags are therefore never true together.
            addJobAlertVisible = !jobAlertChecked ? false : noJobAlerts;
            jobAlertsVisible = jobAlertChecked ? hasJobAlertsChecked : defaultValue;
        } else {
            addJobAlertVisible = false;
            jobAlertsVisible = false;
        }
        // Write stage. CompoundButtonBindingAdapter.setChecked leaves a button alone when its
        // state already matches, so re-applying a value that an inverse listener just stored does
        // not fire the checked listeners again.
        if ((dirtyFlags & 0x10000200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.emailDigestBox, emailDigestChecked);
            // View.setAlpha exists from API level 11. On older platforms only the checked state is
            // applied and the labels keep their alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView61.setAlpha(emailDigestAlpha);
            }
        }
        // Only the full-pass bit attaches listeners, so this runs after invalidateAll and not on
        // ordinary setter passes. All checkboxes get a null inverse listener, so their toggles
        // reach category but never update the bound variables.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.emailDigestBox, mCallback19, null);
            CompoundButtonBindingAdapter.setListeners(emailMentionBox, mCallback15, null);
            CompoundButtonBindingAdapter.setListeners(emailMessageBox, this.mCallback16, null);
            CompoundButtonBindingAdapter.setListeners(pushMessageBox, mCallback25, null);
            CompoundButtonBindingAdapter.setListeners(pushMatchBox, mCallback23, null);
            CompoundButtonBindingAdapter.setListeners(pushJobBox, mCallback26, null);
            CompoundButtonBindingAdapter.setListeners(pushMentionBox, mCallback24, null);
            CompoundButtonBindingAdapter.setListeners(smsAlertBox, mCallback9, null);
            CompoundButtonBindingAdapter.setListeners(smsMessageBox, mCallback7, null);
            CompoundButtonBindingAdapter.setListeners(marketingBox, mCallback8, null);
            CompoundButtonBindingAdapter.setListeners(previewBox, mCallback18, null);
            CompoundButtonBindingAdapter.setListeners(vibrateBox, mCallback3, null);
            CompoundButtonBindingAdapter.setListeners(soundBox, mCallback17, null);
            // Click rows: mboundView7 (id 2) and mboundView17 (id 4) belong to the job-alert
            // group. The pairs 22 and 33, 46 and 63, and 68 and 82 are the rows whose visibility
            // the SMS, email and push fold flags set.
            mboundView17.setOnClickListener(mCallback4);
            mboundView22.setOnClickListener(this.mCallback6);
            mboundView33.setOnClickListener(mCallback10);
            mboundView46.setOnClickListener(mCallback14);
            mboundView63.setOnClickListener(this.mCallback20);
            mboundView68.setOnClickListener(mCallback22);
            mboundView7.setOnClickListener(mCallback2);
            mboundView82.setOnClickListener(mCallback27);
            // Only quietHoursSwitch, weekendSwitch and typingSwitch receive an inverse listener.
            // The other five switches pass null, so their variables keep the old value until the
            // owner sets them, even after the user toggles.
            CompoundButtonBindingAdapter.setListeners(quietHoursSwitch, mCallback28, quietHoursSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(weekendSwitch, mCallback29, weekendSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(digestSwitch, mCallback21, null);
            CompoundButtonBindingAdapter.setListeners(reminderSwitch, mCallback11, null);
            CompoundButtonBindingAdapter.setListeners(readReceiptSwitch, mCallback12, null);
            CompoundButtonBindingAdapter.setListeners(typingSwitch, mCallback1, typingSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(autoplaySwitch, mCallback5, null);
            CompoundButtonBindingAdapter.setListeners(darkModeSwitch, mCallback13, null);
        }
        if ((dirtyFlags & 0x10000100L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(emailMentionBox, emailMentionChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView49.setAlpha(emailMentionAlpha);
            }
        }
        if ((0x10040000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(emailMessageBox, emailMessageChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView52.setAlpha(emailMessageAlpha);
            }
        }
        if ((dirtyFlags & 0x10000080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(pushMessageBox, pushMessageChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView77.setAlpha(pushMessageAlpha);
            }
        }
        if ((0x10100000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(pushMatchBox, pushMatchChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView71.setAlpha(pushMatchAlpha);
            }
        }
        if ((dirtyFlags & 0x10000020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(pushJobBox, pushJobChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView80.setAlpha(pushJobAlpha);
            }
        }
        if ((0x10400000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(pushMentionBox, pushMentionChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView74.setAlpha(pushMentionAlpha);
            }
        }
        if ((0x12000000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(smsAlertBox, smsAlertChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView31.setAlpha(smsAlertAlpha);
            }
        }
        if ((0x10004000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(smsMessageBox, smsMessageChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView25.setAlpha(smsMessageAlpha);
            }
        }
        if ((0x10800000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(marketingBox, marketingChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView28.setAlpha(marketingAlpha);
            }
        }
        if ((0x10200000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(previewBox, previewChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView58.setAlpha(previewAlpha);
            }
        }
        if ((dirtyFlags & 0x10001000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(vibrateBox, vibrateChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView14.setAlpha(vibrateAlpha);
                mboundView15.setAlpha(vibrateAlpha);
            }
        }
        if ((0x10008000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(soundBox, soundChecked);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView55.setAlpha(soundAlpha);
            }
        }
        // categoryList, the rows 11, 12, 16 and 17, and the labels 8 and 9 follow
        // jobAlertsVisible, while mboundView7 follows addJobAlertVisible. At most one of the two
        // groups therefore gets a true flag.
        if (jobAlertsDirty != 0L) {
            BindingAdapters.setVisibleOrGone(categoryList, jobAlertsVisible);
            BindingAdapters.setVisibleOrGone(mboundView11, jobAlertsVisible);
            BindingAdapters.setVisibleOrGone(mboundView12, jobAlertsVisible);
            BindingAdapters.setVisibleOrGone(mboundView16, jobAlertsVisible);
            BindingAdapters.setVisibleOrGone(mboundView17, jobAlertsVisible);
            BindingAdapters.setVisibleOrGone(mboundView7, addJobAlertVisible);
            BindingAdapters.setVisibleOrGone(mboundView8, jobAlertsVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView9, jobAlertsVisible);
        }
        // description is applied only when its bit 0x10000 or the full-pass bit is set.
        if ((0x10010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, description);
        }
        // Alpha is written before the checked state. This block mirrors the autoplay derivation
        // mask exactly.
        if ((dirtyFlags & 0x10000001L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView19.setAlpha(autoplayAlpha);
                mboundView20.setAlpha(autoplayAlpha);
                mboundView21.setAlpha(autoplayAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(autoplaySwitch, autoplayChecked);
        }
        // The SMS expand row 22 gets smsExpandVisible, and the five section rows get
        // smsSectionVisible.
        if ((dirtyFlags & 0x10000800L) != 0L) {
            BindingAdapters.setVisibleOrGone(mboundView22, smsExpandVisible);
            BindingAdapters.setVisibleOrGone(mboundView23, smsSectionVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView26, smsSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView29, smsSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView32, smsSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView33, smsSectionVisible);
        }
        // mboundView4 and 5 take badge's alpha here but their text from the vibrate-driven block
        // below, so two different variables control those labels.
        if ((0x14000000L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView3.setAlpha(typingIndicatorAlpha);
                mboundView4.setAlpha(typingIndicatorAlpha);
                mboundView5.setAlpha(typingIndicatorAlpha);
                mboundView8.setAlpha(typingIndicatorAlpha);
                this.mboundView9.setAlpha(typingIndicatorAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(typingSwitch, typingIndicatorChecked);
        }
        if ((dirtyFlags & 0x10000040L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView35.setAlpha(reminderAlpha);
                mboundView36.setAlpha(reminderAlpha);
                mboundView37.setAlpha(reminderAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(reminderSwitch, reminderChecked);
        }
        if ((dirtyFlags & 0x10000002L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView39.setAlpha(readReceiptsAlpha);
                mboundView40.setAlpha(readReceiptsAlpha);
                mboundView41.setAlpha(readReceiptsAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(readReceiptSwitch, readReceiptsChecked);
        }
        // mboundView6 follows the raw vibrate state, unlike the list rows, which also need
        // reminders to be true.
        if ((dirtyFlags & 0x10080000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, jobAlertTitleText);
            TextViewBindingAdapter.setText(mboundView5, jobAlertInfoText);
            BindingAdapters.setVisibleOrGone(mboundView6, jobAlertChecked);
        }
        // darkMode writes alpha to labels 43 to 45 and then sets darkModeSwitch, under the same
        // 0x18000000 mask used to derive them.
        if ((0x18000000L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView43.setAlpha(darkModeAlpha);
                mboundView44.setAlpha(darkModeAlpha);
                mboundView45.setAlpha(darkModeAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(darkModeSwitch, darkModeChecked);
        }
        // The email expand row 46 gets emailExpandVisible, and the seven section rows get
        // emailSectionVisible.
        if ((dirtyFlags & 0x10000008L) != 0L) {
            BindingAdapters.setVisibleOrGone(mboundView46, emailExpandVisible);
            BindingAdapters.setVisibleOrGone(mboundView47, emailSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView50, emailSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView53, emailSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView56, emailSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView59, emailSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView62, emailSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView63, emailSectionVisible);
        }
        if ((dirtyFlags & 0x10000400L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView65.setAlpha(digestAlpha);
                mboundView66.setAlpha(digestAlpha);
                mboundView67.setAlpha(digestAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(digestSwitch, digestChecked);
        }
        // The push expand row 68 gets pushExpandVisible, and rows 69 to 82 get pushSectionVisible.
        if ((0x10002000L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(mboundView68, pushExpandVisible);
            BindingAdapters.setVisibleOrGone(mboundView69, pushSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView72, pushSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView75, pushSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView78, pushSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView81, pushSectionVisible);
            BindingAdapters.setVisibleOrGone(mboundView82, pushSectionVisible);
        }
        // The quietHours write ends the two-way round trip: the stored value matches the switch,
        // so setChecked makes no change.
        if ((dirtyFlags & 0x10000010L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView84.setAlpha(quietHoursAlpha);
                mboundView85.setAlpha(quietHoursAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(quietHoursSwitch, quietHoursChecked);
        }
        // The weekendMute write is the last step of the pass; no view is written after it.
        if ((dirtyFlags & 0x10000004L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView87.setAlpha(weekendMuteAlpha);
                mboundView88.setAlpha(weekendMuteAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(weekendSwitch, weekendMuteChecked);
        }
    }

    /**
     * Generic entry by variable id. Each id maps to the setter that notifies with the same id, and
     * an unknown id returns false without touching any state. A value of the wrong type fails the
     * cast with ClassCastException; null passes the cast, and a null Boolean later unboxes as
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setQuietHours((Boolean) variable);
        } else if (67 == variableId) {
            setEmailDigest((Boolean) variable);
        } else if (80 == variableId) {
            setEmailMentions((Boolean) variable);
        } else if (82 == variableId) {
            setEmailMessages((Boolean) variable);
        } else if (108 == variableId) {
            setWeekendMute((Boolean) variable);
        } else if (140 == variableId) {
            setPushMessages((Boolean) variable);
        } else if (142 == variableId) {
            setPushMatches((Boolean) variable);
        } else if (143 == variableId) {
            setPushJobAlerts((Boolean) variable);
        } else if (144 == variableId) {
            setPushMentions((Boolean) variable);
        } else if (145 == variableId) {
            setInAppBanner((Boolean) variable);
        } else if (146 == variableId) {
            setDailyDigest((Boolean) variable);
        } else if (181 == variableId) {
            setWeeklySummary((Boolean) variable);
        } else if (194 == variableId) {
            setDataSaver((Boolean) variable);
        } else if (199 == variableId) {
            setReadReceipts((Boolean) variable);
        } else if (202 == variableId) {
            setCategory((NotificationToggleListener) variable);
        } else if (203 == variableId) {
            setDescription((SpannableString) variable);
        } else if (231 == variableId) {
            setReminders((Boolean) variable);
        } else if (232 == variableId) {
            setBadge((Boolean) variable);
        } else if (234 == variableId) {
            setSmsAlerts((Boolean) variable);
        } else if (235 == variableId) {
            setSmsMessages((Boolean) variable);
        } else if (236 == variableId) {
            setHighContrast((Boolean) variable);
        } else if (237 == variableId) {
            setTypingIndicator((Boolean) variable);
        } else if (238 == variableId) {
            setAutoplay((Boolean) variable);
        } else if (310 == variableId) {
            setMarketingOptIn((Boolean) variable);
        } else if (311 == variableId) {
            setDarkMode((Boolean) variable);
        } else if (404 == variableId) {
            setShowPreview((Boolean) variable);
        } else if (461 == variableId) {
            setVibrate((Boolean) variable);
        } else if (465 == variableId) {
            setSound((Boolean) variable);
        } else {
            // An unknown id stores nothing, and false tells the caller that this binding has no
            // variable with that id.
            variableSet = false;
        }
        return variableSet;
    }
}
