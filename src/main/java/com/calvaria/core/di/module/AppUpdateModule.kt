/*
 * Dagger bindings for the in-app update feature. A Play Core AppUpdateManager built from the
 * context is wrapped in AppUpdateManagerWrapper and handed to an InAppUpdatePresenter, exposed as
 * UpdateFlowCallbacks. The presenter also gets analytics, toasts, preferences, a tagged logger and
 * a notifier built on the system NotificationManager.
 */
package com.calvaria.core.di.module

import android.app.NotificationManager
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.lib_in_app_update.AppUpdateManagerWrapper
import com.calvaria.lib_in_app_update.InAppUpdateNotificationManager
import com.calvaria.lib_in_app_update.InAppUpdatePresenter
import com.calvaria.lib_in_app_update.UpdateFlowCallbacks
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.utils.logging.TagLogger
import com.calvaria.utils.toast.ToastFactory
import dagger.Module
import dagger.Provides

@Module
class AppUpdateModule {

    @Provides
    fun provideAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * No scope annotation is present, so each injection builds a new presenter and wrapper; the
     * logger tag is fixed.
     */
    @Provides
    fun provideInAppUpdateController(
        context: Context,
        appUpdateManager: AppUpdateManager,
        analyticsModule: AnalyticsLogger,
        toaster: ToastFactory,
        inAppUpdateNotificationManager: InAppUpdateNotificationManager,
        preferencesManager: BasePreferencesManager
    ): UpdateFlowCallbacks = InAppUpdatePresenter(
        context,
        AppUpdateManagerWrapper(appUpdateManager),
        analyticsModule,
        toaster,
        TagLogger("InAppUpdateManager"),
        inAppUpdateNotificationManager,
        preferencesManager
    )

    /**
     * The cast throws if getSystemService returns null.
     */
    @Provides
    fun provideNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun provideInAppUpdateNotifier(context: Context, notificationManager: NotificationManager) =
        InAppUpdateNotificationManager(context, notificationManager)
}
