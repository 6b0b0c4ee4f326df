/*
 * Callbacks that the filters screen's layout binding invokes: close, clear, apply, sort order,
 * quick-filter toggles and publication date, all implemented by the filters activity.
 */
package com.calvaria.jobsearch.filters;

import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.PublicationDate;

/**
 * Actions of the job search filters screen.
 */
public interface FilterActionListener {
    void onClose();

    void onConfirm();

    void onApply(JobSearchFilters filters);

    void onSuggestedSelected();

    void onPostedSelected();

    void onToggleFlagOne();

    void onToggleFlagTwo();

    void onPremiumSchoolsToggled();

    void onPublicationDateChanged(PublicationDate publicationDate);
}
