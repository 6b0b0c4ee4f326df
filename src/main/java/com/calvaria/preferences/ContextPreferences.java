/*
 * Implements the manager's two bulk operations over the list from getAllPreferences, and supplies
 * the context that the lazily built stores receive.
 */
package com.calvaria.preferences;

import android.content.Context;

import java.util.Iterator;

public final class ContextPreferences extends PreferencesManager {

    private final Context context;




    @Override
    public void resetAll() {
        // Reading the list builds any store not yet built, so a reset may create stores only to
        // clear them.
        final Iterator<BasePreferences> iterator = this.getAllPreferences().iterator();
        while (iterator.hasNext()) {
            iterator.next().clearPreferences();
        }
    }

    // Clears only the preference files flagged for clearing
    @Override
    public void clearTransient() {
        final Iterator<BasePreferences> iterator = this.getAllPreferences().iterator();
        while (iterator.hasNext()) {
            final BasePreferences preferences = iterator.next();
            if (preferences.isDebugMode()) {
                preferences.clearPreferences();
            }
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public ContextPreferences(final Context context) {
        // The field is assigned after super returns; the initializers read it only later, when a
        // getter first runs.
        super(context);
        this.context = context;
    }
}
