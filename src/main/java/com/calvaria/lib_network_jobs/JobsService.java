/*
 * Retrofit interface for the jobs REST endpoints; every method returns a Flowable of a raw Gson
 * JsonObject, leaving the reading of the response to callers. The caller supplies the api_version
 * path segment, and the DefaultImpls helpers substitute "1.15" for it when the matching bit of
 * their mask is set. The nested final classes are the Gson request bodies, each with value
 * equality over all its fields, and their @SerializedName keys fix the JSON shape that is sent.
 */
package com.calvaria.lib_network_jobs;

import com.google.gson.annotations.SerializedName;
import com.calvaria.lib_network_jobs.search.JobListSearchBody;
import com.calvaria.lib_network_jobs.search.JobSearchBody;
import com.calvaria.lib_network_jobs.search.JobSearchFilters;
import com.calvaria.model.news.ConnectionKind;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JobsService {
    /**
     * Unsaving is a POST to a delete path, not an HTTP DELETE; like saveJob, it sends no body and
     * identifies the job only by its path.
     */
    @POST("/api/{api_version}/saved-jobs/{job_id}/delete")
    Flowable<JsonObject> unsaveJob(@Path("api_version") String apiVersion, @Path("job_id") long jobId);

    /**
     * Counts saved jobs using a body that serializes as {"filters":{"jobStatuses":[...]}}.
     */
    @POST("/api/{api_version}/saved-jobs/count")
    Flowable<JsonObject> getSavedJobsCount(@Path("api_version") String apiVersion, @Body SavedJobsCountBody body);

    @POST("/api/{api_version}/jobs/{job_id}/applications/register")
    Flowable<JsonObject> registerApplication(@Path("api_version") String apiVersion, @Path("job_id") long jobId,
            @Query("job_searched_uuid") String jobSearchedUuid, @Query("job_listed_uuid") String jobListedUuid);

    @POST("/api/{api_version}/saved-jobs/{job_id}/create")
    Flowable<JsonObject> saveJob(@Path("api_version") String apiVersion, @Path("job_id") long jobId);

    /**
     * searchJobs, searchJobList and getSuggestedJobs all POST to the same jobs/search path; only
     * the body type differs, so the request shape depends on which method is called.
     */
    @POST("/api/{api_version}/jobs/search")
    Flowable<JsonObject> searchJobs(@Path("api_version") String apiVersion, @Body JobSearchBody body);

    @POST("/api/{api_version}/jobs/search")
    Flowable<JsonObject> searchJobList(@Path("api_version") String apiVersion, @Body JobListSearchBody body);

    /**
     * Multipart upload: the parts varargs carries every form field and file, so the caller must
     * build each MultipartBody.Part, and the uuids again travel as query values.
     */
    @Multipart
    @POST("/api/{api_version}/jobs/{job_id}/applications")
    Flowable<JsonObject> applyForJob(@Path("api_version") String apiVersion, @Path("job_id") long jobId,
            @Query("job_searched_uuid") String jobSearchedUuid, @Query("job_listed_uuid") String jobListedUuid,
            @Part MultipartBody.Part... parts);

    @POST("/api/{api_version}/jobs/search")
    Flowable<JsonObject> getSuggestedJobs(@Path("api_version") String apiVersion, @Body SuggestedJobsSearchBody body);

    /**
     * Sends the share text and visibility as ShareJobBody JSON to the job's share path.
     */
    @POST("/api/{api_version}/jobs/{job_id}/share")
    Flowable<JsonObject> shareJob(@Path("api_version") String apiVersion, @Path("job_id") long jobId, @Body ShareJobBody body);

    /**
     * Unlike most methods here, the job id is the first parameter and api_version the second,
     * which is why getJobDetails$default tests bit 2 for the version.
     */
    @POST("/api/{api_version}/jobs/{id}")
    Flowable<JsonObject> getJobDetails(@Path("id") long id, @Path("api_version") String apiVersion,
            @Query("job_searched_uuid") String jobSearchedUuid, @Query("job_listed_uuid") String jobListedUuid);

    /**
     * Same path template as getJobDetails, but with encoded = true, so Retrofit inserts the slug
     * without escaping it; a slug containing '/' therefore adds path segments.
     */
    @POST("/api/{api_version}/jobs/{slug}")
    Flowable<JsonObject> getJobDetailsBySlug(@Path(encoded = true, value = "slug") String slug, @Path("api_version") String apiVersion);

    /**
     * Eligibility uses the fixed applications/modal path, and the job id travels in
     * JobEligibilityBody instead of the path.
     */
    @POST("/api/{api_version}/applications/modal")
    Flowable<JsonObject> getEligibility(@Path("api_version") String apiVersion, @Query("job_searched_uuid") String jobSearchedUuid,
            @Query("job_listed_uuid") String jobListedUuid, @Body JobEligibilityBody body);

    /**
     * Posts only the filters, wrapped as {"filters": ...}, to the search count path.
     */
    @POST("/api/{api_version}/jobs/search/count")
    Flowable<JsonObject> getJobSearchCount(@Path("api_version") String apiVersion, @Body JobSearchCountBody body);

    /**
     * The only GET here; the job id is in the path and no body is sent.
     */
    @GET("/api/{api_version}/jobs/{job_id}/suggested-jobs")
    Flowable<JsonObject> getSimilarJobs(@Path("api_version") String apiVersion, @Path("job_id") long jobId);

    /**
     * Body for shareJob, serialized under the keys content and visibility; both values must be
     * non-null.
     */
    final class ShareJobBody {
        @SerializedName("content")
        private final String content;
        @SerializedName("visibility")
        private final String visibility;

        public ShareJobBody(String content, String visibility) {
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(visibility, "visibility");
            this.content = content;
            this.visibility = visibility;
        }

        // Visibility defaults to the network-wide value when bit 2 of the mask is set.
        public ShareJobBody(String content, String visibility, int mask, DefaultConstructorMarker marker) {
            // For example, mask 2 with a null visibility yields ConnectionKind.network.name(),
            // while mask 0 passes visibility through and the main constructor then rejects the
            // null. Other mask bits have no effect here.
            this(content, (mask & 2) != 0 ? ConnectionKind.network.name() : visibility);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareJobBody)) {
                return false;
            }
            ShareJobBody body = (ShareJobBody) other;
            if (!Intrinsics.areEqual(content, body.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(visibility, body.visibility)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines content and visibility with the usual factor 31; neither can be null once
            // constructed.
            return content.hashCode() * 31 + visibility.hashCode();
        }

        @Override
        public String toString() {
            return "ShareJobBody(content=" + content + ", visibility=" + visibility + ")";
        }
    }

    /**
     * Body for getSuggestedJobs: a page number, a referrer and the filters object, under the keys
     * page, referrer and filters.
     */
    final class SuggestedJobsSearchBody {
        @SerializedName("page")
        private final int page;
        @SerializedName("referrer")
        private final String referrer;
        @SerializedName("filters")
        private final JobSearchFilters filters;

        public SuggestedJobsSearchBody(int page, String referrer, JobSearchFilters filters) {
            Intrinsics.checkNotNullParameter(referrer, "referrer");
            Intrinsics.checkNotNullParameter(filters, "filters");
            this.page = page;
            this.referrer = referrer;
            this.filters = filters;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuggestedJobsSearchBody)) {
                return false;
            }
            SuggestedJobsSearchBody body = (SuggestedJobsSearchBody) other;
            if (page != body.page) {
                return false;
            }
            if (!Intrinsics.areEqual(referrer, body.referrer)) {
                return false;
            }
            if (!Intrinsics.areEqual(filters, body.filters)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: page 2 with a referrer hash of 3 and a filters hash of 4 gives
            // (2*31+3)*31+4 = 2019.
            return (page * 31 + referrer.hashCode()) * 31 + filters.hashCode();
        }

        @Override
        public String toString() {
            return "SuggestedJobsSearchBody(page=" + page + ", referrer=" + referrer + ", filters=" + filters + ")";
        }
    }

    /**
     * Wraps SavedJobsCountFilters so that the statuses sit one level down, under filters.
     */
    final class SavedJobsCountBody {
        @SerializedName("filters")
        private final SavedJobsCountFilters filters;

        public SavedJobsCountBody(SavedJobsCountFilters filters) {
            Intrinsics.checkNotNullParameter(filters, "filters");
            this.filters = filters;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SavedJobsCountBody)) {
                return false;
            }
            SavedJobsCountBody body = (SavedJobsCountBody) other;
            if (!Intrinsics.areEqual(filters, body.filters)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return filters.hashCode();
        }

        @Override
        public String toString() {
            return "SavedJobsCountBody(filters=" + filters + ")";
        }
    }

    /**
     * The Java field statuses is sent under the JSON key jobStatuses; an empty list is accepted
     * and sent as an empty array.
     */
    final class SavedJobsCountFilters {
        @SerializedName("jobStatuses")
        private final List<String> statuses;

        public SavedJobsCountFilters(List<String> statuses) {
            Intrinsics.checkNotNullParameter(statuses, "statuses");
            this.statuses = statuses;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SavedJobsCountFilters)) {
                return false;
            }
            SavedJobsCountFilters filters = (SavedJobsCountFilters) other;
            if (!Intrinsics.areEqual(statuses, filters.statuses)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return statuses.hashCode();
        }

        @Override
        public String toString() {
            return "SavedJobsCountFilters(statuses=" + statuses + ")";
        }
    }

    /**
     * Same shape as SavedJobsCountBody, but it carries the filters type from the search package.
     */
    final class JobSearchCountBody {
        @SerializedName("filters")
        private final JobSearchFilters filters;

        public JobSearchCountBody(JobSearchFilters filters) {
            Intrinsics.checkNotNullParameter(filters, "filters");
            this.filters = filters;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JobSearchCountBody)) {
                return false;
            }
            JobSearchCountBody body = (JobSearchCountBody) other;
            if (!Intrinsics.areEqual(filters, body.filters)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return filters.hashCode();
        }

        @Override
        public String toString() {
            return "JobSearchCountBody(filters=" + filters + ")";
        }
    }

    /**
     * Single-field body; the id is sent as a JSON number under jobId.
     */
    final class JobEligibilityBody {
        @SerializedName("jobId")
        private final long jobId;

        public JobEligibilityBody(long jobId) {
            this.jobId = jobId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JobEligibilityBody)) {
                return false;
            }
            JobEligibilityBody body = (JobEligibilityBody) other;
            return jobId == body.jobId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together with XOR, so jobId 5 hashes to
            // 5 and jobId 2^32 hashes to 1.
            return Long.hashCode(jobId);
        }

        @Override
        public String toString() {
            return "JobEligibilityBody(jobId=" + jobId + ")";
        }
    }

    // Helpers that fill in the default api version "1.15" for the parameters flagged in the mask.
    final class DefaultImpls {
        /**
         * Each helper throws when handler is non-null and otherwise forwards to the service. Here
         * bit 1 of mask stands for the first parameter, apiVersion, so mask 1 or 3 sends "1.15"
         * and mask 0 sends the given apiVersion.
         */
        public static Flowable getEligibility$default(JobsService service, String apiVersion, String jobSearchedUuid, String jobListedUuid, JobEligibilityBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEligibility");
            }
            return service.getEligibility((mask & 1) != 0 ? "1.15" : apiVersion, jobSearchedUuid, jobListedUuid, body);
        }

        /**
         * Here apiVersion is the second service parameter, so bit 2 selects the default: mask 2
         * sends "1.15", while mask 1 keeps the passed value.
         */
        public static Flowable getJobDetails$default(JobsService service, long id, String apiVersion, String jobSearchedUuid, String jobListedUuid, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobDetails");
            }
            return service.getJobDetails(id, (mask & 2) != 0 ? "1.15" : apiVersion, jobSearchedUuid, jobListedUuid);
        }

        /**
         * Also checks bit 2, because slug comes first and apiVersion second.
         */
        public static Flowable getJobDetailsBySlug$default(JobsService service, String slug, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobDetails");
            }
            return service.getJobDetailsBySlug(slug, (mask & 2) != 0 ? "1.15" : apiVersion);
        }

        public static Flowable getJobSearchCount$default(JobsService service, String apiVersion, JobSearchCountBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobSearchCount");
            }
            return service.getJobSearchCount((mask & 1) != 0 ? "1.15" : apiVersion, body);
        }

        public static Flowable getSavedJobsCount$default(JobsService service, String apiVersion, SavedJobsCountBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSavedJobsCount");
            }
            return service.getSavedJobsCount((mask & 1) != 0 ? "1.15" : apiVersion, body);
        }

        /**
         * getSimilarJobs takes apiVersion before jobId, so bit 1 selects the default and jobId is
         * forwarded unchanged.
         */
        public static Flowable getSimilarJobs$default(JobsService service, String apiVersion, long jobId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSimilarJobs");
            }
            return service.getSimilarJobs((mask & 1) != 0 ? "1.15" : apiVersion, jobId);
        }

        public static Flowable getSuggestedJobs$default(JobsService service, String apiVersion, SuggestedJobsSearchBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSuggestedJobs");
            }
            return service.getSuggestedJobs((mask & 1) != 0 ? "1.15" : apiVersion, body);
        }

        /**
         * Only apiVersion can be defaulted; jobId and both uuids are passed through as given,
         * including null uuids.
         */
        public static Flowable registerApplication$default(JobsService service, String apiVersion, long jobId, String jobSearchedUuid, String jobListedUuid, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerApplication");
            }
            return service.registerApplication((mask & 1) != 0 ? "1.15" : apiVersion, jobId, jobSearchedUuid, jobListedUuid);
        }

        public static Flowable saveJob$default(JobsService service, String apiVersion, long jobId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveJob");
            }
            return service.saveJob((mask & 1) != 0 ? "1.15" : apiVersion, jobId);
        }

        /**
         * As with the other single-body methods, bit 1 of mask defaults apiVersion and the search
         * body is forwarded as given.
         */
        public static Flowable searchJobs$default(JobsService service, String apiVersion, JobSearchBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchJobs");
            }
            return service.searchJobs((mask & 1) != 0 ? "1.15" : apiVersion, body);
        }

        /**
         * ShareJobBody is passed on as built; its own visibility default is decided in its
         * constructor, not here.
         */
        public static Flowable shareJob$default(JobsService service, String apiVersion, long jobId, ShareJobBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shareJob");
            }
            return service.shareJob((mask & 1) != 0 ? "1.15" : apiVersion, jobId, body);
        }

        /**
         * unsaveJob follows the same mask rule as saveJob: bit 1 replaces apiVersion, and the job
         * id is forwarded untouched.
         */
        public static Flowable unsaveJob$default(JobsService service, String apiVersion, long jobId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unsaveJob");
            }
            return service.unsaveJob((mask & 1) != 0 ? "1.15" : apiVersion, jobId);
        }
    }
}
