/*
 * Shows a paged list of members of one organization, whose id comes from a Long intent extra.
 * Three ViewModel streams feed RelatedEmployeesAdapter: membersResult replaces the whole list,
 * getMembers() appends a newly loaded page, and loadingState drives the load-more row. Scrolling
 * near the end requests the next page, while the error-view tap and the adapter's retry item call
 * the ViewModel's retry methods. The list, page and total count are saved across recreation and
 * pushed back into the ViewModel before a refresh.
 */
package com.calvaria.feat_organization_profile.related_employees

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_organization_profile.R
import com.calvaria.feat_organization_profile.databinding.RelatedEmployeesBinding
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl
import com.calvaria.model.profile3.Member
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.custom.EndlessScrollListener
import com.calvaria.utils.toast.ToastFactory
import javax.inject.Inject

class RelatedEmployeesActivity : BaseActivity() {

    @Inject
    lateinit var toaster: ToastFactory

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    /**
     * A missing extra yields 0L, which onCreate treats as invalid and answers with a toast and
     * finish().
     */
    private val organizationId: Long by lazy { intent.getLongExtra(ORGANIZATION_ID, 0L) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { (ViewModelProviders.of(this, viewModelFactory)[RelatedEmployeesViewModel::class.java]) }

    /**
     * The first lambda handles a member tap by logging analytics and then opening the profile; the
     * second is the adapter's retry action for a failed next page, reusing the same
     * organizationId.
     */
    private val adapter: RelatedEmployeesAdapter by lazy {
        RelatedEmployeesAdapter({ member: Member ->
            analyticsModule.logGoToMemberProfile(member.id, "related_employees")
            startActivity(Navigator.memberProfileIntent(this, member))
        }, { viewModel.retryLoadNextPage(organizationId) })
    }

    override fun injectDependencies() {
        OrganizationProfileComponentImpl.builder()
            .setContext(this)
            .setCoreComponent(CoreComponentLocator.locate(applicationContext))
            .build()
            .injectRelatedEmployeesActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: RelatedEmployeesBinding = DataBindingUtil.setContentView(this, R.layout.activity_related_employees)
        
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClick(it) }
        // The binding's single action retries the initial load, not the next page; the adapter's
        // own retry lambda covers paging failures.
        binding.setCallback(object: SingleActionListener {
            override fun onTap() {
                viewModel.retryRefresh(organizationId)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // listener for pagination
        binding.recyclerView.addOnScrollListener(MembersPaginationListener(binding.recyclerView.layoutManager as LinearLayoutManager))
        // Full-list results go here, and handleMembersResult replaces the adapter content with
        // them.
        viewModel.membersResult.observe(this, Observer { result -> this.handleMembersResult(binding, result)})
        // observer for pagination
        viewModel.getMembers().observe(this, Observer { result -> this.onEmployeesLoaded(result)})
        // Per-page loading state updates only the adapter's load-more row, never the full-screen
        // resource state.
        viewModel.loadingState.observe(this, Observer { result -> this.onFollowChanged(result) } );

        if (organizationId == 0L) {
            toaster.createEmptyToast()
            finish()
        }
        // page and totalCount are restored before the saved list is published, so
        // handleMembersResult passes the restored total to replaceMembers. MEMBERS is written only
        // for a non-empty list, so after saving an empty list page and total are not restored
        // either.
        if (savedInstanceState != null && savedInstanceState.containsKey(MEMBERS)) {
            savedInstanceState.getParcelableArrayList<Member>(MEMBERS)?.let {
                viewModel.page = savedInstanceState.getInt(PAGE)
                viewModel.totalCount = savedInstanceState.getInt(TOTAL_MEMBERS)
                viewModel.membersResult.value = Resource.factory.success(it)
            }
        }
        // Runs on every creation, including after a restore, so restored members show first and
        // are then refreshed.
        viewModel.refreshMembers(organizationId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty adapter writes no MEMBERS key, which is the key onCreate checks before
        // restoring anything.
        if (!adapter.members.isEmpty()) {
            outState.putParcelableArrayList(MEMBERS, adapter.members)
        }
        outState.putInt(PAGE, viewModel.page)
        outState.putInt(TOTAL_MEMBERS, viewModel.totalCount)
    }

    override fun getScreenName(): String {
        return "RelatedEmployeesActivity"
    }

    private fun onNavigateUpClick(view: View) {
        finish()
    }

    private fun handleMembersResult(binding: RelatedEmployeesBinding, result: Resource<List<Member>>) {
        binding.setResource(result)
        // The binding always receives the resource for its status UI, but adapter rows change only
        // on SUCCESS with non-null data, so loading and error states keep the current rows
        // visible.
        if (result.status == ResourceStatus.SUCCESS) {
            result.data?.apply {
                adapter.replaceMembers(this, viewModel.totalCount)
            }
        }
    }

    private fun onEmployeesLoaded(result: List<Member>) {
        adapter.addMembers(result)
    }

    private fun onFollowChanged(result: ListState) {
        adapter.setLoadingMoreState(result)
    }



    /**
     * The page and totalItemCount arguments are ignored; the ViewModel keeps its own page counter.
     */
    inner class MembersPaginationListener(linearLayoutManager: LinearLayoutManager) : EndlessScrollListener(linearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView) {
            viewModel.loadNextPage(organizationId)
        }
    }

    companion object {
        const val MEMBERS = "members"
        const val PAGE = "page"
        const val TOTAL_MEMBERS = "total_members"
        private const val ORGANIZATION_ID = "organization_id"

    }
}
