/*
 * Fetches single Firebase Remote Config values and reports them through callbacks. The
 * FirebaseRemoteConfig instance is built lazily on first use, with a minimum fetch interval and
 * in-app defaults. fetch turns the enum into its key string and delegates to fetchKey, which runs
 * fetchAndActivate. On success the active value for the key is read, logged, stored as an
 * analytics user property and passed on. On failure the exception is logged and passed on.
 */
package com.calvaria.lib_remote_config;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.calvaria.analytics.AnalyticsLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default implementation of {@link RemoteConfigFetcher}.
 * Each fetched value is also passed to the analytics module under its key.
 */
public final class RemoteConfigManager implements RemoteConfigFetcher {

    public static final Companion COMPANION = new Companion(null);
    private final AnalyticsLogger analyticsModule;
    private final long fetchIntervalSeconds;
    private final Lazy remoteConfigLazy;

    public RemoteConfigManager(AnalyticsLogger analyticsModule) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        this.analyticsModule = analyticsModule;

        long intervalSeconds;
        // The two compared literals are equal, so intervalSeconds is 3600 (one hour); 10 seconds
        // would apply only if they differed.
        if (Intrinsics.areEqual("prod", "prod")) {
            intervalSeconds = 3600L;
        } else {
            intervalSeconds = 10L;
        }

        this.fetchIntervalSeconds = intervalSeconds;
        // The remote config instance is set up on first use.
        this.remoteConfigLazy = LazyKt.lazy(new Function0<FirebaseRemoteConfig>() {
            @Override
            public FirebaseRemoteConfig invoke() {
                // LazyKt.lazy defaults to synchronized initialization, so concurrent first calls
                // still build and configure a single instance.
                FirebaseRemoteConfig config = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
                // Neither the settings task nor the defaults task is awaited; the instance is
                // returned as soon as both are started.
                config.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(new Function1<FirebaseRemoteConfigSettings.Builder, Unit>() {
                    @Override
                    public Unit invoke(FirebaseRemoteConfigSettings.Builder settings) {
                        settings.setMinimumFetchIntervalInSeconds(fetchIntervalSeconds);
                        return Unit.INSTANCE;
                    }
                }));
                config.setDefaultsAsync(RemoteConfigResources.remoteConfigResId);
                return config;
            }
        });
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return this.analyticsModule;
    }

    private final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) this.remoteConfigLazy.getValue();
    }


    private final void logMessage(String message) {
        Log.d("RemoteConfigManager", message);
    }

    /**
     * Logs the exception message under the RemoteConfigManager tag, then forwards the same
     * exception to the caller's failure callback.
     */
    private static final void onFetchFailure(RemoteConfigManager manager, Function1 failure, Exception it) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(failure, "$failure");

        manager.logMessage(Intrinsics.stringPlus("Can't fetch and activate: ", it.getMessage()));
        failure.invoke(it);
    }

    /**
     * updated says whether activation changed any values, but it is only logged. The key is read
     * from the active config either way, so a fetch that changes nothing still delivers the
     * current value.
     */
    private static final void onFetchSuccess(RemoteConfigManager manager, String key, Function1 success, Boolean updated) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(success, "$success");

        manager.logMessage(Intrinsics.stringPlus("Success called. are we dealing with updated values? ", updated));
        String value = manager.getRemoteConfig().getString(key);
        Intrinsics.checkNotNullExpressionValue(value, "remoteConfig.getString(key)");
        manager.logMessage(Intrinsics.stringPlus("value is ", value));
        // The user property, named by the key, is set before success runs, so analytics records
        // the value even if the callback throws.
        manager.getAnalyticsModule().setUserProperty(key, value);

        success.invoke(value);

    }

    @Override
    public void fetch(RemoteConfigKey remoteConfig, Function1<? super String, Unit> success, Function1<? super Exception, Unit> failure) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Only the key string travels on; InAppFeedbackConfig, for example, becomes
        // in_app_feedback_config.
        this.fetchKey(remoteConfig.getKey(), success, failure);
    }

    public void fetchKey(String key, Function1<? super String, Unit> success, Function1<? super Exception, Unit> failure) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        this.logMessage(Intrinsics.stringPlus("fetching key: ", key));
        // The first fetchKey call triggers the lazy setup here. The task ends as a success or a
        // failure, so at most one of the two callbacks runs per call, on the main thread because
        // no executor is passed.
        this.getRemoteConfig().fetchAndActivate().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception it) {
                RemoteConfigManager.onFetchFailure(com.calvaria.lib_remote_config.RemoteConfigManager.this, failure, it);
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean it) {
                RemoteConfigManager.onFetchSuccess(com.calvaria.lib_remote_config.RemoteConfigManager.this, key, success, it);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor; COMPANION is the one
         * instance created here.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
