/*
 * Reports app foreground and background sessions as Runnel events. onStart clears two readiness
 * flags, asks RunnelHandler to run a callback for the app-opened actor, and resolves the launch
 * intent, either as a plain data uri or through DynamicLinks. Each of these paths sets one flag,
 * and the open event is posted only when both flags are set. onStop posts the background event
 * with the session start time and its duration. The event objects and launchIntent are static and
 * are rebuilt by ActivityLifecycleListener. Without registerLifecycleCallbacks, launchIntent stays
 * null and the initial event objects are reused.
 */
package com.calvaria.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.calvaria.CalvariaApplication;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_fcm.NotificationHandler;
import com.calvaria.lib_fdl.DynamicLinks;
import com.calvaria.model.utm.UtmParams;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.runnel.dto.AppBackgrounded;
import com.calvaria.runnel.dto.AppOpened;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.runnel.repository.RunnelRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AppOpenedTrackingManager implements DefaultLifecycleObserver {

    /**
     * Intent of the most recently started activity, written by ActivityLifecycleListener. It is
     * null until then, and handleLaunchIntent treats null as "no link".
     */
    private static Intent launchIntent;
    /**
     * Wall-clock start of the foreground session, set at the end of onStart. onStop's callback
     * subtracts it to get the duration.
     */
    private static long foregroundStartMillis;
    private static long sessionDurationMillis;

    public static final Companion Companion = new Companion();

    /**
     * The mutable payload wrapped by appOpenedEvent. Because the event holds this same object, the
     * setters called on it change what gets posted.
     */
    private static AppOpened eventProperties =
            new AppOpened(null, null, null, null, null, null, null, null, null, 511, null);

    /**
     * Replaced together with eventProperties on every activity start, so this event always wraps
     * the current payload.
     */
    private static RunnelEvent appOpenedEvent =
            new RunnelEvent(EventType.AppOpened, eventProperties, null, null, null, 28, null);

    /**
     * The payload of appBackgroundedEvent. A fresh one is made on each activity pause, and onStop
     * fills in its session times.
     */
    private static AppBackgrounded backgroundSessionData = new AppBackgrounded(null, 0L, 0L, null, 15, null);

    private static RunnelEvent appBackgroundedEvent =
            new RunnelEvent(EventType.AppBackgrounded, backgroundSessionData, null, null, null, 28, null);

    @Inject
    public RunnelRepository runnelRepository;
    @Inject
    public RunnelHandler runnelManager;
    @Inject
    public BasePreferencesManager preferencesManager;
    @Inject
    public AnalyticsLogger analytics;
    @Inject
    public NotificationHandler fcmManager;
    @Inject
    public UtmParametersProvider utmParamsManager;
    @Inject
    public DynamicLinks firebaseDynamicLinksManager;

    /**
     * Set by the link path and the Runnel callback path respectively. onStart resets both, and
     * trackOpenEvent posts only when both are true. Nothing clears them after posting.
     */
    private boolean deepLinkHandled;
    private boolean foregroundReady;

    private final Application application;

    /**
     * Built on the first getLogger call by LoggerInitializer, not in the constructor.
     */
    private final Lazy<? extends Logger> logger;

    public AppOpenedTrackingManager(Application application) {
        this.application = application;
        // The injected fields are filled here, so the getters below work once construction
        // returns, provided the component sets every field.
        CalvariaApplication.Companion.getCalvariaComponent().inject(this);
        logger = LazyKt.lazy(LoggerInitializer.INSTANCE);
    }

    private Logger getLogger() {
        return logger.getValue();
    }

    // Posts the app opened event once both the launch link and the foreground action are done
    private void trackOpenEvent() {
        // Both completion paths call this method, so whichever finishes first returns here and the
        // second one posts. For example, if the Runnel callback runs first, foregroundReady is
        // true but deepLinkHandled is false, so posting waits for the link.
        if (!isReadyToTrack()) {
            return;
        }
        // The UTM values are read after handleLaunchIntent may have saved new ones from the uri. A
        // blank value leaves the payload's existing field unchanged, which is null on a fresh
        // payload.
        UtmParams utmParams = UtmParametersProvider.DefaultImpls.getUtmParameters(getUtmParamsManager(), false, 1, null);
        if (!StringsKt.isBlank(utmParams.getCampaign())) {
            eventProperties.setUtmCampaign(utmParams.getCampaign());
        }
        if (!StringsKt.isBlank(utmParams.getSource())) {
            eventProperties.setUtmSource(utmParams.getSource());
        }
        if (!StringsKt.isBlank(utmParams.getMedium())) {
            eventProperties.setUtmMedium(utmParams.getMedium());
        }
        if (!StringsKt.isBlank(utmParams.getContent())) {
            eventProperties.setUtmContent(utmParams.getContent());
        }
        if (!StringsKt.isBlank(utmParams.getTerm())) {
            eventProperties.setUtmTerm(utmParams.getTerm());
        }
        if (!StringsKt.isBlank(utmParams.getGclid())) {
            eventProperties.setGclid(utmParams.getGclid());
        }
        // The whole event is serialised with a new Gson on every post, only for this debug line.
        getLogger().d("runnel to json: " + new Gson().toJson(appOpenedEvent));
        getRunnelRepository().postEvent(appOpenedEvent);
    }

    private void markDeepLinkHandled() {
        deepLinkHandled = true;
        trackOpenEvent();
    }

    private void markForegroundReady() {
        foregroundReady = true;
        trackOpenEvent();
    }

    private boolean isReadyToTrack() {
        return deepLinkHandled && foregroundReady;
    }

    /**
     * There are three cases. A null intent is marked handled at once. An intent with data is
     * handled synchronously: referrer, saved UTM values and a push check. An intent without data
     * goes to DynamicLinks, where both the success and the error callback mark the link handled,
     * so tracking continues either way.
     */
    private void handleLaunchIntent() {
        Intent intent = launchIntent;
        if (intent == null) {
            markDeepLinkHandled();
        } else if (intent.getData() != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                eventProperties.setReferrer(uri.toString());
                // Save the utm parameters carried by the uri
                getPreferencesManager().getSessionPreferences().saveUtmParams(uri);

                getLogger().d("UTM params saved as "
                        + UtmParametersProvider.DefaultImpls.getUtmParameters(getUtmParamsManager(), false, 1, null));
                // Forwards the uri only when utm_medium equals "pushnotif" exactly, case included.
                // Calling equals on the constant means a missing parameter (null) is simply false.
                if ("pushnotif".equals(uri.getQueryParameter("utm_medium"))) {
                    getFcmManager().onBrazeNotificationOpened(uri);
                }
            }
            markDeepLinkHandled();
        } else {
            getFirebaseDynamicLinksManager().resolveIntent(
                intent,
                uri -> {
                    String link = uri.toString();
                    // A blank link skips the referrer and the UTM save, but the link is still
                    // marked handled below.
                    if (!StringsKt.isBlank(link)) {
                        getLogger().d("fdl received uri : " + uri);
                        eventProperties.setReferrer(uri.toString());
                        // Save the utm parameters carried by the uri
                        getPreferencesManager().getSessionPreferences().saveUtmParams(uri);

                        getLogger().d("UTM params saved as "
                                + UtmParametersProvider.DefaultImpls.getUtmParameters(getUtmParamsManager(), false, 1, null));
                    }
                    markDeepLinkHandled();
                    getFirebaseDynamicLinksManager().clear();
                    return Unit.INSTANCE;
                },
                error -> {
                    getLogger().e("fdl received error : " + error.getMessage());
                    markDeepLinkHandled();
                    return Unit.INSTANCE;
                });
        }
    }

    /**
     * Like the other getters, this throws UninitializedPropertyAccessException if injection left
     * the field null, rather than letting a NullPointerException occur later.
     */
    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager preferencesManager = this.preferencesManager;
        if (preferencesManager == null) {
            throw new UninitializedPropertyAccessException("lateinit property preferencesManager has not been initialized");
        }
        return preferencesManager;
    }

    public final RunnelHandler getRunnelManager() {
        RunnelHandler runnelManager = this.runnelManager;
        if (runnelManager == null) {
            throw new UninitializedPropertyAccessException("lateinit property runnelManager has not been initialized");
        }
        return runnelManager;
    }

    public final RunnelRepository getRunnelRepository() {
        RunnelRepository runnelRepository = this.runnelRepository;
        if (runnelRepository == null) {
            throw new UninitializedPropertyAccessException("lateinit property runnelRepository has not been initialized");
        }
        return runnelRepository;
    }

    public final UtmParametersProvider getUtmParamsManager() {
        UtmParametersProvider utmParamsManager = this.utmParamsManager;
        if (utmParamsManager == null) {
            throw new UninitializedPropertyAccessException("lateinit property utmParamsManager has not been initialized");
        }
        return utmParamsManager;
    }

    /**
     * Each call registers one more listener. The listener only writes static fields, so repeated
     * calls repeat the same writes.
     */
    public final void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        getLogger().d("App in background");
        getFirebaseDynamicLinksManager().clear();
        // The duration is measured when the Runnel callback runs, not when onStop is called. For
        // example, a start at 10,000 ms and a callback at 70,000 ms give a sessionDuration of
        // 60,000 ms.
        getRunnelManager().perform(appBackgroundedEvent.getActor(), () -> {
            sessionDurationMillis = System.currentTimeMillis() - foregroundStartMillis;
            backgroundSessionData.setSessionStart(foregroundStartMillis);
            backgroundSessionData.setSessionDuration(sessionDurationMillis);
            getRunnelRepository().postEvent(appBackgroundedEvent);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        getLogger().d("App in foreground");
        getAnalytics().logAppStart();
        // Both flags are reset before either path starts, so a previous session's flags cannot
        // satisfy isReadyToTrack.
        deepLinkHandled = false;
        foregroundReady = false;
        getRunnelManager().perform(appOpenedEvent.getActor(), () -> {
            markForegroundReady();
            return Unit.INSTANCE;
        });
        // For a null intent or an intent with data, this completes synchronously and may post at
        // once if the Runnel callback has already run.
        handleLaunchIntent();
        // Set after the link handling, so the session start measured by onStop is taken at the end
        // of onStart.
        foregroundStartMillis = System.currentTimeMillis();
    }

    public final AnalyticsLogger getAnalytics() {
        AnalyticsLogger analytics = this.analytics;
        if (analytics == null) {
            throw new UninitializedPropertyAccessException("lateinit property analytics has not been initialized");
        }
        return analytics;
    }

    public final NotificationHandler getFcmManager() {
        NotificationHandler fcmManager = this.fcmManager;
        if (fcmManager == null) {
            throw new UninitializedPropertyAccessException("lateinit property fcmManager has not been initialized");
        }
        return fcmManager;
    }

    public final DynamicLinks getFirebaseDynamicLinksManager() {
        DynamicLinks firebaseDynamicLinksManager = this.firebaseDynamicLinksManager;
        if (firebaseDynamicLinksManager == null) {
            throw new UninitializedPropertyAccessException("lateinit property firebaseDynamicLinksManager has not been initialized");
        }
        return firebaseDynamicLinksManager;
    }

    /**
     * Static nested listener that only rewrites the static event fields and launchIntent and keeps
     * no reference to a manager. Each pause or start of an activity gives the next event a fresh
     * payload, tagged with that activity's local class name.
     */
    public static final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityPaused(Activity activity) {
            // A new payload is created on every pause, so the background event carries the
            // reference of the last paused activity.
            backgroundSessionData = new AppBackgrounded(null, 0L, 0L, null, 15, null);
            appBackgroundedEvent = new RunnelEvent(EventType.AppBackgrounded,
                    backgroundSessionData, null, null, null, 28, null);
            backgroundSessionData.setReference(activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The fresh payload drops the referrer and UTM values from the previous open event.
            // The intent saved below is the one that handleLaunchIntent examines.
            eventProperties = new AppOpened(null, null, null, null, null, null, null, null, null, 511, null);
            appOpenedEvent = new RunnelEvent(EventType.AppOpened,
                    eventProperties, null, null, null, 28, null);
            launchIntent = activity.getIntent();
            eventProperties.setReference(activity.getLocalClassName());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     * createInstance just calls the manager's constructor.
     */
    public static final class Companion {
        private Companion() {}

        public final AppOpenedTrackingManager createInstance(Application application) {
            return new AppOpenedTrackingManager(application);
        }
    }
}
