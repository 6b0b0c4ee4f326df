/*
 * Opens a URL carried in the launching intent's data in a browser custom tab once it passes
 * checks, then sends the user to the job dashboard. On each resume it reads the url and
 * security_key query parameters. An invalid URL, or a key that differs from the expected constant,
 * logs a failure and goes to the dashboard. A valid pair logs the open and launches the tab. A
 * saved flag records that the tab was opened, so the next resume, even after recreation, leaves
 * for the dashboard instead of reopening the tab.
 */
package com.calvaria.feat_web_view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseActivity {
    /**
     * Set just before the tab launches, saved in onSaveInstanceState under has_opened_custom_tab,
     * and restored in onCreate.
     */
    private boolean hasOpenedCustomTab;
    /**
     * Filled by WebViewActivityMembersInjector during injectDependencies. It is read through
     * getAnalyticsModule, which throws if the field is still null.
     */
    public AnalyticsLogger analyticsModule;



    @Override
    public void injectDependencies() {
        // Passes both the activity context and the application-wide core component; build throws
        // if either is missing.
        WebViewComponent.Builder builder = DaggerWebViewComponent.builder().context(this);
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        builder.coreComponent(CoreComponentLocator.INSTANCE.locate(appContext))
                .build()
                .inject(this);
    }

    public static final Companion Companion = new Companion(null);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, WebViewLayout.ACTIVITY_WEB_VIEW);
        // Defaults to false on a fresh start. Restoring the flag stops a recreated activity from
        // opening the tab a second time.
        hasOpenedCustomTab = savedInstanceState != null ? savedInstanceState.getBoolean("has_opened_custom_tab", false) : false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the custom tab: leave this screen for the dashboard.
        if (hasOpenedCustomTab) {
            startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
            finish();
        } else {
            // The nested checks give null when the intent, its data URI or the parameter is
            // absent. A missing value therefore falls into the failure branches below instead of
            // throwing.
            String url = getIntent() != null ? getIntent().getData() != null ? getIntent().getData().getQueryParameter("url") : null : null;
            String securityKey = getIntent() != null ? getIntent().getData() != null ? getIntent().getData().getQueryParameter("security_key") : null : null;
            if (!(url != null && AndroidExtensionsKt.isValidWebUrl(url))) {
                // A null URL is logged as an empty string.
                AnalyticsLogger.logFailedToOpenUrlInWebView$default(getAnalyticsModule(), url == null ? "" : url, null, 2, null);
                startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
                finish();
            } else if (!(securityKey != null && Intrinsics.areEqual(securityKey, "SECURITY_KEY_PLACEHOLDER"))) {
                getAnalyticsModule().logFailedToOpenUrlInWebView(url, securityKey == null ? "" : securityKey);
                startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
                finish();
            } else {
                // Set before the tab opens, so returning from the tab takes the dashboard branch
                // on the next onResume.
                hasOpenedCustomTab = true;
                getAnalyticsModule().logOpenUrlInWebView(url);
                androidx.browser.customtabs.CustomTabsIntent customTabsIntent = getCalvariaCustomTabsIntentBuilder(this, false).build();
                Intrinsics.checkNotNullExpressionValue(customTabsIntent, "getCalvariaCustomTabsIntentBuilder(this, false).build()");
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
                openCustomTab(customTabsIntent, uri);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putBoolean("has_opened_custom_tab", hasOpenedCustomTab);
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        // Reading the logger before injection throws an exception that names the property.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }


    @Override
    public String getScreenName() {
        return "WebViewActivity";
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
