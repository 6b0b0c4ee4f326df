/*
 * Reads Parcelable extras from an Intent under fixed keys and casts them to model types. When an
 * extra is missing, a newly constructed default object is returned instead, so callers always
 * receive a non-null value.
 */
package com.calvaria.core.deeplink;

import android.content.Intent;

import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.jobsearch.JobSearchTrackingData;

public final class IntentExtensionsKt {
    public static final CourseDetails getCourseDetails(Intent intent) {
        // A value of another type stored under course_details makes the cast throw
        // ClassCastException, and a null intent throws NullPointerException here.
        CourseDetails courseDetails = (CourseDetails) intent.getParcelableExtra("course_details");
        return courseDetails == null ? new CourseDetails(0L, null, null, null, 0, 0.0d, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097151, null) : courseDetails;
    }

    public static final JobDetails getJobDetails(Intent intent) {
        JobDetails jobDetails = (JobDetails) intent.getParcelableExtra("job_details");
        return jobDetails == null ? new JobDetails(null, null, null, null, null, 0L, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, false, 268435455, null) : jobDetails;
    }

    public static final JobSearchTrackingData getJobSearchTrackingData(Intent intent) {
        JobSearchTrackingData jobSearchTrackingData = (JobSearchTrackingData) intent.getParcelableExtra("job_search_tracking_data");
        return jobSearchTrackingData == null ? new JobSearchTrackingData(null, null, 3, null) : jobSearchTrackingData;
    }

    /**
     * Tests only the key: hasExtra is true even for a key mapped to null, in which case
     * getJobDetails still returns the default object.
     */
    public static final boolean hasJobDetails(Intent intent) {
        return intent.hasExtra("job_details");
    }
}
