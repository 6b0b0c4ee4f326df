/*
 * Holds the state of a notification settings screen and drives its loading and saving. Loading
 * runs settingsRepository.loadSettings and then fetchJobAlerts. The RetrieveSettingsCallback used
 * there attaches the job alerts and publishes the result to alertsLiveData and settingsLiveData.
 * Most setters change the single NotificationSettings object held in settingsLiveData in place,
 * publish it again, and raise hasChangesLiveData when a value really changes. Each setter returns
 * at once while nothing is loaded. Saving chains saveSettings, saveBatchJobAlerts and
 * saveUseSecondaryEmail: each step starts only after the previous one succeeds, and any failure
 * ends the chain by running the failure callback.
 */
package com.calvaria.settings.notifications;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.JobAlertsRepository;
import com.calvaria.inbox.remote.SettingsApi;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobalert.JobAlertType;
import com.calvaria.model.notification.MailNotificationSettings;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.model.notification.PushNotificationSettings;
import com.calvaria.model.state2.Resource;
import com.calvaria.preferences.BasePreferencesManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

/**
 * Every field is final and set once; the value inside settingsLiveData is the shared working
 * object that every setter and every save step reads.
 */
public final class NotificationSettingsViewModel extends ViewModel {

    /**
     * Package-visible so FailureCallback and RetrieveSettingsCallback log under the same tag as
     * the view model.
     */
    static final String TAG = "NotificationSettingsVM";

    /**
     * Used here only to build error resources when loading fails, and handed out by
     * getApplication.
     */
    private final Application application;
    /**
     * Records save outcomes: a failure with the throwable's message when settings or job alerts
     * can't be saved, and a success once job alerts are saved, before the secondary email step.
     */
    private final AnalyticsLogger analyticsModule;
    /**
     * Its tracking preferences keep the push and mail choices that setJobAlertsAll and
     * setAllJobAlertsEnabled clear, so the opposite call can put them back.
     */
    private final BasePreferencesManager preferencesManager;
    /**
     * Loads and saves the NotificationSettings object, and stores the use-secondary-email flag in
     * a separate call.
     */
    private final SettingsApi settingsRepository;
    /**
     * Supplies the job alerts after settings load, and saves them as the second step of a save.
     */
    private final JobAlertsRepository jobAlertsRepository;

    // when first retrieving settings and job alerts
    private final MutableLiveData<Resource<NotificationSettings>> alertsLiveData;
    // latest updates
    private final MutableLiveData<NotificationSettings> settingsLiveData;
    /**
     * Seeded FALSE in the constructor; every other write in this class sets TRUE, so once raised
     * it stays raised for the life of the view model.
     */
    private final MutableLiveData<Boolean> hasChangesLiveData;

    /**
     * Holds the delayed reload subscription so onCleared can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates every LiveData up front so the getters never return null; hasChangesLiveData is
     * seeded with setValue, which requires the main thread.
     */
    public NotificationSettingsViewModel(Application application, AnalyticsLogger analyticsModule,
            BasePreferencesManager preferencesManager, SettingsApi settingsRepository,
            JobAlertsRepository jobAlertsRepository) {
        super();
        this.application = application;
        this.analyticsModule = analyticsModule;
        this.preferencesManager = preferencesManager;
        this.settingsRepository = settingsRepository;
        this.jobAlertsRepository = jobAlertsRepository;
        alertsLiveData = new MutableLiveData<>();
        settingsLiveData = new MutableLiveData<>();
        hasChangesLiveData = new MutableLiveData<>();
        hasChangesLiveData.setValue(Boolean.FALSE);
    }

    public AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public Application getApplication() {
        return application;
    }

    public BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    /**
     * Returns the mutable instance itself, which RetrieveSettingsCallback posts the success
     * resource into.
     */
    public MutableLiveData<Resource<NotificationSettings>> getAlertsLiveData() {
        return alertsLiveData;
    }

