/*
 * Holds small app-wide values in the "various_preferences" store: the last article id given to
 * setLatestArticleId, and a temporary photo path.
 */
package com.calvaria.preferences;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VariousPreferences extends BasePreferences {
    private final Context context;
    private final boolean debugMode;

    public static final Companion companion = new Companion(null);

    public VariousPreferences(Context context, boolean debugMode) {
        super(context, "various_preferences", debugMode);
        this.context = context;
        this.debugMode = debugMode;
    }

    /** Stores the id and returns true when it differs from the stored one. */
    public final boolean setLatestArticleId(long latestId) {
        // With nothing stored, oldId is 0, so the first non-zero id returns true. For example,
        // with 5 stored, latestId 7 writes 7 and returns true; a repeat call with 7 returns false
        // and writes nothing.
        long oldId = getPrefs().getLong("latest_article_id", 0L);
        boolean didUpdate = latestId != oldId;
        if (didUpdate) {
            this.getPrefs().edit().putLong("latest_article_id", latestId).apply();
        }
        return didUpdate;
    }

    /**
     * Returns an empty string when no path was stored.
     */
    public final String getTempPhotoPath() {
        String prefValue = getPrefs().getString("pref_temp_photo_path", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    public final void setTempPhotoPath(String path) {
        getPrefs().edit().putString("pref_temp_photo_path", path).apply();
    }

    @Override
    public boolean isDebugMode() {
        return this.debugMode;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
