/*
 * Holds the token and its lifetime as Gson parses them from the token response's JSON fields.
 */
package com.calvaria.linkedin.model;

import com.google.gson.annotations.SerializedName;

/** LinkedIn's answer to the access token request. */
public final class LinkedInAccessToken {
    /**
     * Gson maps these snake_case JSON names onto the fields.
     */
    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("expires_in")
    private final long expiresIn;

    public LinkedInAccessToken(String accessToken, long expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    /** Seconds the token stays valid. */
    public final long getExpiresIn() {
        return expiresIn;
    }
}
