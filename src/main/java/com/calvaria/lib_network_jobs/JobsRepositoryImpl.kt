/*
 * Wraps JobsService in callback-style methods for job search, counts, details, saving, sharing and
 * applying. Each method builds a request body, often a JobSearchFilters filled from model-layer
 * search, filter or alert objects, runs the call on the io scheduler, parses the JSON with one
 * shared Gson and delivers the result on the Android main thread. Every method except
 * getSimilarJobs takes success and failure callbacks and returns the subscription's Disposable,
 * which the caller keeps in order to cancel. Errors, including exceptions thrown while reading the
 * JSON, pass through ErrorExtensionsKt.toNetworkError before failure runs. Search tracking UUIDs
 * go out with detail, eligibility and apply calls, and come back in similar-job and id-list
 * responses.
 */
package com.calvaria.lib_network_jobs

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.calvaria.lib_network_jobs.search.ApplicationMethod
import com.calvaria.lib_network_jobs.search.JobListSearchBody
import com.calvaria.lib_network_jobs.search.Filters
import com.calvaria.lib_network_jobs.search.JobSearchBody
import com.calvaria.lib_network_jobs.search.JobSearchFilters
import com.calvaria.lib_network_jobs.search.JobSearchResult
import com.calvaria.model.error.ApiError
import com.calvaria.model.error.CalvariaError
import com.calvaria.model.job.JobApplication
import com.calvaria.model.job.JobApplicationAttachment
import com.calvaria.model.job.JobDetails
import com.calvaria.model.job.JobPreview
import com.calvaria.model.job.StatusCode
import com.calvaria.model.jobsearch.JobSearch
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter
import com.calvaria.model.jobsearch.JobSearchTrackingData
import com.calvaria.model.jobsearch.JobSearchTab
import com.calvaria.model.jobsearch.SortOrder
import com.calvaria.model.jobalert.JobAlert
import com.calvaria.networking.ErrorExtensionsKt
import com.calvaria.utils.FileUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Locale

/**
 * context is only used to read attachment Uris in applyForJob; every network request goes through
 * jobsService.
 */
