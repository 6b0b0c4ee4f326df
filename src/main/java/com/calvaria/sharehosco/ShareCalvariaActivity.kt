/*
 * Shows the post to be shared above a text field, and sends the share through the view model when
 * the share action is tapped. The audience is kept in visibility. It is the whole network at
 * first, may be restored from saved state or changed by the visibility dialog through
 * audienceListener, and is shown as the user badge. The view model's shareVisibility and
 * shareStatus feed the overlay and the post item.
 */
package com.calvaria.sharehosco

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.calvaria.R
import com.calvaria.base.ActivityInjectorBase
import com.calvaria.base.ViewModelFactory
import com.calvaria.binding.PostDetailBinding
import com.calvaria.model.mention.MentionsSearch
import com.calvaria.model.news.ConnectionKind
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsVisibility
import com.calvaria.model.state2.Resource
import com.calvaria.utils.custom.dialog.VisibilityDialog
import com.calvaria.utils.mentions.MentionSuggestionsManager
import com.calvaria.utils.mentions.MentionTextHelper
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken

/**
 * Shares a post to the member's own feed, with a text (mentions allowed) and an audience: the
 * whole network or connections only. A done share returns the new post via the activity result.
 */
class ShareCalvariaActivity : ActivityInjectorBase() {

    var binding: PostDetailBinding? = null
        private set

    /**
     * Assigned by ShareCalvariaInjector; it must be set before viewModel is first read, or the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Changed by onAudienceChosen and saved under STATE_VISIBILITY.
     */
    private var visibility: ConnectionKind = ConnectionKind.network

    /**
     * Built on first access, so the factory need only be set by then.
     */
    val viewModel: ShareCalvariaViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ShareCalvariaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_calvaria)
        setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        title = getString(R.string.share_post_title)

        // newsFromIntent reads the intent on each access, so it is read once here and the same
        // object feeds the bindings and the share.
        val news = newsFromIntent
        // A restored audience wins; an unknown name falls back to the whole network.
        visibility = savedInstanceState?.getString(STATE_VISIBILITY)
            ?.let { name -> ConnectionKind.values().firstOrNull { it.name == name } }
            ?: ConnectionKind.network

        binding!!.setUserSummary(news)
        // The shared post's pictures: one slide a file, as the feed's picture section fills its slider.
        news.files?.forEach { binding!!.imageSlider.addSlider(DefaultSliderView(this).image(it.path)) }
        binding!!.setUserBadge(visibility)
        binding!!.setPostItem(Resource.factory.success(news))
        // bookmarked doubles as the suggestions flag, so false starts with the suggestion list
        // hidden.
        binding!!.setBookmarked(false)
        // The share button waits for a non-blank text, as the text watcher below decides.
        binding!!.setLiked(false)
        binding!!.setShareItem(object : ShareCalvariaActions {
            override fun onVisibilityClick() {
                // Maps the screen's ConnectionKind to the dialog's NewsVisibility so the dialog
                // opens on the current choice: connection gives connections, anything else gives
                // network.
                val current = if (visibility == ConnectionKind.connection) NewsVisibility.connections else NewsVisibility.network
                // The same tag is looked up at the end of onCreate.
                VisibilityDialog.newInstance(current, audienceListener).show(supportFragmentManager, "visibility_dialog")
            }

            override fun onShareClick() {
                val input = binding?.commentInput ?: return
                // Mentions are serialized into the text before sending; the callback runs only
                // when the view model reports success.
                viewModel.shareNews(news.id, MentionTextHelper.serializeMentions(input), visibility) { shared ->
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_NEWS, shared))
                    finish()
                }
            }

            override fun showKeyboard() {
                val input = binding?.commentInput ?: return
                // Focus comes first, since the input method is shown for the focused view.
                input.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        })

        // Starts at hide, the value the view model sets when it is built.
        viewModel.shareVisibility.observe(this) { binding?.setPostStatus(it) }
        // shareStatus has no value until a share starts, so the success preview set above stays
        // until then.
        viewModel.shareStatus.observe(this) { binding?.setPostItem(it) }

        binding!!.commentInput.addTextChangedListener(
            MentionTextHelper.createTextWatcher(binding!!.commentInput, mentionsHelper, viewModel) {
                binding?.setLiked(it)
            }
        )
        mentionsHelper.attach(binding!!.commentInput, binding!!.commentList)
        // A visibility dialog restored with this screen (a rotation) has lost its listener: give it again.
        (supportFragmentManager.findFragmentByTag("visibility_dialog") as? VisibilityDialog)?.listener = audienceListener
    }

    /** Takes the audience picked in the visibility dialog. */
    private val audienceListener = object : VisibilityDialog.VisibilityDialogListener {
        // The listener is a property created with the activity, so it exists before onCreate hands
        // it to the dialog.
        override fun onVisibilitySelected(visibility: NewsVisibility) {
            onAudienceChosen(visibility)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved by enum name, which onCreate matches against the ConnectionKind values.
        outState.putString(STATE_VISIBILITY, visibility.name)
    }

    override fun getScreenName(): String {
        return "ShareCalvariaActivity"
    }

    fun dismissMentionsPopup() {
        mentionsHelper.hideSuggestions()
    }

    private fun onAudienceChosen(newsVisibility: NewsVisibility) {
        // connections gives connection and every other value gives network, the inverse of the
        // mapping in onVisibilityClick.
        visibility = if (newsVisibility == NewsVisibility.connections) ConnectionKind.connection else ConnectionKind.network
        binding?.setUserBadge(visibility)
    }

    /**
     * A missing extra yields an empty News rather than null.
     */
    val newsFromIntent: News
        get() = intent.getParcelableExtra<News>(EXTRA_NEWS) ?: News()

    // While suggestions show, the list replaces the post preview (the binding's "bookmarked"
    // state).
    private val mentionsHelper = object : MentionSuggestionsManager(
        onMentionSelected = { mention: MentionsSearch ->
            binding?.commentInput?.insertMention(mention)
            viewModel.onMentionDismissed()
            binding?.commentInput?.requestFocus()
            dismissMentionsPopup()
        }
    ) {
        override fun setSuggestionsVisibility(visible: Boolean) {
            // Showing and hiding go through bookmarked, which isSuggestionsEnabled reads back.
            binding?.setBookmarked(visible)
        }

        override fun isSuggestionsEnabled(): Boolean = binding?.bookmarked == true

        override fun onTokenChanged(queryString: String, queryToken: QueryToken) {
            // Results are shown paired with the token they were searched for.
            viewModel.searchMentions(queryString) { suggestions ->
                showSuggestions(SuggestionsResult(queryToken, suggestions))
            }
        }
    }

    companion object {
        /**
         * Key of both the post passed in and the shared post returned as the result.
         */
        private const val EXTRA_NEWS = "news"
        private const val STATE_VISIBILITY = "visibility"

        @JvmStatic
        fun createIntent(context: Context, news: News): Intent =
            Intent(context, ShareCalvariaActivity::class.java).putExtra(EXTRA_NEWS, news)
    }
}
