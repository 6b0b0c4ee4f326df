/*
 * Shows a profile's connections as a paged list, with a count title and an invite action on the
 * user's own profile. onCreate binds the layout and wires the adapter. It then observes two
 * view-model streams: firstConnections replaces the list, and moreConnections appends pages and
 * drives the footer state. Both streams, and the scroll listener, compare the loaded size with the
 * connection_count extra to decide whether another page is wanted. The loaded list and the page
 * number are saved and restored, so a recreated activity skips the first fetch.
 */
package com.calvaria.connections

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.R
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.base.ActivityInjectorBase
import com.calvaria.base.ViewModelFactory
import com.calvaria.binding.ListFragmentBinding
import com.calvaria.core.deeplink.Navigator
import com.calvaria.feat_member_invite.InviteLauncher
import com.calvaria.inbox.conversation.ConversationActivity
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.custom.EndlessScrollListener
import javax.inject.Inject

/**
 * Activity to show whole list of connections.
 */
class ConnectionsActivity : ActivityInjectorBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferencesManager: BasePreferencesManager

    @Inject
    lateinit var memberInviteManager: InviteLauncher

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    /**
     * Lazy, so viewModelFactory must already be injected when the view model is first read.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ConnectionsViewModel::class.java)
    }

    /**
     * Callbacks in order: open the tapped member's profile, open a conversation with that member,
     * and request the next page. Lazy, so isOwnProfile, which reads the injected preferences, is
     * evaluated on first use.
     */
    private val adapter by lazy {
        ConnectionsAdapter(
            isOwnProfile,
            { startActivity(Navigator.memberProfileFromProfile(this, it)) },
            { startActivity(ConversationActivity.newIntent(this, it.id)) },
            { viewModel.scheduleMorePage(profileId) }
        )
    }

    /**
     * A missing extra gives 0, so no first page is ever treated as incomplete and the footer stops
     * at once.
     */
    private val connectionCount
        get() = intent.getIntExtra("connection_count", 0)

    private val profileId
        get() = intent.getLongExtra("profile_id", 0)

    /**
     * If profile_id is missing, 0 is compared with the stored device id.
     */
    private val isOwnProfile
        get() = profileId == preferencesManager.devicePreferences.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ListFragmentBinding = DataBindingUtil.setContentView(this, R.layout.activity_connections)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The count is both the plural selector and the format argument; for example, 3 picks the
        // plural form and fills in 3.
        binding.setTitle(resources.getQuantityString(
            if (isOwnProfile) R.plurals.my_number_of_connections else R.plurals.number_of_connections,
            connectionCount, connectionCount
        ))

        // Retry from the load-result view starts the first page again.
        binding.setAdapterItem(object : SingleActionListener {
            override fun onTap() {
                viewModel.scheduleFirstPage(profileId)
            }
        })

        // On success the list is replaced; with 20 loaded of 45, the footer shows loading and the
        // next page is fetched right away, while 45 of 45 stops it.
        viewModel.firstConnections.observe(this) {
            binding.setLoadResult(it)
            if (it?.status == ResourceStatus.SUCCESS) {
                it.data?.let { connections ->
                    adapter.setConnections(connections)
                    if (connections.size < connectionCount) {
                        adapter.setLoadingMoreState(ListState.factory.loading())
                        viewModel.loadMoreConnections(profileId)
                    } else {
                        adapter.setLoadingMoreState(ListState.factory.stopped(false))
                    }
                }
            }
        }

        viewModel.moreConnections.observe(this) {
            when (it?.status) {
                ResourceStatus.SUCCESS -> {
                    // canLoadMore uses the size after appending, so 40 plus 5 of 45 gives
                    // stopped(false).
                    it.data?.let { connections ->
                        adapter.addConnections(connections)
                        val canLoadMore = adapter.connections.size < connectionCount
                        adapter.setLoadingMoreState(ListState.factory.stopped(canLoadMore))
                    }
                }
                ResourceStatus.LOADING -> {
                    adapter.setLoadingMoreState(ListState.factory.loading())
                }
                ResourceStatus.ERROR -> {
                    adapter.setLoadingMoreState(ListState.ListStateFactory.`error$default`(ListState.factory, this, null, 2, null))
                }
            }
        }

        binding.list.adapter = adapter
        val list = binding.list
        // The listener casts the layout manager, so the list must use a LinearLayoutManager.
        list.addOnScrollListener(ConnectionsScrollListener(this, list.layoutManager))

        binding.setCount(connectionCount)
        binding.setEnabled(isOwnProfile)
        // The invite is logged only when the launcher hands back an intent, just before it is
        // started.
        binding.setConnections(object : ActionCallback {
            override fun run() {
                memberInviteManager.startInvite { intent ->
                    analyticsModule.logMemberGetMemberInvite("my_connections")
                    startActivity(intent)
                }
            }
        })

        // The "connections" key exists only when a non-empty list was saved; restored data goes
        // through firstConnections, so the observer above rebuilds the adapter and may fetch more.
        if (savedInstanceState == null || !savedInstanceState.containsKey("connections")) viewModel.loadFirstPage(profileId)
        else {
            viewModel.currentPage = savedInstanceState.getInt("page")
            viewModel.firstConnections.setValue(
                Resource.factory.success(
                    savedInstanceState.getParcelableArrayList("connections")
                        ?: ArrayList()
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // An empty list is not saved, so recreating the activity with nothing loaded fetches the
        // first page again.
        if (adapter.connections.isNotEmpty()) outState.putParcelableArrayList("connections", ArrayList(adapter.connections))
        outState.putInt("page", viewModel.currentPage)
    }

    override fun getScreenName(): String = "ConnectionsActivity"

    companion object

    // Custom scroll listener to handle loading on scrolled down
    class ConnectionsScrollListener(
        private val activity: ConnectionsActivity,
        lm: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(lm as LinearLayoutManager) {

        /**
         * The request is made only while fewer items are loaded than the expected connection
         * count.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            if (totalItemsCount < activity.connectionCount)
                activity.viewModel.loadMoreConnections(activity.profileId)
        }
    }
}
