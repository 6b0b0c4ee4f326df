/*
 * Turns a list of job alerts into a request map with the saved-search alerts and the first status
 * alert's settings. For example, a saved search with id 5, email on and push off plus a status
 * alert with email off and push on yield savedSearches [{id 5, emailAlert true, pushAlert false}]
 * and statusAlert {jobAlert false, pushNotification true}.
 */
package com.calvaria.payloads;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobalert.JobAlertType;

import java.util.ArrayList;
import java.util.HashMap;

public final class AlertsPayload {

    public final static AlertsPayload instance = new AlertsPayload();

    private AlertsPayload() {}

    public final HashMap<String, Object> alertsMap(ArrayList<JobAlert> alerts) {
        HashMap<String, Object> map = new HashMap<>();
        // The savedSearches key is added only when at least one saved-search alert exists; an
        // empty list yields just an empty statusAlert map.
        if (alerts.stream()
                .anyMatch(alert -> alert.getType() == JobAlertType.job_saved_search)) {
            ArrayList savedSearches = new ArrayList();
            alerts.stream()
                    .filter(alert -> alert.getType() == JobAlertType.job_saved_search)
                    .forEach(alert -> {
                        HashMap savedSearch = new HashMap();
                        savedSearch.put("id", alert.getAlertId());
                        savedSearch.put("emailAlert", alert.getEmailEnabled());
                        savedSearch.put("pushAlert", alert.hasPushEnabled());
                        savedSearches.add(savedSearch);
                    });

            map.put("savedSearches", savedSearches);
        }
        HashMap statusMap = new HashMap();
        // Only the first status alert is used; with none, statusAlert is still put as an empty
        // map.
        JobAlert alert = alerts.stream()
                .filter(candidate -> candidate.getType() == JobAlertType.status)
                .findFirst()
                .orElse(null);
        if (alert != null) {
            statusMap.put("jobAlert", alert.getEmailEnabled());
            statusMap.put("pushNotification", alert.hasPushEnabled());
        }
        map.put("statusAlert", statusMap);
        return map;
    }


}