class JobsRepositoryImpl(
    private val context: Context,
    private val jobsService: JobsService
) : JobsRepository {

    /**
     * Created on first use and then shared by every parsing step, which runs on io threads.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Counts the jobs that match a saved alert's filters, so the caller can show how many results
     * the alert would return.
     */
    override fun getJobSearchCount(
        jobAlert: JobAlert,
        success: (Int) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        val jobSearchFilters = JobSearchFilters().apply {
            setKeywords(jobAlert.filters.keywords)
            setLocations(jobAlert.filters.locations
                .map {
                    // Model locations are copied field by field into the network-side
                    // JobSearchLocation, which is a different class from the model one.
                    com.calvaria.lib_network_jobs.search.JobSearchLocation(
                        it.addressComponents,
                        it.placeId,
                        it.fullAddress
                    )
                })
            setDepartments(jobAlert.filters.departments)
            setJobTypes(jobAlert.filters.jobTypes)
            // Easy apply only keeps jobs whose method is calvaria. Otherwise both calvaria and website
            // methods are requested.
            setJobApplicationMethod(if (jobAlert.filters.isCalvariaApplicationOnly)
                listOf(ApplicationMethod.calvaria.name) else
                listOf(ApplicationMethod.calvaria.name, ApplicationMethod.website.name))
            // An ownerId of 0 is treated as "no owner", so the owner filter is left unset; an
            // ownerId of 42 sends owner [42].
            jobAlert.filters.owner.ownerId
                .takeIf { it != 0L }
                ?.let { setOwner(listOf(it)) }
            setMySchoolJobsOnly(jobAlert.filters.mySchoolJobsOnly)
        }

        // The count is read from the top-level "count" key; if that key is missing, the map step
        // throws and the error reaches failure like a network error.
        return jobsService
            .getJobSearchCount("1.15", JobsService.JobSearchCountBody(jobSearchFilters))
            .subscribeOn(Schedulers.io())
            .map { it.get("count").asInt }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Builds only part of the filters that searchJobsWithPaging sends: no sort, application
     * method, tab flags, statuses, posted date or school and followed-company flags are set here.
     */
    override fun getJobSearchCount(
        jobSearch: JobSearch,
        jobSearchFilters: com.calvaria.model.jobsearch.JobSearchFilters,
        jobSearchOrganizationFilter: JobSearchOrganizationFilter,
        success: (Int) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        val jobSearchFiltersToSend = JobSearchFilters().apply {
            // A blank keyword such as "  " leaves keywords unset instead of sending an empty term.
            if (jobSearch.keyword.isNotBlank()) {
                setKeywords(listOf(jobSearch.keyword))
            }
            // A location is sent only when its placeId is non-blank; address components or a full
            // address alone are dropped.
            if (jobSearch.location.placeId.isNotBlank()) {
                setLocations(listOf(
                    com.calvaria.lib_network_jobs.search.JobSearchLocation(
                        jobSearch.location.addressComponents,
                        jobSearch.location.placeId,
                        jobSearch.location.fullAddress
                    )
                ))
            }
            // Departments are always set, even when the list is empty.
            setDepartments(jobSearch.departments.map { it.id })
            if (jobSearchFilters.selectedJobTypes.isNotEmpty()) {
                setJobTypes(jobSearchFilters.selectedJobTypes.map { it.id })
            }
            if (jobSearchOrganizationFilter.hasOrganization()) {
                setOwner(listOf(jobSearchOrganizationFilter.organizationId))
            }
        }

        return jobsService
            .getJobSearchCount("1.15", JobsService.JobSearchCountBody(jobSearchFiltersToSend))
            .subscribeOn(Schedulers.io())
            .map { it.get("count").asInt }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Sends the searched and listed UUIDs with the detail request, then unwraps the "result"
     * object before mapping it to JobDetails.
     */
    override fun getJobDetailsWithSearch(
        id: Long,
        jobSearchTrackingData: JobSearchTrackingData,
        success: (JobDetails) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        return jobsService.getJobDetails(
            id, "1.15", jobSearchTrackingData.jobSearchedUuid, jobSearchTrackingData.jobListedUuid
        )
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonObject("result") }
            .map { gson.fromJson(it, JobDetails::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Parses the same "result" shape as getJobDetailsWithSearch, but looks the job up by slug and
     * sends no tracking UUIDs.
     */
    override fun getJobDetailsBySlug(
        slug: String,
        success: (JobDetails) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        return jobsService.getJobDetailsBySlug(slug, "1.15")
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonObject("result") }
            .map { gson.fromJson(it, JobDetails::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Every StatusCode name is sent as the status filter, so saved jobs in any status are counted;
     * the number is read from "saved_jobs_count".
     */
    override fun getSavedJobsCount(
        success: (Int) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        return jobsService.getSavedJobsCount(
            "1.15", JobsService.SavedJobsCountBody(
                JobsService.SavedJobsCountFilters(
                    StatusCode.values().map { it.name }
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .map { it.get("saved_jobs_count").asInt }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Reuses the job search count endpoint with the my-applications flag and every status, instead
     * of a dedicated applied-jobs endpoint.
     */
    override fun getAppliedJobsCount(
        success: (Int) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        val jobSearchFiltersToSend = JobSearchFilters().apply {
            setJobStatuses(StatusCode.values().map { it.name })
            setMyApplicationsOnly(true)
        }
        return jobsService
            .getJobSearchCount("1.15", JobsService.JobSearchCountBody(jobSearchFiltersToSend))
            .subscribeOn(Schedulers.io())
            .map { it.get("count").asInt }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * The response content is not read; success takes no arguments and only signals that the
     * request went through.
     */
    override fun shareJob(
        id: Long,
        message: String,
        success: () -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        return jobsService
            .shareJob(
                "1.15", id, JobsService.ShareJobBody(
                    message, "network"
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success() },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Fetches only page 1 of the jobs filtered by owner id, so later pages are never loaded here.
     */
    override fun getOrganizationJobs(
        id: Long,
        referrer: String,
        success: (List<JobPreview>) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        val params = com.calvaria.lib_network_jobs.search.JobSearchFilters().apply { setOwner(listOf(id)) }
        return jobsService
            .searchJobs("1.15", JobSearchBody(params, 1, referrer))
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson(it, JobSearchResult::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success(it.results) },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Returns the stream without subscribing, so the caller owns the subscription, and errors stay
     * raw Throwables that are not converted to ApiError. Tracking data is parsed from the
     * top-level response fields and previews from the "result" array.
     */
    override fun getSimilarJobs(jobId: Long): Flowable<JobsRepository.SimilarJobsResponse> =
        jobsService
            .getSimilarJobs("1.15", jobId)
            .subscribeOn(Schedulers.io())
            .map { json ->
                JobsRepository.SimilarJobsResponse(
                    gson.fromJson(json, JobSearchTrackingData::class.java),
                    json.getAsJsonArray("result").map {
                        gson.fromJson(
                            it,
                            JobPreview::class.java
                        )
                    })
            }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns null only when an extra file or CV cannot be copied; failure has already run by then
     * and no request is sent. Otherwise it returns the Disposable of the upload.
     */
    override fun applyForJob(
        id: Long,
        jobApplication: JobApplication,
        attachments: ArrayList<JobApplicationAttachment>,
        cvs: ArrayList<JobApplicationAttachment>,
        message: String,
        extraAttachmentUri: Uri?,
        extraCvUri: Uri?,
        requestCvReview: Boolean,
        jobSearchTrackingData: JobSearchTrackingData,
        success: (Long) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable? {
        // Parts are added in this order: phone, message, optional file, optional cv, indexed
        // attachments, indexed cvs, then the review flag.
        val multipartDataList = arrayListOf<MultipartBody.Part>().apply {
            // A null phone is sent as an empty field instead of being left out.
            add(MultipartBody.Part.createFormData("phone", jobApplication.phone.orEmpty()))
            add(MultipartBody.Part.createFormData("message", message))
            // The picked file is copied to a PDF through FileUtils and uploaded as "file" with the
            // application/pdf type, using the file name read from the same Uri.
            extraAttachmentUri?.let { uri ->
                FileUtils.INSTANCE.copyUriToPdf(context, uri)?.let {
                    add(
                        MultipartBody.Part.createFormData("file", FileUtils.INSTANCE.getFileNameFromUri(context, uri),
                            RequestBody.create("application/pdf".toMediaTypeOrNull(), it)
                        )
                    )
                }
                    ?: run {
                        // Because apply and let are inline, this return leaves applyForJob itself,
                        // so the remaining parts are never built and jobsService is never called.
                        failure(CalvariaError(0, "Error with extra file", "Uri is $uri"))
                        return null
                    }
            }
            // The same copy-or-fail rule as for the extra file applies here, with the part named
            // "cv".
            extraCvUri?.let { uri ->
                FileUtils.INSTANCE.copyUriToPdf(context, uri)?.let {
                    add(MultipartBody.Part.createFormData("cv", FileUtils.INSTANCE.getFileNameFromUri(context, uri),
                        RequestBody.create("application/pdf".toMediaTypeOrNull(), it)
                    ))
                }
                    ?: run {
                        failure(CalvariaError(0, "Error with extra CV", "Uri is $uri"))
                        return null
                    }
            }
            // Existing attachments are sent as text fields under indexed names, not as uploaded
            // bytes; two attachments produce attachments[0][path], attachments[0][type],
            // attachments[1][path] and attachments[1][type].
            attachments.forEachIndexed { index, multipartAttachment ->
                add(MultipartBody.Part.createFormData("attachments[$index][path]", multipartAttachment.path))
                add(MultipartBody.Part.createFormData("attachments[$index][type]", multipartAttachment.type))
            }
            cvs.forEachIndexed { index, multipartAttachment ->
                add(MultipartBody.Part.createFormData("cvs[$index][path]", multipartAttachment.path))
                add(MultipartBody.Part.createFormData("cvs[$index][type]", multipartAttachment.type))
            }
            // The boolean is sent as the string "1" or "0".
            add(MultipartBody.Part.createFormData("getCvReview", if (requestCvReview) "1" else "0"))
        }

        // Tracking UUIDs go as separate arguments and the parts are spread as varargs; success
        // receives the Long read from result.id in the response.
        return jobsService
            .applyForJob(
                "1.15",
                id,
                jobSearchTrackingData.jobSearchedUuid,
                jobSearchTrackingData.jobListedUuid,
                *multipartDataList.toTypedArray()
            )
            .subscribeOn(Schedulers.io())
            .map { json -> json.get("result") }
            .map { result -> result.asJsonObject.get("id").asLong }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success(it) },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Loads one page of suggested jobs; the only filter set is the sort order.
     */
    override fun loadSuggestedJobs(
        page: Int,
        referrer: String,
        success: (JobSearchResult) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable =
        jobsService.getSuggestedJobs(
            "1.15", JobsService.SuggestedJobsSearchBody(
                page,
                referrer,
                JobSearchFilters().apply {
                    // Lowercases the enum name with the default locale, so SUGGESTED becomes
                    // "suggested".
                    setSort(SortOrder.SUGGESTED.name.toLowerCase(Locale.getDefault()))
                }
            )
        )
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson(it, JobSearchResult::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    /**
     * Builds the full filter set for one page of a search. The tab decides the sort, the saved and
     * applications flags and whether statuses are sent.
     */
    override fun searchJobsWithPaging(
        jobSearch: JobSearch,
        jobSearchFilters: com.calvaria.model.jobsearch.JobSearchFilters,
        jobSearchOrganizationFilter: JobSearchOrganizationFilter,
        jobSearchType: JobSearchTab,
        trackSearch: Boolean,
        page: Int,
        referrer: String,
        success: (JobSearchResult) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        val jobSearchFiltersToSend = JobSearchFilters().apply {
            // Blank keywords and blank placeIds are skipped here just as in getJobSearchCount.
            if (jobSearch.keyword.isNotBlank()) {
                setKeywords(listOf(jobSearch.keyword))
            }
            if (jobSearch.location.placeId.isNotBlank()) {
                setLocations(listOf(
                    com.calvaria.lib_network_jobs.search.JobSearchLocation(
                        jobSearch.location.addressComponents,
                        jobSearch.location.placeId,
                        jobSearch.location.fullAddress
                    )
                ))
            }
            setDepartments(jobSearch.departments.map { it.id })
            if (jobSearchFilters.selectedJobTypes.isNotEmpty()) {
                setJobTypes(jobSearchFilters.selectedJobTypes.map { it.id })
            }
            // Only the ALL tab uses the user's chosen sort; on any other tab, POSTED is forced, so
            // the SAVED_JOBS tab always sends "posted".
            setSort((
                if (jobSearchType == JobSearchTab.ALL) jobSearchFilters.sortBy
                else SortOrder.POSTED
                ).name.toLowerCase(Locale.getDefault()))
            // Easy-apply-only keeps just the calvaria application method; otherwise both calvaria
            // and website are requested.
            setJobApplicationMethod(if (jobSearchFilters.isEasyApplyOnly)
                listOf(ApplicationMethod.calvaria.name) else
                listOf(ApplicationMethod.calvaria.name, ApplicationMethod.website.name))
            // SAVED_JOBS turns on only the saved flag and APPLICATIONS only the applications flag;
            // ALL leaves both false.
            setMySavedJobsOnly(jobSearchType == JobSearchTab.SAVED_JOBS)
            setMyApplicationsOnly(jobSearchType == JobSearchTab.APPLICATIONS)
            setMySchoolJobsOnly(jobSearchFilters.isMySchoolJobsOnly)
            setMyFollowedCompaniesJobsOnly(jobSearchFilters.isMyFollowedCompaniesOnly)
            // Tabs other than ALL send every StatusCode name, so saved or applied jobs in any
            // status are included.
            if (jobSearchType != JobSearchTab.ALL) {
                setJobStatuses(StatusCode.values().map { it.name })
            }
            // The posted-date filter always comes from publicationDate.value, whatever the tab.
            setPostedDate(jobSearchFilters.publicationDate.value)
            // Passes the caller's choice of whether this request is tracked as a search.
            setTrackSearch(trackSearch)
            if (jobSearchOrganizationFilter.hasOrganization()) {
                setOwner(listOf(jobSearchOrganizationFilter.organizationId))
            }
        }

        // The whole response is parsed into JobSearchResult and handed to success as-is, paging
        // data included.
        return jobsService.searchJobs("1.15", JobSearchBody(jobSearchFiltersToSend, page, referrer))
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson(it, JobSearchResult::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * trackingData is replaced inside map on an io thread and read in success on the main thread;
     * success only runs after map has finished, so it sees the parsed value.
     */
    override fun loadJobsByIds(
        jobIds: List<Long>,
        success: (List<JobPreview>, JobSearchTrackingData) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        var trackingData = JobSearchTrackingData()

        return jobsService
            .searchJobList(
                "1.15",
                JobListSearchBody(Filters(jobIds))
            )
            .subscribeOn(Schedulers.io())
            .map { json ->
                trackingData = gson.fromJson(json, JobSearchTrackingData::class.java)

                // Previews come from the "results" array here, unlike the similar-jobs responses,
                // which use "result".
                json.getAsJsonArray("results")
                    .map { gson.fromJson(it, JobPreview::class.java) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success(it, trackingData) },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Saving sends only the job id; the response content is ignored.
     */
    override fun saveJob(
        jobId: Long,
        success: () -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable =
        jobsService
            .saveJob("1.15", jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    /**
     * Sends the job id in the body and the tracking UUIDs alongside it, then parses the "result"
     * object into the JobApplication passed to success.
     */
    override fun getJobEligibility(
        id: Long,
        jobSearchTrackingData: JobSearchTrackingData,
        success: (JobApplication) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable =
        jobsService
            .getEligibility(
                "1.15",
                jobSearchTrackingData.jobSearchedUuid,
                jobSearchTrackingData.jobListedUuid,
                JobsService.JobEligibilityBody(id)
            )
            .subscribeOn(Schedulers.io())
            .map { it.get("result").asJsonObject }
            .map { gson.fromJson(it.asJsonObject, JobApplication::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    /**
     * Registers an application with the tracking UUIDs and no body; the response content is
     * ignored.
     */
    override fun registerApplication(
        jobId: Long,
        jobSearchTrackingData: JobSearchTrackingData,
        success: () -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable =
        jobsService
            .registerApplication(
                "1.15",
                jobId,
                jobSearchTrackingData.jobSearchedUuid,
                jobSearchTrackingData.jobListedUuid
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    /**
     * The counterpart of saveJob: it sends only the job id and ignores the response content.
     */
    override fun unsaveJob(
        jobId: Long,
        success: () -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable =
        jobsService
            .unsaveJob("1.15", jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    /**
     * Parses the same response as getSimilarJobs, but subscribes here, converts errors to ApiError
     * and passes tracking data through the captured variable, as loadJobsByIds does.
     */
    override fun getSimilarJobsWithTracking(
        jobId: Long,
        success: (List<JobPreview>, JobSearchTrackingData) -> Unit,
        failure: (ApiError) -> Unit
    ): Disposable {
        var trackingData = JobSearchTrackingData()

        return jobsService
            .getSimilarJobs("1.15", jobId)
            .subscribeOn(Schedulers.io())
            .map { json ->
                trackingData = gson.fromJson(json, JobSearchTrackingData::class.java)

                json.getAsJsonArray("result")
                    .map { gson.fromJson(it, JobPreview::class.java) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success(it, trackingData) },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }
}
