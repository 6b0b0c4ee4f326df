/*
 * Shows the LinkedIn OAuth authorization page in a web view and returns its outcome to the caller
 * as an activity result. onCreate inflates the bound layout and wires both the toolbar's
 * navigation button and the back press to cancelLogin. It also installs a web view client whose
 * listener reports either an authorization code or an error. Each outcome clears and destroys the
 * web view, puts a LinkedInSuccess under "success" or a LinkedInError under "error" in the result
 * intent, sets RESULT_OK or RESULT_CANCELED, and finishes. These extra keys are the ones the
 * manager reads back.
 */
package com.calvaria.linkedin.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calvaria.linkedin.LayoutIds;
import com.calvaria.linkedin.LinkedInAuthBinding;
import com.calvaria.linkedin.StringIds;
import com.calvaria.linkedin.model.LinkedInError;
import com.calvaria.linkedin.model.LinkedInErrorType;
import com.calvaria.linkedin.model.LinkedInSuccess;
import com.calvaria.linkedin.session.LinkedInTokenStore;
import com.calvaria.linkedin.webview.LinkedInAuthListener;
import com.calvaria.linkedin.webview.LinkedInWebViewClient;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.logging.TagLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class LinkedInAuthActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * The logger is created on first use through LoggerProvider and tagged with getLogTag.
     */
    private final Lazy logger$delegate;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


    public LinkedInAuthActivity() {
        logger$delegate = LazyKt.lazy(new LoggerProvider());
    }

    public final Logger getLogger() {
        return (Logger) this.logger$delegate.getValue();
    }

    public final String getLogTag() {
        return "LinkedInAuthActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout and returns its binding, which the module mapper
        // resolves to LinkedInAuthBindingImpl.
        LinkedInAuthBinding binding = (LinkedInAuthBinding) DataBindingUtil.setContentView(this, LayoutIds.activityLinkedInAuth);
        this.setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener((view) -> {
                this.cancelLogin();
        });
        this.setTitle(this.getString(StringIds.linkedInTitle));
        LinkedInWebViewClient webViewClient = new LinkedInWebViewClient(new LinkedInAuthListener() {
            @Override
            public void onAuthError(final LinkedInError error) {
                LinkedInAuthActivity.this.getLogger().e("linkedin error: " + error);
                // runOnUiThread moves the web view calls and finish onto the main thread, because
                // WebView methods must be called there.
                LinkedInAuthActivity.this.runOnUiThread(new Runnable() {
                    public final void run() {
                            WebView webView = binding.webView;
                            LinkedInAuthActivity.this.clearWebView(webView);
                            Intent intent = new Intent();
                            intent.putExtra("error", error);
                            LinkedInAuthActivity.this.setResult(RESULT_CANCELED, intent);
                            LinkedInAuthActivity.this.finish();
                    }
                });
            }

            @Override
            public void onAuthCode(final LinkedInSuccess success) {
                LinkedInAuthActivity.this.getLogger().d("LinkedIn success: " + success);
                LinkedInAuthActivity.this.runOnUiThread(new Runnable() {
                    public final void run() {
                            WebView webView = binding.webView;
                            LinkedInAuthActivity.this.clearWebView(webView);
                            Intent intent = new Intent();
                            intent.putExtra("success", success);
                            LinkedInAuthActivity.this.setResult(RESULT_OK, intent);
                            LinkedInAuthActivity.this.finish();
                    }
                });
            }
        });
        // The client must be installed before loadUrl so that it already handles the first page
        // and its redirects.
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.loadUrl(this.buildAuthUrl());
    }

    private final String buildAuthUrl() {
        // The state comes from a new token store built on this activity, while the manager later
        // compares the returned state with takeState from its own store. newState and takeState
        // must therefore agree across instances.
        return (new Uri.Builder()).scheme("https").authority("www.linkedin.com").path("/oauth/v2/authorization").appendQueryParameter("response_type", "code").appendQueryParameter("client_id", "YOUR_LINKEDIN_CLIENT_ID").appendQueryParameter("redirect_uri", "https://www.jobs-portal.example/en/auth/linkedin-login").appendQueryParameter("state", new LinkedInTokenStore(this).newState()).appendQueryParameter("scope", "r_liteprofile r_emailaddress").build().toString();
    }

    /**
     * A cancel reports a CANCELLED error with RESULT_CANCELED, the same shape as a web error, so
     * the manager passes it to the failure callback.
     */
    private final void cancelLogin() {
        Intent intent = new Intent();
        intent.putExtra("error", new LinkedInError(LinkedInErrorType.CANCELLED, "The user cancelled LinkedIn flow"));
        this.setResult(RESULT_CANCELED, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.cancelLogin();
    }

    /**
     * Clearing the cache and loading a blank page before destroy drops the authorization page's
     * cached content. The web view cannot be used after destroy.
     */
    public final void clearWebView(WebView webView) {
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.destroy();
    }

    private final class LoggerProvider extends Lambda<TagLogger> implements Function0<TagLogger> {

        @Override
        public TagLogger invoke() {
            return new TagLogger(LinkedInAuthActivity.this.getLogTag());
        }

        LoggerProvider() {
            super(0);
        }

    }
}
