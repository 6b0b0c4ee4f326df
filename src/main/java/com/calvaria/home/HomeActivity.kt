/*
 * Runs the signed-in home screen: it sends logged-out users to the splash screen, then shows four
 * tab fragments in a NonScrollingViewPager that the bottom navigation switches between, with a
 * side drawer and toolbar around them. HomeViewModel LiveData drives the profile checks, badges
 * and drawer icon, while incoming intents pick the starting tab and can push a job dashboard or
 * member directory fragment on the back stack above the pager. Feed interactions arrive as RxBus
 * events that open share and post-option sheets, full-screen image viewers and other screens.
 * onCreate must call setupViewPager before selecting a tab, because selecting a tab sets the pager
 * page and looks up fragments by index.
 */
package com.calvaria.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.drawable.ProgressBarDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.calvaria.CalvariaApplication
import com.calvaria.R
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.binding.HomeBinding
import com.calvaria.connectivity.ConnectivityManager
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.core.deeplink.Navigator as IntentFactory
import com.calvaria.core.deeplink.DeepLinkMatcher.isConnectionRequestsLink
import com.calvaria.core.deeplink.DeepLinkMatcher.isJobDashboardLink
import com.calvaria.core.deeplink.DeepLinkMatcher.isMemberDirectoryAction
import com.calvaria.core.feedback.AppFeedbackSheet
import com.calvaria.core.share.ShareBottomSheet
import com.calvaria.feat_account_deactivation.AccountReactivationFragment
import com.calvaria.feat_advice.list.AdvicesFragment
import com.calvaria.feat_advice.list.AdvicesViewModel
import com.calvaria.feat_course_dashboard.CourseDashboardFragment
import com.calvaria.feat_home.HomeViewModel
import com.calvaria.feat_home.HomeViewModelFactory
import com.calvaria.feat_inbox.inbox.InboxFragment
import com.calvaria.feat_job_dashboard.JobDashboardComponent
import com.calvaria.feat_member_directory.MemberDirectoryFragment
import com.calvaria.feat_newsfeed.linkify.NewsTextFormatter
import com.calvaria.feat_post_registration_application.PostRegistrationFragment
import com.calvaria.feat_post_registration_save_job.PostRegistrationSaveJobDialog
import com.calvaria.homedrawer.DrawerPresenter
import com.calvaria.invite.dialog.LoginAfterInviteDialog
import com.calvaria.invite.dialog.PendingConnectionAfterInviteDialog
import com.calvaria.invite.dialog.SignUpAfterInviteDialog
import com.calvaria.jobsearch.result.JobSearchResultFragment
import com.calvaria.lib_braze.InAppFeedbackReceiver
import com.calvaria.lib_braze.UserIdListener
import com.calvaria.lib_fdl.DynamicLinks
import com.calvaria.lib_remote_config.RemoteConfigFetcher
import com.calvaria.logout.LogoutManager
import com.calvaria.mainfeed.MainFeedFragment
import com.calvaria.model.album.AlbumItem
import com.calvaria.model.attendee.Event
import com.calvaria.model.news.News
import com.calvaria.model.notification2.UnreadCount
import com.calvaria.model.profile.Profile
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.model.share.ShareTarget
import com.calvaria.model.state.SyncState
import com.calvaria.postactions.PostAction
import com.calvaria.postactions.PostSystemActionsBottomSheet
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.rxbus.RxBus
import com.calvaria.rxbus.LifecycleRxBus
import com.calvaria.rxbus.events.NewsEvent
import com.calvaria.rxbus.event.album.AlbumEvent
import com.calvaria.rxbus.event.album.AlbumItemEvent
import com.calvaria.rxbus.event.feed.LikePostFailEvent
import com.calvaria.rxbus.event.feed.NewsAddedEvent
import com.calvaria.rxbus.event.feed.NewsRemovedEvent
import com.calvaria.rxbus.event.feed.NewsSaveEvent
import com.calvaria.rxbus.event.feed.NewsToggleEvent
import com.calvaria.rxbus.event.feed.NewsTypeEvent
import com.calvaria.rxbus.event.feed.NewsViewEvent
import com.calvaria.rxbus.event.feed.ProfileEvent
import com.calvaria.rxbus.events.ChannelEvent
import com.calvaria.rxbus.event.feed.NewsShareEvent
import com.calvaria.rxbus.event.timestamp.TimestampEvent
import com.calvaria.tracking.adjust.AdjustAttributionProvider
import com.calvaria.ui.custom.feed.AlbumItemView
import com.calvaria.ui.custom.feed.NewsItemView
import com.calvaria.ui.custom.view_pager.NonScrollingViewPager
import com.calvaria.ui.custom.view_pager.TitledFragmentPagerAdapter
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.ui.transition.TransitionUtils
import com.calvaria.utils.ImageCompressor
import com.calvaria.utils.badge.BadgeHelper
import com.calvaria.utils.toUriWithScheme
import com.calvaria.utils.screen.ScreenInfo
import com.calvaria.utils.showDialogFragment
import com.hwangjr.rxbus.annotation.Subscribe
import com.stfalcon.frescoimageviewer.ImageViewer
import javax.inject.Inject

