/*
 * Shows a profile's news feed in a RecyclerView and turns taps on its rows into navigation,
 * sharing, like toggles and full-screen image viewers. onCreateView builds the adapter, adds an
 * endless-scroll listener and three LiveData observers on OrganizationNewsViewModel, then either
 * restores a saved list from the bundle or asks the view model for the first list. Results from
 * the comment, post-detail and Calvaria share screens come back through onActivityResult, which
 * dispatches on the companion's request codes and applies the returned News to the adapter. Most
 * adapter changes are posted to recyclerView, so they run later on the list's queue and are
 * skipped while recyclerView is still null.
 */
package com.calvaria.feat_organization_profile.old.news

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
import com.facebook.drawee.drawable.ProgressBarDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.core.deeplink.LinkRedirector
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.share.ShareBottomSheet
import com.calvaria.core.viewmodel.BaseFragment
import com.calvaria.feat_newsfeed.NewsInteractions
import com.calvaria.feat_newsfeed.linkify.NewsTextFormatter
import com.calvaria.feat_organization_profile.R
import com.calvaria.feat_organization_profile.databinding.AbstractRecyclerBinding
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl
import com.calvaria.lib_attachment_manager.AttachmentPicker
import com.calvaria.model.album.Album
import com.calvaria.model.album.AlbumItem
import com.calvaria.model.attendee.Event
import com.calvaria.model.job.JobPreview
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsMention
import com.calvaria.model.profile.Profile
import com.calvaria.model.profile.ProfileType
import com.calvaria.model.share.ShareTarget
import com.calvaria.model.state2.ListState
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.ui.custom.feed.AlbumItemView
import com.calvaria.ui.custom.feed.NewsItemView
import com.calvaria.utils.NetworkUtils
import com.calvaria.utils.custom.EndlessScrollListener
import com.calvaria.utils.share.ShareIntents
import com.calvaria.utils.toast.ToastFactory
import com.stfalcon.frescoimageviewer.ImageViewer
import javax.inject.Inject

