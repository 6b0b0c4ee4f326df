/*
 * Shows a job list for one of three tabs (all, saved jobs, applications) and runs its searches
 * through JobSearchViewModel. The current search is held in searchParams plus the view model's
 * searchFilters and organizationFilter LiveData. Each entry point (suggested filter, recent
 * search, sub-screen result, clear action) edits that state, calls startSearch and rebinds
 * binding.jobSearch. Observers registered in onCreate pass view-model results to the binding and
 * to JobSearchResultAdapter, and a scroll listener asks for the next page and, once the main list
 * ends, for suggested jobs. onCreate either restores state from the bundle and statePreferences,
 * which onSaveInstanceState writes, or parses it from the intent, and it only starts a first
 * search when no jobs are loaded yet.
 */
package com.calvaria.jobsearch.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.DeepLinkMatcher
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_share_job.ShareJobBottomSheetFragment
import com.calvaria.jobsearch.ColorRes
import com.calvaria.jobsearch.DaggerJobSearchComponent
import com.calvaria.jobsearch.JobSearchDrawables
import com.calvaria.jobsearch.R
import com.calvaria.jobsearch.binding.JobSearchDetailBinding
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
import com.calvaria.ui.dialog.TwoButtonDialogFragment
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.ui.transition.TransitionUtils
import com.calvaria.utils.AppUtils
import com.calvaria.utils.showDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class JobSavedAppliedActivity : BaseActivity() {
    lateinit var binding: JobSearchDetailBinding
    /**
     * The current search. Recent searches and results from the search sub-screens replace it as a
     * whole, while suggested filters change it in place. onCreate restores it from the bundle key
     * job_search.
     */
    private var searchParams: JobSearch = JobSearch()

    /**
     * Worked out once, on first use. An explicit job_search_type extra wins, then the saved-jobs
     * and applications deep links, and anything else is the ALL tab. The extra is cast without a
     * check, so it must hold a JobSearchTab.
     */
    private val searchType by lazy {
        if (intent.hasExtra("job_search_type")) {
            intent.getSerializableExtra("job_search_type") as JobSearchTab
        } else if (DeepLinkMatcher.isMySavedJobsLink(intent)) {
            JobSearchTab.SAVED_JOBS
        } else if (DeepLinkMatcher.isMyApplicationsLink(intent)) {
            JobSearchTab.APPLICATIONS
        } else {
            JobSearchTab.ALL
        }
    }

    /**
     * Screen name sent with analytics events; the when is exhaustive over JobSearchTab, so a new
     * enum value must be added here too.
     */
    private val analyticsScreenName by lazy {
        when (searchType) {
            JobSearchTab.APPLICATIONS -> "applied_jobs"
            JobSearchTab.SAVED_JOBS -> "saved_jobs"
            JobSearchTab.ALL -> "job_search_result"
        }
    }

    @Inject
    lateinit var preferencesManager: BasePreferencesManager

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    @Inject
    lateinit var saveJobManager: JobSaveActions

    @Inject
    lateinit var remoteConfig: RemoteConfigFetcher

    /**
     * Created on first use through the injected factory, so the adapters and listeners that reach
     * it only work once injection has run.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(JobSearchViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Handles a tap on a suggested filter. It logs a keyword only for title and location types.
     * School-job and internship filters change the filters LiveData, while title and location
     * filters change searchParams. Then the search reruns. Example: an internship filter replaces
     * selectedJobTypes with that single internship job type.
     */
    private val filtersAdapter =
        SuggestedFiltersAdapter { selectedFilter ->
            val keyword: String? = when (selectedFilter.type) {
                FilterType.current_title -> selectedFilter.currentTitle
                FilterType.current_location, FilterType.preferred_location -> selectedFilter.locationName
                else -> null
            }
            analyticsModule.logApplyJobSearchSuggestedFilter(selectedFilter.type.name, keyword)

            when (selectedFilter.type) {
                FilterType.school_jobs -> {
                    // The filters object is edited in place and then reassigned so that observers
                    // of searchFilters fire. When the value is null, null is simply written back.
                    val currentFilters = viewModel.searchFilters.value
                    if (currentFilters != null) {
                        currentFilters.isMySchoolJobsOnly = true
                    }
                    viewModel.searchFilters.value = currentFilters
                }
                FilterType.internship -> {
                    val currentFilters = viewModel.searchFilters.value
                    if (currentFilters != null) {
                        currentFilters.selectedJobTypes = arrayListOf(selectedFilter.internshipJobType)
                    }
                    viewModel.searchFilters.value = currentFilters
                }
                FilterType.current_title -> searchParams.keyword = selectedFilter.currentTitle
                FilterType.current_location, FilterType.preferred_location -> searchParams.location = Place(
                    selectedFilter.locationName,
                    selectedFilter.locationPlaceId, null, null, null, null, null, null, null, 0x1fc, null
                )
            }
            viewModel.startSearch(searchParams)
            // Guards the lateinit binding, which setContentView assigns in onCreate after this
            // field initializer has run.
            if (this::binding.isInitialized) {
                binding.jobSearch = searchParams
            }
        }

    /**
     * Restores a whole recent search. Its JobSearch replaces searchParams, and its filters and
     * organization filter replace the view-model values before startSearch, so the search runs
     * with all three together. Only departments marked selected are reported to analytics.
     */
    private val recentSearchAdapter =
        RecentSearchesAdapter { selectedSearch ->
            val locationName = selectedSearch.jobSearch.location.name
            val placeId = selectedSearch.jobSearch.location.placeId
            val departments = selectedSearch.jobSearch.departments.filter { it.selected }.map { it.key }
            val jobTypes = selectedSearch.jobSearchFilters.selectedJobTypes.map { it.key }
            analyticsModule.logApplyJobSearchRecentSearch(
                selectedSearch.jobSearch.keyword,
                locationName,
                placeId,
                departments,
                jobTypes
            )

            searchParams = selectedSearch.jobSearch
            viewModel.searchFilters.value = selectedSearch.jobSearchFilters
            viewModel.organizationFilter.value = selectedSearch.jobSearchOrganizationFilter
            viewModel.startSearch(searchParams)
            if (this::binding.isInitialized) {
                binding.jobSearch = searchParams
            }
        }

    private val jobListener = object : JobSearchResultAdapter.Listener {
        override fun onJobClicked(job: JobPreview) {
            analyticsModule.logOpenJob(job.jobId, analyticsScreenName)

            val jobEvent = JobEvent().apply {
                this.applyJob(job)
                this.applySearchTrackingData(viewModel.trackingData)
                // The rank is 1-based: the first item has index 0 and gets rank 1. A job missing
                // from items has indexOf -1 and gets rank 0.
                this.setRank(jobsAdapter.items.indexOf(job) + 1)
            }
            getEventsTracker().dispatch(RunnelEvent(EventType.AppJobClicked, jobEvent, null, null, null, 28, null))

            // Request code 1001 sends the detail screen's result to handleJobDetailResult, which
            // copies the saved flag back into the list.
            startActivityForResult(
                Navigator.jobDetailsIntent(
                    this@JobSavedAppliedActivity,
                    job.jobId,
                    job.title,
                    viewModel.trackingData
                ),
                1001
            )
        }

        override fun onJobMenuOpened(job: JobPreview) {
            analyticsModule.logOpenJobOptionsMenu(job.jobId, analyticsScreenName)
        }

        override fun onJobUnsaved(job: JobPreview) {
            ShareJobBottomSheetFragment.Companion(null).newInstance(job, analyticsScreenName)
                .show(supportFragmentManager, "share_job_bottom_sheet")
        }

        override fun onJobSaved(job: JobPreview) {
            viewModel.followCompany(job)
        }

        override fun onLoadMoreRequested() {
            viewModel.scheduleNextPage(searchParams)
        }

        // Clears the organization filter by putting an empty one in its place, then reruns the
        // current search without it.
        override fun onHeaderClicked() {
            viewModel.organizationFilter.value = JobSearchOrganizationFilter()

            viewModel.startSearch(searchParams)
        }

        override fun onSavedCountChanged(count: Int) {
            updateSavedCount(count)
        }

        // The action handler gets the tapped job so that its onItemRemoved can store the job id
        // before it opens the registration screen.
        override fun onJobDetailsRequested(job: JobPreview) {
            analyticsModule.logClickOnLoggedOutSaveJob(job.jobId, analyticsScreenName)

            this@JobSavedAppliedActivity.showDialogFragment(
                TwoButtonDialogFragment.Companion(null).newInstance(
                    JobSearchDrawables.drawable,
                    this@JobSavedAppliedActivity.getString(R.string.logged_out_save_job_dialog_title),
                    getString(R.string.logged_out_save_job_dialog_message),
                    getString(R.string.logged_out_save_job_dialog_sign_up_cta),
                    getString(R.string.logged_out_save_job_dialog_not_now_cta),
                    true,
                    JobSearchResultActionHandler(this@JobSavedAppliedActivity, job),
                    ColorRes.loggedOutSaveJobColor,
                    TwoButtonDialogFragment.ColorScheme.primary_100
                ),
                "saved_logged_out_dialog"
            )
        }
    }

    /**
     * Lazy because it needs the injected saveJobManager and preferencesManager. The signed-out
     * flag is read once, when the adapter is created, so a later sign-in does not change it.
     */
    private val jobsAdapter: JobSearchResultAdapter by lazy {
        JobSearchResultAdapter(
            saveJobManager, jobListener,
            !preferencesManager.syncPreferences.isSignedIn, false
        )
    }

    /**
     * count is a delta added to the current total. Example: 4 stored and count -1 gives 3.
     * Nothing happens until a count has loaded, because data is null before that.
     */
    private fun updateSavedCount(count: Int) {
        viewModel.savedJobsCount.value?.data?.let {
            val newCount: Int = it + count
            // A new success Resource is written rather than the old one mutated, so observers of
            // savedJobsCount see the new total.
            viewModel.savedJobsCount.value = Resource.factory.success(newCount)
        }
    }

    override fun injectDependencies() {
        DaggerJobSearchComponent
            .builder()
            .setContext(this)
            .setCoreModule(CoreComponentLocator.locate(applicationContext))
            .build()
            .injectJobSavedApplied(this)
    }

    override fun getScreenName(): String = "JobSearchResultActivity"

    /**
     * The system back button and the header back button both end here, so the caller always gets
     * RESULT_OK with an intent that has no extras.
     */
    private fun closeActivity() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Routes results by request code. 1003 is shared by the location, department and keyword
     * screens because all three return a whole JobSearch. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> handleJobDetailResult(resultCode, data)
            1002 -> handleFiltersResult(resultCode, data)
            1003 -> handleSearchResult(resultCode, data)
        }
    }

    /**
     * Only a successful result that carries a job_details extra changes the list. Cancelled or
     * empty results leave the saved state as it was.
     */
    private fun handleJobDetailResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val job = data.getParcelableExtra<JobDetails>("job_details")
            if (job != null) {
                jobsAdapter.updateJobSaved(job.id, job.isSavedJob)
            }
        }
    }

    /**
     * The new filters are set before startSearch so the search uses them. searchParams itself
     * stays the same.
     */
    private fun handleFiltersResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val filters = data.getParcelableExtra<JobSearchFilters>("job_search_filters")
            if (filters != null) {
                viewModel.searchFilters.value = filters
                viewModel.startSearch(searchParams)
            }
        }
    }

    /**
     * The returned search replaces searchParams before the search starts, and then it is rebound
     * so the header shows it.
     */
    private fun handleSearchResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val jobSearch = data.getParcelableExtra<JobSearch>("job_search")
            if (jobSearch != null) {
                searchParams = jobSearch
                viewModel.startSearch(searchParams)
                if (this::binding.isInitialized) {
                    binding.jobSearch = searchParams
                }
            }
        }
    }

    override fun onBackPressed() {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both shared-element durations are set to 300 ms before the layout is inflated.
        TransitionUtils.setSharedElementDurations(this, 300L, 300L)
        // From here on binding is initialized, which the isInitialized checks in the adapter
        // callbacks rely on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_applied_jobs)
        binding.setListener(object : SingleActionListener {
            override fun onTap() {
                viewModel.scheduleSearch(searchParams)
            }
        })
        binding.setActionHandler(object : ResultActionHandler {
            override fun onSortClicked() {
                TODO("Not yet implemented")
            }

            override fun onClearKeywordClicked() {
                // The clear actions edit the bound JobSearch in place, rebind it to refresh the
                // view, and search with it. binding.jobSearch is normally the same object as
                // searchParams, so the edit changes searchParams too. If nothing is bound, they do
                // nothing.
                binding.jobSearch?.let {
                    it.keyword = ""
                    binding.jobSearch = it
                    viewModel.startSearch(it)
                }
            }

            override fun onSearchHeaderClicked() {

            }

            override fun onFiltersClicked() {
                // The total defaults to 0 when no count has loaded yet.
                analyticsModule.logGoToJobSearchFilters(analyticsScreenName, viewModel.totalJobs.value ?: 0)
                // The filters screen starts from the current filters, or from empty ones, and its
                // result comes back through request code 1002.
                startActivityForResult(
                    Navigator.jobSearchFiltersIntent(
                        this@JobSavedAppliedActivity,
                        viewModel.searchFilters.value ?: JobSearchFilters()
                    ),
                    1002
                )
            }

            override fun onLocationClicked() {
                // The location, department and keyword screens each receive the bound search,
                // falling back to an empty one, and all return through 1003.
                startActivityForResult(
                    Navigator.jobSearchLocationIntent(
                        this@JobSavedAppliedActivity,
                        binding.jobSearch ?: JobSearch()
                    ),
                    1003
                )
            }

            override fun onDepartmentClicked() {
                startActivityForResult(
                    Navigator.jobSearchDepartmentIntent(
                        this@JobSavedAppliedActivity,
                        binding.jobSearch ?: JobSearch()
                    ),
                    1003
                )
            }

            override fun onKeywordClicked() {
                startActivityForResult(
                    Navigator.jobSearchKeywordIntent(
                        this@JobSavedAppliedActivity,
                        binding.jobSearch ?: JobSearch()
                    ),
                    1003
                )
            }

            override fun onBackClicked() {
                closeActivity()
            }

            override fun onCreateJobAlertClicked() {
                TODO("Not yet implemented")
            }

            override fun onJobAlertClicked() {
            }

            override fun onShareSearchClicked() {
                TODO("Not yet implemented")
            }

            override fun onClearLocationClicked() {
                binding.jobSearch?.let {
                    it.location = Place()
                    binding.jobSearch = it
                    viewModel.startSearch(it)
                }
            }

            override fun onClearDepartmentsClicked() {
                binding.jobSearch?.let {
                    it.departments = arrayListOf()
                    binding.jobSearch = it
                    viewModel.startSearch(it)
                }
            }
        })
        // These observers are registered before the restore and intent parsing below. LiveData
        // delivers the values set there once the activity is started.
        viewModel.jobsState.observe(this, Observer { resource -> onPageLoaded(resource) })
        viewModel.nextPageJobs.observe(this, Observer { resource -> onNextPageLoaded(resource) })
        viewModel.totalJobs.observe(this, Observer { total -> onTotalJobsChanged(total) })
        viewModel.matchedJobAlert.observe(this, Observer { alert -> onMatchedJobAlertChanged(alert) })
        viewModel.searchFilters.observe(this, Observer { filters -> onFiltersChanged(filters) })
        viewModel.suggestedJobs.observe(this, Observer { result -> onSuggestedJobsLoaded(result) })
        binding.firstList.adapter = jobsAdapter
        binding.firstList.layoutManager = LinearLayoutManager(this)
        binding.firstList.addOnScrollListener(
            object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    // Scrolling up never triggers loading.
                    if (dy < 0) {
                        return
                    }
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.apply {
                        val pastVisibleItems = findLastVisibleItemPosition()

                        // The main list may still have pages unless the adapter reports
                        // NO_MORE_ITEM or ERROR.
                        val fullLoadState = jobsAdapter.state.status
                        val hasNext = fullLoadState != ListStatus.NO_MORE_ITEM &&
                                fullLoadState != ListStatus.ERROR

                        // True whenever the suggested-jobs state is neither NO_MORE_ITEM nor
                        // ERROR, so suggested jobs are only asked for while more may still come.
                        val isLoading = jobsAdapter.loadingMoreState.status.let {
                            !(it == ListStatus.NO_MORE_ITEM || it == ListStatus.ERROR)
                        }

                        // Example: with 20 jobs this is 18, so the next page is requested once the
                        // last visible position reaches 19, one row before the last job.
                        val loadedListPosition = jobsAdapter.items.size - 2
                        // A threshold inside the suggested-jobs section, moved past the main list
                        // plus two extra positions when that list has items. Example: 20 jobs and
                        // 10 suggested jobs give 10 - 2 + 20 + 2 = 30.
                        val loadedListTailPosition = jobsAdapter.suggestedJobs.size - 2 + if (jobsAdapter.items.isNotEmpty()) jobsAdapter.items.size + 2 else 0

                        // Main-list paging comes first. Suggested jobs are only considered when
                        // that branch does not apply.
                        when {
                            pastVisibleItems > loadedListPosition && hasNext ->
                                viewModel.loadNextPage(searchParams)

                            pastVisibleItems > loadedListTailPosition && isLoading -> {
                                // Suggested jobs are only fetched for signed-in members, matching
                                // the other loadSuggestedJobs calls.
                                if (preferencesManager.syncPreferences.isSignedIn)
                                    viewModel.loadSuggestedJobs()
                            }
                        }
                    }
                }
            })
        viewModel.searchSuggestions.observe(this, Observer { result -> onSuggestionsLoaded(result) })
        viewModel.organizationFilter.observe(
            this,
            Observer { organizationFilter -> onOrganizationFilterChanged(organizationFilter) }
        )
        // The tab goes to both the binding and the view model before any search starts.
        binding.setTab(searchType)
        viewModel.setJobType(searchType)
        // A generic job-search link on the ALL tab hands off to the dashboard and finishes. finish
        // does not return early, so the rest of onCreate still runs.
        if (DeepLinkMatcher.isJobSearchLink(intent) && searchType == JobSearchTab.ALL) {
            startActivity(Navigator.jobDashboardIntent(this))
            finish()
        }


        // After recreation, the scalar state comes back from the bundle. The job lists come from
        // statePreferences, where onSaveInstanceState stored them.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("page")) {
                viewModel.page = savedInstanceState.getInt("page")
            }

            if (savedInstanceState.containsKey("job_search_tracking_data")) {
                viewModel.trackingData =
                    savedInstanceState.getParcelable("job_search_tracking_data")
                        ?: JobSearchTrackingData()
            }

            if (savedInstanceState.containsKey("matched_job_alert")) {
                viewModel.matchedJobAlert.value =
                    savedInstanceState.getParcelable("matched_job_alert")
            }

            // A success is set even when the stored list is empty. When jobs were stored, the
            // empty check near the end skips the initial search.
            viewModel.jobsState.value = Resource.factory.success(preferencesManager.statePreferences.jobs)

            if (savedInstanceState.containsKey("total_jobs")) {
                viewModel.totalJobs.value = savedInstanceState.getInt("total_jobs")
            }

            if (savedInstanceState.containsKey("job_search_filters")) {
                viewModel.searchFilters.value =
                    savedInstanceState.getParcelable("job_search_filters")
            }
            if (savedInstanceState.containsKey("organization_filter")) {
                viewModel.organizationFilter.value =
                    savedInstanceState.getParcelable("organization_filter")
            }

            if (savedInstanceState.containsKey("suggested_jobs_page")) {
                viewModel.suggestionsPage = savedInstanceState.getInt("suggested_jobs_page")
            }

            jobsAdapter.addSuggestedJobs(preferencesManager.statePreferences.suggestedJobs)
        } else {
            // On a fresh start the filters come from the intent: a data URI first, then a
            // job_search_filters extra, otherwise defaults.
            viewModel.searchFilters.value = parseFiltersFromIntent(intent)
        }

        // The counts come from the bundle when present and are loaded otherwise.
        if (savedInstanceState != null && savedInstanceState.containsKey("saved_job_count")) {
            viewModel.savedJobsCount.value =
                Resource.factory.success(savedInstanceState.getInt("saved_job_count"))
        } else {
            viewModel.loadSavedJobsCount()
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("applied_job_count")) {
            viewModel.appliedJobsCount.value =
                Resource.factory.success(savedInstanceState.getInt("applied_job_count"))
        } else {
            viewModel.loadAppliedJobsCount()
        }

        // A saved search that unparcels to null falls back to parsing the intent, just as on a
        // fresh start.
        searchParams =
            if (savedInstanceState != null && savedInstanceState.containsKey("job_search")) {
                savedInstanceState.getParcelable<JobSearch>("job_search") ?: parseSearchParams()
            } else {
                parseSearchParams()
            }

        // An organization in the intent overrides any restored organization filter, both on a
        // fresh start and after recreation. A missing id reads as 0.
        if (intent.hasExtra("organization_id") && intent.hasExtra("organization_name")) {
            viewModel.organizationFilter.value = JobSearchOrganizationFilter(
                true,
                intent.getLongExtra("organization_id", 0),
                intent.getStringExtra("organization_name") ?: ""
            )
        }

        // Only an empty job list starts a first search. A jobs-at link searches by company using
        // the URI's last path segment. An empty search with no filters and no organization shows
        // suggestions on the ALL tab and searches at once on the other tabs. Anything else
        // searches at once.
        if (viewModel.jobsState.value?.data.isNullOrEmpty()) {
            if (DeepLinkMatcher.isJobsAtLink(intent)) {
                viewModel.searchByCompany(
                    intent.getData()?.getLastPathSegment() ?: "", searchParams
                ) { binding.jobSearch = searchParams }
            } else if (searchParams.isEmpty &&
                viewModel.searchFilters.value?.isFiltered != true &&
                viewModel.organizationFilter.value?.hasOrganization() != true
            ) {
                when {
                    searchType == JobSearchTab.ALL -> {
                        binding.thirdList.layoutManager =
                            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        binding.thirdList.adapter = filtersAdapter

                        binding.secondList.layoutManager = LinearLayoutManager(this)
                        binding.secondList.adapter = recentSearchAdapter

                        // The result arrives in onSuggestionsLoaded, which falls back to
                        // startSearch when there are no suggestions or loading fails.
                        viewModel.loadSuggestedFilters()
                    }
                    else -> {
                        viewModel.startSearch(searchParams)
                    }
                }
            } else {
                viewModel.startSearch(searchParams)
            }
        }

        // Binds whatever searchParams ended up as, even when no search was started.
        binding.jobSearch = searchParams
    }

    /**
     * Drives the adapter's loading-more state for suggested jobs. The flag passed to stopped is
     * true only for a non-empty page.
     */
    private fun onSuggestedJobsLoaded(result: Resource<List<JobPreview>>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                // A success without data is ignored.
                val jobs = result.data ?: return

                jobsAdapter.setLoadingMoreState(ListState.factory.stopped(jobs.isNotEmpty()))
                jobsAdapter.addSuggestedJobs(jobs)
            }
            ResourceStatus.LOADING -> {
                jobsAdapter.setLoadingMoreState(ListState.factory.loading())
            }
            ResourceStatus.ERROR -> {
                jobsAdapter.setLoadingMoreState(ListState.factory.error(this, AppUtils.getOnlineStatusText(this)))
            }
            else -> {

            }
        }
    }

    private fun onSuggestionsLoaded(result: Resource<JobSearchSuggestions>) {
        // The binding receives every state, including loading and error.
        binding.setResult(result)
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                val suggestions = result.data ?: return

                // Preferred locations are counted, while the other filter types are only reported
                // as present or absent.
                analyticsModule.logViewJobSearchSuggestions(
                    suggestions.suggestedFilters.any { it.type == FilterType.current_title },
                    suggestions.suggestedFilters.any { it.type == FilterType.school_jobs },
                    suggestions.suggestedFilters.any { it.type == FilterType.internship },
                    suggestions.suggestedFilters.any { it.type == FilterType.current_location },
                    suggestions.suggestedFilters.count { it.type == FilterType.preferred_location },
                    suggestions.recentSearches.size
                )
                if (suggestions.hasSuggestions()) {
                    binding.setSuggestions(suggestions)
                    // The filters are ordered by the declaration order of their FilterType.
                    filtersAdapter.setFilters(suggestions.suggestedFilters.sortedBy { it.type })
                    recentSearchAdapter.setSearches(suggestions.recentSearches)
                } else {
                    // With nothing to suggest, a normal search runs instead. An error takes the
                    // same path below.
                    viewModel.startSearch(searchParams)
                }
            }
            ResourceStatus.ERROR -> {
                viewModel.startSearch(searchParams)
            }
            else -> {

            }
        }
    }

    private fun onOrganizationFilterChanged(organizationFilter: JobSearchOrganizationFilter) {
        jobsAdapter.setOrganizationFilter(organizationFilter)
        binding.setOrganizationFilter(organizationFilter)
    }

    private fun onPageLoaded(resource: Resource<List<JobPreview>>) {
        // Every state reaches the binding, but only a success rebinds the search and replaces the
        // list.
        binding.setViewState(resource)

        if (resource.status == ResourceStatus.SUCCESS) {
            binding.jobSearch = searchParams
            resource.data?.let { jobs ->
                jobsAdapter.setItems(jobs)

                // When the first page is empty, or already covers the total, the main list is
                // marked finished and suggested jobs are loaded (signed-in members only).
                if (preferencesManager.syncPreferences.isSignedIn &&
                    (jobs.isEmpty() || jobs.size >= viewModel.totalJobs.value!!)) {
                    jobsAdapter.updateState(ListState.factory.stopped(false))
                    viewModel.loadSuggestedJobs()
                }
            }
        }
    }

    private fun onNextPageLoaded(resource: Resource<List<JobPreview>>?) {
        // Adapter changes are posted to the list, so they run after the current layout or scroll
        // pass rather than inside it, where loadNextPage may have been called.
        binding.firstList.post {
            when (resource?.status) {
                ResourceStatus.SUCCESS -> {
                    val jobs = resource?.data

                    if (jobs != null) {
                        // Worked out before addItems, so the new page is counted by adding
                        // jobs.size. Example: 10 new, 20 shown and a total of 45 gives 30 < 45, so
                        // more remain. With a total of 30 the list is marked finished.
                        jobsAdapter.updateState(
                            when (jobs.isEmpty()) {
                                true -> ListState.factory.stopped(false)
                                else -> ListState.factory.stopped(jobs.size + jobsAdapter.items.size < jobsAdapter.totalCount)
                            }
                        )

                        jobsAdapter.addItems(jobs)

                        // After addItems, items.size already includes this page. Suggested jobs
                        // start once it reaches the total or a page comes back empty.
                        if (preferencesManager.syncPreferences.isSignedIn &&
                            (jobs.isEmpty() || jobsAdapter.items.size >= jobsAdapter.totalCount)) {
                            viewModel.loadSuggestedJobs()
                        }
                    }
                }
                ResourceStatus.LOADING -> {
                    jobsAdapter.updateState(ListState.factory.loading())
                }
                ResourceStatus.ERROR -> {
                    jobsAdapter.updateState(ListState.factory.error(this, AppUtils.getOnlineStatusText(this)))
                }
                else -> {

                }
            }
        }
    }

    private fun onTotalJobsChanged(total: Int) {
        // The total goes to the binding as its limit and to the adapter together with the tab.
        binding.setLimit(total)
        jobsAdapter.updateSearchFilter(total, searchType)
    }

    private fun onMatchedJobAlertChanged(jobAlert: JobAlert) {
        // Expanded only for a non-zero alertId that has push or email enabled.
        binding.setExpanded(jobAlert.alertId != 0L && (jobAlert.hasPushEnabled() || jobAlert.emailEnabled))
    }

    private fun onFiltersChanged(filters: JobSearchFilters) {
        binding.setFilters(filters)
    }

    /**
     * Small values go into the bundle. The job lists go to statePreferences and are read back in
     * onCreate. The total is taken from the adapter's totalCount, not from the LiveData.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("page", viewModel.page)
        preferencesManager.statePreferences.setJobs(jobsAdapter.items)
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        preferencesManager.statePreferences.setSuggestedJobs(jobsAdapter.suggestedJobs)
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        outState.putInt("total_jobs", jobsAdapter.totalCount)
        outState.putParcelable("job_search_tracking_data", viewModel.trackingData)
        outState.putParcelable("matched_job_alert", viewModel.matchedJobAlert.value)
        outState.putParcelable("job_search_filters", viewModel.searchFilters.value)
        outState.putParcelable("organization_filter", viewModel.organizationFilter.value)
        outState.putParcelable("job_search", searchParams)
        outState.putInt("suggested_jobs_page", viewModel.suggestionsPage)
    }

    /**
     * The data URI wins over the extra. An extra that unparcels to null gives default filters.
     */
    private fun parseFiltersFromIntent(intent: Intent): JobSearchFilters {
        return when {
            intent.getData() != null -> {
                parseFiltersFromUri(intent.getData()!!)
            }
            intent.hasExtra("job_search_filters") -> {
                intent.getParcelableExtra<JobSearchFilters>("job_search_filters") ?: JobSearchFilters()
            }
            else -> {
                JobSearchFilters()
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun parseFiltersFromUri(data: Uri): JobSearchFilters {
        val filters = JobSearchFilters()

        if (data.getQueryParameterNames().contains("sort")) {
            data.getQueryParameter("sort")?.let {
                val sortBy = try {
                    SortOrder.valueOf(it.toUpperCase())
                } catch (e: Exception) {
                    SortOrder.SUGGESTED
                }

                filters.sortBy = sortBy
            }
        }

        if (data.getQueryParameterNames().contains("jobTypes")) {
            data.getQueryParameter("jobTypes")?.let {
                val jobTypeKeys = it.split(",")
                val jobTypes = jobTypeKeys.map { key ->
                    ReferenceDataCache.instance.jobTypes.firstOrNull { jobType -> jobType.key == key }?.let { jobType ->
                        filters.selectedJobTypes.add(jobType.copy(jobType.id, jobType.code, jobType.name, jobType.isSelected))
                    }
                }
            }
        }

        filters.isEasyApplyOnly = data.getBooleanQueryParameter("easyApply", false)

        if (data.getQueryParameterNames().contains("postedDate")) {
            data.getQueryParameter("postedDate")?.let {
                val postedDates = try {
                    PublicationDate.valueOf("DATE_$it")
                } catch (e: Exception) {
                    PublicationDate.DATE_ALL
                }

                filters.publicationDate = postedDates
            }
        }

        return filters
    }

    /**
     * Order of precedence: a job_search extra, then a non-null uri extra, then the intent's data
     * URI, otherwise an empty search.
     */
    private fun parseSearchParams(): JobSearch {
        return when {
            intent.hasExtra("job_search") -> {
                intent.getParcelableExtra<JobSearch>("job_search") ?: JobSearch()
            }
            intent.hasExtra("uri") && intent.getParcelableExtra<Uri>("uri") != null -> {
                val uri = intent.getParcelableExtra<Uri>("uri")!!
                parseSearchParamsFromUri(uri)
            }
            intent.getData() != null -> {
                parseSearchParamsFromUri(intent.getData()!!)
            }
            else -> {
                JobSearch()
            }
        }
    }

    /**
     * Reads keywords as the keyword, and departments as a comma list of unselected Department
     * keys. From the pipe-separated locations list, only the first entry is used, and it goes into
     * the second Place argument, the same slot that takes locationPlaceId elsewhere. A path
     * segment "in" is checked last and overrides those. For segments [..., "in", "a", "b"], "a"
     * becomes the location name and "b" the only department.
     */
    private fun parseSearchParamsFromUri(data: Uri): JobSearch {
        val search = JobSearch()

        if (data.queryParameterNames?.contains("keywords") == true) {
            data.getQueryParameter("keywords")?.let {
                search.keyword = it
            }
        }

        if (data.queryParameterNames?.contains("departments") == true) {
            data.getQueryParameter("departments")?.let { departments ->
                departments.split(',').let { keys ->
                    val departmentList = ArrayList<Department>()
                    keys.forEach { departmentKey ->
                        departmentList.add(Department(departmentKey, "", "", false))
                    }

                    search.departments = departmentList
                }
            }
        }

        if (data.queryParameterNames?.contains("locations") == true) {
            data.getQueryParameter("locations")?.let { locations ->
                val stringLocations: List<String> = locations.split('|')
                stringLocations.firstOrNull()?.let { firstLocation ->
                    search.location = Place(null, firstLocation, null, null, null, null, null, null, null, 0x1fd, null)
                }
            }
        }

        if (data.getPathSegments().contains("in")) {
            data.getPathSegments().indexOf("in").let { index ->
                data.getPathSegments().getOrNull(index + 1)?.let {
                    search.location = Place(it, null, null, null, null, null, null, null, null, 0x1fe, null)
                }
                data.getPathSegments().getOrNull(index + 2)?.let {
                    search.departments = arrayListOf(Department(it, "", "", false))
                }
            }
        }

        return search
    }

    companion object
}
