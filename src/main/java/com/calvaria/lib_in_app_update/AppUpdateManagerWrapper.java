/*
 * Thin adapter over the Play Core AppUpdateManager. It turns the task-based update check into two
 * Kotlin callbacks and passes listener registration and the flow launch straight through. The
 * presenter calls checkForUpdate, registers an install-state listener to follow download progress,
 * and starts the flow from the success callback.
 */
package com.calvaria.lib_in_app_update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppUpdateManagerWrapper {
    private final AppUpdateManager appUpdateManager;

    public AppUpdateManagerWrapper(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * Both callbacks are attached to the same info task: the success callback receives the update
     * info and the failure callback receives the task's exception.
     */
    public final void checkForUpdate(final Function1<? super AppUpdateInfo, Unit> success, final Function1<? super Exception, Unit> failure) {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> success.invoke(appUpdateInfo))
                .addOnFailureListener(exception -> failure.invoke(exception));
    }

    public final void registerListener(InstallStateUpdatedListener installStateListener) {
        appUpdateManager.registerListener(installStateListener);
    }

    public final void startUpdate(AppUpdateInfo appUpdateInfo, int updateType, Activity activity, int requestCode) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, requestCode);
        } catch (Throwable throwable) {
            // Lets a checked exception from the launch, such as IntentSender.SendIntentException,
            // escape without a throws clause. sneakyThrow always throws, so its return value is
            // never used.
            throw sneakyThrow(throwable);
        }
    }

    public final void unregisterListener(InstallStateUpdatedListener installStateListener) {
        appUpdateManager.unregisterListener(installStateListener);
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
