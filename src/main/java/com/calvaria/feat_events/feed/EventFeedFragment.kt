/*
 * Shows the news feed of one event in a paginated RecyclerView, with data from EventsViewModel and
 * row clicks routed to screens, sheets and image viewers. onCreateView builds the adapter, reads
 * the Event from the arguments, wires three LiveData streams into the adapter and either restores
 * the saved list or starts a fresh load. Results from the detail, comment, edit and composer
 * screens come back through onActivityResult and are applied to the adapter as single-item
 * updates, removals or insertions. Adapter changes are posted to the list so they run after the
 * current callback, and they are skipped if the binding was never created.
 */
package com.calvaria.feat_events.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.core.deeplink.LinkRedirector
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseFragment
import com.calvaria.feat_events.R
import com.calvaria.feat_events.databinding.EventListBinding
import com.calvaria.feat_events.injection.DaggerEventsComponent
import com.calvaria.feat_newsfeed.NewsInteractions
import com.calvaria.feat_newsfeed.bottomsheet.NewsDetailSheet
import com.calvaria.feat_newsfeed.bottomsheet.NewsDetailSheet.Companion as NewsDetailSheetFactory
import com.calvaria.feat_newsfeed.bottomsheet.NewsSheetListener
import com.calvaria.feat_newsfeed.linkify.NewsTextFormatter
import com.calvaria.lib_attachment_manager.AttachmentPicker
import com.calvaria.model.album.Album
import com.calvaria.model.album.AlbumItem
import com.calvaria.model.attendee.Event
import com.calvaria.model.job.JobPreview
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsMention
import com.calvaria.model.profile.Profile
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.ui.custom.feed.AlbumItemView
import com.calvaria.ui.custom.feed.NewsItemView
import com.calvaria.utils.NetworkUtils
import com.calvaria.utils.custom.EndlessScrollListener
import com.calvaria.utils.toast.ToastFactory
import com.stfalcon.frescoimageviewer.ImageViewer
import javax.inject.Inject

class EventFeedFragment : BaseFragment() {

    companion object Factory {
        /**
         * The event is stored under "event", the key onCreateView reads; a fragment created
         * without it falls back to an empty Event.
         */
        fun newInstance(event: Event) = EventFeedFragment().apply {
            val args = Bundle()
            args.putParcelable("event", event)
            arguments = args
        }
    }

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    @Inject
    lateinit var preferencesManager: BasePreferencesManager

    @Inject
    lateinit var attachmentManager: AttachmentPicker

    @Inject
    lateinit var toaster: ToastFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in onCreateView, so result and delete handlers check isInitialized before
     * touching the list.
     */
    lateinit var binding: EventListBinding

    /**
     * Kept so the mention click inside showAlbumViewer can dismiss the open viewer before starting
     * the profile screen.
     */
    private var imageViewer: ImageViewer? = null

    /**
     * Replaced in onCreateView from the arguments; its id keys every load, refresh and pagination
     * call.
     */
    var event = Event()
        private set
    /**
     * Lazily built and scoped to this fragment, so viewModelFactory must already be injected on
     * first access.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[EventsViewModel::class.java]
    }

    /**
     * Lazy so the card listener exists only once a delete-action image viewer needs an overlay.
     */
    private val overlayListener by lazy {
        EventCardListener()
    }

    /**
     * The adapter is built in onCreateView for each new view and needs a context plus the injected
     * preferences and picker. It must not be touched before attachment and injection.
     */
    private lateinit var adapter: EventFeedAdapter

    override fun getScreenName(): String = "EventFeedFragment"

    override fun shouldTrackScreen() = false

    override fun injectDependencies() {
        DaggerEventsComponent.builder()
            .context(requireContext())
            .coreComponent(CoreComponentLocator.locate(requireActivity().applicationContext))
            .build()
            .injectFeed(this)
    }

