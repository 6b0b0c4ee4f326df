/*
 * An abstract data-binding holder for a notification settings screen. The constructor hands the
 * binding component, root and local field count to ViewDataBinding, then stores four check boxes,
 * one RecyclerView and six switches in public final fields. Thirteen boxed Boolean flags and one
 * NotificationSettingsListener sit in protected variables, and each has an abstract setter. No
 * getters are declared, so reading those values is left to subclasses or same-package code.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.settings.notifications.jobalerts.NotificationSettingsListener;

public abstract class NotificationSettingsBinding extends ViewDataBinding {

    /**
     * Push, email, SMS and in-app each have both a check box and a switch, while digest and
     * marketing have only a switch.
     */
    public final CheckBox pushBox;

    public final CheckBox emailBox;

    public final CheckBox smsBox;

    public final CheckBox inAppBox;

    public final RecyclerView recyclerView;

    public final Switch pushSwitch;

    public final Switch emailSwitch;

    public final Switch smsSwitch;

    public final Switch inAppSwitch;

    public final Switch digestSwitch;

    public final Switch marketingSwitch;

    /**
     * Each flag is a boxed Boolean, so it has three states: true, false, or null while unassigned.
     */
    protected Boolean pushEnabled;

    protected Boolean emailEnabled;

    protected Boolean smsEnabled;

    protected Boolean inAppEnabled;

    protected Boolean likesEnabled;

    /**
     * This is the one non-Boolean bound variable among the flags, and it has its own abstract
     * setter.
     */
    protected NotificationSettingsListener settingsItem;

    protected Boolean commentsEnabled;

    protected Boolean messagesEnabled;

    protected Boolean followsEnabled;

    protected Boolean digestEnabled;

    protected Boolean jobAlertsEnabled;

    protected Boolean newsEnabled;

    protected Boolean eventsEnabled;

    protected Boolean marketingEnabled;

    /**
     * There are four CheckBox and six Switch parameters, so two of the same type can be swapped
     * without a compile error, and the wrong widget would then land in a field.
     */
    protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CheckBox pushBox, CheckBox emailBox, CheckBox smsBox,
                                          CheckBox inAppBox, RecyclerView recyclerView,
                                          Switch pushSwitch, Switch emailSwitch, Switch smsSwitch,
                                          Switch inAppSwitch, Switch digestSwitch,
                                          Switch marketingSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushBox = pushBox;
        this.emailBox = emailBox;
        this.smsBox = smsBox;
        this.inAppBox = inAppBox;
        this.recyclerView = recyclerView;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.inAppSwitch = inAppSwitch;
        this.digestSwitch = digestSwitch;
        this.marketingSwitch = marketingSwitch;
    }

    public abstract void setPushEnabled(Boolean pushEnabled);

    public abstract void setEmailEnabled(Boolean emailEnabled);

    public abstract void setSmsEnabled(Boolean smsEnabled);

    public abstract void setInAppEnabled(Boolean inAppEnabled);

    public abstract void setLikesEnabled(Boolean likesEnabled);

    public abstract void setSettingsItem(NotificationSettingsListener settingsItem);

    public abstract void setCommentsEnabled(Boolean commentsEnabled);

    public abstract void setMessagesEnabled(Boolean messagesEnabled);

    public abstract void setFollowsEnabled(Boolean followsEnabled);

    public abstract void setDigestEnabled(Boolean digestEnabled);

    public abstract void setJobAlertsEnabled(Boolean jobAlertsEnabled);

    public abstract void setNewsEnabled(Boolean newsEnabled);

    public abstract void setEventsEnabled(Boolean eventsEnabled);

    public abstract void setMarketingEnabled(Boolean marketingEnabled);

} // NotificationSettingsBinding
