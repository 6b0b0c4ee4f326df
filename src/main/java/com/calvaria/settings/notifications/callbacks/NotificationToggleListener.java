/*
 * Callback contract for the toggles on the mail notification settings layout; the fragment sets
 * one implementation on the binding as its category variable.
 */
package com.calvaria.settings.notifications.callbacks;

/**
 * Methods taking checked report a switch's new state; the paired On/Off methods take no argument
 * and just report which way the switch moved.
 */
public interface NotificationToggleListener {
    void onAlertChanged(boolean checked);

    void onCoachingChanged(boolean checked);

    void onCompanyChanged(boolean checked);

    void onDigestChanged(boolean checked);

    /**
     * Called on every change, including when the switch is turned back off; the implementation
     * decides whether to show a dialog.
     */
    void onDeactivateChanged(boolean checked);

    void onEventsChanged(boolean checked);

    void onFollowChanged(boolean checked);

    void onFooterOff();

    void onFooterOn();

    void onHeaderOff();

    void onHeaderOn();

    void onInterviewChanged(boolean checked);

    void onInvitesChanged(boolean checked);

    void onJobAlertsEmailChanged(boolean checked);

    void onMarketingChanged(boolean checked);

    void onMasterOff();

    void onMasterOn();

    void onNewsChanged(boolean checked);

    void onPushChanged(boolean checked);

    void onRecommendationsChanged(boolean checked);

    void onReminderChanged(boolean checked);

    void onSearchChanged(boolean checked);

    void onSectionOff();

    void onSectionOn();

    void onStatusChanged(boolean checked);

    void onSuggestionsChanged(boolean checked);

    void onTipsChanged(boolean checked);

    void onWeeklyChanged(boolean checked);

    /**
     * Receives the group switch's new state; the fragment's handler checks or unchecks all job
     * alerts only when that changes at least one row.
     */
    void onGroupToggled(boolean checked);


}
