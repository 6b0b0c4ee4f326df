/*
 * Shows a single post with its comments and reports changes back to the screen that started it.
 * onCreate wires the layout's handlers, then observes viewModel.newsState. Each emission that
 * carries data rebinds the post, links its body, binds the shared parent post, stores it in
 * shownNews and reloads its comments into commentsAdapter. The post is reloaded by newsId on
 * refresh, on a retry tap and after a successful edit. The caller receives RESULT_OK with the
 * latest post after an update or a comment deletion, and RESULT_DELETED with the post after it is
 * deleted.
 */
package com.calvaria.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.calvaria.R
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.base.ActivityInjectorBase
import com.calvaria.base.ViewModelFactory
import com.calvaria.binding.NewsfeedBinding
import com.calvaria.comment.CommentActivity
import com.calvaria.core.deeplink.Navigator
import com.calvaria.feat_newsfeed.NewsInteractions
import com.calvaria.feat_newsfeed.NewsViewHolder
import com.calvaria.feat_newsfeed.linkify.NewsTextFormatter
import com.calvaria.lib_attachment_manager.AttachmentPicker
import com.calvaria.model.album.Album
import com.calvaria.model.album.AlbumItem
import com.calvaria.model.job.JobPreview
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsMention
import com.calvaria.model.post.PostItem
import com.calvaria.model.profile.Profile
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.rxbus.RxBus
import com.calvaria.rxbus.event.album.AlbumItemEvent
import com.calvaria.rxbus.event.album.AlbumEvent
import com.calvaria.rxbus.event.feed.SaveNewsEvent
import com.calvaria.rxbus.event.timestamp.TimestampEvent
import com.calvaria.ui.image.SingleActionListener

/**
 * One post with its sections, likes and comments. It is opened with the post itself or with its
 * id; the post is (re)loaded from the server either way.
 */
class PostActivity : ActivityInjectorBase() {

    /**
     * These must be assigned before onCreate, which reads analyticsLogger, preferences and,
     * through viewModel, viewModelFactory; reading one unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var attachmentPicker: AttachmentPicker
    lateinit var preferences: BasePreferencesManager
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Kept as a nullable field so the comment-delete callback, which runs after onCreate, can
     * rebind; before onCreate it is null and that rebind is skipped.
     */
    private var binding: NewsfeedBinding? = null