    /**
     * Request codes: 1001 detail screen, 1002 comment screen, 1003 edit screen, 1004 composer; any
     * other code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only a successful comment result adds the returned news; a cancel is ignored.
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleNewsCreated(data)
                }
            }
            // Handled whatever the result code; handleNewsEdited does nothing when the intent or
            // its "news" extra is absent.
            1001 -> {
                handleNewsEdited(data)
            }
            1003 -> {
                handleNewsUpdated(data)
            }
            1004 -> {
                handleNewsRefresh(data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_feed, container, false)
        // Created for each new view, after injection, so it sees the current preferences and
        // picker; EmptyAction is its no-op callback.
        adapter = EventFeedAdapter(
            requireContext(),
            preferencesManager,
            attachmentManager,
            EmptyAction,
            FeedItemListener()
        )

        event = arguments?.getParcelable<Event>("event") ?: Event()

        // The header's retry reloads the event's news from the start.
        binding.setPresenter(object : EventsHeaderCallback {
            override fun onRetry() {
                viewModel.refreshNews(event.id)
            }
        })

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Pagination relies on the cast to LinearLayoutManager, which holds because it is set two
        // lines above.
        binding.list.addOnScrollListener(ScrollPaginationListener(binding.list.layoutManager as LinearLayoutManager))

        // Drives the loading-more footer; posting keeps the adapter change out of the observer
        // call.
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            binding.list.post {
                adapter.setLoadingMoreState(it)
            }
        }
        // The load result always goes to the binding, but the list is replaced only on SUCCESS
        // with data, and with a copy so the adapter does not share the LiveData's list.
        viewModel.newsListLiveData.observe(viewLifecycleOwner) { resource ->
            binding.setLoadResult(resource)
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let { news ->
                    binding.list.post {
                        adapter.setNews(ArrayList(news))
                    }
                }
            }
        }
        // Each emission is a further page appended to the current items.
        viewModel.newsListState.observe(viewLifecycleOwner) {
            binding.list.post {
                adapter.addNews(ArrayList(it))
            }
        }

        // Restoring fragment status from previous
        if (savedInstanceState != null && savedInstanceState.containsKey("news")) {
            // Puts back the search id and the total saved in onSaveInstanceState before the cached
            // items are shown, so pagination carries on where it stopped.
            viewModel.setCurrentSearch(savedInstanceState.getString("scrollId") ?: "")
            viewModel.setPage(savedInstanceState.getInt("total_news"))
            val newsItems = savedInstanceState.getParcelableArrayList<News>("news") ?: arrayListOf()
            adapter.setNews(newsItems)
            // The saved total is compared with the restored count: 20 items against a total of 35
            // loads the next page, while 20 against 20 marks loading as stopped so no footer
            // shows.
            if (adapter.news.size < viewModel.page) {
                viewModel.loadNews(event.id)
            } else {
                viewModel.newsLiveData.value = ListState.factory.stopped(false)
            }
        } else {
            // No saved list, so the first page is fetched.
            viewModel.refreshNews(event.id)
        }
        // An actions sheet restored with the activity (a rotation) has lost its listener: give it again.
        (requireActivity().supportFragmentManager.findFragmentByTag("news_actions") as? NewsDetailSheet)?.let { sheet ->
            sheet.arguments?.getParcelable<News>("news")?.let { sheet.setListener(FeedItemListener().NewsActionsListener(it)) }
        }
        // Set on each view creation; the fragment instance is kept across configuration changes.
        retainInstance = true
        return binding.root
    }

    /**
     * Writes the three keys that onCreateView checks, with "news" as the marker that a list was
     * saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("news", adapter.news)
        outState.putString("scrollId", viewModel.currentSearch)
        outState.putInt("total_news", viewModel.page)
    }

    /**
     * The comment screen's returned news is merged into the list through updateNews.
     */
    private fun handleNewsCreated(data: Intent?) {
        if (data != null && this::binding.isInitialized) {
            val newNews = data.getParcelableExtra<News?>("news")
            newNews?.let {
                binding.list.post {
                    adapter.updateNews(it)
                }
            }
        }
    }

