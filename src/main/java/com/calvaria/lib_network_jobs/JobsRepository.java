package com.calvaria.lib_network_jobs;

import android.net.Uri;

import com.calvaria.lib_network_jobs.search.JobSearchResult;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobApplicationAttachment;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.job.search.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.jobsearch.JobSearchTrackingData;

import g.b.e_2;
import g.b.r.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback-style access to the jobs endpoints. Each method takes a success callback and an error
 * callback and returns a b_2 handle. Only getSimilarJobs differs: it returns an e_2 of
 * SimilarJobsResponse for the caller to compose.
 */
public interface JobsRepository {

    /**
     * Callers may rely on the constant names themselves, since name() returns them as written.
     * Renaming a constant changes that text.
     */
    enum JobListingSource {
        job_directory,
        job_details_suggested_jobs,
        job_dashboard_discover_jobs,
        organization_jobs_from_organization_profile_page,
        empty_job_search_suggestions
    }

    /**
     * The two attachment lists and the two Uris are separate arguments of the same types. Swapping
     * them still compiles, so keep the order when calling.
     */
    b_2 applyForJob(long jobId, JobApplication jobApplication, ArrayList<JobApplicationAttachment> arrayList, ArrayList<JobApplicationAttachment> arrayList2, String message, Uri uri, Uri uri2, boolean isDraft, JobSearchTrackingData jobSearchTrackingData, Function1<? super Long, Unit> onJobApplied, Function1<? super ApiError, Unit> onError);

    b_2 deleteSavedSearch(long jobId, String label, Function0<Unit> onUnsaved, Function1<? super ApiError, Unit> onError);

    b_2 getAppliedJobsCount(Function1<? super Integer, Unit> onCountLoaded, Function1<? super ApiError, Unit> onError);

    b_2 getJobDetailsBySlug(String slug, Function1<? super JobDetails, Unit> onResult, Function1<? super ApiError, Unit> onError);

    b_2 getJobDetailsWithSearch(long jobId, JobSearchTrackingData jobSearchTrackingData, Function1<? super JobDetails, Unit> onResult, Function1<? super ApiError, Unit> onError);

    b_2 getJobEligibility(long jobId, JobSearchTrackingData jobSearchTrackingData, Function1<? super JobApplication, Unit> onSuccess, Function1<? super ApiError, Unit> onError);

    b_2 getJobSearchCount(JobAlert jobAlert, Function1<? super Integer, Unit> onCountLoaded, Function1<? super ApiError, Unit> onError);

    b_2 getJobSuggestions(long jobId, String query, Function1<? super List<JobPreview>, Unit> onSuggestions, Function1<? super ApiError, Unit> onError);

    b_2 getSavedJobsCount(Function1<? super Integer, Unit> onCountLoaded, Function1<? super ApiError, Unit> onError);

    /**
     * Hands the list and its tracking data to the callback as two arguments, where getSimilarJobs
     * wraps both in SimilarJobsResponse.
     */
    b_2 getSimilarJobsWithTracking(long jobId, Function2<? super List<JobPreview>, ? super JobSearchTrackingData, Unit> onResult, Function1<? super ApiError, Unit> onError);

    e_2<SimilarJobsResponse> getSimilarJobs(long jobId);

    b_2 hideJob(long jobId, Function0<Unit> onHidden, Function1<? super ApiError, Unit> onError);

    b_2 loadJobsByIds(List<Long> jobIds, Function2<? super List<JobPreview>, ? super JobSearchTrackingData, Unit> onResult, Function1<? super ApiError, Unit> onError);

    b_2 loadSuggestedJobs(int page, String referrer, Function1<? super JobSearchResult, Unit> onResult, Function1<? super ApiError, Unit> onError);

    /**
     * Unlike searchJobsWithPaging, this gives its callback only an Integer, not a JobSearchResult.
     */
    b_2 searchJobs2(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter, Function1<? super Integer, Unit> onJobSearched, Function1<? super ApiError, Unit> onError);

    b_2 searchJobsWithPaging(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter, JobSearchTab jobSearchTab, boolean newSearch, int page, String referrer, Function1<? super JobSearchResult, Unit> onJobSearched, Function1<? super ApiError, Unit> onError);

    b_2 toggleSavedJob(long jobId, JobSearchTrackingData jobSearchTrackingData, Function0<Unit> onSaved, Function1<? super ApiError, Unit> onError);

    b_2 unsaveJob(long jobId, Function0<Unit> onUnsaved, Function1<? super ApiError, Unit> onError);

    /**
     * Pairs the similar jobs with the tracking data from the same response. The constructor checks
     * both arguments by name.
     */
    final class SimilarJobsResponse {
        private final JobSearchTrackingData jobSearchTrackingData;
        private final List<JobPreview> similarJobs;

        public final JobSearchTrackingData getJobSearchTrackingData() {
            return this.jobSearchTrackingData;
        }

        public final List<JobPreview> getSimilarJobs() {
            return this.similarJobs;
        }

        public SimilarJobsResponse(JobSearchTrackingData jobSearchTrackingData, List<JobPreview> list) {
            Intrinsics.e(jobSearchTrackingData, "jobSearchTrackingData");
            Intrinsics.e(list, "similarJobs");
            this.jobSearchTrackingData = jobSearchTrackingData;
            this.similarJobs = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SimilarJobsResponse)) {
                return false;
            }
            SimilarJobsResponse similarJobsResponse = (SimilarJobsResponse) obj;
            // Both fields must match. The list comparison follows the List contract, so it is
            // element-by-element and order-sensitive.
            if (Intrinsics.areEqual(this.jobSearchTrackingData, similarJobsResponse.jobSearchTrackingData) && Intrinsics.areEqual(this.similarJobs, similarJobsResponse.similarJobs)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The result is trackingHash * 31 + listHash. The list hash depends on element order,
            // so the same jobs in a different order give a different hash and are not equal.
            return this.jobSearchTrackingData.hashCode() * 31 + this.similarJobs.hashCode();
        }

        @Override
        public String toString() {
            return "SimilarJobsResponse(jobSearchTrackingData=" + this.jobSearchTrackingData + ", similarJobs=" + this.similarJobs + ")";
        }
    }
}
