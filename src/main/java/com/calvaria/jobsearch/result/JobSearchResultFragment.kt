/*
 * Shows job search results, or the saved-jobs or applications tab chosen from the hosting
 * activity's intent, and keeps them in sync with a JobSearchViewModel. The search comes from the
 * intent (extras or a deep-link URI), from saved instance state, or from activities launched for a
 * result under request codes 1001 to 1004, and each path ends in a startSearch call. The view
 * model's LiveData is observed from onCreateView, and the observers pass results, pages,
 * suggestions and counts into the adapter and the data binding. currentSearch is shared by the
 * listeners, adapters and observers, and binding.filter is reassigned to mirror it after each
 * change. Injection must run before the lazy viewModel or jobAdapter is first read.
 */
package com.calvaria.jobsearch.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.viewmodel.BaseFragment
import com.calvaria.core.deeplink.DeepLinkMatcher
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator
import com.calvaria.feat_share_job.ShareJobBottomSheetFragment
import com.calvaria.jobsearch.DaggerJobSearchComponent
import com.calvaria.jobsearch.R
import com.calvaria.jobsearch.binding.JobSearchFragmentBinding
import com.calvaria.jobsearch.result.suggestions.FilterType
import com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions
import com.calvaria.jobsearch.result.suggestions.RecentSearchesAdapter
import com.calvaria.jobsearch.result.suggestions.SuggestedFiltersAdapter
import com.calvaria.lib_remote_config.RemoteConfigFetcher
import com.calvaria.lib_save_job_manager.JobSaveActions
import com.calvaria.model.eligibility.Department
import com.calvaria.model.job.JobDetails
import com.calvaria.model.job.JobPreview
import com.calvaria.model.jobsearch.JobSearch
import com.calvaria.model.jobsearch.JobSearchFilters
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter
import com.calvaria.model.jobsearch.JobSearchTrackingData
import com.calvaria.model.jobsearch.JobSearchTab
import com.calvaria.model.jobsearch.PublicationDate
import com.calvaria.model.jobsearch.JobSearchBundle
import com.calvaria.model.jobsearch.SortOrder
import com.calvaria.model.jobalert.JobAlert
import com.calvaria.model.location.Place
import com.calvaria.model.referencedata.ReferenceDataCache
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.ListStatus
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.runnel.dto.JobEvent
import com.calvaria.runnel.event.EventType
import com.calvaria.runnel.event.RunnelEvent
import com.calvaria.tracking.utm.UtmParametersProvider
import com.calvaria.tracking.adjust.TrackingEvents
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.SpanUtils
import com.calvaria.utils.SpannableUtils
import com.calvaria.utils.AppUtils
import javax.inject.Inject

/**
 * Every injected field, including viewModelFactory, is lateinit, so reading any of them before
 * injectDependencies has run throws UninitializedPropertyAccessException.
 */
class JobSearchResultFragment : BaseFragment() {

    /**
     * newInstance takes no arguments; the fragment reads all of its configuration from the hosting
     * activity's intent, not from fragment arguments.
     */
    companion object Factory {
        fun newInstance(): JobSearchResultFragment = JobSearchResultFragment()
    }

    @Inject
    lateinit var preferencesManager: BasePreferencesManager
    @Inject
    lateinit var analyticsModule: AnalyticsLogger
    @Inject
    lateinit var saveJobManager: JobSaveActions
    @Inject
    lateinit var remoteModule: RemoteConfigFetcher
    @Inject
    lateinit var jobApplicationModule: JobApplicationNavigator
    @Inject
    lateinit var trackingModule: UtmParametersProvider
    @Inject
    lateinit var trackingEvents: TrackingEvents

    /**
     * Builds the component from the application context and the core component located for it,
     * then injects this fragment; requireContext means this only works once the fragment is
     * attached.
     */
    override fun injectDependencies() {
        DaggerJobSearchComponent.builder()
            .setContext(requireContext().applicationContext)
            .setCoreModule(CoreComponentLocator.locate(requireContext().applicationContext))
            .build().injectJobSearchResult(this)
    }

    /**
     * Set by handleJobDetailsResult when the details page reports an application, and read once in
     * onResume, which then clears it, so the post-application screen opens only once per
     * application.
     */
    private var postApplicationPending = false

