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
import com.calvaria.model.error.CalvariaError
import com.calvaria.model.job.JobApplication
import com.calvaria.model.job.JobApplicationAttachment
import com.calvaria.model.job.JobDetails
import com.calvaria.model.job.JobPreview
import com.calvaria.model.job.StatusCode
import com.calvaria.model.jobsearch.JobSearch
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter
import com.calvaria.model.jobsearch.JobSearchTrackingData
import com.calvaria.model.job.search.JobSearchType
import com.calvaria.model.jobsearch.SortOrder
import com.calvaria.model.jobalert.JobAlert
import com.calvaria.networking.ErrorExtensionsKt
import com.calvaria.utils.FileUtils
import g.b.e_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Locale

class JobsRepositoryImpl(
    private val context: Context,
    private val jobsService: JobsService
) : JobsRepository {

    /**
     * A single Gson instance is built on first use and then shared by every mapper in this class.
     */
    private val gson: Gson by lazy { Gson() }

    override fun getJobSearchCount(
        jobAlert: JobAlert,
        success: (Int) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val jobSearchFilters = JobSearchFilters().apply {
            keywords = jobAlert.jobAlertFilters.keywords
            locations = jobAlert.jobAlertFilters.locations
                .map {
                    com.calvaria.lib_network_jobs.search.JobSearchLocation(
                        it.addressComponents,
                        it.placeId,
                        it.formattedAddress
                    )
                }
            departments = jobAlert.jobAlertFilters.departments.map { it.id }
            jobTypes = jobAlert.jobAlertFilters.jobTypes.map { it.id }
            // Easy apply only keeps jobs whose method is calvaria. Otherwise both calvaria and website
            // methods are requested.
            jobApplicationMethod = if (jobAlert.jobAlertFilters.easyApplyOnly)
                listOf(ApplicationMethod.calvaria.name) else
                listOf(ApplicationMethod.calvaria.name, ApplicationMethod.website.name)
            // An owner id of 0 means no owner, so the owner filter is left unset rather than sent
            // as [0].
            jobAlert.jobAlertFilters.owner.id
                .takeIf { it != 0L }
                ?.let { owner = listOf(it) }
            mySchoolJobsOnly = jobAlert.jobAlertFilters.mySchoolJobsOnly
        }

        // The request runs on the io scheduler, and callbacks are delivered on the Android main
        // thread.
        return jobsService
            .getJobSearchCount(body = JobsService.JobSearchCountBody(jobSearchFilters))
            .subscribeOn(Schedulers.io())
            .map { it.get("count").asInt }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun searchJobs2(
        jobSearch: JobSearch,
        jobSearchFilters: com.calvaria.model.jobsearch.JobSearchFilters,
        jobSearchOrganizationFilter: JobSearchOrganizationFilter,
        success: (Int) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val jobSearchFiltersToSend = JobSearchFilters().apply {
            // A blank keyword is left out instead of being sent as an empty keyword.
            if (jobSearch.keyword.isNotBlank()) {
                keywords = listOf(jobSearch.keyword)
            }
            // The location is sent only when a placeId is present. A blank placeId leaves
            // locations unset.
            if (jobSearch.location.placeId.isNotBlank()) {
                locations = listOf(
                    com.calvaria.lib_network_jobs.search.JobSearchLocation(
                        jobSearch.location.addressComponents,
                        jobSearch.location.placeId,
                        jobSearch.location.formattedAddress
                    )
                )
            }
            departments = jobSearch.departments.map { it.id }
            // An empty job-type selection leaves jobTypes unset rather than sending an empty list.
            if (jobSearchFilters.selectedJobTypes.isNotEmpty()) {
                jobTypes = jobSearchFilters.selectedJobTypes.map { it.id }
            }
            // The owner filter is sent only when an organization is selected.
            if (jobSearchOrganizationFilter.hasOrganization) {
                owner = listOf(jobSearchOrganizationFilter.organizationId)
            }
        }

        return jobsService
            .getJobSearchCount(body = JobsService.JobSearchCountBody(jobSearchFiltersToSend))
            .subscribeOn(Schedulers.io())
            .map { it.get("count").asInt }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun getJobDetailsWithSearch(
        id: Long,
        jobSearchTrackingData: JobSearchTrackingData,
        success: (JobDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // The two tracking UUIDs travel with the request, so the view is tied to the search that
        // listed the job.
        return jobsService.getJobDetails(
            id = id, jobSearchedUuid = jobSearchTrackingData.jobSearchedUuid, jobListedUuid = jobSearchTrackingData.jobListedUuid
        )
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonObject("result") }
            .map { gson.fromJson(it, JobDetails::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun getJobDetailsBySlug(
        slug: String,
        success: (JobDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return jobsService.getJobDetails(slug)
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonObject("result") }
            .map { gson.fromJson(it, JobDetails::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun getSavedJobsCount(
        success: (Int) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return jobsService.getSavedJobsCount(
            body = JobsService.SavedJobsCountBody(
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

    override fun getAppliedJobsCount(
        success: (Int) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val jobSearchFiltersToSend = JobSearchFilters().apply {
            // Counts the user's own applications across every status.
            jobStatuses = StatusCode.values().map { it.name }
            myApplicationsOnly = true
        }
        return jobsService
            .getJobSearchCount(body = JobsService.JobSearchCountBody(jobSearchFiltersToSend))
            .subscribeOn(Schedulers.io())
            .map { it.get("count").asInt }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun deleteSavedSearch(
        id: Long,
        message: String,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return jobsService
            .shareJob(
                id = id, body = JobsService.ShareJobBody(
                    message
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success() },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    override fun getJobSuggestions(
        id: Long,
        referrer: String,
        success: (List<JobPreview>) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // Suggestions are the owner's jobs, so the given id is sent as the owner filter. Only page
        // 1 is fetched.
        val params = com.calvaria.lib_network_jobs.search.JobSearchFilters().apply { owner = listOf(id) }
        return jobsService
            .searchJobs(body = JobSearchBody(params, 1, referrer))
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson(it, JobSearchResult::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success(it.results) },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * The stream is returned without subscribing, so nothing is sent until the caller subscribes.
     * The caller also owns disposal. Tracking data is parsed from the top-level object, and the
     * previews come from its "result" array.
     */
    override fun getSimilarJobs(jobId: Long): e_2<JobsRepository.SimilarJobsResponse> =
        jobsService
            .getSimilarJobs(jobId = jobId)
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
        failure: (CalvariaError) -> Unit
    ): Disposable? {
        val multipartDataList = arrayListOf<MultipartBody.Part>().apply {
            // A null phone is sent as an empty field rather than left out.
            add(MultipartBody.Part.createFormData("phone", jobApplication.phone.orEmpty()))
            add(MultipartBody.Part.createFormData("message", message))
            // If the extra file cannot be copied to a PDF, `failure` is called at once and the
            // method returns null without sending any request. `return null` leaves the whole
            // method, not just the lambda, because `apply`, `let` and `run` are inline.
            extraAttachmentUri?.let { uri ->
                FileUtils.copyUriToPdf(context, uri)?.let {
                    add(
                        MultipartBody.Part.createFormData("file", FileUtils.getFileNameFromUri(context, uri),
                            RequestBody.create(MediaType.d("application/pdf"), it)
                        )
                    )
                }
                    ?: run {
                        failure(CalvariaError(title = "Error with extra file", description = "Uri is $uri"))
                        return null
                    }
            }
            // The extra CV follows the same rule as the extra attachment. Because the attachment
            // is checked first, a bad attachment URI reports its own error even when the CV URI is
            // also bad.
            extraCvUri?.let { uri ->
                FileUtils.copyUriToPdf(context, uri)?.let {
                    add(MultipartBody.Part.createFormData("cv", FileUtils.getFileNameFromUri(context, uri),
                        RequestBody.create(MediaType.d("application/pdf"), it)
                    ))
                }
                    ?: run {
                        failure(CalvariaError(title = "Error with extra CV", description = "Uri is $uri"))
                        return null
                    }
            }
            // Each attachment becomes two indexed form fields. For example, two attachments send
            // attachments[0][path], attachments[0][type], attachments[1][path] and
            // attachments[1][type]. The list order sets the index.
            attachments.forEachIndexed { index, multipartAttachment ->
                add(MultipartBody.Part.createFormData("attachments[$index][path]", multipartAttachment.path))
                add(MultipartBody.Part.createFormData("attachments[$index][type]", multipartAttachment.type))
            }
            // CVs use the same indexed path and type pairs as attachments, under the "cvs" prefix.
            cvs.forEachIndexed { index, multipartAttachment ->
                add(MultipartBody.Part.createFormData("cvs[$index][path]", multipartAttachment.path))
                add(MultipartBody.Part.createFormData("cvs[$index][type]", multipartAttachment.type))
            }
            // The flag is sent as the string "1" or "0", not true or false.
            add(MultipartBody.Part.createFormData("getCvReview", if (requestCvReview) "1" else "0"))
        }

        return jobsService
            .applyForJob(
                id = id,
                jobSearchedUuid = jobSearchTrackingData.jobSearchedUuid,
                jobListedUuid = jobSearchTrackingData.jobListedUuid,
                apiVersion = "1.15",
                parts = *multipartDataList.toTypedArray()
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

    override fun loadSuggestedJobs(
        page: Int,
        referrer: String,
        success: (JobSearchResult) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable =
        jobsService.getSuggestedJobs(
            body = JobsService.SuggestedJobsSearchBody(
                page,
                referrer,
                JobSearchFilters(
                    sort = SortOrder.SUGGESTED.name.toLowerCase(Locale.getDefault())
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson(it, JobSearchResult::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    override fun searchJobsWithPaging(
        jobSearch: JobSearch,
        jobSearchFilters: com.calvaria.model.jobsearch.JobSearchFilters,
        jobSearchOrganizationFilter: JobSearchOrganizationFilter,
        jobSearchType: JobSearchType,
        trackSearch: Boolean,
        page: Int,
        referrer: String,
        success: (JobSearchResult) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val jobSearchFiltersToSend = JobSearchFilters().apply {
            // Blank keywords and blank placeIds are skipped here just as in searchJobs2.
            if (jobSearch.keyword.isNotBlank()) {
                keywords = listOf(jobSearch.keyword)
            }
            if (jobSearch.location.placeId.isNotBlank()) {
                locations = listOf(
                    com.calvaria.lib_network_jobs.search.JobSearchLocation(
                        jobSearch.location.addressComponents,
                        jobSearch.location.placeId,
                        jobSearch.location.formattedAddress
                    )
                )
            }
            departments = jobSearch.departments.map { it.id }
            if (jobSearchFilters.selectedJobTypes.isNotEmpty()) {
                jobTypes = jobSearchFilters.selectedJobTypes.map { it.id }
            }
            // Only the ALL search honours the user's sort choice. Saved, applied and other types
            // always sort by POSTED. The enum name is lowercased before sending, for example
            // POSTED becomes "posted".
            sort = (
                if (jobSearchType == JobSearchType.ALL) jobSearchFilters.sortBy
                else SortOrder.POSTED
                ).name.toLowerCase(Locale.getDefault())
            jobApplicationMethod = if (jobSearchFilters.easyApplyOnly)
                listOf(ApplicationMethod.calvaria.name) else
                listOf(ApplicationMethod.calvaria.name, ApplicationMethod.website.name)
            // At most one of these flags is true, and it is picked by the search type. ALL sets
            // both to false.
            mySavedJobsOnly = jobSearchType == JobSearchType.SAVED_JOBS
            myApplicationsOnly = jobSearchType == JobSearchType.APPLICATIONS
            mySchoolJobsOnly = jobSearchFilters.mySchoolJobsOnly
            myFollowedCompaniesJobsOnly = jobSearchFilters.myFollowedCompaniesOnly
            // Lists of the user's own jobs send every JobStatus name, so jobs in any status are
            // counted. The ALL search leaves jobStatuses unset.
            if (jobSearchType != JobSearchType.ALL) {
                jobStatuses = StatusCode.values().map { it.name }
            }
            postedDate = jobSearchFilters.publicationDate.value
            // `this` is needed because the parameter has the same name as the property.
            this.trackSearch = trackSearch
            if (jobSearchOrganizationFilter.hasOrganization) {
                owner = listOf(jobSearchOrganizationFilter.organizationId)
            }
        }

        return jobsService.searchJobs(body = JobSearchBody(jobSearchFiltersToSend, page, referrer))
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson(it, JobSearchResult::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun loadJobsByIds(
        jobIds: List<Long>,
        success: (List<JobPreview>, JobSearchTrackingData) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // This is written inside `map` on the io thread and read in `subscribe` on the main
        // thread. `observeOn` delivers the item only after `map` has finished, so `success` always
        // sees the parsed value. If the request fails, the default instance stays unused.
        var trackingData = JobSearchTrackingData()

        return jobsService
            .searchJobList(
                "1.15",
                JobListSearchBody(Filters(jobIds))
            )
            .subscribeOn(Schedulers.io())
            .map { json ->
                trackingData = gson.fromJson(json, JobSearchTrackingData::class.java)

                // Previews are read from "results" here. Similar jobs use "result" instead.
                json.getAsJsonArray("results")
                    .map { gson.fromJson(it, JobPreview::class.java) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success(it, trackingData) },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    override fun unsaveJob(
        jobId: Long,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable =
        jobsService
            .saveJob(jobId = jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    override fun getJobEligibility(
        id: Long,
        jobSearchTrackingData: JobSearchTrackingData,
        success: (JobApplication) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable =
        jobsService
            .getEligibility(
                jobSearchedUuid = jobSearchTrackingData.jobSearchedUuid,
                jobListedUuid = jobSearchTrackingData.jobListedUuid,
                body = JobsService.JobEligibilityBody(id)
            )
            .subscribeOn(Schedulers.io())
            .map { it.get("result").asJsonObject }
            .map { gson.fromJson(it.asJsonObject, JobApplication::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    override fun toggleSavedJob(
        jobId: Long,
        jobSearchTrackingData: JobSearchTrackingData,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable =
        jobsService
            .registerApplication(
                id = jobId,
                jobSearchedUuid = jobSearchTrackingData.jobSearchedUuid,
                jobListedUuid = jobSearchTrackingData.jobListedUuid
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    override fun hideJob(
        jobId: Long,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable =
        jobsService
            .unsaveJob(jobId = jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })

    override fun getSimilarJobsWithTracking(
        jobId: Long,
        success: (List<JobPreview>, JobSearchTrackingData) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // The tracking data is captured the same way as in loadJobsByIds. It is assigned in `map`
        // before the list is emitted, so the `success` callback reads the value parsed from this
        // response.
        var trackingData = JobSearchTrackingData()

        return jobsService
            .getSimilarJobs(jobId = jobId)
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
