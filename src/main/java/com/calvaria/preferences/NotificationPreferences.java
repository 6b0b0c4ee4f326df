package com.calvaria.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.notification.MailNotificationSettings;
import com.calvaria.model.notification.PushNotificationSettings;

import java.util.ArrayList;

/**
 * Shared Preferences file to store notification settings
 */
public final class NotificationPreferences extends BasePreferences {
  private final Context context;
  private final boolean debugMode;
  public static final Companion Companion = new Companion();

  @Override
  public boolean isDebugMode() {
    return this.debugMode;
  }

  /**
   * Gets all the mail notifications settings from the preferences
   *
   * @return MailNotificationSettings
   */
  public final MailNotificationSettings getMailSettings() {
    SharedPreferences prefs = getPrefs();

    return new MailNotificationSettings(
        prefs.getBoolean("mail_job_application_submitted", false),
        prefs.getBoolean("mail_job_application_update", false),
        prefs.getBoolean("mail_job_application_expiration", false),
        prefs.getBoolean("mail_weekly_newsletter", false),
        prefs.getBoolean("mail_message", false),
        prefs.getBoolean("mail_connection_accepted", false),
        prefs.getBoolean("mail_connection_request", false),
        prefs.getBoolean("mail_news_tag", false),
        prefs.getBoolean("mail_share", false),
        prefs.getBoolean("mail_comment", false),
        prefs.getBoolean("mail_event_invitation", false),
        prefs.getBoolean("mail_event_update", false),
        prefs.getBoolean("mail_event_cancel", false),
        prefs.getBoolean("mail_event_reminder", false));
  }

  /**
   * Gets all the push notifications settings from the preferences
   *
   * @return PushNotificationSettings
   */
  public final PushNotificationSettings getPushSettings() {
    SharedPreferences prefs = getPrefs();

    return new PushNotificationSettings(
        prefs.getBoolean("push_job_application_update", false),
        prefs.getBoolean("push_message", false),
        prefs.getBoolean("push_connection_request", false),
        prefs.getBoolean("push_news_tag", false),
        prefs.getBoolean("push_comment", false),
        prefs.getBoolean("push_event_invitation", false));
  }

  /**
   * Gets whether to send mail for the given job alert
   *
   * @param jobAlert This is a job alert object
   * @return Boolean
   */
  public final boolean isJobAlertMailEnabled(JobAlert jobAlert) {
    return getPrefs().getBoolean("job_alert_" + jobAlert.getAlertId() + "_mail", true);
  }

  /**
   * Gets whether to send push for the given job alert
   *
   * @param jobAlert This is a job alert object
   * @return Boolean
   */
  public final boolean isJobAlertPushEnabled(JobAlert jobAlert) {
    return getPrefs().getBoolean("job_alert_" + jobAlert.getAlertId() + "_push", true);
  }

  /**
   * Store the settings related to mails of a list of job alerts
   *
   * @param jobAlerts List of job alerts
   */
  public final void saveJobAlertMailSettings(ArrayList<JobAlert> jobAlerts) {
    for (JobAlert jobAlert : jobAlerts) {
      getPrefs().edit()
          .putBoolean("job_alert_" + jobAlert.getAlertId() + "_mail", jobAlert.getEmailEnabled())
          .apply();
    }
  }

  /**
   * Store the settings related to push notifications of a list of job alerts
   *
   * @param jobAlerts List of job alerts
   */
  public final void saveJobAlertPushSettings(ArrayList<JobAlert> jobAlerts) {
    for (JobAlert jobAlert : jobAlerts) {
      getPrefs().edit()
          .putBoolean(
              "job_alert_" + jobAlert.getAlertId() + "_push",
              jobAlert.hasPushEnabled())
          .apply();
    }
  }

  /**
   * Store mail settings into preferences
   *
   * @param settings These are the mail settings
   */
  public final void saveMailSettings(MailNotificationSettings settings) {
    getPrefs().edit()
        .putBoolean("mail_job_application_submitted", settings.isJobApplicationSubmitted())
        .putBoolean("mail_job_application_update", settings.isJobApplicationUpdate())
        .putBoolean("mail_job_application_expiration", settings.isJobApplicationExpiration())
        .putBoolean("mail_weekly_newsletter", settings.isWeeklyNewsletter())
        .putBoolean("mail_message", settings.isMessage())
        .putBoolean("mail_connection_accepted", settings.isConnectionAccepted())
        .putBoolean("mail_connection_request", settings.isConnectionRequest())
        .putBoolean("mail_news_tag", settings.isNewstag())
        .putBoolean("mail_share", settings.isShare())
        .putBoolean("mail_comment", settings.isComment())
        .putBoolean("mail_event_invitation", settings.isEventInvitation())
        .putBoolean("mail_event_update", settings.isEventUpdate())
        .putBoolean("mail_event_cancel", settings.isEventCancel())
        .putBoolean("mail_event_reminder", settings.isEventReminder())
        .apply();
  }

  /**
   * Store push notification settings into preferences
   *
   * @param settings These are the push notification settings
   */
  public final void savePushSettings(PushNotificationSettings settings) {
    getPrefs().edit()
        .putBoolean("push_job_application_update", settings.getJobApplicationUpdate())
        .putBoolean("push_message", settings.getMessage())
        .putBoolean("push_connection_request", settings.getConnectionRequest())
        .putBoolean("push_news_tag", settings.getNewstag())
        .putBoolean("push_comment", settings.getComment())
        .putBoolean("push_event_invitation", settings.getEventInvitation())
        .apply();
  }

  public NotificationPreferences(Context context, boolean debugMode) {
    super(context, "notification_settings", debugMode);
    this.context = context;
    this.debugMode = debugMode;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