    /**
     * Assigned only in onCreateView; listener code that can run before that point checks
     * ::binding.isInitialized first.
     */
    lateinit var binding: JobSearchFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the provider is built on first access, after injection has filled viewModelFactory;
     * the view model is scoped to this fragment's ViewModelStore.
     */
    private val viewModel: JobSearchViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JobSearchViewModel::class.java]
    }

    /**
     * The search passed to startSearch and to paging. onCreateView, picker results and recent
     * searches replace it, while the suggested-filter adapter mutates it in place.
     */
    private var currentSearch: JobSearch = JobSearch()

    /**
     * An explicit job_search_type extra wins, then a saved-jobs link, then an applications link,
     * and anything else is ALL; for example, an intent with the extra set to APPLICATIONS on a
     * saved-jobs link gives APPLICATIONS. The extra must hold a JobSearchTab for the cast to
     * succeed.
     */
    private val jobType: JobSearchTab by lazy {
        if (requireActivity().intent.hasExtra("job_search_type")) {
            requireActivity().intent.getSerializableExtra("job_search_type") as JobSearchTab
        } else if (DeepLinkMatcher.isMySavedJobsLink(requireActivity().intent)) {
            JobSearchTab.SAVED_JOBS
        } else if (DeepLinkMatcher.isMyApplicationsLink(requireActivity().intent)) {
            JobSearchTab.APPLICATIONS
        } else JobSearchTab.ALL
    }

    /**
     * The name passed to every analytics call and to the share sheet; the when covers all three
     * tabs, so it needs no else branch.
     */
    private val analyticsScreenName: String by lazy {
        when (jobType) {
            JobSearchTab.APPLICATIONS -> "applied_jobs"
            JobSearchTab.SAVED_JOBS -> "saved_jobs"
            JobSearchTab.ALL -> "job_search_result"
        }
    }

    private val jobClickListener = object : JobSearchResultAdapter.Listener {

        // The rank is the 1-based position in the adapter's result items, so the third result
        // sends rank 3, and a job not found by indexOf gives 0. Closing the details page comes
        // back through onActivityResult as 1001.
        override fun onJobClicked(job: JobPreview) {
            analyticsModule.logOpenJob(job.jobId, analyticsScreenName)
            val jobEvent = JobEvent().apply {
                applyJob(job)
                applySearchTrackingData(viewModel.trackingData)
                setRank(jobAdapter.items.indexOf(job) + 1)
            }
            getRunnelTracker().dispatch(RunnelEvent(EventType.AppJobClicked, jobEvent, null, null, null, 28, null))
            startActivityForResult(
                Navigator.jobDetailsIntent(
                    requireActivity().applicationContext,
                    job.jobId,
                    job.title,
                    viewModel.trackingData
                ), 1001
            )
        }

        // The value is treated as a change added to the stored saved-jobs count, not as a new
        // total.
        override fun onSavedCountChanged(count: Int) {
            adjustCountFromAdapter(count)
        }

        override fun onJobDetailsRequested(job: JobPreview) {
            ShareJobBottomSheetFragment.Companion(null).newInstance(job, analyticsScreenName)
                .show(parentFragmentManager, "share_job_bottom_sheet")
        }

        override fun onJobSaved(job: JobPreview) {
            analyticsModule.logSaveJob(job.jobId, analyticsScreenName, true, null)
        }

        // Clears the organization filter by replacing it with an empty
        // JobSearchOrganizationFilter, then reruns currentSearch without it.
        override fun onHeaderClicked() {
            viewModel.organizationFilter.value = JobSearchOrganizationFilter()
            viewModel.startSearch(currentSearch)
        }

        override fun onJobMenuOpened(job: JobPreview) {
            analyticsModule.logOpenJobOptionsMenu(job.jobId, analyticsScreenName)
        }

        // This adapter request goes through scheduleNextPage, while the scroll listener in
        // onCreateView calls loadNextPage.
        override fun onLoadMoreRequested() {
            viewModel.scheduleNextPage(currentSearch)
        }

        override fun onJobUnsaved(job: JobPreview) {
            analyticsModule.logUnsaveJob(job.jobId, analyticsScreenName, true, null)
        }
    }

    /**
     * Built on first use, so the injected save manager and preferences are ready. The sign-in flag
     * is read once here and is not refreshed if the user signs in later.
     */
    private val jobAdapterLazy by lazy {
        JobSearchResultAdapter(
            saveJobManager,
            jobClickListener,
            !preferencesManager.syncPreferences.isSignedIn,
            true
        )
    }

    /**
     * Every use reads through this getter, so the whole fragment shares the single lazily built
     * adapter.
     */
    private val jobAdapter: JobSearchResultAdapter
        get() = jobAdapterLazy

    /**
     * A fixed name for every tab, unlike analyticsScreenName, which changes with jobType.
     */
    override fun getScreenName(): String = "JobHomeFragment"

    /**
     * Each request code goes to its own handler; the counts are reloaded after every result,
     * including cancelled ones and codes not listed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1001 -> handleJobDetailsResult(resultCode, data)
            1002 -> handleFiltersResult(resultCode, data)
            1003 -> handleJobSearchResult(resultCode, data)
            1004 -> handleSearchReturn(resultCode, data)
            1005 -> handleSearchEditResult(resultCode)
        }

        reloadJobCounts()
    }

    /**
     * Updates the saved flag of the matching row in the list. onResume runs after this callback,
     * which is why the confirmation is deferred through postApplicationPending and not launched
     * here.
     */
    private fun handleJobDetailsResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val job: JobDetails? = data.getParcelableExtra<JobDetails?>("job_details")
            job?.let { jobDetails ->
                jobAdapter.updateJobSaved(jobDetails.id, jobDetails.isSavedJob)
                // The page closed after an application: onResume opens its confirmation.
                if (data.getBooleanExtra("job_applied", false)) {
                    viewModel.appliedJob.value = Resource.factory.success(jobDetails)
                    postApplicationPending = true
                }
            }
        }
    }

    /**
     * A returned filter set replaces searchFilters and reruns the current search; a missing extra
     * or a cancelled result leaves the filters untouched.
     */
    private fun handleFiltersResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            (data.getParcelableExtra<Parcelable>("job_search_filters") as JobSearchFilters?)?.let { filters ->
                viewModel.searchFilters.value = filters
                viewModel.startSearch(currentSearch)
            }
        }
    }

    /**
     * The picker's search becomes the current search, shown in the binding, and runs.
     */
    private fun handleJobSearchResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val jobSearch =
                data.getParcelableExtra<JobSearch>("job_search")
            jobSearch?.let {
                currentSearch = jobSearch

                // The picker can return before onCreateView has assigned binding, and reading an
                // unassigned lateinit would throw, hence the check.
                if (::binding.isInitialized) {
                    binding.filter = currentSearch
                }
                viewModel.startSearch(currentSearch)
            }
        }
    }

    /**
     * Used when the saved or applied jobs screen (1004) returns; it reruns the search held in
     * binding.filter, not currentSearch, and ignores the returned data.
     */
    private fun handleSearchReturn(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            binding.filter?.let { jobSearch ->
                viewModel.startSearch(jobSearch)
            }
        }
    }

    /**
     * Launches the post-application screen with the same fade transition as onResume, but leaves
     * postApplicationPending unchanged.
     */
    private fun handleSearchEditResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // With no applied job loaded, an empty JobDetails is passed on.
            val profile = viewModel.appliedJob.value?.data ?: JobDetails()
            startActivity(Navigator.postJobApplicationIntent(requireContext(), profile))
            requireActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    /**
     * Inflates the layout, wires the listeners, restores or loads the counts, registers the
     * observers, sets up paging, resolves currentSearch and starts a search only when no job list
     * was restored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_jobs,
            container,
            false
        )

        // Starts with setExpanded(false); onLoadingStarted and onLoadingFinished toggle the same
        // binding call through updateLoading.
        updateLoading(false)
        // A tap on the card state goes through scheduleSearch, not startSearch, with the current
        // search.
        binding.setCardState(object : SingleActionListener {
            override fun onTap() {
                viewModel.scheduleSearch(currentSearch)
            }
        })
        binding.setResultActions(object : JobSearchResultListener {
            override fun onOpenPreferences() {
                openPreferences()
            }

            override fun onSavedJobsClicked() {
                // The badge flag is cleared before the screen opens. A count that has not loaded
                // is logged as 0.
                preferencesManager.settingsPreferences.setShowSavedJobsBadge(false)
                analyticsModule.logGoToSavedJobs(viewModel.savedJobsCount.value?.data ?: 0)
                // Both my-jobs entries use 1004, so returning from either reruns the bound search.
                startActivityForResult(Navigator.myJobsIntent(requireContext(), JobSearchTab.SAVED_JOBS), 1004)
            }

            // Changes the bound search object in place and reassigns it so the binding refreshes;
            // no search starts until the user acts again.
            override fun onClearKeyword() {
                binding.filter?.let { search ->
                    search.keyword = ""
                    binding.filter = search
                }
            }

            override fun onAppliedJobsClicked() {
                analyticsModule.logGoToAppliedJobs(viewModel.appliedJobsCount.value?.data ?: 0)
                startActivityForResult(Navigator.myJobsIntent(requireContext(), JobSearchTab.APPLICATIONS), 1004)
            }

            // Reruns the bound search, then marks the list as stopped with more to load and ends
            // the loading indicator at once, without waiting for the results.
            override fun onRefresh() {
                binding.filter?.let { search ->
                    viewModel.startSearch(search)
                }
                jobAdapter.updateState(ListState.factory.stopped(true))
                onLoadingFinished()
            }

            // The keyword, location and department pickers all use 1003 and receive the bound
            // search, or a fresh JobSearch when nothing is bound; handleJobSearchResult takes
            // their result.
            override fun onKeywordClicked() {
                startActivityForResult(
                    Navigator.keywordSearchIntent(
                        requireActivity().applicationContext,
                        binding.filter ?: JobSearch()
                    ), 1003
                )
            }

            // Logs the current total (0 if none is known) and passes the current filters, or
            // defaults, to the filter screen under 1002.
            override fun onFiltersClicked() {
                analyticsModule.logGoToJobSearchFilters(analyticsScreenName, viewModel.totalJobs.value ?: 0)
                startActivityForResult(
                    Navigator.jobSearchFiltersIntent(
                        requireActivity().applicationContext,
                        viewModel.searchFilters.value ?: JobSearchFilters()
                    ), 1002
                )
            }

            override fun onLocationClicked() {
                startActivityForResult(
                    Navigator.locationSearchIntent(
                        requireActivity().applicationContext,
                        binding.filter ?: JobSearch()
                    ), 1003
                )
            }

            override fun onDepartmentClicked() {
                startActivityForResult(
                    Navigator.departmentSearchIntent(
                        requireActivity().applicationContext,
                        binding.filter ?: JobSearch()
                    ), 1003
                )
            }

            // Resets the location to an empty Place in the bound search without starting a search.
            override fun onClearLocation() {
                binding.filter?.let { search ->
                    search.location = Place()
                    binding.filter = search
                }
            }

            override fun onLoadingStarted() {
                updateLoading(true)
            }

            override fun onLoadingFinished() {
                updateLoading(false)
            }

            override fun onClearDepartments() {
                binding.filter?.let { search ->
                    search.departments = ArrayList()
                    binding.filter = search
                }
            }
        })

        // A count found in saved state is published directly and skips the load; otherwise the
        // view model loads it.
        if (savedInstanceState != null && savedInstanceState.containsKey("saved_job_count")) {
            viewModel.savedJobsCount.value = Resource.factory.success(savedInstanceState.getInt("saved_job_count"))
        } else {
            viewModel.loadSavedJobsCount()
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("applied_job_count")) {
            viewModel.appliedJobsCount.value = Resource.factory.success(savedInstanceState.getInt("applied_job_count"))
        } else {
            viewModel.loadAppliedJobsCount()
        }

        // These observers are added after the restored counts were set, and LiveData delivers the
        // latest value once the observer is active, so restored counts still render.
        viewModel.savedJobsCount.observe(viewLifecycleOwner, Observer { observeSavedJobCount(it) })
        viewModel.appliedJobsCount.observe(viewLifecycleOwner, Observer { observeAppliedJobCount(it) })
        // These observers use viewLifecycleOwner, so they end with this fragment's view.
        viewModel.jobsState.observe(viewLifecycleOwner, Observer { observeSearchJobs(it) })
        viewModel.nextPageJobs.observe(viewLifecycleOwner, Observer { observeNextPage(it) })
        // The total feeds both the badge and the adapter's header for the current tab.
        viewModel.totalJobs.observe(viewLifecycleOwner, Observer {
            binding.setBadgeCount(it)
            jobAdapter.updateSearchFilter(it, jobType)
        })
        viewModel.matchedJobAlert.observe(viewLifecycleOwner, Observer { observeMatchedJobAlert(it) })
        viewModel.searchFilters.observe(viewLifecycleOwner, Observer { observeFilters(it) })
        viewModel.suggestedJobs.observe(viewLifecycleOwner, Observer { observeSuggestedJobs(it) })

        binding.resultsList.adapter = jobAdapter
        binding.resultsList.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        binding.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls never trigger loading.
                if (dy < 0) {
                    return
                }
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                    val lastPosition = manager.findLastVisibleItemPosition()
                    val jobsStatus = jobAdapter.state.status
                    // More results may be requested unless the list is marked NO_MORE_ITEM or
                    // ERROR; the same rule applies to suggested jobs below.
                    val canLoadMoreJobs = jobsStatus != ListStatus.NO_MORE_ITEM && jobsStatus != ListStatus.ERROR
                    val suggestedStatus = jobAdapter.loadingMoreState.status
                    val canLoadMoreSuggested =
                        suggestedStatus != ListStatus.NO_MORE_ITEM && suggestedStatus != ListStatus.ERROR
                    // Suggested jobs are listed after the search results
                    val jobsThreshold = jobAdapter.items.size - 2
                    // Example: with 20 results and 10 suggestions this is 10 - 2 + 22 = 30, so
                    // position 31 triggers; with no results it is just 8.
                    val suggestedThreshold = jobAdapter.suggestedJobs.size - 2 +
                        (if (jobAdapter.items.isNotEmpty()) jobAdapter.items.size + 2 else 0)
                    // Result paging takes precedence; suggestions load only when that branch does
                    // not fire and the user is signed in.
                    if (lastPosition > jobsThreshold && canLoadMoreJobs) {
                        viewModel.loadNextPage(currentSearch)
                    } else if (lastPosition > suggestedThreshold && canLoadMoreSuggested &&
                        preferencesManager.syncPreferences.isSignedIn
                    ) {
                        viewModel.loadSuggestedJobs()
                    }
                }
            }
        })

        viewModel.searchSuggestions.observe(viewLifecycleOwner, Observer { observeSearchSuggestions(it) })
        viewModel.organizationFilter.observe(viewLifecycleOwner, Observer { observeOrganizationFilter(it) })
        binding.setTab(jobType)
        viewModel.setJobType(jobType)

        // A new-jobs deep link on the ALL tab also opens a separate search screen filtered to
        // DATE_7; this fragment still finishes its own setup.
        if (DeepLinkMatcher.isNewJobsLink(requireActivity().intent) && jobType == JobSearchTab.ALL) {
            startActivity(
                Navigator.jobSearchIntent(
                    requireContext(),
                    JobSearch(),
                    JobSearchFilters().apply { publicationDate = PublicationDate.DATE_7 }
                )
            )
        }

        // Restores the state written in onSaveInstanceState. The job and suggested lists come back
        // from statePreferences, and the other values come from the bundle.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("page")) {
                viewModel.page = savedInstanceState.getInt("page")
            }
            if (savedInstanceState.containsKey("job_search_tracking_data")) {
                viewModel.trackingData =
                    savedInstanceState.getParcelable("job_search_tracking_data") ?: JobSearchTrackingData()
            }
            if (savedInstanceState.containsKey("matched_job_alert")) {
                savedInstanceState.getParcelable<JobAlert>("matched_job_alert")?.let { alert ->
                    viewModel.matchedJobAlert.value = alert
                }
            }
            // A non-empty restored list makes the check further down skip a fresh search.
            viewModel.jobsState.value = Resource.factory.success(preferencesManager.statePreferences.jobs)
            if (savedInstanceState.containsKey("total_jobs")) {
                viewModel.totalJobs.value = savedInstanceState.getInt("total_jobs")
            }
            if (savedInstanceState.containsKey("job_search_filters")) {
                viewModel.searchFilters.value = savedInstanceState.getParcelable("job_search_filters")
            }
            if (savedInstanceState.containsKey("organization_filter")) {
                viewModel.organizationFilter.value = savedInstanceState.getParcelable("organization_filter")
            }
            if (savedInstanceState.containsKey("suggested_jobs_page")) {
                viewModel.suggestionsPage = savedInstanceState.getInt("suggested_jobs_page")
            }
            jobAdapter.addSuggestedJobs(preferencesManager.statePreferences.suggestedJobs)
        } else {
            // On a fresh start, filters come from the intent's data URI when present, otherwise
            // from its extra.
            viewModel.searchFilters.value = parseFiltersFromIntent(requireActivity().intent)
        }

        // A saved search wins; a missing or null one falls back to the intent.
        currentSearch = if (savedInstanceState != null && savedInstanceState.containsKey("job_search")) {
            savedInstanceState.getParcelable("job_search") ?: parseSearchFromIntent()
        } else {
            parseSearchFromIntent()
        }

        // Both extras must be present. Because this runs after the restore, it overrides any saved
        // organization filter.
        if (requireActivity().intent.hasExtra("organization_id") &&
            requireActivity().intent.hasExtra("organization_name")
        ) {
            viewModel.organizationFilter.value = JobSearchOrganizationFilter(
                true,
                requireActivity().intent.getLongExtra("organization_id", 0L),
                requireActivity().intent.getStringExtra("organization_name") ?: ""
            )
        }

        // A search starts only when no jobs are loaded. Example: after recreation with 30 restored
        // jobs, nothing below runs.
        if (viewModel.jobsState.value?.data.isNullOrEmpty()) {
            // A jobs-at link searches by its last path segment, or by an empty string when there
            // is none, and rebinds currentSearch in the callback.
            if (DeepLinkMatcher.isJobsAtLink(requireActivity().intent)) {
                viewModel.searchByCompany(
                    requireActivity().intent.data?.lastPathSegment ?: "",
                    currentSearch
                ) {
                    binding.filter = currentSearch
                }
            } else if (currentSearch.isEmpty()) {
                if (viewModel.searchFilters.value?.isFiltered() != true) {
                    // Only an empty, unfiltered search on the ALL tab with no organization sets up
                    // the suggestion lists and loads suggested filters. Every other branch below
                    // just starts the search.
                    if (viewModel.organizationFilter.value?.hasOrganization() != true && jobType == JobSearchTab.ALL) {
                        binding.tabList.layoutManager = LinearLayoutManager(
                            requireActivity().applicationContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        binding.tabList.adapter = suggestedFiltersAdapter
                        binding.filterList.layoutManager =
                            LinearLayoutManager(requireActivity().applicationContext)
                        binding.filterList.adapter = recentSearchAdapter
                        viewModel.loadSuggestedFilters()
                        viewModel.startSearch(currentSearch)
                    } else {
                        viewModel.startSearch(currentSearch)
                    }
                } else {
                    viewModel.startSearch(currentSearch)
                }
            } else {
                viewModel.startSearch(currentSearch)
            }
        }

        // The current search is bound here; any search needed was started by the branch above.
        binding.filter = currentSearch

        return binding.root
    }

    /**
     * Consumes the flag set by handleJobDetailsResult. The confirmation opens with the applied
     * job, or an empty JobDetails when none is loaded, and the counts are then reloaded.
     */
    override fun onResume() {
        super.onResume()

        if (postApplicationPending) {
            val profile = viewModel.appliedJob.value?.data ?: JobDetails()
            startActivity(Navigator.postJobApplicationIntent(requireContext(), profile))
            requireActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)

            postApplicationPending = false
            reloadJobCounts()
        }
    }

    /**
     * Writes the keys that onCreateView reads back. The two lists go through statePreferences and
     * everything else into the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("page", viewModel.page)
        // setJobs is evaluated as the argument to just, on the calling thread, before the Flowable
        // is subscribed; the same holds for setSuggestedJobs below.
        io.reactivex.Flowable.just(preferencesManager.statePreferences.setJobs(jobAdapter.items))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe()
        io.reactivex.Flowable.just(preferencesManager.statePreferences.setSuggestedJobs(jobAdapter.suggestedJobs))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe()
        // Saves the adapter's totalCount, not viewModel.totalJobs.
        outState.putInt("total_jobs", jobAdapter.totalCount)
        outState.putParcelable("job_search_tracking_data", viewModel.trackingData)
        outState.putParcelable("matched_job_alert", viewModel.matchedJobAlert.value)
        outState.putParcelable("job_search_filters", viewModel.searchFilters.value)
        outState.putParcelable("organization_filter", viewModel.organizationFilter.value)
        outState.putParcelable("job_search", currentSearch)
        outState.putInt("suggested_jobs_page", viewModel.suggestionsPage)
    }

    private fun observeMatchedJobAlert(jobAlert: JobAlert) {
        // Example: an alert with alertId 0 stays hidden even with push on; a saved alert shows
        // when push or email is enabled.
        binding.setVisible(jobAlert.alertId != 0L && (jobAlert.hasPushEnabled() || jobAlert.emailEnabled))
    }

    private fun observeFilters(filters: JobSearchFilters?) {
        binding.setSummary(filters)
    }

    /**
     * One organization filter drives both the adapter and the binding.
     */
    private fun observeOrganizationFilter(organizationFilter: JobSearchOrganizationFilter) {
        jobAdapter.setOrganizationFilter(organizationFilter)
        binding.setFilterSet(organizationFilter)
    }

    /**
     * On success the filter is rebound and the items replaced. A signed-in user with a partial
     * first page (for example 20 of 45) waits for paging; with an empty or complete page the list
     * is marked finished and suggestions load. A non-empty page requires totalJobs to hold a value
     * already.
     */
    private fun observeSearchJobs(searchState: Resource<List<JobPreview>>) {
        binding.setLoadState(searchState)

        if (searchState.status == ResourceStatus.SUCCESS) {
            binding.filter = currentSearch
            searchState.data?.let { jobPreviews ->
                jobAdapter.setItems(jobPreviews)

                if (preferencesManager.syncPreferences.isSignedIn) {
                    if (jobPreviews.isNotEmpty() &&
                        jobPreviews.size < viewModel.totalJobs.value!!
                    ) {
                        return
                    }
                    jobAdapter.updateState(ListState.factory.stopped(false))
                    viewModel.loadSuggestedJobs()
                }
            }
        }
    }

    private fun observeNextPage(resource: Resource<List<JobPreview>>?) {
        // Posted to the list, so the update runs from the UI thread's message queue and not inside
        // the observer call.
        binding.resultsList.post {
            when (resource?.status) {
                ResourceStatus.SUCCESS -> {
                    val list = resource?.data
                    if (list != null) {
                        // More pages exist while the loaded count stays below the total: 20 held
                        // plus 20 new against 45 gives true, and 25 plus 20 gives false. An empty
                        // page always ends paging.
                        jobAdapter.updateState(
                            if (list.isEmpty()) ListState.factory.stopped(false)
                            else ListState.factory.stopped(list.size + jobAdapter.items.size < jobAdapter.totalCount)
                        )
                        jobAdapter.addItems(list)
                        // After the last page, or an empty page, signed-in users continue into
                        // suggested jobs.
                        if (preferencesManager.syncPreferences.isSignedIn &&
                            (list.isEmpty() || jobAdapter.items.size >= jobAdapter.totalCount)
                        ) {
                            viewModel.loadSuggestedJobs()
                        }
                    }
                }
                ResourceStatus.LOADING -> jobAdapter.updateState(ListState.factory.loading())
                // The error state carries the text returned by getOnlineStatusText.
                ResourceStatus.ERROR -> jobAdapter.updateState(ListState.factory.error(requireActivity().applicationContext, AppUtils.getOnlineStatusText(requireActivity().applicationContext)))
                else -> Unit
            }
        }
    }

    private fun observeSuggestedJobs(resource: Resource<List<JobPreview>>) {
        when (resource.status) {
            // An empty suggestion page marks the list as having no more; the list is still
            // appended.
            ResourceStatus.SUCCESS -> resource.data?.let { list ->
                jobAdapter.setLoadingMoreState(ListState.factory.stopped(list.isNotEmpty()))
                jobAdapter.addSuggestedJobs(list)
            }
            ResourceStatus.LOADING -> jobAdapter.setLoadingMoreState(ListState.factory.loading())
            ResourceStatus.ERROR ->
                jobAdapter.setLoadingMoreState(ListState.factory.error(requireActivity().applicationContext, AppUtils.getOnlineStatusText(requireActivity().applicationContext)))
            else -> Unit
        }
    }

    /**
     * Feeds the empty state, then on success shows the plural text with the count's digits set
     * bold at 12; for example, a count of 3 styles the "3" in the subtitle.
     */
    private fun observeAppliedJobCount(number: Resource<Int>) {
        binding.setEmptyState(number)
        if (number.status == ResourceStatus.SUCCESS) {
            number.data?.let { count ->
                binding.setSubtitle(SpannableString(
                    resources.getQuantityString(
                        R.plurals.job_search_applied_count,
                        count,
                        count
                    )
                ).apply {
                    SpannableUtils.setFont(
                        this,
                        context,
                        SpanUtils.Font.WORK_SANS_BOLD,
                        "$count"
                    )
                    SpannableUtils.setAbsoluteSizeSpan(
                        this,
                        "$count",
                        12
                    )
                })
            }
        }
    }

    /**
     * Logs which suggestion types arrived and how many preferred locations and recent searches
     * there are. Suggestions are shown when present; with none, or on an error, a plain search
     * starts.
     */
    private fun observeSearchSuggestions(jobResults: Resource<JobSearchSuggestions>) {
        binding.setErrorState(jobResults)

        if (jobResults.status == ResourceStatus.SUCCESS) {
            val results = jobResults.data ?: return

            analyticsModule.logViewJobSearchSuggestions(
                results.suggestedFilters.any { it.type == FilterType.current_title },
                results.suggestedFilters.any { it.type == FilterType.school_jobs },
                results.suggestedFilters.any { it.type == FilterType.internship },
                results.suggestedFilters.any { it.type == FilterType.current_location },
                results.suggestedFilters.filter { it.type == FilterType.preferred_location }.size,
                results.recentSearches.size
            )

            if (results.hasSuggestions()) {
                binding.setResultsPage(results)
                // sortedBy compares the enum type, so the chips follow FilterType's declaration
                // order.
                suggestedFiltersAdapter.setFilters(results.suggestedFilters.sortedBy { it.type })
                recentSearchAdapter.setSearches(results.recentSearches)
            } else {
                viewModel.startSearch(currentSearch)
            }
        } else if (jobResults.status == ResourceStatus.ERROR) {
            viewModel.startSearch(currentSearch)
        }
    }

    /**
     * Feeds the count state, then on success shows the plural header with the count styled as in
     * observeAppliedJobCount.
     */
    private fun observeSavedJobCount(savedCount: Resource<Int>) {
        binding.setCountState(savedCount)
        if (savedCount.status == ResourceStatus.SUCCESS) {
            savedCount.data?.let { count ->
                binding.setHeader(SpannableString(
                    resources.getQuantityString(
                        R.plurals.job_search_saved_count,
                        count,
                        count
                    )
                ).apply {
                    SpannableUtils.setFont(
                        this,
                        context,
                        SpanUtils.Font.WORK_SANS_BOLD,
                        "$count"
                    )
                    SpannableUtils.setAbsoluteSizeSpan(
                        this,
                        "$count",
                        12
                    )
                })
            }
        }
    }

    /**
     * Does nothing until a count has loaded. Example: a stored count of 5 with a change of -1
     * publishes 4.
     */
    private fun adjustCountFromAdapter(change: Int) {
        viewModel.savedJobsCount.value?.data?.let { count ->
            viewModel.savedJobsCount.value = Resource.factory.success(count + change)
        }
    }

    private fun updateLoading(updating: Boolean) {
        binding.setExpanded(updating)
    }

    private fun openPreferences() {
        startActivity(Navigator.jobDashboardIntent(requireActivity().applicationContext))
    }

    /**
     * Built in a property initializer, before onCreateView, hence the binding guard below. The
     * recent search replaces the search, filters and organization filter together, then runs.
     */
    private val recentSearchAdapter =
        RecentSearchesAdapter { recentSearch: JobSearchBundle ->

            analyticsModule.logApplyJobSearchRecentSearch(
                recentSearch.jobSearch.keyword,
                recentSearch.jobSearch.location.name,
                recentSearch.jobSearch.location.placeId,
                recentSearch.jobSearch.departments.filter { it.selected }.map { it.key },
                recentSearch.jobSearchFilters.selectedJobTypes.map { it.key }
            )

            currentSearch = recentSearch.jobSearch
            viewModel.searchFilters.value = recentSearch.jobSearchFilters
            viewModel.organizationFilter.value = recentSearch.jobSearchOrganizationFilter
            viewModel.startSearch(currentSearch)

            if (::binding.isInitialized) {
                binding.filter = currentSearch
            }
        }

    /**
     * Title and location filters change currentSearch in place; school and internship filters
     * change searchFilters, and a null filter value stays null because apply never runs.
     * Internship replaces the selected job types with just that one.
     */
    private val suggestedFiltersAdapter = SuggestedFiltersAdapter { filter ->
        analyticsModule.logApplyJobSearchSuggestedFilter(
            filter.type.name,
            when (filter.type) {
                FilterType.current_title -> filter.currentTitle
                FilterType.current_location,
                FilterType.preferred_location -> filter.locationName
                else -> null
            }
        )

        when (filter.type) {
            FilterType.current_title -> currentSearch.keyword = filter.currentTitle
            FilterType.current_location -> currentSearch.location =
                Place(filter.locationName, filter.locationPlaceId, "", "", "", "", null, null, ArrayList())
            FilterType.preferred_location -> currentSearch.location =
                Place(filter.locationName, filter.locationPlaceId, "", "", "", "", null, null, ArrayList())
            FilterType.school_jobs -> viewModel.searchFilters.value =
                viewModel.searchFilters.value?.apply {
                    isMySchoolJobsOnly = true
                }
            FilterType.internship -> viewModel.searchFilters.value =
                viewModel.searchFilters.value?.apply {
                    selectedJobTypes = arrayListOf(filter.internshipJobType)
                }
            else -> Unit
        }

        viewModel.startSearch(currentSearch)
        if (::binding.isInitialized) {
            binding.filter = currentSearch
        }
    }

    /**
     * A data URI takes precedence over the job_search_filters extra; with neither, defaults are
     * used.
     */
    private fun parseFiltersFromIntent(intent: Intent): JobSearchFilters {
        return if (intent.data != null) {
            parseFiltersFromUri(intent.data!!)
        } else {
            if (intent.hasExtra("job_search_filters")) {
                intent.getParcelableExtra("job_search_filters") ?: JobSearchFilters()
            } else {
                JobSearchFilters()
            }
        }
    }

    /**
     * Sources in order: the job_search extra, a non-null uri extra, the intent's data, then an
     * empty search.
     */
    private fun parseSearchFromIntent(): JobSearch {
        return if (requireActivity().intent.hasExtra("job_search")) {
            requireActivity().intent.getParcelableExtra("job_search") ?: JobSearch()
        } else if (requireActivity().intent.hasExtra("uri") &&
            requireActivity().intent.getParcelableExtra<Uri>("uri") != null
        ) {
            parseSearchUri(requireActivity().intent.getParcelableExtra<Uri>("uri")!!)
        } else if (requireActivity().intent.data != null) {
            parseSearchUri(requireActivity().intent.data!!)
        } else {
            JobSearch()
        }
    }

    /**
     * Example: ?keywords=nurse&departments=a,b&locations=x|y gives keyword nurse, unselected
     * departments a and b, and x as the Place's second field. Path segments after "in" are read
     * afterwards, so /in/paris/sales overrides both, with paris as the first Place field and sales
     * as the only department.
     */
    private fun parseSearchUri(data: Uri): JobSearch {
        val search = JobSearch()

        if (data.queryParameterNames?.contains("keywords") == true) {
            data.getQueryParameter("keywords")?.let { keyword ->
                search.keyword = keyword
            }
        }

        if (data.queryParameterNames?.contains("departments") == true) {
            data.getQueryParameter("departments")?.let { departments ->
                search.departments = departments.split(",").map { Department(it, "", "", false) }
            }
        }

        if (data.queryParameterNames?.contains("locations") == true) {
            data.getQueryParameter("locations")?.let { locations ->
                search.location = Place("", locations.split("|").firstOrNull() ?: "", "", "", "", "", null, null, ArrayList())
            }
        }

        if (data.pathSegments.contains("in")) {
            val index = data.pathSegments.indexOf("in")
            data.pathSegments.getOrNull(index + 1)?.let { location ->
                search.location = Place(location, "", "", "", "", "", null, null, ArrayList())
            }

            data.pathSegments.getOrNull(index + 2)?.let { department ->
                search.departments = listOf(Department(department, "", "", false))
            }
        }

        return search
    }

    /**
     * The sort value is upper-cased for valueOf, and unknown names fall back to SUGGESTED. Job
     * type keys absent from ReferenceDataCache are dropped. postedDate=7 maps to DATE_7, and
     * unknown values to DATE_ALL. easyApply defaults to false.
     */
    @SuppressLint("DefaultLocale")
    private fun parseFiltersFromUri(data: Uri): JobSearchFilters {
        val filters = JobSearchFilters()

        if (data.queryParameterNames.contains("sort")) {
            data.getQueryParameter("sort")?.let { sort ->
                filters.sortBy = try {
                    SortOrder.valueOf(sort.toUpperCase())
                } catch (exception: Exception) {
                    SortOrder.SUGGESTED
                }
            }
        }

        if (data.queryParameterNames.contains("jobTypes")) {
            data.getQueryParameter("jobTypes")?.let { jobTypes ->
                jobTypes.split(",").map { jobType ->
                    ReferenceDataCache.instance.jobTypes.firstOrNull { it.key == jobType }?.let { it.copy(it.id, it.code, it.name, it.isSelected) }?.let { type ->
                        filters.selectedJobTypes.add(type)
                    }
                }
            }
        }

        filters.isEasyApplyOnly = data.getBooleanQueryParameter("easyApply", false)
        if (data.queryParameterNames.contains("postedDate")) {
            data.getQueryParameter("postedDate")?.let { postedDate ->
                filters.publicationDate = try {
                    PublicationDate.valueOf("DATE_$postedDate")
                } catch (exception: Exception) {
                    PublicationDate.DATE_ALL
                }
            }
        }

        return filters
    }

    override fun shouldTrackScreen(): Boolean = true

    /**
     * Reloads both counts from the view model; called after every activity result and after the
     * post-application screen opens.
     */
    private fun reloadJobCounts() {
        viewModel.loadSavedJobsCount()
        viewModel.loadAppliedJobsCount()
    }
}
