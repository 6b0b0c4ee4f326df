package com.calvaria.linkedin.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvaria.linkedin.model.LinkedInAccessToken;

import java.util.UUID;

/**
 * Keeps the LinkedIn access token between launches; an expired token reads as empty. Also keeps the
 * random state of the authorization flow under way, until its callback is checked.
 */
public final class LinkedInTokenStore {
    private final SharedPreferences prefs;

    public LinkedInTokenStore(Context context) {
        this.prefs = context.getSharedPreferences("linkedin_preferences", Context.MODE_PRIVATE);
    }

    public final void saveToken(LinkedInAccessToken token) {
        prefs.edit()
                .putString("access_token", token.getAccessToken())
                .putLong("expires_at", System.currentTimeMillis() + token.getExpiresIn() * 1000L)
                .apply();
    }

    public final String getToken() {
        if (System.currentTimeMillis() >= prefs.getLong("expires_at", 0L)) {
            return "";
        }
        String token = prefs.getString("access_token", "");
        return token != null ? token : "";
    }

    public final String newState() {
        String state = UUID.randomUUID().toString();
        prefs.edit().putString("state", state).apply();
        return state;
    }

    /** The state sent with the last authorization request, once; null when none is pending. */
    public final String takeState() {
        String state = prefs.getString("state", null);
        prefs.edit().remove("state").apply();
        return state;
    }

    public final void clearToken() {
        prefs.edit().clear().apply();
    }
}
