/*
 * Shows a paged list of profile viewers, whose expected total comes from an intent extra. The view
 * model's profileViews LiveData delivers the first page, and moreProfileViews delivers further
 * pages, which are appended to the adapter. Comparing the adapter's size with that total decides
 * whether loading continues. Loads are started from the first-page observer, the endless scroll
 * listener and the adapter's load-more callback. The loaded list and the current page number are
 * saved across recreation, so a restore skips the first-page request.
 */
package com.calvaria.feat_profile_views

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_profile_views.binding.ProfileListBinding
import com.calvaria.feat_profile_views.di.DaggerProfileViewsComponent
import com.calvaria.model.profile.Profile
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.model.profile2.ProfileView
import com.calvaria.utils.AppUtils
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.custom.EndlessScrollListener
import javax.inject.Inject

class ProfileViewsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ProfileViewModel::class.java]
    }

    /**
     * Read from the intent on each access; a missing extra gives 0, which makes any loaded list
     * count as complete.
     */
    private val profileViewsCount: Int
        get() = intent.getIntExtra("profile_views_count", 0)

    /**
     * Built during field initialisation, but the lambdas reach this and viewModel only when
     * invoked. In order, the callbacks open a profile, open a conversation by profile id, connect,
     * disconnect, and schedule a load-more.
     */
    private val adapter = ProfileViewsAdapter(
        { profile ->
            Navigator.profileIntent(this, profile).run {
                startActivity(this)
            }
        },
        { profile: Profile ->
            startActivity(Navigator.conversationByProfileIntent(this, profile.id))
        },
        { profile: Profile, updateStatus ->
            viewModel.connect(profile, updateStatus)
        },
        { profile: Profile, updateStatus ->
            viewModel.disconnect(profile, updateStatus)
        },
        { viewModel.scheduleLoadMore() }
    )

    override fun injectDependencies() {
        DaggerProfileViewsComponent
            .builder()
            .setContext(this)
            .setAppComponent(CoreComponentLocator.locate(applicationContext))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<ProfileListBinding>(this, ResourceIds.ACTIVITY_PROFILE_LIST)

        setSupportActionBar(binding.mToolbar)
        binding.mToolbar.setNavigationOnClickListener {
            finish()
        }

        // A tap on the bound listener asks the view model to schedule the first-page load again.
        binding.setUser(object : SingleActionListener {
            override fun onTap() {
                viewModel.scheduleLoad()
            }
        })

        viewModel.profileViews.observe(this) { resources ->

            binding.setProfile(resources)

            // Only SUCCESS with non-null data touches the adapter; other statuses just rebind
            // through setProfile. If fewer rows than the total arrived, say 20 of 45, a loading
            // footer is shown and the next page is requested at once.
            if (resources?.status == ResourceStatus.SUCCESS) {
                resources.data?.let {
                    adapter.setProfileViews(it)
                    if (it.size < profileViewsCount) {
                        adapter.setLoadState(ListState.factory.loading())
                        viewModel.loadMoreProfileViews()
                    } else {
                        adapter.setLoadState(ListState.factory.stopped(false))
                    }
                }
            }
        }

        viewModel.moreProfileViews.observe(this) {
            when (it?.status) {
                ResourceStatus.SUCCESS -> {
                    it.data?.let { profileViews ->
                        adapter.addProfileViews(profileViews)
                        // With a total of 45, reaching 40 rows gives true, so further pages stay
                        // allowed, while reaching 45 gives false.
                        val hasMorePages = adapter.profileViews.size < profileViewsCount
                        adapter.setLoadState(ListState.factory.stopped(hasMorePages))
                    }
                }
                ResourceStatus.LOADING ->
                    adapter.setLoadState(ListState.factory.loading())
                // The error footer carries the online-status text from AppUtils, so the user sees
                // a connectivity message instead of a spinner.
                ResourceStatus.ERROR ->
                    adapter.setLoadState(ListState.factory.error(this, AppUtils.getOnlineStatusText(this)))
            }
        }

        binding.mList.adapter = adapter
        // The list's layoutManager must be a non-null LinearLayoutManager, because the listener's
        // constructor casts it and throws otherwise.
        binding.mList.addOnScrollListener(
            ProfileViewsScrollListener(
                this,
                binding.mList.layoutManager
            )
        )

        binding.setBadgeCount(profileViewsCount)

        // Restores only when a list was saved, since onSaveInstanceState skips the key for an
        // empty list; in that case the else branch fetches from scratch.
        if (savedInstanceState != null && savedInstanceState.containsKey("profile_views")) {
            viewModel.currentPage = savedInstanceState.getInt("page")
            // postValue delivers the value to the observer above asynchronously, so restored data
            // goes through the same completeness check as a fresh load.
            viewModel.profileViews.postValue(
                Resource.factory.success(
                    savedInstanceState.getParcelableArrayList<ProfileView>("profile_views") ?: ArrayList()
                )
            )
        } else {
            viewModel.loadProfileViews()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored for an empty list, so recreation finds no profile_views key and loads
        // again instead of restoring an empty page.
        if (adapter.profileViews.isNotEmpty()) {
            outState.putParcelableArrayList("profile_views", adapter.profileViews)
        }
        outState.putInt("page", viewModel.currentPage)
    }

    /**
     * Holds the activity so that scroll-triggered load requests reach its view model.
     */
    class ProfileViewsScrollListener :
        EndlessScrollListener {

        private val activity: ProfileViewsActivity

        constructor(
            activity: ProfileViewsActivity,
            layoutManager: RecyclerView.LayoutManager?
        ) : super(layoutManager as LinearLayoutManager) {
            this.activity = activity
        }

        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView
        ) {
            // The page and totalItemsCount arguments are not used; the view model's
            // loadMoreProfileViews decides what to fetch.
            activity.viewModel.loadMoreProfileViews()
        }
    }

    override fun getScreenName() = "ProfileViewsActivity"

    companion object
}
