/*
 * Declares the data-binding contract for a notification settings screen. It holds final references
 * to its checkboxes, switches and one list, plus protected fields for the toggle states, a styled
 * description and a toggle listener. The constructor only forwards the root view and
 * observed-field count to ViewDataBinding and stores each view. Every value reaches the screen
 * through an abstract setter implemented by a concrete subclass, and this class declares no
 * getters, so the stored values are readable only from subclasses.
 */
package com.calvaria.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.settings.notifications.callbacks.NotificationToggleListener;

public abstract class FragmentMailNotificationSettingsBinding extends ViewDataBinding {
    /**
     * Toggle states are boxed Booleans, so each can hold null as well as true or false; what a
     * null shows on screen is left to the subclass setter.
     */
    protected Boolean emailDigest;

    protected Boolean emailMentions;

    protected Boolean pushMessages;

    protected Boolean emailMessages;

    /**
     * The only value that is neither a toggle nor text: a NotificationToggleListener supplied
     * through setCategory.
     */
    protected NotificationToggleListener category;

    protected Boolean pushMatches;

    protected Boolean pushJobAlerts;

    protected Boolean pushMentions;

    protected Boolean smsMessages;

    protected Boolean smsAlerts;

    protected Boolean marketingOptIn;

    /**
     * Checkbox references are assigned once in the constructor and can never be replaced
     * afterwards.
     */
    public final CheckBox emailDigestBox;

    public final CheckBox emailMentionBox;

    public final CheckBox emailMessageBox;

    public final CheckBox pushMessageBox;

    public final CheckBox pushMatchBox;

    public final CheckBox pushJobBox;

    public final CheckBox pushMentionBox;

    public final CheckBox smsAlertBox;

    public final CheckBox smsMessageBox;

    public final CheckBox marketingBox;

    protected Boolean showPreview;

    protected Boolean sound;

    protected Boolean vibrate;

    /**
     * A SpannableString keeps styling spans attached to the description text when it is bound.
     */
    protected SpannableString description;

    protected Boolean badge;

    protected Boolean dailyDigest;

    protected Boolean weekendMute;

    /**
     * The single list view on this screen, set once in the constructor like the other views.
     */
    public final RecyclerView categoryList;

    protected Boolean readReceipts;

    protected Boolean highContrast;

    /**
     * Switch references are interleaved with the state fields; declaration order has no effect,
     * only the constructor's parameter order matters.
     */
    public final Switch digestSwitch;

    public final Switch reminderSwitch;

    public final Switch darkModeSwitch;

    public final CheckBox previewBox;

    protected Boolean autoplay;

    public final CheckBox vibrateBox;

    public final CheckBox soundBox;

    protected Boolean darkMode;

    protected Boolean inAppBanner;

    public final Switch weekendSwitch;

    protected Boolean weeklySummary;

    protected Boolean dataSaver;

    public final Switch quietHoursSwitch;

    public final Switch readReceiptSwitch;

    public final Switch typingSwitch;

    protected Boolean quietHours;

    protected Boolean typingIndicator;

    public final Switch autoplaySwitch;

    protected Boolean reminders;

    /**
     * Parameters come in a fixed order that differs from the field declarations: checkboxes first,
     * then the list, then the switches. Swapping two views of the same type still compiles but
     * binds the wrong widget.
     */
    protected FragmentMailNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox emailDigestBox, CheckBox emailMentionBox, CheckBox emailMessageBox,
            CheckBox pushMessageBox, CheckBox pushMatchBox, CheckBox pushJobBox,
            CheckBox pushMentionBox, CheckBox smsAlertBox, CheckBox smsMessageBox,
            CheckBox marketingBox, CheckBox previewBox, CheckBox vibrateBox, CheckBox soundBox,
            RecyclerView categoryList, Switch quietHoursSwitch, Switch weekendSwitch,
            Switch digestSwitch, Switch reminderSwitch, Switch readReceiptSwitch, Switch typingSwitch,
            Switch autoplaySwitch, Switch darkModeSwitch) {
        // Root view and observed-field count go to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailDigestBox = emailDigestBox;
        this.emailMentionBox = emailMentionBox;
        this.emailMessageBox = emailMessageBox;
        this.pushMessageBox = pushMessageBox;
        this.pushMatchBox = pushMatchBox;
        this.pushJobBox = pushJobBox;
        this.pushMentionBox = pushMentionBox;
        this.smsAlertBox = smsAlertBox;
        this.smsMessageBox = smsMessageBox;
        this.marketingBox = marketingBox;
        this.previewBox = previewBox;
        this.vibrateBox = vibrateBox;
        this.soundBox = soundBox;
        this.categoryList = categoryList;
        this.quietHoursSwitch = quietHoursSwitch;
        this.weekendSwitch = weekendSwitch;
        this.digestSwitch = digestSwitch;
        this.reminderSwitch = reminderSwitch;
        this.readReceiptSwitch = readReceiptSwitch;
        this.typingSwitch = typingSwitch;
        this.autoplaySwitch = autoplaySwitch;
        this.darkModeSwitch = darkModeSwitch;
    }

    /**
     * This class holds no logic that updates a checkbox or switch; any link between a value and
     * its view lives in the subclass.
     */
    public abstract void setEmailDigest(Boolean emailDigest);

    public abstract void setEmailMentions(Boolean emailMentions);

    public abstract void setPushMessages(Boolean pushMessages);

    public abstract void setEmailMessages(Boolean emailMessages);

    /**
     * Takes a listener rather than a Boolean, unlike the toggle setters around it.
     */
    public abstract void setCategory(NotificationToggleListener category);

    public abstract void setPushMatches(Boolean pushMatches);

    public abstract void setPushJobAlerts(Boolean pushJobAlerts);

    public abstract void setPushMentions(Boolean pushMentions);

    public abstract void setSmsMessages(Boolean smsMessages);

    public abstract void setSmsAlerts(Boolean smsAlerts);

    public abstract void setMarketingOptIn(Boolean marketingOptIn);

    public abstract void setShowPreview(Boolean showPreview);

    public abstract void setSound(Boolean sound);

    public abstract void setVibrate(Boolean vibrate);

    /**
     * Accepts styled text only; a plain String does not match this signature.
     */
    public abstract void setDescription(SpannableString description);

    public abstract void setBadge(Boolean badge);

    public abstract void setWeekendMute(Boolean weekendMute);

    public abstract void setReadReceipts(Boolean readReceipts);

    public abstract void setHighContrast(Boolean highContrast);

    public abstract void setAutoplay(Boolean autoplay);

    public abstract void setDarkMode(Boolean darkMode);

    public abstract void setInAppBanner(Boolean inAppBanner);

    public abstract void setDataSaver(Boolean dataSaver);

    public abstract void setQuietHours(Boolean quietHours);

    public abstract void setTypingIndicator(Boolean typingIndicator);

    public abstract void setReminders(Boolean reminders);

    public abstract void setWeeklySummary(Boolean weeklySummary);

    /**
     * Each protected value field declared above has exactly one matching setter in this list.
     */
    public abstract void setDailyDigest(Boolean dailyDigest);
}