    private fun handleNewsEdited(data: Intent?) {
        val news = data?.getParcelableExtra<News?>("news")
        news?.let {
            if (this::binding.isInitialized) {
                binding.list.post {
                    // The detail screen flags a deletion with "news_deleted"; a missing flag reads
                    // as false, so the item is updated instead of removed.
                    val deleted = data?.getBooleanExtra("news_deleted", false) == true
                    if (deleted) {
                        adapter.removeNews(it)
                    } else {
                        adapter.updateNews(it)
                    }
                }
            }
        }
    }

    private fun handleNewsUpdated(data: Intent?) {
        if (data != null && this::binding.isInitialized) {
            val news = data.getParcelableExtra<News?>("news")
            news?.let {
                binding.list.post {
                    adapter.updateNews(it)
                }
            }
        }
    }

    /**
     * A post from the composer is put at the top of the feed rather than merged.
     */
    private fun handleNewsRefresh(data: Intent?) {
        if (data != null && this::binding.isInitialized) {
            val news = data.getParcelableExtra<News?>("news")
            news?.let {
                binding.list.post {
                    adapter.addNewsToTop(it)
                }
            }
        }
    }

    /**
     * The row is removed only from the view model's completion callback, so a failed delete leaves
     * it in the list.
     */
    private fun deleteNews(news: News) {
        viewModel.deleteNews(news) {
            if (this::binding.isInitialized) {
                binding.list.post {
                    adapter.removeNews(news)
                }
            }
        }
    }

    /**
     * Opens the news detail activity with a request to update it upon return
     */
    fun openNewsDetails(news: News) {
        // Logged before the screen starts; the detail result returns as request 1001.
        analyticsModule.logOpenNewsDetails(news.id, "event_feed")

        startActivityForResult(
            Navigator.postNewsIntent(requireContext(), news), 1001
        )
    }

    /**
     * The viewer gets a one-item list built from this album item, with an overlay that shows its
     * text.
     */
    private fun showAlbumViewer(position: Int, albumItem: AlbumItem) {
        val albumOverlayView = AlbumItemView(requireContext())
        imageViewer = ImageViewer.Builder(
            requireContext(),
            listOf(albumItem)
        )
            .setFormatter { it.getImageUrl() }
            .setStartPosition(position)
            .setCustomDraweeHierarchyBuilder(
                com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(resources)
                    .setProgressBarImage(com.facebook.drawee.drawable.ProgressBarDrawable())
                    .setPlaceholderImage(R.drawable.drawable_image_viewer_oneuple_placeholder)
            )
            .setOverlayView(albumOverlayView)
            .setImageChangeListener {
                // The linkified text is built once and cached on the item, so later image changes
                // reuse it.
                if (albumItem.spannedContent == null) {
                    val spanned = NewsTextFormatter.linkifyText(
                        requireContext(),
                        albumItem.content,
                        albumItem.mentions,
                        true,
                        {
                            // A mention tap closes the viewer before the profile screen opens over
                            // it.
                            imageViewer?.onDismiss()
                            startActivity(
                                Navigator.profileIntent(
                                    requireContext(),
                                    it.profile
                                )
                            )
                        },
                        {
                            // A link tap is logged and opened in a custom tab, but only when the
                            // host is a BaseActivity; otherwise nothing opens.
                            analyticsModule.logOpenCustomTabs(
                                "organization_newsfeed",
                                it
                            )
                            (activity as? BaseActivity)?.apply {
                                val builder = getCustomTabsIntentBuilder(this).build()
                                this.openCustomTabsIntent(builder, Uri.parse(it))
                            }
                        }
                    )
                    albumItem.spannedContent = spanned
                }
                albumOverlayView.setData(albumItem)
            }
            .hideStatusBar(true)
            .show()
    }

    /**
     * Prefers the full picture: a path of "/a.jpg" is used as is, while a blank path of "  " falls
     * back to the thumbnail.
     */
    private fun AlbumItem.getImageUrl(): String {
        return if (this.picture.path.isNotBlank()) this.picture.path else this.thumb
    }

