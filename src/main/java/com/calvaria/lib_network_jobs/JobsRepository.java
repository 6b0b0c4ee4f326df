/*
 * Declares the jobs data operations the app relies on: search and counts, job details by id or
 * slug, eligibility, applying, registering, saving, sharing, and similar or suggested jobs.
 * Results reach the caller through Kotlin function arguments instead of return values.
 * SimilarJobsResponse pairs a similar-jobs list with its tracking data, so the stream form can
 * emit both in one item, while getSimilarJobsWithTracking passes the same two values to a
 * two-argument callback.
 */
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
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.jobsearch.JobSearchTrackingData;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback-style access to the jobs endpoints. Each method takes a success callback and an error
 * callback and returns a Disposable handle. Only getSimilarJobs differs: it returns an Flowable of
 * SimilarJobsResponse for the caller to compose.
 */
public interface JobsRepository {

    /**
     * Named sources of a job listing; the constants are lowercase snake case, so name() returns
     * them exactly as written, for example job_directory.
     */
    enum JobListingSource {
        job_directory,
        job_details_suggested_jobs,
        job_dashboard_discover_jobs,
        organization_jobs_from_organization_profile_page,
        empty_job_search_suggestions
    }

    /**
     * Besides the application itself, it takes separate attachment and CV lists, a message, one
     * extra attachment URI, one extra CV URI and a CV-review flag; on success, onJobApplied
     * receives a Long.
     */
    Disposable applyForJob(long jobId, JobApplication jobApplication, ArrayList<JobApplicationAttachment> attachments, ArrayList<JobApplicationAttachment> cvs, String message, Uri extraAttachmentUri, Uri extraCvUri, boolean requestCvReview, JobSearchTrackingData jobSearchTrackingData, Function1<? super Long, Unit> onJobApplied, Function1<? super ApiError, Unit> onError);

    Disposable shareJob(long jobId, String message, Function0<Unit> onShared, Function1<? super ApiError, Unit> onError);

    Disposable getAppliedJobsCount(Function1<? super Integer, Unit> onCountLoaded, Function1<? super ApiError, Unit> onError);

    Disposable getJobDetailsBySlug(String slug, Function1<? super JobDetails, Unit> onResult, Function1<? super ApiError, Unit> onError);

    Disposable getJobDetailsWithSearch(long jobId, JobSearchTrackingData jobSearchTrackingData, Function1<? super JobDetails, Unit> onResult, Function1<? super ApiError, Unit> onError);

    Disposable getJobEligibility(long jobId, JobSearchTrackingData jobSearchTrackingData, Function1<? super JobApplication, Unit> onSuccess, Function1<? super ApiError, Unit> onError);

    /**
     * First of two getJobSearchCount overloads: this one takes its criteria as a JobAlert, while
     * the other takes a search, filters and an organization filter separately.
     */
    Disposable getJobSearchCount(JobAlert jobAlert, Function1<? super Integer, Unit> onCountLoaded, Function1<? super ApiError, Unit> onError);

    Disposable getOrganizationJobs(long organizationId, String referrer, Function1<? super List<JobPreview>, Unit> onJobs, Function1<? super ApiError, Unit> onError);

    Disposable getSavedJobsCount(Function1<? super Integer, Unit> onCountLoaded, Function1<? super ApiError, Unit> onError);

    /**
     * Callback counterpart of getSimilarJobs: the two-argument callback receives the list and the
     * tracking data that SimilarJobsResponse carries together.
     */
    Disposable getSimilarJobsWithTracking(long jobId, Function2<? super List<JobPreview>, ? super JobSearchTrackingData, Unit> onResult, Function1<? super ApiError, Unit> onError);

    Flowable<SimilarJobsResponse> getSimilarJobs(long jobId);

    Disposable unsaveJob(long jobId, Function0<Unit> onUnsaved, Function1<? super ApiError, Unit> onError);

    /**
     * Like getSimilarJobsWithTracking, success passes both the loaded previews and a
     * JobSearchTrackingData to a single callback.
     */
    Disposable loadJobsByIds(List<Long> jobIds, Function2<? super List<JobPreview>, ? super JobSearchTrackingData, Unit> onResult, Function1<? super ApiError, Unit> onError);

    /**
     * Paged by an int page number and tagged with a referrer string; each page arrives as one
     * JobSearchResult.
     */
    Disposable loadSuggestedJobs(int page, String referrer, Function1<? super JobSearchResult, Unit> onResult, Function1<? super ApiError, Unit> onError);

    Disposable getJobSearchCount(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter, Function1<? super Integer, Unit> onCountLoaded, Function1<? super ApiError, Unit> onError);

    /**
     * Takes the same criteria as the second getJobSearchCount overload, plus a tab, a newSearch
     * flag, a page number and a referrer, and delivers the page as a JobSearchResult.
     */
    Disposable searchJobsWithPaging(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter, JobSearchTab jobSearchTab, boolean newSearch, int page, String referrer, Function1<? super JobSearchResult, Unit> onJobSearched, Function1<? super ApiError, Unit> onError);

    Disposable registerApplication(long jobId, JobSearchTrackingData jobSearchTrackingData, Function0<Unit> onRegistered, Function1<? super ApiError, Unit> onError);

    Disposable saveJob(long jobId, Function0<Unit> onSaved, Function1<? super ApiError, Unit> onError);

    /**
     * Immutable value that pairs the similar jobs with their tracking data; the constructor
     * requires both to be non-null, which is why hashCode can call them directly.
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
            Intrinsics.checkNotNullParameter(jobSearchTrackingData, "jobSearchTrackingData");
            Intrinsics.checkNotNullParameter(list, "similarJobs");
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
            // Equal only when both the tracking data and the list compare equal, so two responses
            // with the same jobs but different tracking data are not equal.
            if (Intrinsics.areEqual(this.jobSearchTrackingData, similarJobsResponse.jobSearchTrackingData) && Intrinsics.areEqual(this.similarJobs, similarJobsResponse.similarJobs)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For a tracking-data hash of 2 and a list hash of 5, this gives 2*31+5 = 67.
            return this.jobSearchTrackingData.hashCode() * 31 + this.similarJobs.hashCode();
        }

        @Override
        public String toString() {
            return "SimilarJobsResponse(jobSearchTrackingData=" + this.jobSearchTrackingData + ", similarJobs=" + this.similarJobs + ")";
        }
    }
}
