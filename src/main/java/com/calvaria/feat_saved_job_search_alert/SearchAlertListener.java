package com.calvaria.feat_saved_job_search_alert;

import com.calvaria.model.jobalert.JobAlert;

/**
 * Actions of the job alert header: open all job alerts, or the alert shown.
 */
public interface SearchAlertListener {
    void onAlertsClicked();

    void onAlertClicked(JobAlert alert);
}