    /**
     * Its value stays null until RetrieveSettingsCallback sets it, and every setter and save step
     * returns early while it is null.
     */
    public MutableLiveData<NotificationSettings> getSettingsLiveData() {
        return settingsLiveData;
    }

    /**
     * First step of loading: publishes loading, asks for settings and, on success, moves on to the
     * job alerts; a failure publishes an error resource and stops there.
     */
    public void loadSettings() {
        // Posted with postValue rather than setValue because loadSettings can be called from the background tick
        // in scheduleDelayedLoad.
        alertsLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // Job alerts are requested only after settings arrive, because they are attached to that
        // settings object.
        settingsRepository.loadSettings(new Function1<NotificationSettings, Unit>() {
            @Override
            public Unit invoke(NotificationSettings settings) {
                fetchJobAlerts(settings);
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                Log.e(TAG, "Couldn't get settings : " + throwable.getMessage());
                // On failure settingsLiveData keeps its previous value and no job alerts are
                // requested.
                alertsLiveData.postValue(Resource.ResourceFactory.error$default(Resource.factory, application, null, false, 6, null));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Second step of loading; the settings object is handed to RetrieveSettingsCallback, which
     * sets the alert list on it and publishes it.
     */
    private void fetchJobAlerts(NotificationSettings settings) {
        // Set with setValue, which assumes the settings callback runs on the main thread; from any other
        // thread this call throws.
        alertsLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        jobAlertsRepository.getJobAlerts(new RetrieveSettingsCallback(settings, this), new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                Log.e(TAG, "Couldn't get job alerts : " + throwable.getMessage());
                // A job alert failure publishes an error even though settings loaded, and
                // settingsLiveData does not receive those settings.
                alertsLiveData.postValue(Resource.ResourceFactory.error$default(Resource.factory, application, null, false, 6, null));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows loading at once and then reloads one second later; the subscription is kept and is
     * cancelled if the ViewModel is cleared first.
     */
    public void scheduleDelayedLoad() {
        // Published before the timer starts so observers see loading during the one-second wait.
        alertsLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // Flowable.timer emits a single tick after the delay; it is subscribed on the io scheduler
        // and observed through AndroidSchedulers.mainThread before loadSettings runs.
        disposables.add(Flowable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> loadSettings()));
    }

    @Override
    protected void onCleared() {
        // clear disposes the pending timer so loadSettings is not called after the view model is
        // cleared, and leaves the container usable.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Shared pattern for the single-flag setters: return if nothing is loaded, raise hasChanges
     * only when the new value differs, write the flag, then publish the same object again. This
     * one drives the mail comment flag.
     */
    public void setEmailAlertsEnabled(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        // The comparison must come before the write below; afterwards the values would always
        // match and hasChanges would never be raised.
        if (settings.getMail().isComment() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setComment(isEnabled);
        // Publishing the same instance still notifies observers, so the screen refreshes even when
        // nothing changed.
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail connection-accepted flag.
     */
    public void setEmailPromotions(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isConnectionAccepted() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setConnectionAccepted(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail connection-request flag.
     */
    public void setEmailNewsletter(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isConnectionRequest() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setConnectionRequest(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail event-cancel flag.
     */
    public void setEmailJobRecommendations(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isEventCancel() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setEventCancel(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail event-invitation flag.
     */
    public void setEmailApplications(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isEventInvitation() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setEventInvitation(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail event-reminder flag.
     */
    public void setEmailUpdates(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isEventReminder() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setEventReminder(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail event-update flag.
     */
    public void setEmailMessages(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isEventUpdate() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setEventUpdate(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Group toggle for the four mail event flags: invitation, update, cancel and reminder.
     * Enabling turns all four on only when all four are off, so with just invitation on, enabling
     * changes nothing and leaves hasChanges alone. Disabling clears all four and raises hasChanges
     * only if one was on. Settings are published again in every loaded case.
     */
    public void setAllEmailOptions(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (isEnabled
                && !settings.getMail().isEventInvitation()
                && !settings.getMail().isEventUpdate()
                && !settings.getMail().isEventCancel()
                && !settings.getMail().isEventReminder()) {
            settings.getMail().setEventInvitation(true);
            settings.getMail().setEventUpdate(true);
            settings.getMail().setEventCancel(true);
            settings.getMail().setEventReminder(true);

            hasChangesLiveData.setValue(Boolean.TRUE);

        } else if (!isEnabled) {
            MailNotificationSettings mail = settings.getMail();
            // Checked before clearing, since after the four writes below every flag reads false.
            if (mail.isEventInvitation() || mail.isEventUpdate() || mail.isEventCancel() || mail.isEventReminder()) {
                hasChangesLiveData.setValue(Boolean.TRUE);
            }

            settings.getMail().setEventInvitation(false);
            settings.getMail().setEventUpdate(false);
            settings.getMail().setEventCancel(false);
            settings.getMail().setEventReminder(false);
        }

        settingsLiveData.setValue(settings);
    }

    /**
     * Same single-flag pattern, on the mail weekly-newsletter flag.
     */
    public void setPushAllOptions(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isWeeklyNewsletter() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setWeeklyNewsletter(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail message flag.
     */
    public void setPushMessages(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isMessage() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setMessage(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail job-application-expiration flag.
     */
    public void setPushApplications(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isJobApplicationExpiration() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setJobApplicationExpiration(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail job-application-submitted flag.
     */
    public void setPushJobRecommendations(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isJobApplicationSubmitted() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setJobApplicationSubmitted(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail job-application-update flag.
     */
    public void setPushNewsletter(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isJobApplicationUpdate() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setJobApplicationUpdate(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Group toggle for the three mail job-application flags (submitted, update, expiration), with
     * the same rules as setAllEmailOptions: enabling acts only when all three are off, and
     * disabling clears all three and marks a change only if one was on.
     */
    public void setSmsAllOptions(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (isEnabled
                && !settings.getMail().isJobApplicationSubmitted()
                && !settings.getMail().isJobApplicationUpdate()
                && !settings.getMail().isJobApplicationExpiration()) {
            settings.getMail().setJobApplicationSubmitted(true);
            settings.getMail().setJobApplicationUpdate(true);
            settings.getMail().setJobApplicationExpiration(true);

            hasChangesLiveData.setValue(Boolean.TRUE);

        } else if (!isEnabled) {
            MailNotificationSettings mail = settings.getMail();
            if (mail.isJobApplicationSubmitted() || mail.isJobApplicationUpdate() || mail.isJobApplicationExpiration()) {
                hasChangesLiveData.setValue(Boolean.TRUE);
            }

            settings.getMail().setJobApplicationSubmitted(false);
            settings.getMail().setJobApplicationUpdate(false);
            settings.getMail().setJobApplicationExpiration(false);
        }

        settingsLiveData.setValue(settings);
    }

    /**
     * Group toggle for five mail flags: connection accepted, connection request, newstag, share
     * and comment. For example, with share on and the rest off, enabling changes nothing, while
     * disabling clears share and raises hasChanges.
     */
    public void setAllNotifications(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (isEnabled
                && !settings.getMail().isConnectionAccepted()
                && !settings.getMail().isConnectionRequest()
                && !settings.getMail().isNewstag()
                && !settings.getMail().isShare()
                && !settings.getMail().isComment()) {
            settings.getMail().setConnectionAccepted(true);
            settings.getMail().setConnectionRequest(true);
            settings.getMail().setNewstag(true);
            settings.getMail().setShare(true);
            settings.getMail().setComment(true);

            hasChangesLiveData.setValue(Boolean.TRUE);

        } else if (!isEnabled) {
            MailNotificationSettings mail = settings.getMail();
            if (mail.isConnectionAccepted() || mail.isConnectionRequest() || mail.isNewstag() || mail.isShare() || mail.isComment()) {
                hasChangesLiveData.setValue(Boolean.TRUE);
            }

            settings.getMail().setConnectionAccepted(false);
            settings.getMail().setConnectionRequest(false);
            settings.getMail().setNewstag(false);
            settings.getMail().setShare(false);
            settings.getMail().setComment(false);
        }

        settingsLiveData.setValue(settings);
    }

    /**
     * Same single-flag pattern, on the mail share flag.
     */
    public void setSmsMessages(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isShare() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setShare(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the mail newstag flag.
     */
    public void setSmsApplications(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getMail().isNewstag() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getMail().setNewstag(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, but on the push settings' connection-request flag.
     */
    public void setCandidateEmailNewsletter(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getPush().getConnectionRequest() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getPush().setConnectionRequest(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the push comment flag.
     */
    public void setCandidateEmailAlerts(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getPush().getComment() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getPush().setComment(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the push event-invitation flag.
     */
    public void setCandidateEmailMessages(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getPush().getEventInvitation() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getPush().setEventInvitation(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Same pattern, on the push message flag.
     */
    public void setCandidatePushApplications(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getPush().getMessage() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getPush().setMessage(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Raises hasChanges without touching settings; markSettingsChanged has the same effect.
     */
    public void markDirty() {
        hasChangesLiveData.setValue(Boolean.TRUE);
    }

    /**
     * Same pattern, on the push job-application-update flag.
     */
    public void setCandidatePushMessages(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getPush().getJobApplicationUpdate() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getPush().setJobApplicationUpdate(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Group toggle for three push flags (comment, newstag, connection request), following the same
     * enable-only-when-all-off and disable-marks-if-any-on rules as the mail group toggles.
     */
    public void setCandidateAllOptions(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (isEnabled
                && !settings.getPush().getComment()
                && !settings.getPush().getNewstag()
                && !settings.getPush().getConnectionRequest()) {
            settings.getPush().setComment(true);
            settings.getPush().setNewstag(true);
            settings.getPush().setConnectionRequest(true);

            hasChangesLiveData.setValue(Boolean.TRUE);

        } else if (!isEnabled) {
            PushNotificationSettings push = settings.getPush();
            if (push.getComment() || push.getNewstag() || push.getConnectionRequest()) {
                hasChangesLiveData.setValue(Boolean.TRUE);
            }

            settings.getPush().setComment(false);
            settings.getPush().setNewstag(false);
            settings.getPush().setConnectionRequest(false);
        }

        settingsLiveData.setValue(settings);
    }

    /**
     * Same single-flag pattern, on the push newstag flag.
     */
    public void setCandidatePushNewsletter(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (settings.getPush().getNewstag() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        settings.getPush().setNewstag(isEnabled);
        settingsLiveData.setValue(settings);
    }

    /**
     * Sets the use-secondary-email flag and raises hasChanges, doing nothing when the value
     * already matches. settingsLiveData is not published again, so only hasChanges observers hear
     * of it; saveUseSecondaryEmail later reads the flag from the same object.
     */
    public void setAllowSecondaryEmail(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (isEnabled == settings.isUseSecondaryEmail()) {
            return;
        }

        settings.setUseSecondaryEmail(isEnabled);
        hasChangesLiveData.setValue(Boolean.TRUE);
    }

    public MutableLiveData<Boolean> getHasChangesLiveData() {
        return hasChangesLiveData;
    }

    /**
     * Starts the save chain. success runs only after settings, job alerts and the secondary email
     * flag are all saved; failure runs once, from whichever step fails first. If settings never
     * loaded, neither callback runs.
     */
    public void saveSettings(Function0<Unit> success, Function0<Unit> failure) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        settingsRepository.saveSettings(settings, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Job alerts are saved only after the settings save succeeds.
                saveBatchJobAlerts(success, failure);
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // The failure goes to analytics with the throwable's message before the caller's
                // failure callback runs.
                analyticsModule.logSaveNotificationSettings(settings, false, throwable.getMessage());
                Log.e(TAG, "Can't save notification settings : " + throwable.getMessage());
                failure.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Second save step; it reads settingsLiveData again, so changes made since saveSettings
     * started are included. If the value is null the chain stops without calling success or
     * failure.
     */
    private void saveBatchJobAlerts(Function0<Unit> success, Function0<Unit> failure) {
        NotificationSettings notificationSettings = settingsLiveData.getValue();
        if (notificationSettings == null) {
            return;
        }

        jobAlertsRepository.updateJobAlerts(notificationSettings.getJobAlerts(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Analytics records success here, before the secondary email step, which can still
                // fail afterwards.
                AnalyticsLogger.logSaveNotificationSettings$default(analyticsModule, notificationSettings, true, null, 4, null);
                saveUseSecondaryEmail(success, failure);
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                analyticsModule.logSaveNotificationSettings(notificationSettings, false, throwable.getMessage());
                Log.e(TAG, "Can't save batch job alerts : " + throwable.getMessage());
                failure.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same effect as markDirty.
     */
    public void markSettingsChanged() {
        hasChangesLiveData.setValue(Boolean.TRUE);
    }

    /**
     * Push master toggle with remembered state. For example, with push comment on and alert A's
     * push on, a true call saves both choices, turns all push off and publishes; a later false
     * call finds everything off, restores comment and alert A's push from tracking preferences and
     * publishes. A true call with nothing enabled, or a false call with anything still on, changes
     * nothing.
     */
    public void setJobAlertsAll(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (isEnabled) {
            // Counts as enabled if any push flag or any job alert's push is on.
            boolean anyEnabled = settings.getPush().isAnyEnabled();
            if (!anyEnabled) {
                for (JobAlert alert : settings.getJobAlerts()) {
                    if (alert.hasPushEnabled()) {
                        anyEnabled = true;
                        break;
                    }
                }
            }
            if (anyEnabled) {
                hasChangesLiveData.setValue(Boolean.TRUE);

                // remember the current push choices so they can be restored later
                preferencesManager.getTrackingPreferences().savePushSettings(settings.getPush());
                // Comes after the save call so tracking preferences receive the choices before
                // they are cleared.
                settings.getPush().disableAll();

                // Alert push states are saved before the loop below turns them all off.
                preferencesManager.getTrackingPreferences().saveJobAlertPushSettings(settings.getJobAlerts());
                for (JobAlert alert : settings.getJobAlerts()) {
                    alert.setPushEnabled(false);
                }

                settingsLiveData.setValue(settings);
            }
        } else {
            // restore the remembered push choices
            if (!settings.getPush().isAnyEnabled()) {
                // Restoring happens only when no push flag and no alert push is enabled.
                boolean anyAlertEnabled = false;
                for (JobAlert alert : settings.getJobAlerts()) {
                    if (alert.hasPushEnabled()) {
                        anyAlertEnabled = true;
                        break;
                    }
                }
                if (!anyAlertEnabled) {
                    hasChangesLiveData.setValue(Boolean.TRUE);

                    // The saved push settings replace the current object; if they have nothing
                    // enabled, enableAll is used instead.
                    settings.setPush(preferencesManager.getTrackingPreferences().getPushSettings());
                    if (!settings.getPush().isAnyEnabled()) {
                        settings.getPush().enableAll();
                    }

                    for (JobAlert alert : settings.getJobAlerts()) {
                        // Each alert's push state is looked up one by one in tracking preferences.
                        alert.setPushEnabled(preferencesManager.getTrackingPreferences().isJobAlertPushEnabled(alert));
                    }
                    settingsLiveData.setValue(settings);
                }
            }
        }
    }

    /**
     * Sets email on the first job alert of type status. When there is no such alert, hasChanges is
     * still raised and the settings are only published again.
     */
    public void setEmailJobAlerts(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        JobAlert statusAlert = null;
        for (JobAlert alert : settings.getJobAlerts()) {
            if (alert.getType() == JobAlertType.status) {
                statusAlert = alert;
                break;
            }
        }

        if (statusAlert == null || statusAlert.getEmailEnabled() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        if (statusAlert != null) {
            statusAlert.setEmailEnabled(isEnabled);
        }

        settingsLiveData.setValue(settings);
    }

    /**
     * Mail counterpart of setJobAlertsAll: a true call saves the mail settings and each alert's
     * email state to tracking preferences and then clears them; a false call restores them only
     * when no mail setting and no alert email is on, using selectAll when the restored mail
     * settings have none set.
     */
    public void setAllJobAlertsEnabled(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        if (isEnabled) {
            // On the mail side hasAnySetting plays the part that isAnyEnabled plays for push.
            boolean anyEnabled = settings.getMail().hasAnySetting();
            if (!anyEnabled) {
                for (JobAlert alert : settings.getJobAlerts()) {
                    if (alert.getEmailEnabled()) {
                        anyEnabled = true;
                        break;
                    }
                }
            }
            if (anyEnabled) {
                hasChangesLiveData.setValue(Boolean.TRUE);

                // remember the current email choices so they can be restored later
                preferencesManager.getTrackingPreferences().saveMailSettings(settings.getMail());
                // Runs after saveMailSettings so the stored choices are those in effect before
                // clearing.
                settings.getMail().clearAll();

                // Alert email states are saved before the loop below turns them all off.
                preferencesManager.getTrackingPreferences().saveJobAlertMailSettings(settings.getJobAlerts());
                for (JobAlert alert : settings.getJobAlerts()) {
                    alert.setEmailEnabled(false);
                }

                settingsLiveData.setValue(settings);
            }
        } else {
            // restore the remembered email choices
            if (!settings.getMail().hasAnySetting()) {
                boolean anyAlertEnabled = false;
                for (JobAlert alert : settings.getJobAlerts()) {
                    if (alert.getEmailEnabled()) {
                        anyAlertEnabled = true;
                        break;
                    }
                }
                if (!anyAlertEnabled) {
                    hasChangesLiveData.setValue(Boolean.TRUE);

                    settings.setMail(preferencesManager.getTrackingPreferences().getMailSettings());
                    if (!settings.getMail().hasAnySetting()) {
                        settings.getMail().selectAll();
                    }

                    for (JobAlert alert : settings.getJobAlerts()) {
                        alert.setEmailEnabled(preferencesManager.getTrackingPreferences().isJobAlertMailEnabled(alert));
                    }
                    settingsLiveData.setValue(settings);
                }
            }
        }
    }

    /**
     * Push counterpart of setEmailJobAlerts, acting on the first status alert's push flag.
     */
    public void setJobAlertsPush(boolean isEnabled) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        JobAlert statusAlert = null;
        for (JobAlert alert : settings.getJobAlerts()) {
            if (alert.getType() == JobAlertType.status) {
                statusAlert = alert;
                break;
            }
        }

        if (statusAlert == null || statusAlert.hasPushEnabled() != isEnabled) {
            hasChangesLiveData.setValue(Boolean.TRUE);
        }

        if (statusAlert != null) {
            statusAlert.setPushEnabled(isEnabled);
        }

        settingsLiveData.setValue(settings);
    }

    /**
     * Last save step: sends the use-secondary-email flag, and the caller's success runs only if
     * this call succeeds; on failure FailureCallback logs and runs failure.
     */
    private void saveUseSecondaryEmail(Function0<Unit> success, Function0<Unit> failure) {
        NotificationSettings settings = settingsLiveData.getValue();
        if (settings == null) {
            return;
        }

        settingsRepository.useSecondaryEmail(
                settings.isUseSecondaryEmail(),
                new SuccessCallback(success),
                new FailureCallback(failure));
    }
}
