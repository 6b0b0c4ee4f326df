/*
 * Keeps the access and refresh tokens under the keys token and refreshToken. Reads fall back to an
 * empty string, and writes skip empty strings. So a stored token can be replaced through these
 * setters but never blanked by them.
 */
package com.calvaria.preferences;

import android.content.Context;

/**
 * Stores the access token and the refresh token. The file name passed to the base class is blank,
 * so the tokens live in the default shared preferences.
 */
public final class AuthPreferences extends BasePreferences {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final boolean debugMode;

    @Override
    public boolean isDebugMode() {
        return this.debugMode;
    }

    public final String getToken() {
        // The default "" covers an absent key, and the null check below covers a null result, so
        // getToken returns a non-null string.
        String token = this.getPrefs().getString("token", "");
        if (token == null) {
            token = "";
        }

        return token;
    }

    public final String getRefreshToken() {
        String refreshToken = this.getPrefs().getString("refreshToken", "");
        if (refreshToken == null) {
            refreshToken = "";
        }

        return refreshToken;
    }

    public final void setToken(String token) {
        // The length check makes setToken("") do nothing and leaves the old value in place. A null
        // token throws a NullPointerException here.
        if (token.length() > 0) {
            this.getPrefs().edit().putString("token", token).apply();
        }

    }

    public final void setRefreshToken(String token) {
        if (token.length() > 0) {
            this.getPrefs().edit().putString("refreshToken", token).apply();
        }

    }

    public final void saveTokens(String authToken, String refreshToken) {
        this.setRefreshToken(refreshToken);
        this.setToken(authToken);
    }



    public AuthPreferences(final Context context, final boolean debugMode) {
        super(context, "", debugMode);
        this.context = context;
        this.debugMode = debugMode;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
