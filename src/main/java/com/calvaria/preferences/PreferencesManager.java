package com.calvaria.preferences;

import android.content.Context;

/**
 * The app's preference stores, as the screens and managers receive them.
 */
public abstract class PreferencesManager extends BasePreferencesManager {

    public PreferencesManager(Context context) {
        super(context);
    }
}
