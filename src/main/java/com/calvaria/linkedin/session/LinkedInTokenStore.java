package com.calvaria.linkedin.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvaria.linkedin.model.LinkedInAccessToken;

/**
 * Keeps the LinkedIn access token between launches; an expired token reads as empty.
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

    public final void clearToken() {
        prefs.edit().clear().apply();
    }
}
