package com.calvaria.feat_career_preferences.locations;

/**
 * Actions of the job seeking preferences locations screen.
 */
public interface LocationsActionListener {
    /**
     * Searches the current input immediately, outside the keyword pipeline.
     */
    void onSearch();
    /**
     * Returns the selected locations to the caller and closes the screen.
     */
    void onSave();
}
