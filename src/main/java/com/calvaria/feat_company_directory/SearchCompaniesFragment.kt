/*
 * Shows a searchable, paged list of companies backed by CompanyDirectoryViewModel, tying a
 * floating search view, a filter bottom sheet and a RecyclerView adapter to the view model's
 * LiveData streams. onCreateView builds the adapter and callbacks, observes the companies,
 * total-count and load-more streams, restores keyword, filters, count, page, list and badge from
 * saved state, and then either loads a fresh first page or keeps paging from the restored list.
 * Scrolling near the end calls loadMoreCompanies, and its results are appended inside a posted
 * block. onSaveInstanceState writes the same keys that onCreateView reads, and a profile opened
 * with request code 1001 can return a followed flag that is copied into the matching row.
 */
package com.calvaria.feat_company_directory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseFragment
import com.calvaria.feat_company_directory.callbacks.CompanySearchFilterBottomSheet
import com.calvaria.feat_company_directory.databinding.CompanySearchBinding
import com.calvaria.feat_company_directory.di.DaggerCompanyDirectoryComponent
import com.calvaria.model.eligibility.Sector
import com.calvaria.model.company.Company
import com.calvaria.model.mention.CompanySearchFilter
import com.calvaria.model.organization.Organization
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.model.location.Place
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.screen.ScreenInfo
import javax.inject.Inject