    /**
     * Created on first access, which needs viewModelFactory set; ViewModelProviders keeps the same
     * instance across configuration changes of this activity.
     */
    val viewModel: PostViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PostViewModel::class.java)
    }

    /**
     * Read from the intent on every access: a parcelled post's id wins, otherwise EXTRA_NEWS_ID,
     * otherwise 0. For example, intentFor(context, 42L) gives 42.
     */
    private val newsId: Long
        get() = intent.getParcelableExtra<News>(EXTRA_NEWS)?.id ?: intent.getLongExtra(EXTRA_NEWS_ID, 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: NewsfeedBinding = DataBindingUtil.setContentView(this, R.layout.activity_post)
        this.binding = binding

        binding.setPostHandler(object : PostCallbacks {
            override fun onNewsUpdated(item: PostItem) {
                if (item is News) {
                    binding.setNews(item)
                    // Only the last setResult before finish reaches the caller, so each update
                    // replaces the post sent back.
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_NEWS, item))
                }
            }

            override fun onRefresh() {
                viewModel.loadNews(newsId)
            }

            override fun onBackClick() {
                finish()
            }

            override fun onProfileClick(profile: Profile) {
                startActivity(Navigator.profileIntent(this@PostActivity, profile))
            }
        })
        // newsInteractions is a property initializer, so it is set while the activity is
        // constructed, before onCreate runs.
        binding.setNewsHandler(newsInteractions)
        // devicePreferences resolves to getDevicePreferences(), which returns the UserPreferences
        // store.
        binding.setCurrentProfile(preferences.devicePreferences.user)
        binding.setLoadingListener(object : SingleActionListener {
            override fun onTap() {
                viewModel.loadNews(newsId)
            }
        })

        // First access builds the adapter here, capturing the current user at this moment.
        binding.commentsRv.adapter = commentsAdapter
        // A post passed in the intent is shown at once, before the load completes.
        intent.getParcelableExtra<News>(EXTRA_NEWS)?.let { binding.setNews(it) }
        viewModel.newsState.observe(this) { resource ->
            binding.setNewsResource(resource)
            // Emissions without data only update the resource state; the last bound post stays on
            // screen.
            resource?.data?.let { news ->
                binding.setNews(news)
                // Loading older comments and deleting comments both read this field, so it must
                // track the newest loaded post.
                shownNews = news
                // the body's mentions and links open as they do in the feed
                NewsTextFormatter.bindLinkedText(binding.postBody, NewsTextFormatter.linkifyText(this, news.formattedContent ?: "", news.mentions, true,
                    { newsInteractions.onOpenSource(it) }, { newsInteractions.onOpenUrl(it) }))
                NewsViewHolder.bindSharedPost(this, binding.shareSection, news.parent)
                // Replaces the shown comments each time the post reloads. With commentCount 12 and
                // 10 comments returned, the adapter shows its previous-comments row.
                viewModel.loadComments(news, { commentsAdapter.setComments(it, news.commentCount) }, {})
            }
        }
        analyticsLogger.logOpenNewsDetails(newsId, "post")
        viewModel.loadNews(newsId)
    }

    private var shownNews: News? = null

    private val commentsAdapter: PostCommentsAdapter by lazy {
        PostCommentsAdapter(
            preferences.devicePreferences.user,
            {
                // The adapter keeps comments oldest first, so the first one marks where older ones
                // start. Nothing loads until a post is shown and at least one comment exists.
                val news = shownNews
                val oldest = commentsAdapter.comments.firstOrNull()
                if (news != null && oldest != null) {
                    viewModel.loadCommentsUntil(news, oldest.creationDate, { commentsAdapter.addPrevious(it, news.commentCount) }, {})
                }
            },
            { startActivity(Navigator.profileIntent(this, it)) },
            { newsInteractions.onOpenSource(it) },
            { newsInteractions.onOpenUrl(it) },
            { comment ->
                viewModel.deleteComment(newsId, comment) {
                    // Runs only once the view model reports the deletion. The count drops by one
                    // locally, from 5 to 4 for example, and the post is rebound and sent back.
                    commentsAdapter.removeComment(comment)
                    shownNews?.let {
                        it.commentCount = it.commentCount - 1
                        binding?.setNews(it)
                        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_NEWS, it))
                    }
                }
            }
        )
    }

    private val newsInteractions = object : NewsInteractions {
        // As in the feed, this is the open-post action of a row's sections; the shown post
        // itself stays.
        override fun onLikeNews(news: News) {
            // A post other than the shown one opens in a new PostActivity; the shown post's own id
            // does nothing.
            if (news.id != newsId) startActivity(intentFor(this@PostActivity, news))
        }

        override fun onUnlikeNews(news: News) {
            viewModel.likeNews(news) {}
        }

        override fun onBookmarkNews(news: News) {
            // The loaded post arrives through the newsState observer, so whatever post loads is
            // bound in place of the shown one.
            viewModel.loadNews(news.id)
        }

        override fun onCommentNews(news: News) {
            startActivity(CommentActivity.Companion.createIntent(this@PostActivity, news))
        }

        override fun onReportNews(news: News) {
            val newsContext = news.context
            // Only posts whose context type is "event" post a TimestampEvent; any other post does
            // nothing.
            if (newsContext != null && newsContext.type == "event") {
                RxBus.instance.post(TimestampEvent(newsContext.targetId))
            }
        }

        override fun onDeleteNews(news: News) {
            viewModel.deleteNews(news) {
                // RESULT_DELETED is 2, distinct from Activity.RESULT_OK (-1) and RESULT_CANCELED
                // (0), so the caller can tell a deletion apart.
                setResult(RESULT_DELETED, Intent().putExtra(EXTRA_NEWS, news))
                finish()
            }
        }

        override fun onEditNews(news: News) {
            // The outcome comes back to onActivityResult under REQUEST_EDIT.
            startActivityForResult(Navigator.editNewsPostIntent(this@PostActivity, news), REQUEST_EDIT)
        }

        override fun onSaveNews(news: News) {
            news.event?.run { RxBus.instance.post(TimestampEvent(id)) }
        }

        override fun onShareNews(news: News) {
            RxBus.instance.post(SaveNewsEvent(news))
        }

        override fun onOpenSource(mention: NewsMention) {
            startActivity(Navigator.profileIntent(this@PostActivity, mention.profile))
        }

        override fun onOpenProfile(profile: Profile) {
            startActivity(Navigator.profileIntent(this@PostActivity, profile))
        }

        override fun onOpenNews(news: News) {
            startActivity(intentFor(this@PostActivity, news.id))
        }

        override fun onHideNews(news: News) {
            // Opens the parent post by id; a post without a parent does nothing.
            news.parent?.let { startActivity(intentFor(this@PostActivity, it.id)) }
        }

        override fun onFollowAuthor(news: News) {
            news.owner?.let { startActivity(Navigator.profileIntent(this@PostActivity, it)) }
        }

        override fun onOpenAttachment(attachment: Album) {
            RxBus.instance.post(AlbumEvent(attachment))
        }

        override fun onReactToComment(reaction: Int, comment: AlbumItem) {
            RxBus.instance.post(AlbumItemEvent(reaction, comment))
        }

        override fun onOpenJob(job: JobPreview) {
            startActivity(Navigator.jobDetailsIntent(this@PostActivity, job.jobId, job.title, null))
        }

        override fun onOpenUrl(sourceUrl: String) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl)))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed edit leaves the shown post unchanged.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            viewModel.loadNews(newsId)
        }
    }

    override fun getScreenName(): String {
        return "PostActivity"
    }

    companion object {
        const val RESULT_DELETED = 2
        private const val EXTRA_NEWS = "news"
        private const val EXTRA_NEWS_ID = "news_id"
        private const val REQUEST_EDIT = 1003

        /**
         * JvmStatic lets Java callers call PostActivity.intentFor directly. This overload sends
         * only the id, so the screen stays empty until the load finishes.
         */
        @JvmStatic
        fun intentFor(context: Context?, newsId: Long): Intent =
            Intent(context, PostActivity::class.java).putExtra(EXTRA_NEWS_ID, newsId)

        @JvmStatic
        fun intentFor(context: Context?, news: News): Intent =
            Intent(context, PostActivity::class.java).putExtra(EXTRA_NEWS, news)
    }
}