/**
 * Subscribes to the bus from its constructor and receives in-app feedback text through
 * InAppFeedbackReceiver.
 */
class HomeActivity : BaseActivity(), InAppFeedbackReceiver {

    /**
     * Filled by injectDependencies and read by both lazy view models below, so neither view model
     * may be touched before injection has run.
     */
    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory

    /**
     * Created on first access and scoped to this activity, so the same instance and its LiveData
     * values survive configuration changes.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    /**
     * Comes from the same factory as viewModel and is observed only to set the advice tab badge.
     */
    private val adviceViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AdvicesViewModel::class.java)
    }

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    @Inject
    lateinit var preferencesManager: BasePreferencesManager

    @Inject
    lateinit var brazeHelper: UserIdListener

    @Inject
    lateinit var adjustManager: AdjustAttributionProvider

    @Inject
    lateinit var firebaseDynamicLinksManager: DynamicLinks

    @Inject
    lateinit var logoutManager: LogoutManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigFetcher

    override fun injectDependencies() {
        CalvariaApplication.calvariaComponent.inject(this)
    }

    override fun getScreenName(): String = "HomeActivity"

    /**
     * Shows each feedback text in a new AppFeedbackSheet under the tag "app_feedback_sheet".
     */
    override fun onInAppFeedback(text: String) {
        AppFeedbackSheet.Companion(null).newInstance(text).show(supportFragmentManager, "app_feedback_sheet")
    }

    /**
     * Holds the tab fragments in the order setupViewPager adds them. Every getFragmentAt lookup
     * here goes through HomeTabIndexMapper, so that mapping and the add order have to agree.
     */
    private val pagerAdapter by lazy { TitledFragmentPagerAdapter(supportFragmentManager) }
    private val newsActionListener = object : NewsItemView.NewsInteractions {

        override fun onBookmarkClick(news: News) {
            RxBus.bus.post(ChannelEvent(news, ShareTarget.calvaria))
        }

        // Opens the profile directly, without going through the bus.
        override fun onAuthorClick(profile: Profile) {
            startActivity(IntentFactory.profileIntent(this@HomeActivity, profile))
        }

        override fun onShareClick(news: News) {
            RxBus.bus.post(NewsShareEvent(news))
        }

        override fun onCommentClick(news: News) {
            RxBus.bus.post(NewsViewEvent(news))
        }

        // Posts a toggle event with true for this news.
        override fun onLikeClick(news: News) {
            RxBus.bus.post(NewsToggleEvent(news, true))
        }
    }

    /**
     * Set to the overlay of the news image viewer while it is open and cleared by that viewer's
     * dismiss listener. onLikePostFailEvent uses it to find the news that is shown.
     */
    private var currentNewsView: NewsItemView? = null
    /**
     * Holds the most recent viewer opened by onOpenAlbumDetailsEvent or onImageViewEvent. Profile,
     * post-details and share events close it before moving on.
     */
    private var imageViewer: ImageViewer? = null
    /**
     * A single sheet that is reused for every share. Its callback posts ChannelEvent, and
     * onShareChannelChosenEvent dismisses the sheet when that event arrives.
     */
    private var shareSheet = ShareBottomSheet.companion.create(true, false) { share, shareTarget ->
        RxBus.bus.post(ChannelEvent(share, shareTarget))
    }
    /**
     * A single reused instance. onShowSystemActionsPostEvent checks isAdded so it is never shown
     * twice at once.
     */
    private val systemActionsSheet = PostSystemActionsBottomSheet.companion.newInstance()

    /**
     * Assigned in onCreate after the binding. When onCreate finishes early for a logged-out user,
     * this field and binding stay unset. Android then goes straight to onDestroy after finish() in
     * onCreate, so onResume never reads them.
     */
    private lateinit var drawerManager: DrawerPresenter

    private lateinit var binding: HomeBinding

    /**
     * The four pages of the home pager. tabFromId and tabToId convert between these values and
     * bottom navigation item ids.
     */
    enum class Tab {
        JOB_DASHBOARD,
        INBOX,
        ADVICES,
        COURSES
    }

    init {
        lifecycle.addObserver(LifecycleRxBus(subscriber = this))
    }

    /**
     * Results for request code 1001 go to the fragment at the JOB_DASHBOARD index. The as? cast
     * makes this do nothing when that fragment is not a MainFeedFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            (pagerAdapter.getFragmentAt(HomeTabIndexMapper.INSTANCE.toIndex(Tab.JOB_DASHBOARD)) as? MainFeedFragment)?.onNewsActivityResult(
                resultCode,
                data
            )
        }
    }

    /**
     * Back first pops any fragment stacked over the pager, then returns to the job dashboard tab,
     * and only then closes the activity. For example, on Inbox with the member directory open, the
     * first back removes the directory, the second switches to the job dashboard tab and the third
     * finishes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.popBackStackImmediate()) return
        val currentTab = getCurrentTabFromBar()
        if (currentTab != Tab.JOB_DASHBOARD) {
            binding.bottomNav.selectedItemId = tabToId(Tab.JOB_DASHBOARD)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The exit transition is set before super.onCreate runs.
        TransitionUtils.setExitTransition(this)
        super.onCreate(savedInstanceState)

        // The attribution is passed as a string, or as null when there is none.
        analyticsModule.setAdjustAttribution(adjustManager.attribution?.toString())

        // check if the user is logged in first
        if (!preferencesManager.sessionPreferences.isLoggedIn) {
            // Leaves before setContentView runs, so nothing below it touches the layout of a
            // logged-out user.
            startActivity(IntentFactory.splashIntent(this, true))
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        // Each time the connectivity callback fires, the profile is reloaded only if the last
        // profile load ended in ERROR. The value passed to the callback is ignored.
        lifecycle.addObserver(ConnectivityManager(this, { _ ->
            if (viewModel.profileState.value?.status == ResourceStatus.ERROR) {
                viewModel.loadProfile()
            }
        }))

        setSupportActionBar(binding.toolbar)
        // The up button acts as the drawer toggle: onOptionsItemSelected opens the drawer for
        // android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The plain icon is shown only when the unread counts are known and add up to zero. Before
        // the first count arrives, the value is null, so let gives null, null == true is false,
        // and the icon with a dot is shown. updateDrawerIcon keeps the icon up to date after that.
        supportActionBar?.setHomeAsUpIndicator(
            if (viewModel.unreadCountState.value?.let { it.notifications + it.messages == 0 } == true)
                R.drawable.ic_menu_grey_33
            else R.drawable.ic_menu_with_dot
        )

        // The callback lets the drawer close itself after an entry is chosen.
        drawerManager = DrawerPresenter(this, binding.drawerBinding) {
            closeDrawer()
        }

        // Setting bottomNav.selectedItemId from code also runs this listener, which is how
        // onCreate, onNewIntent and onBackPressed change pages. Both overlay stacks are popped by
        // name, including their own entries, so the job dashboard or member directory never stays
        // above the page that was just selected.
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            supportFragmentManager.popBackStack("job_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.popBackStack("member_directory", FragmentManager.POP_BACK_STACK_INCLUSIVE)

            // An unknown item id falls back to page 0.
            binding.viewPager.currentItem = when (item.itemId) {
                R.id.advices_tab -> HomeTabIndexMapper.INSTANCE.toIndex(Tab.ADVICES)
                R.id.courses_tab -> HomeTabIndexMapper.INSTANCE.toIndex(Tab.COURSES)
                R.id.inbox_tab -> HomeTabIndexMapper.INSTANCE.toIndex(Tab.INBOX)
                R.id.job_dashboard_tab -> HomeTabIndexMapper.INSTANCE.toIndex(Tab.JOB_DASHBOARD)
                else -> 0
            }
            // binding.tab still holds the previous tab at this point, so a match means the user
            // tapped the tab that is already selected. That fragment is then told it was
            // reselected, if it implements ScreenInfo.
            val tab = tabFromId(item.itemId)
            if (binding.tab == tab) {
                (pagerAdapter.getFragmentAt(HomeTabIndexMapper.INSTANCE.toIndex(tab)) as? ScreenInfo)?.onTabReselected()
            }
            binding.tab = tab
            // The toolbar title is chosen by item id, and the news feed title is used for any id
            // not listed.
            binding.setTitle(getString(
                when (item.itemId) {
                    R.id.advices_tab -> R.string.home_tab_title_advice_section
                    R.id.courses_tab -> R.string.home_tab_title_courses
                    R.id.inbox_tab -> R.string.home_drawer_inbox
                    R.id.job_dashboard_tab -> R.string.organization_profile_jobs_tab_title
                    else -> R.string.home_tab_title_news_feed
                }
            ) + if ("prod" != "prod") " - dev-prod" else "")

            // Every Tab has a screen name, so each selection logs exactly one screen view.
            val screen = when (tabFromId(item.itemId)) {
                Tab.JOB_DASHBOARD -> "view_main_dashboard"
                Tab.INBOX -> "view_inbox"
                Tab.ADVICES -> "view_advices"
                Tab.COURSES -> "view_courses"
            }
            analyticsModule.logScreenView(screen, null, null, null)

            // Opening the advice tab sets its badge count to 0, clearing the badge that the advice
            // observer sets.
            if (tabFromId(item.itemId) == Tab.ADVICES) {
                logger().d("removing badge on advice")
                BadgeHelper.setBadge(
                    binding.bottomNav.getChildAt(0) as? BottomNavigationMenuView,
                    HomeTabIndexMapper.INSTANCE.toIndex(Tab.ADVICES),
                    0
                )
            }

            // Returning true tells the bottom navigation to show the item as selected.
            true
        }

        binding.setFilter(object : SingleActionListener {
            override fun onTap() {
                viewModel.retryProfile()
            }
        })

        // The course search screen opens with a shared-element transition from the floating action
        // button. onSearchClick logs the tab it came from, for example "home_tab_inbox" while
        // Inbox is selected, before opening the user's own profile.
        binding.setActions(object : HomeActionsListener {
            override fun onCourseSearchClick() {
                val intent = IntentFactory.courseSearchIntent(this@HomeActivity)
                TransitionUtils.startWithSharedElement(
                        this@HomeActivity,
                    intent,
                        binding.fab,
                    "course_search_fab_transition"
                    )
            }

            override fun onSearchClick() {
                analyticsModule.logGoToMyProfile("home_tab_" + getCurrentTabFromBar().name.toLowerCase())
                startActivity(IntentFactory.myProfileIntent(this@HomeActivity))
            }
        })

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            // Each time the drawer opens, it logs the event and refreshes the in-app feedback
            // entry. The other drawer callbacks do nothing.
            override fun onDrawerOpened(drawerView: View) {
                analyticsModule.logOpenHomeDrawer()
                drawerManager.refreshInAppFeedback()
            }
        })

        // Every profile state, loading and error included, goes to onUserLoaded.
        viewModel.profileState.observe(this) {
            onUserLoaded(it)
        }
        // unreadCountState has two observers: this one updates the drawer and its icon, and the
        // one below sets the inbox badge from the message count only.
        viewModel.unreadCountState.observe(this) {
            updateDrawerIcon(it)
        }

        // The advice badge is set to 1 only for a successful load with data, and only when
        // setLatestArticleId returns true for that advice's id.
        adviceViewModel.advice.observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let {
                    if (preferencesManager.userPreferences.setLatestArticleId(it.id.toLong())) {
                        BadgeHelper.setBadge(
                            binding.bottomNav.getChildAt(0) as? BottomNavigationMenuView,
                            HomeTabIndexMapper.INSTANCE.toIndex(
                                Tab.ADVICES
                            ),
                            1
                        )
                    }
                }
            }
        }

        // The inbox badge shows the message count. Notifications are counted only in the drawer
        // icon.
        viewModel.unreadCountState.observe(this) {
            BadgeHelper.setBadge(
                binding.bottomNav.getChildAt(0) as? BottomNavigationMenuView,
                HomeTabIndexMapper.INSTANCE.toIndex(Tab.INBOX),
                it.messages
            )
        }

        // After recreation, the saved counts are posted straight away instead of being loaded
        // again. A key is present only if the count had data when onSaveInstanceState ran, so a
        // missing key falls back to loading.
        if (savedInstanceState != null && savedInstanceState.containsKey("saved_job_count")) {
            viewModel.jobCountState.postValue(Resource.factory.success(savedInstanceState.getInt("saved_job_count")))
        } else {
            viewModel.loadJobCount()
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("applied_job_count")) {
            viewModel.appliedJobCountState.postValue(Resource.factory.success(savedInstanceState.getInt("applied_job_count")))
        } else {
            viewModel.loadAppliedJobCount()
        }

        // Must come before the tab selection below, because that selection sets
        // viewPager.currentItem and the listener looks up fragments by index.
        setupViewPager(binding.viewPager)

        // showJobDashboard runs only on a fresh start, because after recreation the
        // FragmentManager restores any overlay fragments that were already on its back stack.
        val initialTab = getInitialTab(savedInstanceState)
        binding.bottomNav.selectedItemId = tabToId(initialTab)
        if (savedInstanceState == null) showJobDashboard(intent)

        refreshIfNeeded()

        // At most one post-registration dialog is shown here: the save-job check runs only when
        // the job-application check returns false. Both dialog listeners add one to a known
        // saved-job count, so 3 becomes 4; when the count has no data yet, they leave it alone.
        if (!preferencesManager.settingsPreferences.hasCheckedPostRegistration()) {
            if (preferencesManager.settingsPreferences.consumeRegisterFromJobApplication()) {
                showDialogFragment(
                    PostRegistrationFragment.Companion(null).newInstance(
                        preferencesManager.settingsPreferences.registeredJobDetails,
                        object : PostRegistrationFragment.Listener {
                            override fun onDismissed() {
                                viewModel.jobCountState.value?.data?.let {
                                    viewModel.jobCountState.postValue(Resource.factory.success(it + 1))
                                }
                            }

                            override fun onSubmitted(url: String) {
                                analyticsModule.logOpenCustomTabs("job_post_registration", url)
                                // The external application URL opens in a custom tab, after the
                                // opening is logged with the "job_post_registration" label.
                                openCustomTab(getExternalJobApplicationIntent(url), url.toUriWithScheme())
                            }
                        }
                    ),
                    "post_registration_external_application_dialog"
                )
            } else if (preferencesManager.settingsPreferences.consumeRegisterFromSaveJob(true)) {
                showDialogFragment(
                    PostRegistrationSaveJobDialog.companion.newInstance(
                        preferencesManager.settingsPreferences.jobId,
                        object : PostRegistrationSaveJobDialog.OnJobSavedListener {
                            override fun onJobSaved() {
                                viewModel.jobCountState.value?.data?.let {
                                    viewModel.jobCountState.postValue(Resource.factory.success(it + 1))
                                }
                                // The saved jobs badge is turned on only after the user saves the
                                // job. If the dialog is dismissed without saving, it is left unset.
                                preferencesManager.settingsPreferences.setShowSavedJobsBadge(true)
                                (pagerAdapter.getFragmentAt(HomeTabIndexMapper.INSTANCE.toIndex(Tab.JOB_DASHBOARD)) as? JobDashboardComponent)
                                    ?.refreshSavedJobs()
                            }
                        }
                    ),
                    "post_registration_save_job_dialog"
                )
            }
        }

        // The email is validated only when the intent has this action and carries a non-null token
        // extra.
        if (intent.action == "action.email_validation.open") {
            intent.apply {
                if (hasExtra("email_validation_token")) {
                    getStringExtra("email_validation_token")?.let { it -> viewModel.validateEmail(it) }
                }
            }
        }
    }

    /**
     * setIntent makes getIntent return the new intent from now on. The tab is selected first, so
     * the bottom navigation listener has already cleared older overlays when showJobDashboard adds
     * a new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        binding.bottomNav.selectedItemId = tabToId(tabFromIntent(intent))
        showJobDashboard(intent)
    }

    /** jobDashboardIntent and the dashboard links open the job dashboard over the Jobs tab's search page (whose back leads here). */
    private fun showJobDashboard(intent: Intent) {
        // memberDirectoryIntent and connectionRequestsIntent (their actions and links) open the member directory over the Inbox tab
        if (isMemberDirectoryAction(intent) || isConnectionRequestsLink(intent)) supportFragmentManager.beginTransaction().replace(R.id.job_dashboard_container, MemberDirectoryFragment.newInstance(intent.getStringExtra("keyword"), isConnectionRequestsLink(intent)), "member_directory").addToBackStack("member_directory").commit()
        // The member directory step above does not return, so an intent that matches both checks
        // puts the job dashboard on top of the member directory.
        if (intent.action != "action.job_dashboard.open" && !isJobDashboardLink(intent)) return
        // The back stack name "job_dashboard" is the one the bottom navigation listener pops, so
        // switching tabs removes this fragment.
        supportFragmentManager.beginTransaction().replace(R.id.job_dashboard_container, JobDashboardComponent.newInstance(), "job_dashboard").addToBackStack("job_dashboard").commit()
    }

    /**
     * The unread count and both job counts are fetched again on every resume. The profile is
     * refreshed only when no load is already running, which avoids starting a second request.
     * Since onResume runs on the main thread, runOnUiThread runs the refresh at once.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchUnreadCount()
        viewModel.refreshAppliedJobCount()
        viewModel.refreshJobCount()

        if (viewModel.profileState.value?.status != ResourceStatus.LOADING) {
            runOnUiThread {
                refreshIfNeeded()
            }
        }

        drawerManager.reloadInAppFeedback()
    }

    /**
     * Saves the selected item id, and each job count only when it has data, matching the
     * containsKey checks in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_tab_id", binding.bottomNav.selectedItemId)
        viewModel.jobCountState.value?.data?.apply {
            outState.putInt("saved_job_count", this)
        }
        viewModel.appliedJobCountState.value?.data?.apply {
            outState.putInt("applied_job_count", this)
        }
    }

    /**
     * After recreation, getInt returns 0 when the key is missing, and that case opens
     * JOB_DASHBOARD.
     */
    private fun getInitialTab(savedInstanceState: Bundle?): Tab {
        return if (savedInstanceState == null) {
            tabFromIntent(intent)
        } else {
            val id = savedInstanceState.getInt("selected_tab_id")
            if (id == 0) Tab.JOB_DASHBOARD else tabFromId(id)
        }
    }

    private fun getCurrentTabFromBar(): Tab {
        return tabFromId(binding.bottomNav.selectedItemId)
    }

    /**
     * Any id not listed, including 0, is treated as JOB_DASHBOARD.
     */
    private fun tabFromId(id: Int): Tab {
        return when (id) {
            R.id.advices_tab -> Tab.ADVICES
            R.id.courses_tab -> Tab.COURSES
            R.id.inbox_tab -> Tab.INBOX
            R.id.job_dashboard_tab -> Tab.JOB_DASHBOARD
            else -> Tab.JOB_DASHBOARD
        }
    }

    private fun tabToId(tab: Tab): Int {
        return when (tab) {
            Tab.JOB_DASHBOARD -> R.id.job_dashboard_tab
            Tab.INBOX -> R.id.inbox_tab
            Tab.ADVICES -> R.id.advices_tab
            Tab.COURSES -> R.id.courses_tab
        }
    }

    /**
     * The checks run in a fixed order and the first match wins. A job dashboard link picks
     * JOB_DASHBOARD, a connection requests link or a member directory action picks INBOX, and any
     * other intent is left to HomeTabResolver.
     */
    private fun tabFromIntent(intent: Intent): Tab {
        if (isJobDashboardLink(intent)) {
            return Tab.JOB_DASHBOARD
        } else if (isConnectionRequestsLink(intent)) {
            return Tab.INBOX
        } else if (isMemberDirectoryAction(intent)) {
            return Tab.INBOX
        }
        return HomeTabResolver.INSTANCE.resolveTab(intent)
    }

    /**
     * Runs once the profile is complete and active, either from onUserLoaded or after
     * reactivation. It links the user id in preferences and analytics, stores the full profile,
     * and refreshes the feed adapter if that tab holds a MainFeedFragment. Its invite link and
     * invite dialog steps guard themselves against running more than once.
     */
    private fun handleProfileLoaded(profile: Profile) {
        handleFdlLink(profile)
        handleInvitation(profile)
        brazeHelper.setUserId(profile.id)
        preferencesManager.devicePreferences.saveFullProfile(profile)
        analyticsModule.setUserId(profile.id)
        analyticsModule.setSchool(profile.premiumSchools.firstOrNull()?.name)
        analyticsModule.setProfileType(profile.type.name)
        (pagerAdapter.getFragmentAt(HomeTabIndexMapper.INSTANCE.toIndex(Tab.JOB_DASHBOARD)) as? MainFeedFragment)
            ?.refreshAdapter()
    }

    /**
     * Acts only once, for users who came from an invite: markPostInviteDialogSeen runs at the end
     * even when the login dialog is still waiting for fetchInviterProfile to finish. A profile
     * that is not full gets the pending-connection dialog. A full profile gets the login dialog or
     * the sign-up dialog, depending on isSignedUp.
     */
    private fun handleInvitation(profile: Profile) {
        if (!preferencesManager.sessionPreferences.isPostInviteDialogSeen && preferencesManager.sessionPreferences.isFromInvite) {
            val inviterProfile = preferencesManager.sessionPreferences.inviterProfile
            if (!profile.isFullProfile()) {
                PendingConnectionAfterInviteDialog.newInstance(
                    inviterProfile
                ).show(supportFragmentManager, "pending_connection_after_invite_dialog")
            } else {
                if (!preferencesManager.sessionPreferences.isSignedUp) {
                    viewModel.fetchInviterProfile(inviterProfile.id) {
                        LoginAfterInviteDialog.newInstance(inviterProfile)
                            .show(supportFragmentManager, "login_after_invite_dialog")
                    }
                } else if (preferencesManager.sessionPreferences.isSignedUp) {
                    SignUpAfterInviteDialog.newInstance(inviterProfile)
                        .show(supportFragmentManager, "sign_up_after_invite_dialog")
                }
            }
            analyticsModule.logViewMainFeedAfterInvite(
                if (preferencesManager.sessionPreferences.isSignedUp) {
                    "sign_up"
                } else {
                    "log_in"
                },
                profile.isFullProfile(),
                preferencesManager.sessionPreferences.inviterProfile.id
            )
            preferencesManager.sessionPreferences.markPostInviteDialogSeen()
        }
    }

    /**
     * Requests a short invite link only while no link is stored. Success stores the link as a
     * string; failure does nothing, so the next profile load tries again.
     */
    private fun handleFdlLink(profile: Profile) {
        if (preferencesManager.sessionPreferences.inviteLink.isBlank()) {
            firebaseDynamicLinksManager.createShortLink(
                profile.id,
                profile.firstName,
                profile.lastName,
                profile.avatar,
                {
                    preferencesManager.sessionPreferences.setInviteLink(it.toString())
                },
                { }
            )
        }
    }

    /**
     * A cached user with a non-zero id and accepted terms is posted as a success straight away, so
     * the screen fills in before loadProfile(false) runs. Any other cached user goes through a
     * plain loadProfile().
     */
    private fun refreshIfNeeded() {
        val preferencesProfile = preferencesManager.devicePreferences.user

        if (preferencesProfile.id != 0L && preferencesProfile.termsAccepted == true) {
            viewModel.profileState.postValue(Resource.factory.success(preferencesProfile))
            viewModel.loadProfile(false)
        } else {
            viewModel.loadProfile()
        }
    }

    /**
     * The binding gets every resource, but only a success with data is routed on. Terms that are
     * false or null lead to registration, and the activity closes. isActive == false shows the
     * reactivation sheet, where a null isActive does not. A registrationStep of SyncState.done
     * completes the load. Any other step opens post-registration and closes the activity.
     */
    private fun onUserLoaded(profileResource: Resource<Profile>) {
        binding.setResource(profileResource)
        if (profileResource.status == ResourceStatus.SUCCESS) {
            profileResource.data?.apply {
                binding.setSummary(this)
                if (termsAccepted != true) {
                    startActivity(
                        IntentFactory.registerIntent(
                            this@HomeActivity,
                            if (firstName.isNotBlank()) firstName else lastName,
                            schoolPreregistered == true
                        )
                    )
                    finish()
                } else if (isActive == false) {
                    AccountReactivationFragment.Companion(null)
                        .newInstance(
                            { handleProfileLoaded(this) },
                            {
                                // Declining reactivation logs out without the flag set. The
                                // callback then clears the analytics login state and returns to
                                // the splash screen.
                                logoutManager.logout(this@HomeActivity, false) {
                                    analyticsModule.setIsLoggedIn(false)
                                    logoutManager.navigateToSplash(this@HomeActivity)
                                }
                            }
                        )
                        .show(supportFragmentManager, "account_deactivated")
                } else if (registrationStep == SyncState.done) {
                    handleProfileLoaded(this)
                } else {
                    startActivity(
                        IntentFactory.postRegistrationIntent(
                            this@HomeActivity,
                            registrationStep
                        )
                    )
                    finish()
                }
            }
        }
    }

    /**
     * The add order sets the page indexes: 0 job search, 1 inbox, 2 advices, 3 courses.
     */
    private fun setupViewPager(viewPager: NonScrollingViewPager) {
        pagerAdapter.apply {
            addFragment(JobSearchResultFragment.newInstance(), getString(R.string.home_tab_main_dashboard))
            addFragment(InboxFragment.companion.newInstance(), getString(R.string.home_drawer_inbox))
            addFragment(AdvicesFragment.Companion(null).newInstance(), getString(R.string.home_tab_title_advice_section))
            addFragment(CourseDashboardFragment.Companion(null).newInstance(), getString(R.string.home_tab_title_courses))
        }

        viewPager.adapter = pagerAdapter
    }

    private fun openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    /**
     * The dot icon is shown whenever messages plus notifications is not zero, for example 2 + 0.
     */
    private fun updateDrawerIcon(unreadCount: UnreadCount) {
        drawerManager.updateUnreadCount(unreadCount)
        supportActionBar?.setHomeAsUpIndicator(
            if (unreadCount.messages + unreadCount.notifications != 0)
                R.drawable.ic_menu_with_dot
            else R.drawable.ic_menu_grey_33
        )
    }

    /**
     * Called from the show listener, because AlertDialog.getButton returns null until the dialog
     * has been shown. The confirm button gets the error color and cancel gets the primary color.
     */
    private fun styleDeleteDialogButtons(dialog: AlertDialog, context: Context, dlg: DialogInterface) {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.error_100))

        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.primary_100))
    }

    /**
     * The toolbar home button opens the drawer; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            openDrawer()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Subscribe
    fun onOpenAlbumEvent(item: AlbumEvent) {
        // Logs the album opening with the "news_feed" source, then opens the album details.
        analyticsModule.logGoToAlbum(item.album.albumId, "news_feed")
        startActivity(IntentFactory.albumDetailsIntent(this, item.album))
    }

    /**
     * createIntent adds FLAG_ACTIVITY_CLEAR_TOP, so if an instance is already in the task, the
     * activities above it are finished.
     */
    companion object Navigator {
        fun createIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    @Subscribe
    fun onOpenProfileEvent(event: ProfileEvent) {
        // The image viewer is closed before the profile opens, so the profile does not appear
        // under it.
        imageViewer?.onDismiss()
        startActivity(IntentFactory.profileIntent(this, event.profile))
    }

    @Subscribe
    fun onPostDetailsEvent(event: NewsViewEvent) {
        // Here a post-details event only closes the image viewer.
        imageViewer?.onDismiss()
    }

    @Subscribe
    fun onShareNewsEvent(event: NewsShareEvent) {
        imageViewer?.onDismiss()
        // A second share event while the sheet is showing is ignored. The news is handed to the
        // sheet after show is called.
        if (shareSheet.isAdded) return
        analyticsModule.logOpenShareNews(event.news.id)
        shareSheet.show(supportFragmentManager, "share_bottom_sheet")
        shareSheet.setShare(event.news)
    }

    @Subscribe
    fun onShowSystemActionsPostEvent(event: NewsSaveEvent) {
        // Like the share sheet, events that arrive while this sheet is added are ignored, and the
        // news is bound after show.
        if (systemActionsSheet.isAdded) return
        analyticsModule.logOpenNewsOptions(event.news.id)
        systemActionsSheet.show(supportFragmentManager, "system_actions_bottom_sheet")
        systemActionsSheet.bindNews(event.news)
    }

    @Subscribe
    fun onSystemActionsPostEvent(event: NewsTypeEvent) {
        // The options sheet is dismissed first, whichever action was chosen.
        systemActionsSheet.dismiss()
        when (event.type) {
            PostAction.EDIT -> {
                analyticsModule.logGoToEditNews(event.news.id)
                // Logs the edit, then posts NewsRemovedEvent for this news.
                RxBus.bus.post(NewsRemovedEvent(event.news))
            }
            PostAction.DELETE -> {
                analyticsModule.logGoToDeleteNews(event.news.id)
                // The dialog cannot be cancelled by tapping outside it; only yes or cancel close
                // it. Yes posts NewsAddedEvent for this news.
                val dialog = AlertDialog
                    .Builder(this)
                    .setMessage(R.string.delete_news_dialog)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog?.dismiss()
                        RxBus.bus.post(NewsAddedEvent(event.news))
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .setCancelable(false)
                    .create()

                dialog.setOnShowListener {
                    styleDeleteDialogButtons(dialog, this, it)
                }
                dialog.show()
            }
            PostAction.UNFOLLOW -> {
                // FOLLOW and UNFOLLOW only write the owner's name to the remote logger.
                remoteLogger().e("unfollow ${event.news.owner.name}")
            }
            PostAction.FOLLOW -> {
                remoteLogger().e("follow ${event.news.owner.name}")
            }
            PostAction.SHARE_ON_CALVARIA -> {
                // Posts the same ChannelEvent as a share choice, so onShareChannelChosenEvent also
                // runs.
                RxBus.bus.post(ChannelEvent(event.news, ShareTarget.calvaria))
            }
        }
    }

    @Subscribe
    fun onOpenAlbumDetailsEvent(event: AlbumItemEvent) {
        // One overlay view is created for each viewer and reused for every image it shows.
        val albumOverlayView = AlbumItemView(this)

        // The viewer gets a one-item list holding the event's album item, opens at event.position,
        // and updates the overlay each time the image changes.
        imageViewer = ImageViewer.Builder(this, listOf(event.albumItem))
            .setFormatter { getAlbumImageUrl(it) }
            .setStartPosition(event.position)
            .setCustomDraweeHierarchyBuilder(
                GenericDraweeHierarchyBuilder.newInstance(resources)
                    .setProgressBarImage(ProgressBarDrawable())
                    .setPlaceholderImage(R.drawable.ic_placeholder)
            )
            .setOverlayView(albumOverlayView)
            .setImageChangeListener {
                showAlbumOverlay(event, this, albumOverlayView, it)
            }
            .hideStatusBar(true)
            .show()
    }

    /**
     * Falls back to the thumbnail when the picture path is blank.
     */
    private fun getAlbumImageUrl(item: AlbumItem): String {
        val url = item.picture.path
        return if (url.isBlank()) { item.thumb } else { url }
    }

    private fun showAlbumOverlay(
        event: AlbumItemEvent,
        context: Context,
        albumOverlayView: AlbumItemView,
        position: Int
    ) {
        // The linkified text is cached on the album item, so the formatting runs only the first
        // time that item is shown. A tapped mention closes the viewer and opens that profile; a
        // tapped URL is logged and opened in a custom tab.
        if (event.albumItem.spannedContent == null) {
            event.albumItem.spannedContent = NewsTextFormatter.linkifyText(
                context,
                event.albumItem.content, event.albumItem.mentions, true,
                { mention ->
                    imageViewer?.onDismiss()
                    startActivity(IntentFactory.profileIntent(context, mention.profile))
                },
                { url ->
                    analyticsModule.logOpenCustomTabs("home_overlay", url)
                    val customTabsIntent = ImageCompressor.instance.buildCustomTabsIntent(this, true).build()
                    openCustomTab(customTabsIntent, Uri.parse(url))
                }
            )
        }
        albumOverlayView.setData(event.albumItem)
    }

    @Subscribe
    fun onOpenEventWithIdEvent(item: TimestampEvent) {
        analyticsModule.logGoToEvent(item.timestamp, "home_newsfeed")
        // Opens the events screen with an Event built from the timestamp; every other field is
        // fixed.
        startActivity(IntentFactory.eventsIntent(this, Event(0, 0, 0, null, null, null, false, item.timestamp, null, null, null, null, null, null, null, null, null, false, null, false, 0, 0, 0x3fff7f, null)))
    }

    @Subscribe
    fun onImageViewEvent(event: NewsEvent) {
        // A new overlay is created for each viewer and kept in currentNewsView until the viewer is
        // dismissed.
        currentNewsView = NewsItemView(this)
        currentNewsView?.setData(event.news, newsActionListener, preferencesManager.devicePreferences.user)

        // Shows each file path of the news in the viewer. The overlay is bound to the same news
        // again on every image change.
        imageViewer = ImageViewer.Builder(this, event.news.files.map {
            it.path
        })
            .hideStatusBar(true)
            .setOverlayView(currentNewsView)
            .setImageChangeListener {
                currentNewsView?.setData(event.news, newsActionListener, preferencesManager.devicePreferences.user)
            }
            .setOnDismissListener {
                currentNewsView = null
            }
            .show()
    }

    @Subscribe
    fun onLikePostFailEvent(event: LikePostFailEvent) {
        // The like count is rolled back only when the overlay shows the news whose like failed.
        if (currentNewsView?.news?.id == event.news.id) {
            currentNewsView?.setLikes(event.news)
        }
    }

    @Subscribe
    fun onShareChannelChosenEvent(event: ChannelEvent) {
        // Each ChannelEvent closes the share sheet if it is showing. These events come from the
        // sheet's own callback, a bookmark click and SHARE_ON_CALVARIA.
        if (shareSheet.isAdded) {
            shareSheet.dismiss()
        }
    }
}
