/*
 * Callbacks from the notification settings layout, one for each switch or expander.
 * NotificationSettingsFragment implements them, passing boolean values to its view model or
 * setting local flags on its binding.
 */
package com.calvaria.settings.notifications.jobalerts;

public interface NotificationSettingsListener {

    void onDailyDigestChanged(boolean enabled);

    void onEmailChanged(boolean enabled);

    void onMarketingChanged(boolean enabled);

    void onDetailsExpanded();

    void onNewsletterChanged(boolean enabled);

    void onCommentsEnabled();

    void onReminderChanged(boolean enabled);

    void onDetailsCollapsed();

    void onSavedSearchChanged(boolean enabled);

    void onJobAlertsChanged(boolean enabled);

    void onCommentsDisabled();

    void onSmsChanged(boolean enabled);

    void onWeeklyDigestChanged(boolean enabled);

    void onPushChanged(boolean enabled);
}
