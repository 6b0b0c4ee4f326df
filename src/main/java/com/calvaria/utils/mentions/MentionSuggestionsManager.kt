/*
 * Drives mention suggestions for a MentionsEditText and a RecyclerView list, and leaves the search
 * itself to a subclass. attach wires a word tokenizer and a query token receiver into the edit
 * text. Tokens that qualify go into a subject, which is debounced by 400 ms and delivered on the
 * main thread to onQueryTokenUpdate; that method strips the query and calls onTokenChanged.
 * Results come back through showSuggestions, which fills the adapter and shows the list only when
 * it is non-empty. The suggestionsVisible flag decides whether a debounced token still reaches the
 * subclass: hideSuggestions clears it and each qualifying token sets it again. No token flows
 * until attach has run.
 */
package com.calvaria.utils.mentions

import androidx.recyclerview.widget.RecyclerView
import com.calvaria.mention.MentionSearchAdapter
import com.calvaria.model.mention.MentionsSearch
import com.calvaria.rxbus.RxBus
import com.calvaria.rxbus.event.social.mention.MentionEvent
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * explicitChars, threshold, limit and wordBreakChars only configure the WordTokenizer built in
 * attach. allowSpaces lets tokens without an explicit char pass handleQueryToken.
 */
abstract class MentionSuggestionsManager(
    private val allowSpaces: Boolean = false,
    private val explicitChars: String = "@",
    private val limit: Int = 4,
    private val threshold: Int = 1,
    private val wordBreakChars: String = " ." + System.getProperty("line.separator"),
    val onMentionSelected: ((MentionsSearch) -> Unit)? = null
) {
    private var editText: MentionsEditText? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Routes the edit text's visibility queries and changes to the subclass's two abstract
     * methods.
     */
    private val visibilityManager = object : SuggestionsVisibilityManager {

        override fun isDisplayingSuggestions(): Boolean {
            return isSuggestionsEnabled()
        }

        override fun displaySuggestions(visible: Boolean) {
            setSuggestionsVisibility(visible)
        }
    }

    private var suggestionsVisible = true
    private val queryTokenSubject = PublishSubject.create<QueryToken>()

    /**
     * A picked mention goes to onMentionSelected when one is given; otherwise it is posted on
     * RxBus as a MentionEvent.
     */
    private val adapter = MentionSearchAdapter {
        if (onMentionSelected == null) {
            RxBus.bus.post(MentionEvent(it))
        } else {
            onMentionSelected.invoke(it)
        }
    }

    fun hideSuggestions() {
        visibilityManager.displaySuggestions(false)
        // With the flag cleared, onQueryTokenUpdate drops any token still waiting in the debounce.
        suggestionsVisible = false
        adapter.mentions.clear()
        adapter.notifyDataSetChanged()
    }

    abstract fun setSuggestionsVisibility(visible: Boolean)

    abstract fun isSuggestionsEnabled(): Boolean

    abstract fun onTokenChanged(queryString: String, queryToken: QueryToken)

    fun attach(input: MentionsEditText, mentionsRV: RecyclerView) {
        editText = input
        recyclerView = mentionsRV
        recyclerView?.adapter = adapter

        val tokenizer = WordTokenizer(
            WordTokenizerConfig.Builder()
                .setExplicitChars(explicitChars)
                .setThreshold(threshold)
                .setMaxNumKeywords(limit)
                .setWordBreakChars(wordBreakChars)
                .build()
        )

        editText?.setTokenizer(tokenizer)
        editText?.setQueryTokenReceiver { queryToken ->
            handleQueryToken(queryToken)
        }
        editText?.setSuggestionsVisibilityManager(visibilityManager)
        // Tokens are debounced before the subclass is asked for suggestions
        queryTokenSubject
            .subscribeOn(Schedulers.computation())
            .debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { queryToken -> onQueryTokenUpdate(queryToken) }
    }

    /**
     * Always returns an empty list, so the suggestions shown come only through showSuggestions.
     */
    private fun handleQueryToken(queryToken: QueryToken): List<String> {
        if (queryToken.isExplicit || allowSpaces) {
            suggestionsVisible = true
            queryTokenSubject.onNext(queryToken)
        }
        return ArrayList()
    }

    private fun onQueryTokenUpdate(queryToken: QueryToken) {
        if (!suggestionsVisible) {
            return
        }
        // For example, the token "@ja ne" with explicit char '@' gives "jane".
        val queryString = queryToken.tokenString
            .removePrefix(queryToken.explicitChar.toString())
            .replace(" ", "")
        onTokenChanged(queryString, queryToken)
    }

    fun showSuggestions(result: SuggestionsResult) {
        val suggestions = result.suggestions
        // Every suggestion must be a MentionsSearch, or the cast throws.
        adapter.mentions = ArrayList(result.suggestions.map { it as MentionsSearch })
        adapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(0)

        visibilityManager.displaySuggestions(suggestions.isNotEmpty())
    }
}
