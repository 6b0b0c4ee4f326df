/*
 * Shows the user's news feed in a RecyclerView with pull-to-refresh, driven by MainFeedViewModel.
 * LiveData observers in onCreateView push loading flags, the full list, appended pages, footer
 * state and a delete progress flag into the FeedAdapter and the data binding. Taps on feed items
 * come back through NewsInteractions and either start screens or post RxBus events, which the
 * @Subscribe methods here and elsewhere handle. Screens started for a result send back News extras
 * that update, remove or prepend items through onActivityResult. The adapter's list is stored in
 * preferences, and scroll id, refresh time and first visible position go into the Bundle in
 * onSaveInstanceState, then restored in onCreateView. The lateinit dependencies must be set before
 * onCreateView runs.
 */
package com.calvaria.mainfeed

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.CalvariaApplication
import com.calvaria.R
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.base.FragmentInjectorBase
import com.calvaria.base.ViewModelFactory
import com.calvaria.binding.RecyclerRefreshBinding
import com.calvaria.comment.CommentActivity
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.core.deeplink.LinkRedirector
import com.calvaria.core.deeplink.Navigator
import com.calvaria.edit.EditActivity
import com.calvaria.feat_job_page.JobActivity
import com.calvaria.feat_newsfeed.NewsInteractions
import com.calvaria.feed.adapter.FeedAdapter
import com.calvaria.lib_attachment_manager.AttachmentPicker
import com.calvaria.likes.LikesActivity
import com.calvaria.model.album.Album
import com.calvaria.model.album.AlbumItem
import com.calvaria.model.job.JobPreview
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsMention
import com.calvaria.model.profile.Profile
import com.calvaria.model.onboarding.OnboardingStep
import com.calvaria.model.share.ShareTarget
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.ListStatus
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.model.state2.ViewVisibility
import com.calvaria.post.PostActivity
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.rxbus.LifecycleRxBus
import com.calvaria.rxbus.RxBus
import com.calvaria.rxbus.events.NewsEvent
import com.calvaria.rxbus.event.album.AlbumItemEvent
import com.calvaria.rxbus.event.album.AlbumEvent
import com.calvaria.rxbus.event.feed.NewsAddedEvent
import com.calvaria.rxbus.event.feed.NewsRemovedEvent
import com.calvaria.rxbus.event.feed.LikePostFailEvent
import com.calvaria.rxbus.event.feed.NewsToggleEvent
import com.calvaria.rxbus.event.feed.NewsViewEvent
import com.calvaria.rxbus.event.feed.NewsSaveEvent
import com.calvaria.rxbus.events.ChannelEvent
import com.calvaria.rxbus.event.feed.NewsShareEvent
import com.calvaria.rxbus.event.social.empty.EmptyEvent
import com.calvaria.rxbus.event.timestamp.TimestampEvent
import com.calvaria.sharehosco.ShareCalvariaActivity
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.ImageCompressor
import com.calvaria.utils.ErrorReporter
import com.calvaria.utils.NetworkUtils
import com.calvaria.utils.custom.ScrollStateListener
import com.calvaria.utils.screen.ScreenInfo
import com.calvaria.utils.share.ShareIntents
import com.hwangjr.rxbus.annotation.Subscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MainFeedFragment : FragmentInjectorBase(), ScreenInfo {
    /**
     * Must be assigned before viewModel is first read: the lazy delegate below reads it on first
     * access and throws UninitializedPropertyAccessException if it is still unset.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var analyticsModule: AnalyticsLogger
    lateinit var preferencesManager: BasePreferencesManager
    lateinit var attachmentManager: AttachmentPicker
    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance and its LiveData
     * survive configuration changes while the view is rebuilt.
     */
    val viewModel: MainFeedViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MainFeedViewModel::class.java)
    }
    /**
     * Null until onCreateView; the methods that use binding!! must only run once a view exists.
     */
    private var binding: RecyclerRefreshBinding? = null
    /**
     * Assigned at the start of onCreateView; likeNews, showProgress, applyFooterState and the bus
     * handlers read it, so they depend on a view having been created.
     */
    private lateinit var ctx: Context
    var adapter: FeedAdapter? = null
        private set
    /**
     * Holds at most one pending like request per news id. disposeSubscription stores null rather
     * than removing the key, and likeNews treats a null entry as a free slot.
     */
    private val disposables = LongSparseArray<Disposable>()
    private var progressDialog: ProgressDialog? = null

    /**
     * Index of the first visible row, kept current by LinearScrollListener and round-tripped
     * through the Bundle key "last_first_item".
     */
    private var lastFirstItem: Int = 0

    /**
     * Added in init, before any lifecycle event fires, so LifecycleRxBus observes this fragment's
     * lifecycle from creation on.
     */
    init {
        lifecycle.addObserver(LifecycleRxBus(this))
    }

    /**
     * POST and EDIT results are handled whatever the result code, and rely on the extras being
     * present; ADD and COMMENT need RESULT_OK. For example, a PostActivity closed with no data
     * reaches handleNewsResultIntent(null), which does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_POST_NEWS -> handleNewsResultIntent(data)
            REQUEST_CODE_EDIT_NEWS -> handleNewsEditedIntent(data)
            REQUEST_CODE_ADD_NEWS -> if (resultCode == Activity.RESULT_OK && data != null) handleNewsSharedIntent(data)
            REQUEST_CODE_COMMENT_NEWS -> if (resultCode == Activity.RESULT_OK) data?.let { handleNewsIntent(it) }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the fragment is not attached to a context, so none of the setup
        // below runs.
        ctx = context ?: return null
        adapter = FeedAdapter(
            ctx,
            preferencesManager,
            attachmentManager,
            listener = { viewModel.loadMore() },
            newsInteractions = object : NewsInteractions {
                override fun onBookmarkNews(news: News) {
                }

                override fun onCommentNews(news: News) {
                    context?.let { startActivity(LikesActivity.intentFor(it, news)) }
                }

                override fun onDeleteNews(news: News) {
                    RxBus.instance.post(NewsEvent(news))
                }

                override fun onEditNews(news: News) {
                    RxBus.instance.post(NewsShareEvent(news))
                }

                override fun onFollowAuthor(news: News) {
                    // Posts an AlbumItemEvent only when there is exactly one media item; with zero
                    // or several items the tap does nothing.
                    if (news.mediaItems.size == 1) RxBus.instance.post(AlbumItemEvent(albumItem = news.mediaItems[0]))
                }

                override fun onHideNews(news: News) {
                    // Does nothing when the item has no parent. The parent post is opened by id
                    // with startActivity, so no result comes back to update the feed.
                    news.parent?.let {
                        analyticsModule.logOpenNewsDetails(it.id, "news_feed")
                        startActivity(PostActivity.intentFor(context, it.id))
                    }
                }

                override fun onLikeNews(news: News) {
                    openPost(news)
                }

                override fun onOpenAttachment(album: Album) {
                    RxBus.instance.post(AlbumEvent(album))
                }

                override fun onOpenJob(job: JobPreview) {
                    analyticsModule.logOpenJob(job.jobId, "news_feed")
                    startActivity(JobActivity.intentFor(context, job.jobId))
                }

                override fun onOpenProfile(owner: Profile) {
                    startActivity(Navigator.profileIntent(requireContext(), owner))
                }

                override fun onOpenNews(news: News) {
                    // Example: a post with 0 comments opens the comment screen for result
                    // REQUEST_CODE_COMMENT_NEWS, whose result goes to handleNewsIntent; a post
                    // with 3 comments goes to openPost.
                    if (news.commentCount == 0) {
                        analyticsModule.logOpenComment(news.id, "news_feed")
                        startActivityForResult(CommentActivity.Companion.createIntent(ctx, news), REQUEST_CODE_COMMENT_NEWS)
                    } else {
                        openPost(news)
                    }
                }

                override fun onOpenSource(mention: NewsMention) {
                    startActivity(Navigator.profileIntent(requireContext(), mention.profile))
                }

                override fun onOpenUrl(url: String) {
                    val uri = Uri.parse(url)
                    // redirect returns false when the link is not handled inside the app. Only
                    // then is a custom tab opened, and only if the host activity is a
                    // BaseActivity; otherwise the tap has no effect.
                    if (!LinkRedirector.INSTANCE.redirect(requireContext(), uri, false)) {
                        analyticsModule.logOpenCustomTabs("news_feed", url)
                        (activity as? BaseActivity)?.apply {
                            val customTabs = getCalvariaCustomTabsIntentBuilder(ctx).build()
                            openCustomTab(customTabs, Uri.parse(url))
                        }
                    }
                }

                override fun onReactToComment(position: Int, albumItem: AlbumItem) {
                    RxBus.instance.post(AlbumItemEvent(position, albumItem))
                }

                override fun onReportNews(news: News) {
                    val newsContext = news.context
                    // Only contexts whose type is exactly "event" post a TimestampEvent, carrying
                    // the context's targetId; any other type is ignored.
                    if (newsContext != null && newsContext.type == "event") {
                        RxBus.instance.post(TimestampEvent(newsContext.targetId))
                    }
                }

                override fun onSaveNews(news: News) {
                    // Inside run, id is the event's own id, not news.id; nothing is posted when
                    // news.event is null.
                    news.event?.run { RxBus.instance.post(TimestampEvent(id)) }
                }

                override fun onShareNews(news: News) {
                    RxBus.instance.post(NewsSaveEvent(news))
                }

                override fun onUnlikeNews(news: News) {
                    // doCall = false means the adapter item is not replaced before the request is
                    // made.
                    likeNews(news, doCall = false)
                }

            }
        )
        // Must come before the adapter is attached to the list: RecyclerView throws
        // IllegalStateException when stable ids are changed on an adapter that already has
        // observers.
        adapter?.setHasStableIds(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_feed, container, false)
        binding!!.list.adapter = adapter
        binding!!.list.layoutManager = LinearLayoutManager(ctx)
        // The footer sits at index news.size. Example: with 20 items the footer is row 20, so
        // lastPos == 20 starts a load. Lists of 0 or 1 items never trigger it, and the LOADING
        // check stops repeated calls while the footer is still visible.
        binding!!.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.run {
                    val lastPos = findLastVisibleItemPosition()
                    // the footer sits right after the last news item
                    if ((adapter?.news?.size ?: 0) > 1 && lastPos == (adapter?.news?.size ?: -1)) {
                        if (viewModel.canLoadMoreState.value?.getStatus() != ListStatus.LOADING) {
                            viewModel.loadMore()
                        }
                    }
                }
            }
        })
        // save the first visible item
        binding!!.list.addOnScrollListener(LinearScrollListener(binding!!.list.layoutManager))

        binding!!.refreshLayout.setColorSchemeResources(R.color.primary_100)
        // A manual swipe restarts the whole feed instead of only refreshing the first page.
        binding!!.refreshLayout.setOnRefreshListener { refreshFeed() }

        // Bound to viewLifecycleOwner so each recreated view registers fresh observers and old
        // ones are removed with the old view.
        viewModel.loading.observe(viewLifecycleOwner, Observer { onRefreshingChanged(it) })
        viewModel.newsState.observe(viewLifecycleOwner, Observer { onNewsLoadResult(it) })
        binding!!.setTitle(getString(R.string.loading_news))
        // A tap on the bound empty or error state asks the view model to schedule a refresh.
        binding!!.setPresenter(object : SingleActionListener {
            override fun onTap() {
                viewModel.scheduleRefresh()
            }
        })
        viewModel.canLoadMoreState.observe(viewLifecycleOwner, Observer { onFooterStateChanged(it) })
        viewModel.newsList.observe(viewLifecycleOwner, Observer { onFeedUpdated(it) })
        viewModel.deleteState.observe(viewLifecycleOwner, Observer { handlePopupState(it) })
        // The keys read here match those written in onSaveInstanceState. The news list itself
        // comes from preferences, and only when the fragment is being restored.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("scrollId")) {
                viewModel.scrollId = savedInstanceState.getString("scrollId") ?: ""
            }
            if (savedInstanceState.containsKey("last_first_news_timestamp")) {
                viewModel.setLastRefreshTime(savedInstanceState.getLong("last_first_news_timestamp"))
            }
            if (savedInstanceState.containsKey("last_first_item")) {
                updateLastFirstItem(savedInstanceState.getInt("last_first_item"))
            }
            adapter?.news = ArrayList(preferencesManager.statePreferences.news)
        }
        // Refreshes when the list is empty or older than 30 minutes. Otherwise the kept list is
        // posted as a success, and onNewsLoadResult copies it back into the adapter and updates
        // the binding.
        adapter?.news?.let {
            if (it.isEmpty() || isFeedStale()) {
                viewModel.refresh()
            } else {
                viewModel.newsState.value = Resource.factory.success(it)
            }
        }
        // Recorded every time the view is created, not only the first time.
        preferencesManager.updatePreferences.markActionDone(OnboardingStep.NEWSFEED.name)
        return binding!!.root
    }

    @Subscribe
    fun onDeleteNewsEvent(event: NewsAddedEvent) {
        val news = event.news
        // The item leaves the adapter only when the view model calls this callback. Progress for
        // the delete reaches the UI through deleteState and handlePopupState.
        viewModel.deleteNews(news) { removeNewsFromFeed(news) }
    }

    @Subscribe
    fun onEditNewsEvent(event: NewsRemovedEvent) {
        // open the editing activity
        startActivityForResult(EditActivity.newIntent(ctx, event.news), REQUEST_CODE_EDIT_NEWS)
    }

    @Subscribe
    fun onLikePostEvent(event: NewsToggleEvent) {
        val news: News = event.news
        // The event's isEnabled flag is passed as doCall, which decides whether the item is
        // redrawn before the request.
        likeNews(news, event.isEnabled)
    }

    @Subscribe
    fun onLoadMoreItemsEvent(event: EmptyEvent) {
        viewModel.scheduleLoadMore()
    }

    private fun handleNewsIntent(intent: Intent) {
        // A result without the EXTRA_NEWS parcelable is ignored.
        intent.getParcelableExtra<News>(EXTRA_NEWS)?.let { news ->
            updateNewsInFeed(news)
        }
    }

    private fun handleNewsResultIntent(data: Intent?) {
        // The deleted flag chooses between removing and updating. The shared extra is checked
        // separately, so one result can both update a post and prepend a shared one.
        data?.getParcelableExtra<News>(EXTRA_NEWS)?.let { post ->
            if (data.getBooleanExtra(EXTRA_NEWS_DELETED, false)) {
                removeNewsFromFeed(post)
            } else {
                updateNewsInFeed(post)
            }
        }
        if (data?.hasExtra(EXTRA_NEWS_SHARED) == true) {
            // If the key is present but holds no parcelable, an empty News() is added at the top.
            val shared = data.getParcelableExtra<News>(EXTRA_NEWS_SHARED) ?: News()
            addNewsToFeedTop(shared)
        }
    }

    private fun handleNewsEditedIntent(data: Intent?) {
        data?.getParcelableExtra<News>(EXTRA_NEWS)?.let { post ->
            updateNewsInFeed(post)
        }
    }

    private fun handleNewsSharedIntent(data: Intent) {
        // Scrolls to the top before inserting, so the new item is in view. When no News comes
        // back, the whole feed is restarted instead.
        onTabReselected()
        data.getParcelableExtra<News>(EXTRA_NEWS)?.let { news ->
            addNewsToFeedTop(news)
        } ?: run { viewModel.restartFeed() }

    }

    private fun isFeedStale(): Boolean {
        val lastRefresh = viewModel.getLastRefreshTime()
        // 30 * 60 * 1000 = 1,800,000 ms. A stored time of 0 means no refresh has been recorded.
        // Example: a refresh 31 minutes ago gives a difference of 1,860,000 > 1,800,000, so the
        // feed is stale.
        return lastRefresh == 0L || System.currentTimeMillis() - lastRefresh > 30 * 60 * 1000
    }

    /**
     * Same effect as handleNewsSharedIntent, but public, gated on RESULT_OK and accepting a null
     * intent, in which case the feed is restarted.
     */
    fun onNewsActivityResult(result: Int, intent: Intent?) {
        if (result == Activity.RESULT_OK) {
            onTabReselected()
            intent?.getParcelableExtra<News>(EXTRA_NEWS)?.let { news ->
                addNewsToFeedTop(news)
            } ?: run { viewModel.restartFeed() }
        }
    }

    private fun removeNewsFromFeed(news: News) {
        adapter?.removeNews(news)
    }

    private fun addNewsToFeedTop(post: News) {
        adapter?.addNewsToTop(post)
    }

    override fun onTabReselected() {
        // Does nothing once the binding is gone.
        binding?.list?.run { ImageCompressor.instance.scrollToTopDeferred(this) }
    }

    private fun updateNewsInFeed(post: News) {
        adapter?.updateNews(post)
    }

    private fun refreshFeed() {
        viewModel.restartFeed()
    }

    private fun onFooterStateChanged(state: ListState?) {
        if (state == null) return
        // Posting to the list defers the adapter change to a later main-thread message. loadMore
        // can be started from onScrolled, and RecyclerView does not allow adapter changes during a
        // scroll or layout pass.
        binding!!.list.post { applyFooterState(state) }
    }

    private fun applyFooterState(state: ListState) {
        // when is used as an expression, so it must cover every ListStatus; a new status fails to
        // compile until it is mapped. STOPPED maps to stopped(true) and NO_MORE_ITEM to
        // stopped(false).
        adapter?.setLoadingMoreState(
            when (state.getStatus()) {
                ListStatus.STOPPED -> ListState.factory.stopped(true)
                ListStatus.LOADING -> ListState.factory.loading()
                ListStatus.ERROR -> ListState.factory.error(ctx, state.message)
                ListStatus.NO_MORE_ITEM -> ListState.factory.stopped(false)
            }
        )
    }

    private fun onFeedUpdated(news: List<News>?) {
        if (news == null) return
        // Deferred for the same reason as onFooterStateChanged; the adapter receives a copy of the
        // list, not the LiveData's own instance.
        binding!!.list.post { applyNewsList(news) }
    }

    private fun applyNewsList(news: List<News>) {
        adapter?.addNews(ArrayList(news))
    }

    private fun handlePopupState(visibility: ViewVisibility?) {
        // A null value or any status other than SHOW or HIDE leaves the dialog as it is.
        when (visibility?.getStatus()) {
            ViewVisibility.ViewVisibilityStatus.SHOW -> {
                showProgress(visibility.message)
            }
            ViewVisibility.ViewVisibilityStatus.HIDE -> {
                hideProgress()
            }
        }
    }

    private fun onRefreshingChanged(refreshing: Boolean?) {
        if (refreshing == null) return
        binding!!.refreshLayout.isRefreshing = refreshing
    }

    private fun onNewsLoadResult(resource: Resource<List<News>>?) {
        resource?.let {
            // The binding gets the resource for every status. Only a SUCCESS carrying data
            // replaces the adapter list, again with a copy.
            binding!!.setResource(it)
            if (it.status == ResourceStatus.SUCCESS) {
                it.data?.apply {
                    adapter?.news = ArrayList(this)
                }
            }
        }
        // Gets the size of the loaded data, or 0 when the resource or its data is null.
        binding!!.setRetryCount(resource?.data?.size ?: 0)
    }

    @Subscribe
    fun onPostDetailsEvent(event: NewsViewEvent) {
        val post = event.news
        openPost(post)
    }

    override fun getScreenName(): String {
        return "MainFeedFragment"
    }

    override fun onResume() {
        super.onResume()
        // The application flag is cleared before restarting, so each setting of it causes exactly
        // one restart, on the next resume.
        if (CalvariaApplication.isInitialized()) {
            CalvariaApplication.setInitialized(false)
            viewModel.restartFeed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter?.news?.let {
            // The list is kept in preferences rather than in the Bundle; onCreateView reads it
            // back only when a saved state exists.
            preferencesManager.statePreferences.setNews(ArrayList(it))
            Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
        outState.putString("scrollId", viewModel.scrollId)
        outState.putLong("last_first_news_timestamp", viewModel.getLastRefreshTime())
        outState.putInt("last_first_item", lastFirstItem)
    }

    fun isFeedScreen(): Boolean {
        return true
    }

    /**
     * The cast fails with ClassCastException unless a LinearLayoutManager is passed; onCreateView
     * sets one before creating this listener.
     */
    private inner class LinearScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        ScrollStateListener(layoutManager as LinearLayoutManager) {

        override fun onScrollStateChanged(newState: Int, position: Int) {

        }

        override fun onScrollIdle(position: Int) {

        }

        /**
         * This is the only callback here that does anything; it keeps lastFirstItem current for
         * onSaveInstanceState.
         */
        override fun onFirstItemVisible(position: Int) {
            updateLastFirstItem(position)
        }

        override fun onScrollChanged(position: Int, offset: Int) {
        }
    }

    @Subscribe
    fun onShareChannelChosenEvent(event: ChannelEvent) {
        val share = event.share
        // Shares that are not News are ignored.
        if (share !is News) return
        when (event.channel) {
            ShareTarget.calvaria -> {
                // The result returns as REQUEST_CODE_ADD_NEWS and is handled by
                // handleNewsSharedIntent on RESULT_OK.
                startActivityForResult(
                    ShareCalvariaActivity.createIntent(ctx, share),
                    REQUEST_CODE_ADD_NEWS
                )
                analyticsModule.logGoToShareNews(share.id, "calvaria")
            }
            ShareTarget.facebook -> {
                // Skipped entirely, analytics included, when the fragment is detached from its
                // activity.
                activity?.run {
                    ShareIntents.INSTANCE.shareNewsOnFacebook(share.url, this)
                    analyticsModule.logGoToShareNews(share.id, "facebook")

                }
            }
            ShareTarget.linkedin -> {
                startActivity(ShareIntents.INSTANCE.createLinkedInNewsIntent(share.url))
                analyticsModule.logGoToShareNews(share.id, "linkedin")
            }
            ShareTarget.more -> {
                startActivity(ShareIntents.INSTANCE.createShareIntent(share.url))
                analyticsModule.logGoToShareNews(share.id, "more")
            }
        }
    }

    private fun disposeSubscription(id: Long) {
        // Stores null instead of removing the key, which marks the id as having no pending request
        // for likeNews.
        disposables.get(id)?.dispose()
        disposables.put(id, null)
    }

    fun likeNews(news: News, doCall: Boolean = false) {
        // Offline, the like is toggled locally for the current user and the item redrawn, then
        // LikePostFailEvent is posted; no request is made.
        if (!NetworkUtils.INSTANCE.isNetworkConnected(ctx)) {
            ErrorReporter.report(ctx)
            adapter?.run {
                news?.apply {
                    toggleLike(preferencesManager.devicePreferences.user)
                    adapter?.replaceNews(this)
                }
            }
            RxBus.instance.post(LikePostFailEvent(news))
            return
        }
        // With doCall the item is redrawn from the given object before any request is made.
        if (doCall) adapter?.replaceNews(news)
        // if there is another subscription,cancel it
        if (disposables.get(news.id) != null) {
            disposeSubscription(news.id)
            return
        }
        // The Disposable returned by the view model is stored under the news id. On success the
        // server's News replaces the item and the slot is cleared.
        disposables.put(news.id, viewModel.likeNews(news, {
            adapter?.replaceNews(it)
            disposeSubscription(news.id)
        }, {
            adapter?.run {
                // On failure the like is toggled again for the current user and the item redrawn,
                // then LikePostFailEvent is posted.
                news?.apply {
                    toggleLike(preferencesManager.devicePreferences.user)
                    adapter?.replaceNews(this)
                }
            }
            RxBus.instance.post(LikePostFailEvent(news))
            disposeSubscription(news.id)
        }))
    }

    fun showProgress(message: String) {
        // Dismisses any earlier dialog first, so at most one progress dialog is shown at a time.
        hideProgress()
        progressDialog = ImageCompressor.instance.createProgressDialog(ctx, message, false)
        progressDialog?.show()
    }

    fun refreshAdapter() {
        adapter?.refresh()
    }

    fun openPost(newsPost: News) {
        analyticsModule.logOpenNewsDetails(newsPost.id, "news_feed")
        // The result comes back as REQUEST_CODE_POST_NEWS, and handleNewsResultIntent updates,
        // removes or prepends items from it.
        startActivityForResult(
            PostActivity.intentFor(context, newsPost),
            REQUEST_CODE_POST_NEWS
        )
    }

    fun updateLastFirstItem(position: Int) {
        lastFirstItem = position
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away, so the dialog does not stay attached to the window
        // after the view is gone.
        hideProgress()
        super.onDestroyView()
    }

    companion object {
        /**
         * The four request codes are distinct, so onActivityResult can tell the results apart; the
         * extra keys are read from the intents that come back.
         */
        private const val REQUEST_CODE_POST_NEWS = 1
        private const val REQUEST_CODE_ADD_NEWS = 3
        private const val REQUEST_CODE_EDIT_NEWS = 2
        private const val REQUEST_CODE_COMMENT_NEWS = 4
        private const val EXTRA_NEWS = "news"
        private const val EXTRA_NEWS_SHARED = "news_shared"
        private const val EXTRA_NEWS_DELETED = "news_deleted"
    }
}
