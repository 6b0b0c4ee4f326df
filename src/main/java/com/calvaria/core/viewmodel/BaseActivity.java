package com.calvaria.core.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.lib_in_app_update.UpdateFlowCallbacks;
import com.calvaria.lib_install_referrer.ReferrerFetcher;
import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Base of the app's screens. Each subclass injects its dependencies in injectDependencies, which
 * runs before super.onCreate so that restored fragments find their host injected. The fields below
 * are the shared ones, set by ActivityInjector and BaseActivityInjector from the core component;
 * they stay package-private so that subclasses can keep fields of the same names.
 */
public abstract class BaseActivity extends AppCompatActivity {

    Logger logger;

    AnalyticsLogger analytics;

    BasePreferencesManager preferences;

    ToastFactory toaster;

    RunnelHandler runnelManager;

    Navigator navigator;

    LogoutManager logoutManager;

    RemoteConfigFetcher remoteConfig;

    PermissionsManager permissionsManager;

    PushScheduler pushScheduler;

    UpdateFlowCallbacks inAppUpdateManager;

    ReferrerFetcher installReferrerManager;

    UtmParametersProvider utmParamsManager;

    ViewModelProvider.Factory viewModelFactory;

    ImagePicker attachmentManager;

    AppUpdateManager appUpdateManager;

    /**
     * Bound by preloadLink and released in onDestroy.
     */
    private CustomTabsServiceConnection customTabsConnection;

    /**
     * Whether the screen needs a signed-in member: such a screen that loses its session while it
     * is open (signed out elsewhere, or its token refresh failed) goes back to the splash.
     */
    private boolean loginRequired = true;

    private boolean signedInAtCreate;

    public final void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    /**
     * Sets the screen's injected fields; called once, before super.onCreate.
     */
    protected abstract void injectDependencies();

    /**
     * Name of the screen, written to the log each time the screen comes to the front.
     */
    public abstract String getScreenName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        signedInAtCreate = preferences != null && preferences.getSessionPreferences().isLoggedIn();
        super.onCreate(savedInstanceState);
        if (installReferrerManager != null) {
            installReferrerManager.fetchReferrer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loginRequired && signedInAtCreate && logoutManager != null
                && !preferences.getSessionPreferences().isLoggedIn()) {
            logoutManager.navigateToSplash(this);
        }
        if (logger != null) {
            logger.d("screen " + getScreenName());
        }
        // the update check runs once a session (the presenter keeps track), from the first screen shown
        if (inAppUpdateManager != null) {
            inAppUpdateManager.checkForUpdate(this, false);
        }
    }

    /** Hands the update flow's result (Play's dialog) to the update presenter. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inAppUpdateManager != null) {
            inAppUpdateManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (customTabsConnection != null) {
            unbindService(customTabsConnection);
            customTabsConnection = null;
        }
        super.onDestroy();
    }

    /** The injected logger; a screen whose component injects none logs under its class name. */
    public final Logger getLogger() {
        if (logger == null) {
            logger = new TagLogger(getClass().getSimpleName());
        }
        return logger;
    }

    public final Logger getTracker() {
        return logger;
    }

    public final Logger logger() {
        return logger;
    }

    public final Logger remoteLogger() {
        return logger;
    }

    public final RunnelHandler getRunnelTracker() {
        return runnelManager;
    }

    public final RunnelHandler getEventTracker() {
        return runnelManager;
    }

    public final RunnelHandler getEventsTracker() {
        return runnelManager;
    }

    /**
     * True when the screen was opened from a link (a VIEW intent carrying a URI) rather than from
     * another screen of the app.
     */
    public final boolean isDeepLinkLaunch() {
        Intent intent = getIntent();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null;
    }

    public final boolean isFromDeepLink() {
        return isDeepLinkLaunch();
    }

    public final CustomTabsIntent.Builder getCustomTabsIntentBuilder(Context context) {
        return getCustomTabsIntentBuilder(context, true);
    }

    public final CustomTabsIntent.Builder getCustomTabsIntentBuilder(Context context, boolean showTitle) {
        return new CustomTabsIntent.Builder().setShowTitle(showTitle);
    }

    public final CustomTabsIntent.Builder getCalvariaCustomTabsIntentBuilder(Context context) {
        return getCustomTabsIntentBuilder(context, true);
    }

    public final CustomTabsIntent.Builder getCalvariaCustomTabsIntentBuilder(Context context, boolean showTitle) {
        return getCustomTabsIntentBuilder(context, showTitle);
    }

    /**
     * Opens the URI in a custom tab, or in any app that views it when no browser supports custom
     * tabs.
     */
    public final void openCustomTab(CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            customTabsIntent.launchUrl(this, uri);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException notFound) {
                if (logger != null) {
                    logger.e("no activity to open " + uri);
                }
            }
        }
    }

    public final void openExternalLink(CustomTabsIntent customTabsIntent, Uri uri) {
        openCustomTab(customTabsIntent, uri);
    }

    public final void openExternalUrl(CustomTabsIntent customTabsIntent, Uri uri) {
        openCustomTab(customTabsIntent, uri);
    }

    /**
     * The custom tab in which an external job application page opens, with the page title shown.
     */
    public final CustomTabsIntent getExternalJobApplicationIntent(String url) {
        return getCustomTabsIntentBuilder(this, true).build();
    }

    public final UpdateFlowCallbacks getInAppUpdateManager() {
        return inAppUpdateManager;
    }

    public final void openCustomTabsIntent(CustomTabsIntent customTabsIntent, Uri uri) {
        openCustomTab(customTabsIntent, uri);
    }

    /**
     * Warms up the custom tabs browser and tells it the URI is likely to be opened next.
     */
    public final void preloadLink(final Uri uri) {
        String packageName = CustomTabsClient.getPackageName(this, null);
        if (packageName == null || customTabsConnection != null) {
            return;
        }
        customTabsConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0L);
                CustomTabsSession session = client.newSession(null);
                if (session != null) {
                    session.mayLaunchUrl(uri, null, null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(this, packageName, customTabsConnection)) {
            customTabsConnection = null;
        }
    }

    public final void preloadExternalUrl(Uri uri) {
        preloadLink(uri);
    }
}
