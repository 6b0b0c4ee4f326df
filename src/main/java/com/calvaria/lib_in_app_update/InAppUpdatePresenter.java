/*
 * Drives the flexible in-app update flow. It checks Play for an update, launches the update dialog
 * when the user's earlier answers allow, reacts to the dialog result, and turns download progress
 * into notifications, toasts and analytics events. checkForUpdate registers the install-state
 * listener and queries the wrapper. Its success callback either starts the flow with request code
 * 999 or replays an update already in progress through handleInstallStatus. The host activity must
 * forward onActivityResult here; that method records acceptance or refusal in the notification
 * preferences that the next check consults.
 */
package com.calvaria.lib_in_app_update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdatePresenter implements UpdateFlowCallbacks {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the last value passed to checkForUpdate, which the asynchronous callbacks, result
     * handling and failure analytics read later.
     */
    private boolean isManualCheck;
    private final Context context;
    private final AppUpdateManagerWrapper appUpdateManagerWrapper;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final Logger logger;
    private final InAppUpdateNotificationManager inAppUpdateNotificationManager;
    private final BasePreferencesManager preferencesManager;
    /**
     * Kept in a field so the same instance can be unregistered once the download is done.
     */
    private final InstallStateUpdatedListener installStateListener;

    public InAppUpdatePresenter(Context context, AppUpdateManagerWrapper appUpdateManagerWrapper,
                                AnalyticsLogger analyticsModule,
                                ToastFactory toaster,
                                Logger logger,
                                InAppUpdateNotificationManager inAppUpdateNotificationManager,
                                BasePreferencesManager preferencesManager) {
        this.context = context;
        this.appUpdateManagerWrapper = appUpdateManagerWrapper;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.logger = logger;
        this.inAppUpdateNotificationManager = inAppUpdateNotificationManager;
        this.preferencesManager = preferencesManager;
        this.installStateListener = state -> onInstallStateUpdated(this, state);
    }

    private static final void onInstallStateUpdated(InAppUpdatePresenter presenter, InstallState installState) {
        presenter.handleInstallStatus(installState.installStatus(), installState.bytesDownloaded(), installState.totalBytesToDownload(), installState.installErrorCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 999 is the request code used to launch the update flow
        if (requestCode != 999) {
            return;
        }
        // The user accepted, so a previous refusal is cleared.
        if (resultCode == Activity.RESULT_OK) {
            this.preferencesManager.getNotificationPreferences().setSkipPendingAppUpdate(false);
            this.analyticsModule.logStartInAppUpdateFlow(this.isManualCheck);
        } else if (resultCode != Activity.RESULT_CANCELED) {
            this.logger.e(Intrinsics.stringPlus("Update Flow failed, result code: ", resultCode));
        } else {
            // A cancelled dialog marks the version as skipped, so automatic checks stay quiet
            // until a newer version appears. Only automatic checks show the skip toast.
            this.preferencesManager.getNotificationPreferences().setSkipPendingAppUpdate(true);
            this.analyticsModule.logRefuseInAppUpdateFlow(this.isManualCheck);
            if (!this.isManualCheck) {
                ToastFactory toastFactory = this.toaster;
                String string = this.context.getString(StringIds.inAppUpdateSkippingVersionMessage);
                toastFactory.createErrorToast(string);
            }
        }
    }

    @Override
    public void checkForUpdate(final AppCompatActivity activity, final boolean isManualCheck) {
        this.isManualCheck = isManualCheck;
        // Automatic checks run at most once per session, while a manual check always goes ahead.
        if (this.preferencesManager.getSessionPreferences().isAppUpdateChecked() && !isManualCheck) {
            return;
        }
        // Set before the asynchronous query, so a second automatic call in the same session
        // returns early even if the first has not finished.
        this.preferencesManager.getSessionPreferences().setAppUpdateChecked(true);
        // Registered before the query so progress from a started download is not missed; it is
        // removed only when the status reaches DOWNLOADED.
        this.appUpdateManagerWrapper.registerListener(this.installStateListener);
        AppUpdateManagerWrapper appUpdateManagerWrapper = this.appUpdateManagerWrapper;
        Function1<AppUpdateInfo, Unit> onSuccess = new Function1<AppUpdateInfo, Unit>() {
            @Override
            public Unit invoke(final AppUpdateInfo appUpdateInfo) {
                int updateAvailability = appUpdateInfo.updateAvailability();
                if (updateAvailability != UpdateAvailability.UPDATE_AVAILABLE) {
                    if (updateAvailability != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // Any availability other than available or already in progress clears the
                        // pending flag.
                        preferencesManager.getNotificationPreferences().setHasPendingAppUpdate(false);
                    } else {
                        // An update already downloading is replayed through handleInstallStatus so
                        // the notification shows its current state. Mask 8 marks errorCode as
                        // omitted, so it arrives as -1.
                        UpdateFlowCallbacks.DefaultImpls.handleInstallStatus(InAppUpdatePresenter.this, appUpdateInfo.installStatus(), appUpdateInfo.bytesDownloaded(), appUpdateInfo.totalBytesToDownload(), 0, 8, null);
                    }
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Reached only when the flexible type is allowed; an available update that
                    // permits only immediate installs changes nothing.
                    preferencesManager.getNotificationPreferences().setHasPendingAppUpdate(true);
                    // Prompts unless the user refused and this version was already seen. With a
                    // refusal and 41 as the last checked version, 42 prompts and 41 does not,
                    // unless the check is manual.
                    if (!preferencesManager.getNotificationPreferences().isSkipPendingAppUpdate() || preferencesManager.getNotificationPreferences().getLatestAppVersionChecked() < appUpdateInfo.availableVersionCode() || isManualCheck) {
                        analyticsModule.logShowUpdateAvailableInterface(isManualCheck);
                        InAppUpdatePresenter.this.appUpdateManagerWrapper.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 999);
                    }
                    // Stored whether or not the flow started, so a refused version is compared
                    // against itself next time.
                    preferencesManager.getNotificationPreferences().setLatestAppVersionChecked(appUpdateInfo.availableVersionCode());
                }
                return Unit.INSTANCE;
            }
        };
        Function1<Exception, Unit> onFailure = new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception it) {
                logger.e(Intrinsics.stringPlus("Failed to check for update: ", it.getMessage()));
                AnalyticsLogger analytics = analyticsModule;
                String message = it.getMessage();
                // A null message is sent to analytics as an empty string.
                analytics.logInAppUpdateCheckFailure(isManualCheck, message == null ? "" : message);
                return Unit.INSTANCE;
            }
        };
        appUpdateManagerWrapper.checkForUpdate(onSuccess, onFailure);
    }

    @Override
    public void handleInstallStatus(int status, long bytesDownloaded, long totalBytesToDownload, int errorCode) {
        // DOWNLOADING updates the progress notification, FAILED reports the error code and removes
        // the notification, DOWNLOADED shows the restart prompt, and other statuses do nothing.
        if (status != InstallStatus.DOWNLOADING) {
            if (status != InstallStatus.FAILED) {
                if (status == InstallStatus.DOWNLOADED) {
                    // No further progress is expected once the download is done, so the listener
                    // is dropped before prompting.
                    this.appUpdateManagerWrapper.unregisterListener(this.installStateListener);
                    this.inAppUpdateNotificationManager.showRestartPrompt();
                }
            } else {
                ToastFactory toastFactory = this.toaster;
                String string = this.context.getString(StringIds.inAppUpdateErrorToast);
                toastFactory.createToast(string);
                // errorCode is -1 when the status was replayed from the update info rather than
                // reported by the listener.
                this.analyticsModule.logInAppUpdateFlowFailure(this.isManualCheck, Intrinsics.stringPlus("Error: ", errorCode));
                this.inAppUpdateNotificationManager.cancelNotification();
            }
        } else {
            this.inAppUpdateNotificationManager.showProgress(bytesDownloaded, totalBytesToDownload);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
