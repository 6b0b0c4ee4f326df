package com.calvaria.linkedin.webview;

import com.calvaria.linkedin.model.LinkedInError;
import com.calvaria.linkedin.model.LinkedInSuccess;

/** Receives the outcome of the LinkedIn authorization page. */
public interface LinkedInAuthListener {
    void onAuthError(LinkedInError error);

    void onAuthCode(LinkedInSuccess success);
}
