/*
 * Acts on a dialog's list actions for one job. On removal it stores the job id in settings
 * preferences and opens the registration landing page from the activity; additions do nothing.
 */
package com.calvaria.jobsearch.result

import com.calvaria.core.deeplink.Navigator
import com.calvaria.model.job.JobPreview
import com.calvaria.ui.callbacks.list.ListActions

class JobSearchResultActionHandler internal constructor(
    private val activity: JobSavedAppliedActivity,
    private val job: JobPreview
) : ListActions {
    override fun onItemAdded() {
        // Do nothing
    }

    override fun onItemRemoved() {
        activity.preferencesManager.settingsPreferences.saveSavedJobRegistration(job.jobId)
        activity.startActivity(
            Navigator.registerLandingPageIntent(activity)
        )
    }
}
