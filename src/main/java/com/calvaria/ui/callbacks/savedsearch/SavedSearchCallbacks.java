/*
 * Three callbacks, each given the JobAlert that the save, toggle or delete action concerns.
 */
package com.calvaria.ui.callbacks.savedsearch;

import com.calvaria.model.jobalert.JobAlert;

public interface SavedSearchCallbacks {
    void onSave(JobAlert jobAlert);
    void onToggleAlert(JobAlert jobAlert);
    void onDelete(JobAlert jobAlert);
}