class OrganizationNewsFragment : BaseFragment() {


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
     * Scoped to this fragment and created on first access; that access needs viewModelFactory,
     * which is lateinit, so it must come after injection.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[OrganizationNewsViewModel::class.java]
    }

    /**
     * Both are read from the arguments in onCreateView after the adapter exists; the adapter's
     * load-more lambda and the scroll listener read them only when they run, so they still see the
     * assigned values.
     */
    private var profileId: Long = 0
    private var type: ProfileType = ProfileType.member

    /**
     * Set once the layout is inflated; until then it is null and every recyclerView?.post below
     * does nothing.
     */
    var recyclerView: RecyclerView? = null
        private set

    /**
     * Kept so the mention handler inside the viewer can dismiss it; replaced on each
     * showAlbumViewer call.
     */
    private var imageViewer: ImageViewer? = null

    /**
     * Called by the share sheet with the chosen target; payloads that are not News are ignored.
     */
    private val onShare: (share: Any, channel: ShareTarget) -> Unit = { share, channel ->
        if (share is News) {
            shareToChannel(share, channel)
        }
    }

    /**
     * One sheet is built with the fragment and reused for every share.
     */
    private val shareSheet = ShareBottomSheet.companion.create(true, false, onShare)

    /**
     * Row callbacks passed to the NewsItemView overlay that onDeleteNews shows over an image
     * viewer; built on first use.
     */
    private val callbacks: NewsItemView.NewsInteractions by lazy {
        object : NewsItemView.NewsInteractions {
            override fun onAuthorClick(profile: Profile) {
                startActivity(Navigator.profileIntent(requireContext(), profile))
            }

            override fun onBookmarkClick(news: News) {
                shareToChannel(news, ShareTarget.calvaria)
            }

            override fun onShareClick(news: News) {
                showShareSheet(news)
            }

            override fun onCommentClick(news: News) {
                openNewsDetail(news)
            }

            override fun onLikeClick(news: News) {
                // Offline, a toast is shown and the like is toggled on the model for the current
                // user, then the row is redrawn; the view model is never called.
                if (!NetworkUtils.INSTANCE.isNetworkConnected(requireContext())) {
                    toaster.createEmptyToast()
                    recyclerView?.post {
                        news.toggleLike(preferencesManager.devicePreferences.user)
                        adapter.replaceNews(news)
                    }
                    return
                }
                // Online, the row is redrawn with the model as it stands, then redrawn again with
                // the News that the view model hands back when toggleLike completes.
                adapter.replaceNews(news)
                viewModel.toggleLike(news) { newsPiece ->
                    recyclerView?.post {
                        adapter.replaceNews(newsPiece)
                    }
                }
            }

        }
    }

    /**
     * Opens a full-screen viewer over a single album item; the formatter shows the picture path
     * unless it is blank and falls back to the thumbnail.
     */
    private fun showAlbumViewer(startPosition: Int, albumItem: AlbumItem) {
        val itemView = AlbumItemView(requireContext())
        imageViewer = ImageViewer.Builder(
            requireContext(),
            listOf(albumItem)
        )
            .setFormatter { it.picture.path.takeUnless { it.isBlank() } ?: it.thumb }
            .setStartPosition(startPosition)
            .setCustomDraweeHierarchyBuilder(
                GenericDraweeHierarchyBuilder.newInstance(resources)
                    .setProgressBarImage(ProgressBarDrawable())
                    .setPlaceholderImage(R.drawable.placeholder_image)
            )
            .setOverlayView(itemView)
            .setImageChangeListener { position ->
                if (albumItem.spannedContent == null) {
                    // Linkified only while spannedContent is null, so the result is cached on the
                    // item and later page changes reuse it; mention taps close the viewer and open
                    // the mentioned profile.
                    albumItem.spannedContent =
                        NewsTextFormatter.linkifyText(requireContext(), albumItem.content, albumItem.mentions, true,
                            { mention ->
                                imageViewer?.onDismiss()
                                startActivity(
                                    Navigator.profileIntent(requireContext(), mention.profile)
                                )
                            },
                            { url: String ->
                                analyticsModule.logOpenCustomTabs("organization_newsfeed", url)
                                (activity as? BaseActivity)?.let {
                                    // The URL tap is logged first, but a custom tab opens only
                                    // when the host activity is a BaseActivity; otherwise nothing
                                    // opens.
                                    it.openCustomTab(
                                        it.getCalvariaCustomTabsIntentBuilder(it).build(),
                                        Uri.parse(url)
                                    )
                                }
                            }
                        )
                }
                // Re-binds the overlay on each page change, after the linkified text is in place.
                itemView.setData(albumItem)
            }
            .hideStatusBar(true).show()
    }

    /**
     * The isAdded check keeps a second tap from adding the sheet again while it is showing; the
     * news to share is handed over right after show.
     */
    private fun showShareSheet(news: News) {
        if (shareSheet.isAdded) return
        shareSheet.show(requireFragmentManager(), "share_bottom_sheet")
        shareSheet.setShare(news)
    }

    private fun shareToChannel(news: News, channel: ShareTarget) {
        // The sheet is closed for every channel before handing off when it is showing; the inline
        // Calvaria share button calls this without the sheet attached.
        if (shareSheet.isAdded) shareSheet.dismiss()
        when (channel) {
            // Only this target expects a result; CALVARIA_SHARE_NEWS routes it to
            // handleShareResult, which may prepend the shared post.
            ShareTarget.calvaria -> startActivityForResult(
                Navigator.shareCalvariaIntent(requireContext(), news),
                CALVARIA_SHARE_NEWS
            )
            // Needs a host activity; while the fragment is detached the Facebook share is skipped.
            ShareTarget.facebook -> activity?.let { ShareIntents.INSTANCE.shareNewsOnFacebook(news.url, it) }
            ShareTarget.linkedin -> startActivity(ShareIntents.INSTANCE.createLinkedInNewsIntent(news.url))
            ShareTarget.more -> startActivity(ShareIntents.INSTANCE.createShareIntent(news.url))
        }
    }

    /**
     * Built in onCreateView for each new view: this fragment is retained, and an adapter kept
     * across a rotation would hold the destroyed activity's context.
     */
    private lateinit var adapter: NewsHeaderAdapter

    /**
     * The first lambda asks the view model for the next page of profileId and type; the
     * NewsInteractions object maps each row event to a screen, viewer or like request, logging
     * most of them with the "profile_feed" source.
     */
    private fun createAdapter(): NewsHeaderAdapter =
        NewsHeaderAdapter(requireContext(),
            preferencesManager, attachmentManager,
            { viewModel.loadProfileNews(profileId, type) },
            object : NewsInteractions {
                override fun onOpenJob(job: JobPreview) {
                    analyticsModule.logOpenJob(job.jobId, "profile_feed")
                    startActivity(
                        Navigator.jobDetailsIntent(
                            requireContext(),
                            job.jobId,
                            job.title
                        )
                    )
                }

                override fun onOpenAttachment(album: Album) {
                    analyticsModule.logGoToAlbum(album.albumId, "profile_feed")
                    startActivity(
                        Navigator.albumDetailsIntent(
                            requireContext(),
                            album
                        )
                    )
                }

                override fun onOpenSource(mention: NewsMention) {
                    startActivity(
                        Navigator.profileIntent(requireContext(), mention.profile)
                    )
                }

                // Opens the post detail screen, the same path as onCommentClick.
                override fun onLikeNews(news: News) {
                    openNewsDetail(news)
                }

                override fun onUnlikeNews(news: News) {
                    // Same offline handling as onLikeClick; unlike it, the online path does not
                    // redraw the row before the request, only after the view model's callback.
                    if (!NetworkUtils.INSTANCE.isNetworkConnected(requireContext())) {
                        this@OrganizationNewsFragment.toaster.createEmptyToast()
                        recyclerView?.post {
                            news.toggleLike(preferencesManager.devicePreferences.user)
                            adapter.replaceNews(news)
                        }
                        return
                    }
                    viewModel.toggleLike(news) { newsPiece ->
                        recyclerView?.post {
                            adapter.replaceNews(newsPiece)
                        }
                    }
                }

                override fun onOpenProfile(owner: Profile) {
                    startActivity(Navigator.profileIntent(requireContext(), owner))
                }

                override fun onShareNews(news: News) {}

                override fun onBookmarkNews(news: News) {}

                // Opens the parent post with the parent's id and logs it; a news item without a
                // parent does nothing.
                override fun onHideNews(news: News) {
                    news.parent?.let {
                        analyticsModule.logOpenNewsDetails(it.id, "profile_feed")
                        startActivity(Navigator.postActivityIntent(requireContext(), it.id))
                    }
                }

                override fun onReportNews(news: News) {
                    news.context?.let {
                        // Only contexts of type "event" are handled; the Event passed on carries
                        // targetId as its id, with most other fields null, zero or false.
                        if (it.type == "event") {
                            analyticsModule.logGoToEvent(it.targetId, "profile_feed")
                            startActivity(
                                Navigator.eventsIntent(
                                    requireContext(), Event(
                                        0, 0, 0, null, null, null, false, it.targetId, null, null, null, null, null, null,
                                        null, null, null, false, null, false, 0, 0, 0x3fff7f, null
                                    )
                                )
                            )
                        }
                    }
                }

                // Opens the album viewer at the given position for that item.
                override fun onReactToComment(position: Int, albumItem: AlbumItem) {
                    showAlbumViewer(position, albumItem)
                }

                // Opens the likes screen for this news.
                override fun onCommentNews(news: News) {
                    startActivity(
                        Navigator.likesIntent(
                            requireContext(),
                            news
                        )
                    )
                }

                override fun onDeleteNews(news: News) {
                    // The overlay is a full NewsItemView bound to callbacks, so its like, share
                    // and comment buttons work inside the viewer; it is re-bound on every page
                    // change.
                    var overlayView: NewsItemView? = NewsItemView(requireContext())
                    overlayView!!.setData(news, callbacks, preferencesManager.devicePreferences.user)
                    ImageViewer.Builder(requireContext(), news.files.map { it.path })
                        .hideStatusBar(true)
                        .setOverlayView(overlayView)
                        .setImageChangeListener {
                            overlayView?.setData(news, callbacks, preferencesManager.devicePreferences.user)
                        }
                        // Release the overlay once the viewer is closed
                        .setOnDismissListener { overlayView = null }
                        .show()
                }

                override fun onEditNews(news: News) {
                    showShareSheet(news)
                }

                override fun onFollowAuthor(news: News) {
                    // Only a post with exactly one media item opens the album viewer, at position
                    // 0; posts with zero or several items do nothing.
                    if (news.mediaItems.size == 1) {
                        onReactToComment(0, news.mediaItems[0])
                    }
                }

                override fun onOpenNews(news: News) {
                    // A post with no comments goes straight to the comment screen, whose result
                    // comes back as NEWS_COMMENT_REQUEST; a post with any comments opens the
                    // detail screen instead.
                    if (news.commentCount == 0) {
                        analyticsModule.logOpenComment(news.id, "profile_feed")
                        startActivityForResult(
                            Navigator.commentActivityIntent(
                                requireContext(),
                                news
                            ),
                            NEWS_COMMENT_REQUEST
                        )
                    } else {
                        openNewsDetail(news)
                    }
                }

                override fun onOpenUrl(url: String) {
                    // When redirect returns true nothing more is done; when it returns false the
                    // URL is logged and opened in a custom tab, if the host is a BaseActivity.
                    if (!LinkRedirector.INSTANCE.redirect(
                            requireContext(),
                            Uri.parse(url),
                            false
                        )
                    ) {
                        analyticsModule.logOpenCustomTabs("profile_news_feed", url)
                        (activity as? BaseActivity)?.let {
                            it.openCustomTab(
                                it.getCalvariaCustomTabsIntentBuilder(it).build(),
                                Uri.parse(url)
                            )
                        }
                    }
                }

                override fun onSaveNews(news: News) {
                    // Opens the attached event and logs its id; news without an event does
                    // nothing.
                    news.event?.let { event ->
                        analyticsModule.logGoToEvent(event.id, "profile_feed")
                        startActivity(
                            Navigator.eventsIntent(
                                requireContext(),
                                event
                            )
                        )
                    }
                }
            }
        )

    /**
     * Public so other code can open a post; the result returns as POST_NEWS_REQUEST and is applied
     * by handleNewsResult.
     */
    fun openNewsDetail(news: News) {
        analyticsModule.logOpenNewsDetails(news.id, "profile_feed")
        startActivityForResult(
            Navigator.postNewsIntent(requireContext(), news),
            POST_NEWS_REQUEST
        )
    }

    /**
     * Updates the row from the 'news' extra of the comment screen's result; a missing intent or
     * extra leaves the list unchanged.
     */
    private fun onNewsReturned(intent: Intent?) {
        val news = intent?.getParcelableExtra<News>("news")
        news?.let { updatedNews ->
            recyclerView?.post {
                adapter.updateNews(updatedNews)
            }
        }
    }

    /**
     * Reads 'news' and the 'news_deleted' flag: true removes the row, false or absent updates it.
     * The result code is not checked, so only the extras decide.
     */
    private fun handleNewsResult(intent: Intent?) {
        val news = intent?.getParcelableExtra<News>("news")
        news?.let {
            // intent is non-null here, because news was read from it.
            val isDeleted = intent!!.getBooleanExtra("news_deleted", false)
            if (isDeleted) {
                recyclerView?.post {
                    adapter.removeNews(news)
                }
            } else {
                recyclerView?.post {
                    adapter.updateNews(news)
                }
            }
        }
    }

    private fun handleShareResult(intent: Intent?) {
        // Prepends only on the signed-in user's own profile: with a stored id of 42, profileId 42
        // adds the shared post at the top, while 43 ignores it.
        if (profileId == preferencesManager.devicePreferences.id) {
            intent?.getParcelableExtra<News>("news")?.let { news ->
                recyclerView?.post {
                    adapter.addNewsToTop(news)
                }
            }
        }
    }

    override fun injectDependencies() {
        OrganizationProfileComponentImpl
            .builder()
            .setContext(requireContext())
            .setCoreComponent(CoreComponentLocator.locate(requireActivity().applicationContext))
            .build()
            .injectOrganizationDetails(this)
    }

    /**
     * Comment results are applied only on RESULT_OK; share and post-detail results are handled
     * whatever the result code, relying on their extras. Unknown request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            CALVARIA_SHARE_NEWS -> handleShareResult(data)
            NEWS_COMMENT_REQUEST -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        onNewsReturned(data)
                    }
                    else -> {
                    }
                }
            }
            POST_NEWS_REQUEST -> {
               handleNewsResult(data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AbstractRecyclerBinding>(
            inflater,
            R.layout.organization_news_fragment,
            container,
            false
        )

        // Assigned before the observers are attached, so their posts have a list to run on.
        recyclerView = binding.list

        // A new adapter for each view; its row handlers capture requireContext() of the current
        // host.
        adapter = createAdapter()
        binding.list.adapter = adapter

        binding.list.setLayoutManager(LinearLayoutManager(context))
        // onLoadMore asks for another page only when the list is non-empty and shorter than
        // pageSize: with pageSize 20, twelve rows load more, while zero or twenty rows do nothing.
        binding.list.addOnScrollListener(object : EndlessScrollListener(binding.list.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (!adapter.news.isEmpty() && adapter.news.size < viewModel.pageSize) {
                    viewModel.loadProfileNews(profileId, type)
                }
            }
        })

        profileId = arguments?.getLong("id") ?: 0
        // valueOf throws IllegalArgumentException for a name that matches no ProfileType constant,
        // so the 'type' argument must be present as newInstance writes it.
        type = ProfileType.valueOf(arguments?.getString("type") ?: "")


        // Observers are tied to viewLifecycleOwner, so a view built after a configuration change
        // subscribes again without duplicating earlier observers.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            recyclerView?.post {
                adapter.setLoadingMoreState(loading)
            }
        }

        // newsList replaces the whole list with a copy, while profileNews below appends a copied
        // page to the rows already shown.
        viewModel.newsList.observe(viewLifecycleOwner) { news ->
            recyclerView?.post {
                adapter.news = ArrayList(news)
            }
        }

        viewModel.profileNews.observe(viewLifecycleOwner) { news ->
            recyclerView?.post {
                adapter.addNews(ArrayList(news))
            }
        }


        // Restores what onSaveInstanceState wrote. With as many rows as pageSize, e.g. 20 of 20,
        // loading is marked stopped; with fewer, e.g. 12 of 20, the next page is requested.
        // Without a saved list the first list is fetched with loadNewsList.
        if (savedInstanceState != null && savedInstanceState.containsKey("news")) {
            viewModel.cursor = savedInstanceState.getString("scrollId") ?: ""
            viewModel.pageSize = savedInstanceState.getInt("totalNews")
            adapter.news = savedInstanceState.getParcelableArrayList("news") ?: arrayListOf()
            if (adapter.news.size >= viewModel.pageSize) {
                viewModel.loadingState.setValue(ListState.factory.stopped(true))
            } else {
                viewModel.loadProfileNews(profileId, type)
            }
        } else {
            viewModel.loadNewsList(profileId, type)
        }


        // Keeps this fragment instance across configuration changes, so fields such as profileId
        // survive; the adapter is built anew with each view.
        retainInstance = true
        return binding.root
    }

    /**
     * Writes what the restore branch in onCreateView reads back: the adapter's rows under "news",
     * the view model's cursor under "scrollId" and its pageSize under "totalNews".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("news", adapter.news)
        outState.putString("scrollId", viewModel.cursor)
        outState.putInt("totalNews", viewModel.pageSize)
    }

    override fun getScreenName(): String = "NewsFeedProfileFragment"

    override fun shouldTrackScreen(): Boolean = true

    /**
     * onActivityResult dispatches on these codes alone, so they must stay distinct from one
     * another and from any codes handled by super.
     */
    companion object Factory {
        const val NEWS_COMMENT_REQUEST = 1002
        const val CALVARIA_SHARE_NEWS = 1003
        const val POST_NEWS_REQUEST = 1001

        /**
         * Writes the 'id' and 'type' arguments that onCreateView reads; type is stored by name so
         * ProfileType.valueOf can turn it back into the enum.
         */
        fun newInstance(id: Long, type: ProfileType): OrganizationNewsFragment {
            val organization = OrganizationNewsFragment()
            organization.arguments = Bundle().apply {
                putLong("id", id)
                putString("type", type.name)
            }
            return organization
        }
    }
}
