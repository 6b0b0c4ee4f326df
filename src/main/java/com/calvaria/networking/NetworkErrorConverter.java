/*
 * Singleton of helpers for the networking layer that builds the Basic auth header, derives https
 * URLs from the stored API host and turns failures into the app's error models. Each converter
 * reads the error body of a retrofit2.HttpException and parses it with Gson into the target type.
 * It catches any exception, so it returns an error object instead of throwing.
 */
package com.calvaria.networking;

import android.util.Base64;

import com.calvaria.model.error.AuthError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.error.WordPressError;
import com.calvaria.preferences.BasePreferencesManager;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class NetworkErrorConverter {
    public static final NetworkErrorConverter INSTANCE = new NetworkErrorConverter();
    private NetworkErrorConverter() { }

    /**
     *  Build a basic Authentication header
     */
    public final String basicAuthHeader() {
        // Credentials are a fixed literal encoded with the kotlin.text.Charsets.UTF_8 charset.
        byte[] bytes = ("admin:PASSWORD_PLACEHOLDER").getBytes(kotlin.text.Charsets.UTF_8);
        // NO_WRAP keeps the Base64 text on one line, as a header value needs.
        return "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     *  compute the base url from the stored preferences
     */
    public final String buildBaseUrl(BasePreferencesManager preferencesManager) {
        return "https://" + preferencesManager.getAccountPreferences().getApiHost();
    }

    /**
     *  creates the access token url from the stored preferences
     */
    public final String buildAccessTokenUrl(BasePreferencesManager preferencesManager) {
        String host = preferencesManager.getAccountPreferences().getApiHost();
        // Uses the same host as buildBaseUrl, with the token path appended.
        return "https://" + host + "/oauth/accessToken";
    }

    /**
     * Converts any throwable into a CalvariaError; it never throws.
     */
    public final CalvariaError toNetworkError(Throwable throwable) {
        try {
            retrofit2.HttpException httpException = throwable instanceof retrofit2.HttpException ? (retrofit2.HttpException) throwable : null;
            String errorBody = null;
            if (httpException != null) {
                Response response = httpException.response();
                if (response != null) {
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        // string() reads the whole body and closes it, so the body can't be read
                        // again after this.
                        errorBody = body.string();
                    }
                }
            }
            // For a non-HTTP throwable errorBody stays null, Gson returns null and the setStatus
            // call below throws. The catch then builds the error with status -1.
            CalvariaError error = new Gson().fromJson(errorBody, CalvariaError.class);
            // The status is the HTTP code, for example 404 for a not-found response whose body
            // parsed.
            error.setStatus(httpException == null ? -1 : httpException.code());
            return error;
        } catch (Exception e) {
            String message = e.getMessage();
            // The second text keeps the original throwable's message for context.
            return new CalvariaError(-1, message == null ? "Unknown error when converting to network error" : message,
                    "Original message: " + throwable.getMessage());
        }
    }

    public final AuthError toAuthError(Throwable throwable) {
        try {
            retrofit2.HttpException httpException = throwable instanceof retrofit2.HttpException ? (retrofit2.HttpException) throwable : null;
            Response response;
            ResponseBody body;
            String errorBody;
            AuthError error;
            // Each assignment runs only if the one before gave a non-null value, so any missing
            // link falls through to null.
            if (httpException != null && (response = httpException.response()) != null
                    && (body = response.errorBody()) != null && (errorBody = body.string()) != null) {
                error = new Gson().fromJson(errorBody, AuthError.class);
            } else {
                error = null;
            }
            // Also reached when Gson returns null for the body.
            if (error == null) {
                // error built from its default values
                error = new AuthError(null, 0, 3, null);
            }

            return error;
        } catch (Exception e) {
            // The message carries both the conversion failure and the original throwable's
            // message.
            return new AuthError("Error when converting to auth error: " + e.getMessage() + "\nOriginal error: " + throwable.getMessage(), -1);
        }
    }

    public final WordPressError toWordPressError(Throwable throwable) {
        try {
            retrofit2.HttpException httpException = throwable instanceof retrofit2.HttpException ? (retrofit2.HttpException) throwable : null;
            Response response;
            ResponseBody body;
            String errorBody;
            WordPressError error;
            // The same chain as in toAuthError, parsed into WordPressError instead.
            if (httpException != null && (response = httpException.response()) != null
                    && (body = response.errorBody()) != null && (errorBody = body.string()) != null) {
                error = new Gson().fromJson(errorBody, WordPressError.class);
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