class SearchCompaniesFragment : BaseFragment(), ScreenInfo {
    private lateinit var binding: CompanySearchBinding

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, because the factory is only injected in injectDependencies; the first access has to
     * come after injection.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory,
        )
            .get(
                CompanyDirectoryViewModel::class.java,
            )
    }

    /**
     * Created in onCreateView, so every use goes through a safe call.
     */
    private var adapter: CompanyListAdapter? = null

    override fun getScreenName(): String = "SearchCompaniesFragment"

    /**
     * Set at the end of onCreateView, either to an instance restored from the fragment manager or
     * to a new one; onRetry replaces it with each sheet it shows.
     */
    private lateinit var companySearchFilterBottomSheet: CompanySearchFilterBottomSheet

    companion object {
        fun create(): SearchCompaniesFragment {
            return SearchCompaniesFragment()
        }

        /**
         * The same key is used by putFragment when saving and getFragment when restoring, so both
         * must stay equal.
         */
        private const val FILTER_BOTTOM_SHEET = "filter_bottom_sheet"
    }

    override fun shouldTrackScreen(): Boolean = true

    override fun injectDependencies() {
        // The component is built from this fragment's context and the core component found through
        // the application context, so this needs the fragment to be attached.
        DaggerCompanyDirectoryComponent.builder()
            .setContext(this.requireContext())
            .setCoreComponent(
                CoreComponentLocator.locate(
                    requireActivity().applicationContext,
                ),
            )
            .build().injectFragment(this)
    }

    override fun onTabReselected() {
        // A tab reselection can arrive before onCreateView has run, so nothing is done until the
        // binding exists; the post lets pending layout finish before scrolling.
        if (::binding.isInitialized)
            binding.resultsList.post(::scrollListToTopDelayed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only 1001 is handled, the request code passed when a company profile is opened in
            // onOpenClicked.
            1001 -> {
                updateCompanyFromResult(resultCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        adapter = CompanyListAdapter(
            requireContext(),
            object : CompanyListAdapter.CompanyInteractions {
                override fun onLoadMore() {
                    viewModel.scheduleLoadMore()
                }

                override fun onOpenClicked(company: Company) {
                    // The profile visit is logged with the source "company_directory" before the
                    // activity starts, and the 1001 code routes its result back to
                    // onActivityResult.
                    analyticsModule.logGoToCompanyProfile(
                        company.id,
                        "company_directory"
                    )
                    startActivityForResult(
                        Navigator.organizationIntent(
                            requireContext(),
                            company.id,
                            company.type,
                            company.name,
                            company.avatar
                        ),
                        1001
                    )
                }

                override fun onFollowClicked(company: Company) {
                    toggleFavorite(company)
                }

                override fun onShareClicked(company: Company) {
                    markCompany(company)
                }
            }
        )

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_companies,
            container,
            false,
        )

        binding.presenter = object : CompanyDirectoryEvents {
            // Opens a fresh filter sheet seeded with the current filters and stores it in the
            // field, so onSaveInstanceState can find and save the sheet that is showing.
            override fun onRetry() {
                companySearchFilterBottomSheet = CompanySearchFilterBottomSheet.Companion.newInstance(
                    viewModel.filters,
                    filterCallback,
                )
                companySearchFilterBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "company_search_filter",
                )
            }
        }

        // Only a query that becomes blank has an effect here; typed text is searched only through
        // onSearchAction.
        binding.searchView.setOnQueryChangeListener(::onQueryChanged)
        binding.searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSearchAction(currentQuery: String?) {
                // A null query is ignored and does not start a search.
                currentQuery?.let(viewModel::search)
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) = Unit
        })
        binding.searchView.setOnClearSearchActionListener(::onSearchCleared)
        binding.searchView.setSearchHint(getString(R.string.search_companies_hint))

        // Starts at 0 and is replaced by the total whenever countLiveData emits.
        binding.placeholderRes = 0

        binding.adapter = object : SingleActionListener {
            override fun onTap() = viewModel.scheduleRefresh()
        }

        binding.searchQuery = getString(R.string.search_companies_query)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the instance is retained.
        viewModel.companiesLiveData.observe(viewLifecycleOwner, ::onCompaniesResource)
        viewModel.countLiveData.observe(viewLifecycleOwner, ::onTotalCompaniesChanged)
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner, ::onCompaniesLoaded)


        // The restore must run before the adapter check below, because that check reads the
        // restored count and companies. The count is set at once; the posted badge value arrives
        // asynchronously, after this method returns.
        savedInstanceState?.let {
            if (it.containsKey("companies_keyword")) {
                // A missing keyword string is restored as the empty string.
                viewModel.setKeyword(it.getString("companies_keyword") ?: "")
            }
            if (it.containsKey("companies_filters")) {
                // Restore saved filters
                viewModel.setFilters(
                    it.getParcelable("companies_filters")
                        ?: CompanySearchFilter()
                )
            }
            if (it.containsKey("total_companies")) {
                viewModel.countLiveData.value = it.getInt("total_companies")
            }
            if (it.containsKey("companies_page")) {
                viewModel.setPage(it.getInt("companies_page"))
            }

            // Only a non-empty restored list is put into the adapter, so an empty one leads to a
            // full reload below.
            val companies = it.getParcelableArrayList<Company>(
                "companies"
            )

            if (!companies.isNullOrEmpty()) {
                adapter?.setCompanies(companies)
            }
            if (it.containsKey("badge")) {
                viewModel.resultCountLiveData.postValue(it.getInt("badge"))
            }
        }

        // Registered after the restore; the posted badge value still reaches this observer once
        // the post runs.
        viewModel.resultCountLiveData.observe(viewLifecycleOwner, ::onResultCountChanged)

        binding.resultsList.adapter = adapter
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.addOnScrollListener(
            LoadMoreScrollListener(
                binding.resultsList.layoutManager as LinearLayoutManager,
            ),
        )

        // With no companies the first page is loaded; otherwise the restored list is sent out
        // again as a success. Because the test is <=, a restored 20 with a total of 45 loads more,
        // and so does 45 of 45, while a missing total counts as 0, so 20 <= 0 fails and only the
        // footer is cleared.
        adapter?.companies?.let { items ->
            if (items.isEmpty()) {
                viewModel.loadCompanies(true)
            } else {
                viewModel.companiesLiveData.postValue(Resource.factory.success(items))

                // Try to load more if there's a chance we are missing data.
                // Otherwise, stop the loading footer.
                if (items.size <= (viewModel.countLiveData.value ?: 0)) {
                    viewModel.loadMoreCompanies()
                } else {
                    binding.resultsList.post(::clearFooterLoading)
                }
            }
        }

        // The cast yields null when no sheet was saved under the key, and a new sheet is created
        // instead.
        val potentiallyExistingFragment = savedInstanceState?.let {
            activity
                ?.supportFragmentManager
                ?.getFragment(
                    it,
                    FILTER_BOTTOM_SHEET,
                ) as? CompanySearchFilterBottomSheet
        }

        companySearchFilterBottomSheet = potentiallyExistingFragment
            ?: CompanySearchFilterBottomSheet()
        // The listener is set again because the callback object belongs to this fragment and is
        // not saved with the sheet.
        companySearchFilterBottomSheet.setFilterListener(filterCallback)

        // The instance, including the adapter field, is kept across configuration changes, while
        // the view is rebuilt each time.
        retainInstance = true

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Persisting state
        outState.putString("companies_keyword", viewModel.keyword)
        outState.putParcelable("companies_filters", viewModel.filters)
        // Count and badge are written only when non-null, so the containsKey checks in
        // onCreateView skip them otherwise.
        viewModel.countLiveData.value?.let {
            outState.putInt("total_companies", it)
        }
        outState.putInt("companies_page", viewModel.page)
        adapter?.companies?.let {
            outState.putParcelableArrayList("companies", it)
        }
        viewModel.resultCountLiveData.value?.let {
            outState.putInt("badge", it)
        }

        // putFragment needs the sheet to be in the fragment manager, so it is saved only while it
        // is added there.
        if (::companySearchFilterBottomSheet.isInitialized
            && activity?.supportFragmentManager?.fragments?.contains(
                companySearchFilterBottomSheet,
            ) == true
        ) {
            activity?.supportFragmentManager?.putFragment(
                outState,
                FILTER_BOTTOM_SHEET,
                companySearchFilterBottomSheet,
            )
        }
    }

    private fun updateCompanyFromResult(resultCode: Int, data: Intent?) {
        // A cancelled or failed return leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // The returned organization is matched to the first company with the same id; only its
        // followed flag is copied over.
        data?.extras?.getParcelable<Organization>("organization")
            ?.let { organization ->
                adapter?.companies
                    ?.indexOfFirst { it.id == organization.id }
                    ?.takeIf { it > -1 }
                    ?.let { index ->
                        adapter?.companies?.get(index)?.let {
                            it.isFollowed = organization.isFollowed
                        }

                        // The notified position is one past the list index, so the company at
                        // index 3 is refreshed at adapter position 4.
                        adapter?.notifyItemChanged(index + 1)
                    }
            }
    }

    private fun onQueryChanged(oldQuery: String, newQuery: String) {
        if (newQuery.isBlank()) {
            viewModel.search("")
        }
    }

    /**
     * Clearing the search runs an empty search, the same as when the query becomes blank.
     */
    private fun onSearchCleared() {
        viewModel.search("")
    }

    private fun onResultCountChanged(count: Int?) {
        binding.resultCount = count
    }

    private fun clearFooterLoading() {
        adapter?.setLoadingMoreState(ListState.factory.stopped(false))
    }

    /**
     * Each time scrolling nears the end, the next page is requested from the view model.
     */
    private inner class LoadMoreScrollListener(
        layoutManager: LinearLayoutManager,
    ) : com.calvaria.utils.custom.EndlessScrollListener(layoutManager) {
        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView,
        ) {
            // With a total item count of 1, no page is requested.
            if (totalItemsCount == 1) return
            viewModel.loadMoreCompanies()
        }
    }

    private fun onCompaniesResource(companies: Resource<List<Company>>?) {
        // The whole resource goes to the binding, which can show it for any status, including
        // error.
        binding.category = companies

        when (companies?.status) {
            ResourceStatus.SUCCESS -> {
                // On success the adapter content is replaced with a copy of the list, and the
                // footer is reset once the list holds no more than the known total.
                companies.data?.let { items ->
                    adapter?.setCompanies(ArrayList(items))

                    if (items.size <= (viewModel.countLiveData.value ?: 0)) {
                        binding.resultsList.post(::resetFooterLoading)
                    }
                }
            }

            ResourceStatus.LOADING -> {
                // A new load scrolls back to the first row.
                binding.resultsList.post(::scrollListToTop)
            }
        }
    }

    private fun resetFooterLoading() {
        adapter?.setLoadingMoreState(ListState.factory.stopped(false))
    }

    private fun scrollListToTop() {
        binding.resultsList.scrollToPosition(0)
    }

    private fun onTotalCompaniesChanged(total: Int?) {
        // The binding gets the total even when it is null, but the adapter is only given a
        // non-null value.
        binding.placeholderRes = total

        total?.let {
            adapter?.setTotalCount(it)
        }
    }

    private fun onCompaniesLoaded(companies: Resource<List<Company>>?) {
        // Posting defers the adapter change until after the RecyclerView's current layout or
        // scroll pass, because this can fire from a scroll callback.
        binding.resultsList.post { applyCompaniesResource(companies) }
    }

    private fun applyCompaniesResource(companies: Resource<List<Company>>?) {
        when (companies?.status) {
            ResourceStatus.SUCCESS -> {
                companies.data?.let {
                    // An empty page stops the loading footer, while a non-empty page is appended
                    // as a copy.
                    if (it.isEmpty()) {
                        adapter?.setLoadingMoreState(ListState.factory.stopped(false))
                    } else {
                        adapter?.addCompanies(ArrayList(it))
                    }
                }
            }

            ResourceStatus.LOADING -> {
                // While the next page loads the footer shows progress, and on error it shows an
                // error state built with the context.
                adapter?.setLoadingMoreState(ListState.factory.loading())
            }

            ResourceStatus.ERROR -> {
                adapter?.setLoadingMoreState(ListState.ListStateFactory.`error$default`(ListState.factory, requireContext(), null, 2, null))
            }
        }
    }

    private fun scrollListToTopDelayed() {
        binding.resultsList.scrollToPosition(0)
    }

    private val filterCallback = object : CompanySearchFilterBottomSheet.FilterListener {
        // Applying stores the filters, refreshes the badge and reloads the list; dismissing only
        // stores them. A null location becomes an empty list, and any other value becomes a
        // one-element list.
        override fun onFiltersApplied(
            location: Place?,
            sectors: ArrayList<Sector>,
            withOpenJobsOnly: Boolean,
            isFollowed: Boolean,
        ) {
            viewModel.setFilters(
                CompanySearchFilter(
                    ArrayList(listOfNotNull(location)),
                    sectors,
                    withOpenJobsOnly,
                    isFollowed,
                ),
            )

            updateFilterBadge()
            viewModel.loadCompanies(false)
        }

        override fun onFiltersDismissed(
            location: Place?,
            sectors: ArrayList<Sector>,
            withOpenJobsOnly: Boolean,
            isFollowed: Boolean,
        ) {
            viewModel.setFilters(
                CompanySearchFilter(
                    ArrayList(listOfNotNull(location)),
                    sectors,
                    withOpenJobsOnly,
                    isFollowed,
                ),
            )
        }
    }

    private fun updateFilterBadge() {
        // Adds one for each kind of active filter, so the result is 0 to 4. For example, two
        // selected sectors plus open jobs only gives 2, because all sectors together count once.
        with(viewModel.filters) {
            var badgeCount = 0

            if (sectors.any { it.isSelected }) {
                badgeCount++
            }
            if (locations.isNotEmpty()) {
                badgeCount++
            }
            if (isWithOpenJobsOnly) {
                badgeCount++
            }
            if (isFollowed) {
                badgeCount++
            }
            viewModel.postResultCount(badgeCount)
        }
    }

    private fun toggleFavorite(company: Company) {
        // The view model hands back the changed company, which replaces the matching row in the
        // adapter.
        viewModel.unfollowCompany(company) {
            adapter?.updateCompany(it)
        }
    }

    private fun markCompany(company: Company) {
        // Works like toggleFavorite, but goes through followCompany.
        viewModel.followCompany(company) {
            adapter?.updateCompany(it)
        }
    }
}
