package com.calvaria.networking;

import android.util.Base64;

import com.calvaria.model.error.AuthError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.error.WordPressError;
import com.calvaria.preferences.BasePreferences2;

import e.e.b.f_2;

import k.j0;

import n.t;

public final class NetworkErrorConverter {
    public static final NetworkErrorConverter INSTANCE = new NetworkErrorConverter();
    private NetworkErrorConverter() { }

    /**
     *  Build a basic Authentication header
     */
    public final String basicAuthHeader() {
        // Credentials are a fixed literal encoded with the i.m0.d_2.a charset.
        byte[] bytes = ("admin:PASSWORD_PLACEHOLDER").getBytes(i.m0.d_2.a);
        // NO_WRAP keeps the Base64 value on one line, as a header value requires.
        return "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     *  compute the base url from the stored preferences
     */
    public final String buildBaseUrl(BasePreferences2 preferencesManager) {
        // Always https; the host comes from preferences without further checks.
        return "https://" + preferencesManager.getAccountPreferences().getApiHost();
    }

    /**
     *  creates the access token url from the stored preferences
     */
    public final String buildAccessTokenUrl(BasePreferences2 preferencesManager) {
        String host = preferencesManager.getAccountPreferences().getApiHost();
        return "https://" + host + "/oauth/accessToken";
    }

    /**
     * Converts any throwable into a CalvariaError; it never throws.
     */
    public final CalvariaError toNetworkError(Throwable throwable) {
        try {
            // Non-HTTP throwables leave errorBody null.
            n.j_2 httpException = throwable instanceof n.j_2 ? (n.j_2) throwable : null;
            String errorBody = null;
            if (httpException != null) {
                t response = httpException.c();
                if (response != null) {
                    j0 body = response.d();
                    if (body != null) {
                        errorBody = body.J();
                    }
                }
            }
            // A null or unparsable body can make this throw or return null; either path falls to
            // the catch block.
            CalvariaError error = new f_2().k(errorBody, CalvariaError.class);
            // -1 marks a failure without an HTTP status.
            error.setStatus(httpException == null ? -1 : httpException.a());
            return error;
        } catch (Exception e) {
            String message = e.getMessage();
            // Keeps the original message alongside the conversion failure.
            return new CalvariaError(-1, message == null ? "Unknown error when converting to network error" : message,
                    "Original message: " + throwable.getMessage());
        }
    }

    public final AuthError toAuthError(Throwable throwable) {
        try {
            n.j_2 httpException = throwable instanceof n.j_2 ? (n.j_2) throwable : null;
            t response;
            j0 body;
            String errorBody;
            AuthError error;
            // Short-circuits on the first null in the exception, response, body, body-string
            // chain.
            if (httpException != null && (response = httpException.c()) != null
                    && (body = response.d()) != null && (errorBody = body.J()) != null) {
                error = new f_2().k(errorBody, AuthError.class);
            } else {
                error = null;
            }
            if (error == null) {
                // error built from its default values
                error = new AuthError(null, 0, 3, null);
            }

            return error;
        } catch (Exception e) {
            return new AuthError("Error when converting to auth error: " + e.getMessage() + "\nOriginal error: " + throwable.getMessage(), -1);
        }
    }

    /**
     * Same steps as toAuthError, but returns a WordPressError.
     */
    public final WordPressError toAuthErrorResult(Throwable throwable) {
        try {
            n.j_2 httpException = throwable instanceof n.j_2 ? (n.j_2) throwable : null;
            t response;
            j0 body;
            String errorBody;
            WordPressError error;
            if (httpException != null && (response = httpException.c()) != null
                    && (body = response.d()) != null && (errorBody = body.J()) != null) {
                error = new f_2().k(errorBody, WordPressError.class);
            } else {
                error = null;
            }
            if (error == null) {
                // error built from its default values
                error = new WordPressError(null, null, 3, null);
            }

            return error;
        } catch (Exception e) {
            return new WordPressError("", "Error when converting to auth error: " + e.getMessage() + "\nOriginal error: " + throwable.getMessage());
        }
    }
}
