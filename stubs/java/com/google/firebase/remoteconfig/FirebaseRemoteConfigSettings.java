// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfigSettings); see
// FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

/**
 * Keeps the minimum fetch interval, 43200 seconds by default, but fetchAndActivate in this stub
 * never reads it and fetches on every call, unlike the library, which throttles fetches by it.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
