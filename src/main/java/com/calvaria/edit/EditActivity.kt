/*
 * Lets the user edit the text and visibility of an existing news post. onCreate binds the layout
 * and wires the toolbar and navigator callbacks. It then restores the visibility and observes the
 * view model. Finally it refills the input, putting each mention back as a span where its profile
 * name appears in the content. Visibility lives in the binding's user field as a ConnectionKind
 * and is converted through the visibility property. Saving sends the serialized text to the view
 * model, whose callback returns the edited News as RESULT_OK, while cancelling returns
 * RESULT_CANCELED.
 */
package com.calvaria.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.calvaria.R
import com.calvaria.base.ActivityInjectorBase
import com.calvaria.base.ViewModelFactory
import com.calvaria.binding.AbstractMentionsBinding
import com.calvaria.model.mention.MentionsSearch
import com.calvaria.model.news.ConnectionKind
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsVisibility
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ViewVisibility
import com.calvaria.utils.custom.dialog.VisibilityDialog
import com.calvaria.utils.mentions.MentionSuggestionsManager
import com.calvaria.utils.mentions.MentionTextHelper
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import javax.inject.Inject

class EditActivity : ActivityInjectorBase() {

    /**
     * Assigned only in onCreate; callbacks that may run while it is still null use safe calls.
     */
    var binding: AbstractMentionsBinding? = null
        private set

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, since every later step in onCreate reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit)
        setSupportActionBar(binding!!.mToolbar)
        binding!!.mToolbar.setNavigationOnClickListener { view -> onCancelClicked(view) }
        title = getString(R.string.edit_post_title)

        // The navigator reads visibility and the input at click time, so saving sends whatever the
        // user last picked and typed.
        binding!!.setMentions(object : EditNavigator {
            override fun onMentionClicked() {
                binding?.mInput?.let { textInput ->
                    MentionTextHelper.insertMentionTrigger(this@EditActivity, textInput)
                }
            }

            override fun onVisibilityClicked() {
                VisibilityDialog.newInstance(visibility,
                    VisibilitySelectionListener(this@EditActivity))
                    .show(supportFragmentManager, "visibility_dialog")
            }

            override fun onSaveClicked() {
                viewModel.editNews(
                    newsFromIntent.id,
                    MentionTextHelper.serializeMentions(binding!!.mInput),
                    visibility,
                    NewsResultCallback(this@EditActivity))
            }
        })

        val news = newsFromIntent
        // A value saved before a rotation wins over the post's own visibility. An empty or unknown
        // name makes valueOf throw, and the post's visibility is used instead.
        val defaultVisibility =
            if (savedInstanceState != null && savedInstanceState.containsKey("visibility")) {
                try {
                    NewsVisibility.valueOf(savedInstanceState.getString("visibility") ?: "")
                } catch (e: Exception) {
                    news.visibility
                }
            } else {
                news.visibility
            }
        visibility = defaultVisibility
        binding!!.loading = false
        // Suggestions start hidden; mentionsHelper toggles this flag through
        // setSuggestionsVisibility.
        binding!!.setEnabled(false)

        // The lambda parameter is a ViewVisibility for the profile resource, not the post's
        // NewsVisibility.
        viewModel.newsLiveData.observe(this) { visibility ->
            onProfileVisibilityChanged(visibility)
        }
        viewModel.postStatus.observe(this) { postStatus ->
            onPostStatusChanged(postStatus)
        }

        // The watcher passes mention queries to mentionsHelper and the view model, and its
        // callback toggles the loading flag.
        binding!!.mInput.addTextChangedListener(
            MentionTextHelper.createTextWatcher(
                mentionsEditText = binding!!.mInput,
                mentionManager = mentionsHelper,
                viewModel = viewModel
            ) {
                binding!!.loading = it
            }
        )
        mentionsHelper.attach(binding!!.mInput, binding!!.mRecycler)

        // With no mentions the content goes in as plain text.
        if (news.mentions.isEmpty()) {
            binding!!.mInput.mentionsText.append(news.formattedContent)
        } else {
            // Find where each mention label starts in the content, in order of appearance
            var textToIterate = news.formattedContent
            var offset = 0
            val indexes = arrayListOf<Int>()
            // Sorting by offsetStart makes the label search follow the order in the text. For "Hi
            // Ann and Bob", Ann is found at 3, so offset becomes 6 and the rest is " and Bob". Bob
            // is then found at 5 there, giving 6 + 5 = 11.
            news.mentions.sortedWith(MentionIndexAscComparator()).forEach { mention ->
                val label = mention.profile.name
                // Searching only the rest of the text keeps repeated labels apart, e.g. two "Ann"
                // mentions map to the first and then the second occurrence. A missing label is
                // stored as -1 and that mention is left out when the text is rebuilt.
                val labelStart = textToIterate.indexOf(label)
                if (labelStart < 0) {
                    indexes.add(-1)
                    return@forEach
                }
                // The offset turns a position in the remaining text back into a position in the
                // full content.
                indexes.add(offset + labelStart)
                offset += labelStart + label.length
                textToIterate = textToIterate.substring(labelStart + label.length)
            }

            // Rebuild the text, putting each mention back as a span at its position
            var tempCursorPos = 0
            // This must sort exactly like the first pass so that indexes[index] belongs to this
            // mention; both comparators use offsetStart and sortedWith is stable. For "Hi Ann and
            // Bob" the loop appends "Hi ", inserts Ann and moves the cursor to 6. It then appends
            // " and ", inserts Bob and moves the cursor to 14.
            news.mentions.sortedWith(MentionIndexAscComparatorB())
                .forEachIndexed { index, mention ->
                    if (indexes[index] < 0) return@forEachIndexed
                    binding!!.mInput.mentionsText.append(
                        news.formattedContent.substring(tempCursorPos, indexes[index])
                    )
                    // Only the name, id and avatar come from the mention; the other fields are
                    // empty or default.
                    binding!!.mInput.insertMention(MentionsSearch(mention.profile.name, mention.profile.id,
                        mention.profile.avatar, "", MentionsSearch.Location(), MentionsSearch.Location(), ""))
                    tempCursorPos = indexes[index] + mention.profile.name.length
                }
            // Appends any text after the last placed mention; in the example the cursor equals the
            // length 14, so nothing is added.
            if (tempCursorPos < news.formattedContent.length) {
                binding!!.mInput.mentionsText.append(
                    news.formattedContent.substring(tempCursorPos)
                )
            }
        }
        // A visibility dialog restored with this screen (a rotation) has lost its listener: give it again.
        (supportFragmentManager.findFragmentByTag("visibility_dialog") as? VisibilityDialog)?.listener =
            VisibilitySelectionListener(this)
    }

    /**
     * Without a binding the getter would report network by default, so nothing is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (binding != null) {
            outState.putString("visibility", visibility.name)
        }
    }

    //region utils

    fun dismissMentionsPopup() {
        mentionsHelper.hideSuggestions()
    }

    override fun getScreenName(): String {
        return "EditActivity"
    }

    /**
     * Used by the lazy viewModel.
     */
    fun requireViewModelFactory(): ViewModelFactory {
        return viewModelFactory
    }

    private fun onCancelClicked(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Null emissions leave the binding unchanged.
     */
    private fun onProfileVisibilityChanged(visibility: ViewVisibility?) {
        if (visibility == null) {
            return
        }
        binding!!.setProfileResource(visibility)
    }

    private fun onPostStatusChanged(postStatus: Resource<*>?) {
        if (postStatus == null) {
            return
        }
        binding!!.setResource(postStatus)
    }

    /**
     * The binding holds the visibility as a ConnectionKind; the dialog and the view model use
     * NewsVisibility.
     */
    var visibility: NewsVisibility
        get() = if (binding?.user == ConnectionKind.connection) NewsVisibility.connections else NewsVisibility.network
        set(value) {
            // Any value other than connections maps to network; while binding is null the write is
            // dropped.
            binding?.setUser(if (value == NewsVisibility.connections) ConnectionKind.connection else ConnectionKind.network)
        }

    /**
     * Read from the intent on every access, falling back to a default News() when the extra is
     * missing.
     */
    val newsFromIntent: News
        get() =
            intent.getParcelableExtra<News>(EXTRA_NEWS_KEY) ?: News()

    /**
     * Created on first access; that access must come after viewModelFactory is set, or the
     * lateinit read throws.
     */
    val viewModel: NewsEditViewModel by lazy {
        ViewModelProviders.of(this, requireViewModelFactory())
            .get(NewsEditViewModel::class.java)
    }

    companion object {
        /**
         * NewsResultCallback returns its result under the same "news" name.
         */
        private const val EXTRA_NEWS_KEY = "news"
        fun newIntent(context: Context?, news: News): Intent {
            val intent = Intent(context, EditActivity::class.java)
            intent.putExtra(EXTRA_NEWS_KEY, news)
            return intent
        }
    }

    // endregion


    //region mentions

    private val mentionsHelper = object : MentionSuggestionsManager(
        threshold = 5,
        onMentionSelected = { mention: MentionsSearch ->
            binding?.mInput?.insertMention(mention)
            viewModel.onMentionDismissed()
            binding?.mInput?.requestFocus()
            dismissMentionsPopup()
        }
    ) {
        // Suggestion visibility goes to binding.enabled and is kept here for isSuggestionsEnabled.
        private var suggestionsShown = false

        // Records the state for isSuggestionsEnabled and shows it through binding.enabled.
        override fun setSuggestionsVisibility(visible: Boolean) {
            suggestionsShown = visible
            binding?.setEnabled(visible)
        }

        override fun isSuggestionsEnabled(): Boolean = suggestionsShown

        // Each token change starts a search, and its results are shown with the token that
        // triggered it.
        override fun onTokenChanged(text: String, token: QueryToken) {
            viewModel.searchMentions(text) { suggestions ->
                showSuggestions(SuggestionsResult(token, suggestions))
            }
        }
    }
    //endregion
}
