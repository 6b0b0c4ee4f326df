/*
 * Intercepts navigation in the sign-in WebView. Only addresses beginning with REDIRECT_URI are
 * handled: each becomes a success or an error for the listener and is kept from loading.
 */
package com.calvaria.linkedin.webview;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvaria.linkedin.model.LinkedInError;
import com.calvaria.linkedin.model.LinkedInErrorType;
import com.calvaria.linkedin.model.LinkedInSuccess;

/**
 * Watches the LinkedIn authorization page for the redirect to the app's redirect address, and
 * reads the code (or the error) from it instead of loading it.
 */
public final class LinkedInWebViewClient extends WebViewClient {
    public static final String REDIRECT_URI = "https://www.jobs-portal.example/en/auth/linkedin-login";

    private final LinkedInAuthListener listener;

    public LinkedInWebViewClient(LinkedInAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(REDIRECT_URI)) {
            // Any other address loads normally.
            return false;
        }
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        // A code means success even when an error parameter is also present.
        if (code != null) {
            String state = uri.getQueryParameter("state");
            listener.onAuthCode(new LinkedInSuccess(code, state != null ? state : ""));
        } else {
            String description = uri.getQueryParameter("error_description");
            listener.onAuthError(new LinkedInError(LinkedInErrorType.AUTHORIZATION_FAILED,
                    description != null ? description : String.valueOf(uri.getQueryParameter("error"))));
        }
        // Returning true stops the WebView from loading the redirect address.
        return true;
    }
}
