/*
 * Runs an advice search screen in which text submitted with the keyboard search action goes to the
 * view model, and results come back through two LiveData streams. advicesLiveData carries a fresh
 * result set that replaces the adapter's list, while moreAdvicesLiveData carries later pages,
 * requested by scrolling, that are appended. Intent extras choose the list type and an optional
 * category. On first creation a category triggers an immediate search with an empty keyword; on
 * recreation, the page, keyword, category and shown advices are restored from the saved bundle
 * instead of searching again.
 */
package com.calvaria.feat_advice.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_advice.Layouts
import com.calvaria.feat_advice.binding.AdviceSearchBinding
import com.calvaria.feat_advice.di.DaggerAdviceComponent
import com.calvaria.feat_advice.list.AdviceAdapter
import com.calvaria.model.advice.AdviceCategory
import com.calvaria.model.advice.AdviceListType
import com.calvaria.model.advice.AdvicePreview
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.custom.EndlessScrollListener
import com.calvaria.utils.hideKeyboardFromView
import javax.inject.Inject

class AdviceSearchActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    /**
     * Resolved lazily, so viewModelFactory must be injected before the first access, including
     * from the adapter and scroll callbacks.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AdviceSearchViewModel::class.java)
    }

    /**
     * The lambdas touch viewModel only when they are invoked, so building the adapter at
     * construction time does not force the view model early; the load-more callback uses
     * scheduleLoadMore.
     */
    private val adapter = AdviceAdapter(
        true,
        { openAdvice(it) },
        { viewModel.scheduleLoadMore() }
    )

    override fun injectDependencies() {
        DaggerAdviceComponent.builder()
            .context(this)
            .appComponent(CoreComponentLocator.locate(applicationContext))
            .build()
            .injectAdviceSearchActivity(this)
    }

    override fun getScreenName() = "AdviceSearchActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<AdviceSearchBinding>(this, Layouts.adviceSearchLayout)

        setSupportActionBar(binding.searchToolbar)
        // Both observers are registered before any search or restore posts a value, so no result
        // is missed.
        viewModel.advicesLiveData.observe(this) {
            handleSearchResult(binding, this, it)
        }
        viewModel.moreAdvicesLiveData.observe(this) { handleState(this, it) }

        binding.setSearchHandler(object : AdviceSearchCallback {
            override fun onStart() {
                finish()
            }

            override fun onStop() {
                // Clears only the text shown through the binding; the view model's keyword and
                // results stay as they are.
                binding.setSearchText("")
            }
        })
        // The retry action reruns the last search through retrySearch.
        binding.setSearchViewModel(object : SingleActionListener{
            override fun onTap() {
                viewModel.retrySearch()
            }
        })

        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            this.onEditorAction(this, binding, v, actionId, event)
        }
        binding.searchResults.layoutManager = LinearLayoutManager(this)
        binding.searchResults.adapter = adapter
        binding.searchResults.addOnScrollListener(
            ScrollListener(
                this,
                binding.searchResults.layoutManager
            )
        )
        // A missing type extra defaults to SEARCH, and a name that matches no AdviceListType
        // constant makes valueOf throw.
        val stringType = intent.getStringExtra("type") ?: AdviceListType.SEARCH.name
        binding.setSearchFilter(AdviceListType.valueOf(stringType))

        if (intent.hasExtra("category")) {

            // Kept on the binding as searchState and copied into viewModel.language by the
            // first-creation branch below.
            binding.searchState = intent.getParcelableExtra<AdviceCategory>("category")
        }

        // Pushes the saved list straight into advicesLiveData as a success, so the observer
        // refills the adapter without a new search; a missing list becomes an empty one.
        savedInstanceState?.let {
            viewModel.page = it.getInt("page")
            viewModel.keyword = it.getString("keyword", "")
            viewModel.language = it.getParcelable("category")
            binding.setSearchText(viewModel.keyword)
            viewModel.advicesLiveData.setValue(
                Resource.factory.success(it.getParcelableArrayList<AdvicePreview>("advices") ?: emptyList())
            )
        } ?: run {
            // Without a category on first creation, nothing is searched until the user submits
            // text.
            binding.searchState?.let {
                viewModel.language = binding.searchState
                viewModel.searchAdvices("")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the adapter's current list, including any appended pages, so the restored screen
        // shows all of them.
        outState.putParcelableArrayList("advices", adapter.advices)
        outState.putInt("page", viewModel.page)
        outState.putString("keyword", viewModel.keyword)
        outState.putParcelable("category", viewModel.language)
    }

    private fun scrollToTop(binding: AdviceSearchBinding) {
        binding.searchResults.scrollToPosition(0)
    }

    private fun handleSearchResult(
        binding: AdviceSearchBinding,
        activity: AdviceSearchActivity,
        resource: Resource<List<AdvicePreview>?>
    ) {
        // The binding receives every state, including loading and error, to drive its own loading
        // and error display.
        binding.setSearchLoadState(resource)

        if (resource.status == ResourceStatus.SUCCESS) {
            resource.data?.let {
                binding.setSearchPage(it.size)
                // After a successful result the footer is set to loading so that scrolling can
                // request the next page.
                activity.adapter.setLoadingMoreState(ListState.factory.loading())
                activity.adapter.setAdvices(it)
            }
        } else if (resource.status == ResourceStatus.LOADING) {
            // Posted so that the scroll runs after the RecyclerView's pending layout work.
            binding.searchResults.post { activity.scrollToTop(binding) }
        }
    }

    private fun onEditorAction(
        activity: AdviceSearchActivity,
        binding: AdviceSearchBinding,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the search action is consumed; returning false for any other action leaves it to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val text = v.text.toString()
            activity.viewModel.searchAdvices(text)
            v.hideKeyboardFromView()
            // Moves focus from the input to the container once the keyboard is hidden.
            binding.searchContainer.requestFocus()
            return true
        }
        return false
    }

    private fun openAdvice(it: AdvicePreview) {
        analyticsModule.logOpenAdvice(it.slug, "search")
        startActivity(Navigator.adviceIntent(this, it))
    }

    private fun handleState(activity: AdviceSearchActivity, resource: Resource<List<AdvicePreview>?>) {
        val status = resource.status
        when (status) {
            ResourceStatus.SUCCESS -> {
                val advices = resource.data ?: return

                // An empty page stops the load-more footer, while a non-empty page is appended and
                // keeps the footer in loading state; a success with null data is ignored.
                if (advices.isEmpty()) {
                    activity.adapter.setLoadingMoreState(ListState.factory.stopped(false))
                } else {
                    activity.adapter.setLoadingMoreState(ListState.factory.loading())
                    activity.adapter.addAdvices(advices)
                }
            }
            ResourceStatus.LOADING -> activity.adapter.setLoadingMoreState(
                ListState.factory.loading())

            ResourceStatus.ERROR -> activity.adapter.setLoadingMoreState(
                ListState.ListStateFactory.`error$default`(ListState.factory, activity, null, 2, null))

            else -> {}
        }
    }

    /**
     * The cast holds only because the LinearLayoutManager is set on searchResults before this
     * listener is built in onCreate.
     */
    class ScrollListener(private val activity: AdviceSearchActivity, layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView
        ) {
            // Ignores the page and count passed in, leaving paging to the view model's own page
            // state.
            activity.viewModel.loadMore()
        }
    }
}