    /**
     * Opens the composer; request 1004 returns the new post, which handleNewsRefresh puts at the
     * top of the feed. The event's write button goes through here.
     */
    fun openEvent(event: Event) {
        analyticsModule.logGoToPostNews("event_newsfeed", event.id, event.slug)
        startActivityForResult(
            Navigator.eventInputIntent(requireContext(), event), 1004
        )
    }

    private inner class ScrollPaginationListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // Loads more only with at least one item and fewer items than the view model's total,
            // so an empty list or a complete one (35 of 35) fetches nothing.
            if (adapter.news.isNotEmpty() && adapter.news.size < viewModel.page) {
                viewModel.loadNews(event.id)
            }
        }
    }

    /**
     * Handles taps on the NewsItemView overlay shown by the delete-action image viewer.
     */
    private inner class EventCardListener : NewsItemView.NewsInteractions {
        override fun onAuthorClick(profile: Profile) {
            startActivity(Navigator.profileIntent(requireContext(), profile))
        }

        override fun onCommentClick(news: News) {
            openNewsDetails(news)
        }

        override fun onLikeClick(news: News) {
            // Offline, the like is toggled only locally for the current user and the row redrawn,
            // after a toast; the request is not queued.
            if (!NetworkUtils.INSTANCE.isNetworkConnected(requireContext())) {
                toaster.createEmptyToast()
                binding.list.post {
                    news.toggleLike(preferencesManager.devicePreferences.user)
                    adapter.replaceNews(news)
                }
                return
            }
            // Online, the row is redrawn first and the view model's callback then replaces it with
            // the news it returns.
            adapter.replaceNews(news)
            viewModel.likeNews(news, NewsUpdateCallback())
        }

        override fun onBookmarkClick(news: News) {}

        override fun onShareClick(news: News) {}

        /**
         * Receives the updated news from likeNews and redraws that row on the list's queue.
         */
        private inner class NewsUpdateCallback : (News) -> Unit {
            override fun invoke(news: News) {
                binding.list.post {
                    adapter.replaceNews(news)
                }
            }
        }
    }

    /**
     * Routes the feed adapter's row callbacks; several callbacks open screens other than their
     * names suggest, so the bodies are the reference.
     */
    private inner class FeedItemListener : NewsInteractions {

        override fun onOpenJob(job: JobPreview) {
            analyticsModule.logOpenJob(job.jobId, "event_feed")
            startActivity(Navigator.jobIntent(requireContext(), job.jobId, job.title))
        }

        override fun onOpenAttachment(album: Album) {
            analyticsModule.logGoToAlbum(album.albumId, "event_feed")
            startActivity(Navigator.albumDetailsIntent(requireContext(), album))
        }

        override fun onOpenSource(mention: NewsMention) {
            startActivity(Navigator.profileIntent(requireContext(), mention.profile))
        }

        /**
         * This callback opens the detail screen; it does not like anything here.
         */
        override fun onLikeNews(news: News) {
            openNewsDetails(news)
        }

        override fun onUnlikeNews(news: News) {
            // Same offline path as the card listener: a toast plus a local toggle and redraw.
            if (!NetworkUtils.INSTANCE.isNetworkConnected(requireContext())) {
                toaster.createEmptyToast()
                binding.list.post {
                    news.toggleLike(preferencesManager.devicePreferences.user)
                    adapter.replaceNews(news)
                }
                return
            }
            // Online, the row is redrawn only when the view model's callback returns the updated
            // news.
            viewModel.likeNews(news, FeedNewsUpdateCallback())
        }

        override fun onOpenProfile(owner: Profile) {
            startActivity(Navigator.profileIntent(requireContext(), owner))
        }

        override fun onEditNews(news: News) {}

        override fun onShareNews(news: News) {
            // The row's actions button. The sheet's edit action returns through request 1003 and
            // its delete action goes through deleteNews, both tied to this news item.
            NewsDetailSheetFactory.newInstance(news, NewsActionsListener(news))
                .show(requireActivity().supportFragmentManager, "news_actions")
        }

        /**
         * Opens the parent post when there is one; news without a parent does nothing.
         */
        override fun onHideNews(news: News) {
            news.parent?.let {
                analyticsModule.logOpenNewsDetails(it.id, "event_feed")
                startActivity(Navigator.postActivityIntent(requireContext(), it.id))
            }
        }

        override fun onBookmarkNews(news: News) {}

        /**
         * Opens the album viewer for the given item and position.
         */
        override fun onReactToComment(position: Int, albumItem: AlbumItem) {
            showAlbumViewer(position, albumItem)
        }

        override fun onCommentNews(news: News) {
            // Opens the likes screen for this news item.
            startActivity(Navigator.likesIntent(requireContext(), news))
        }

        override fun onDeleteNews(news: News) {
            // Clearing the overlay reference on dismiss makes the later bind in the image change
            // listener a no-op once the viewer is gone.
            var overlayView: NewsItemView? = null

            val newsItemView = NewsItemView(requireContext())
            overlayView = newsItemView
            newsItemView.setData(news, overlayListener, preferencesManager.devicePreferences.user)
            // The viewer gets the file paths of the news item, and the overlay is refreshed with
            // the same news on each image change.
            ImageViewer.Builder(
                requireContext(),
                news.files.map { it.path })
                .hideStatusBar(true)
                .setOverlayView(overlayView)
                .setImageChangeListener {
                    overlayView?.setData(news, overlayListener, preferencesManager.devicePreferences.user)
                }
                .setOnDismissListener {
                    overlayView = null
                }
                .show()
        }

        override fun onReportNews(news: News) {}

        override fun onFollowAuthor(news: News) {
            // Opens the album viewer only for exactly one media item; zero or several items do
            // nothing.
            if (news.mediaItems.size == 1) {
                onReactToComment(0, news.mediaItems[0])
            }
        }

        override fun onOpenNews(news: News) {
            // With no comments, the comment screen opens and returns through 1002; otherwise the
            // detail screen opens through 1001.
            if (news.commentCount == 0) {
                analyticsModule.logOpenComment(news.id, "event_feed")
                startActivityForResult(
                    Navigator.commentActivityIntent(requireContext(), news), 1002
                )
            } else {
                openNewsDetails(news)
            }
        }

        override fun onOpenUrl(url: String) {
            val context = requireContext()
            // The redirector is tried first; only when it reports false is the URL logged and
            // opened in a custom tab.
            if (!LinkRedirector.INSTANCE.redirect(context, Uri.parse(url), false)) {
                analyticsModule.logOpenCustomTabs("event_news_feed", url)
                (activity as? BaseActivity)?.apply {
                    val builder = getCustomTabsIntentBuilder(this).build()
                    this.openCustomTabsIntent(builder, Uri.parse(url))
                }
            }
        }

        override fun onSaveNews(news: News) {}

        /**
         * Bound to one news item so the sheet's actions act on it; the restore step in
         * onCreateView rebuilds it from the sheet's arguments.
         */
        inner class NewsActionsListener(private val news: News) : NewsSheetListener {
            override fun onDismiss() {}

            override fun onPrimaryAction() {
                startActivityForResult(
                    Navigator.editNewsPostIntent(requireContext(), news),
                    1003
                )
            }

            override fun onSecondaryAction() {
                deleteNews(news)
            }
        }

        /**
         * The like callback for feed rows: it redraws the row with the news the view model
         * returns.
         */
        private inner class FeedNewsUpdateCallback : (News) -> Unit {
            override fun invoke(news: News) {
                binding.list.post {
                    adapter.replaceNews(news)
                }
            }
        }
    }

    /**
     * A no-op function object given to the adapter where it expects an action.
     */
    private object EmptyAction : (() -> Unit) {
        fun doNothing() {}

        override fun invoke() = doNothing()
    }
}
