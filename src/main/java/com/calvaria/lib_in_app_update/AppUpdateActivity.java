/*
 * Finishes a flexible in-app update. When the activity is created, it shows its layout and logs a
 * finish event to analytics, tagged with whether the check was manual. It then tells the Play Core
 * update manager to complete the downloaded update, which installs it and restarts the app. The
 * analytics tracker is created lazily, on first use, by a factory bound to this activity.
 */
package com.calvaria.lib_in_app_update;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.analytics.AnalyticsTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AppUpdateActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    private final Lazy analyticsLazy;

    public AppUpdateActivity() {
        this.analyticsLazy = LazyKt.lazy(new ManagerFactory());
    }

    private final AnalyticsLogger getAnalytics() {
        return (AnalyticsLogger) this.analyticsLazy.getValue();
    }

    private final boolean isManualCheck() {
        // Defaults to false when the launching intent lacks the extra.
        return getIntent().getBooleanExtra("manual_check_for_update", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAppUpdate);
        getAnalytics().logFinishInAppUpdateFlow(isManualCheck());
        // The event is logged before this call because completing the update restarts the app.
        AppUpdateManagerFactory.create(this).completeUpdate();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class ManagerFactory extends Lambda<AnalyticsTracker> implements Function0<AnalyticsTracker> {

        ManagerFactory() {
            super(0);
        }

        @Override
        public final AnalyticsTracker invoke() {
            return new AnalyticsTracker(AppUpdateActivity.this);
        }
    }
}
