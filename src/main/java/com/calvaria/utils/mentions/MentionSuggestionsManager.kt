package com.calvaria.utils.mentions

import androidx.recyclerview.widget.RecyclerView
import com.calvaria.mention.MentionSearchAdapter
import com.calvaria.model.search.MentionsSearch
import com.calvaria.rxbus.RxBus
import com.calvaria.rxbus.event.social.mention.MentionEvent
import com.linkedin.android.spyglass.ui.MentionsEditText
import e.f.a.a.e.d.d_2
import e.f.a.a.f.QueryToken
import g.b.y.b_2
import java.util.concurrent.TimeUnit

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
     * Bridges the library's visibility callbacks to the abstract subclass hooks.
     */
    private val visibilityManager = object : d_2 {

        override fun a(): Boolean {
            return isSuggestionsEnabled()
        }

        override fun b(visible: Boolean) {
            setSuggestionsVisibility(visible)
        }
    }

    /**
     * Starts true and is cleared by hideSuggestions, so late debounced tokens are dropped until a
     * new token reopens the list.
     */
    private var suggestionsVisible = true
    private val queryTokenSubject = b_2.create<QueryToken>()

    private val adapter = MentionSearchAdapter {
        if (onMentionSelected == null) {
            RxBus.bus.post(MentionEvent(it))
        } else {
            onMentionSelected.invoke(it)
        }
    }

    /**
     * Clearing the adapter as well as hiding stops stale rows from showing when the list opens
     * again.
     */
    fun hideSuggestions() {
        visibilityManager.b(false)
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

        val tokenizer = e.f.a.a.f.b.a(
            e.f.a.a.f.b.b_2.b_3()
                .b(explicitChars)
                .c(threshold)
                .d(limit)
                .e(wordBreakChars)
                .a()
        )

        editText?.setTokenizer(tokenizer)
        editText?.setQueryTokenReceiver { queryToken ->
            handleQueryToken(queryToken)
        }
        editText?.setSuggestionsVisibilityManager(visibilityManager)
        // Tokens are debounced before the subclass is asked for suggestions
        queryTokenSubject
            .r(g.b.x.a.c())
            .g(400, TimeUnit.MILLISECONDS)
            .k(g.b.q.b.a.a())
            .o { queryToken -> onQueryTokenUpdate(queryToken) }
    }

    /**
     * Only tokens allowed by the check, or any token when spaces are allowed, reopen suggestions
     * and reach the debounce stream; an empty list is returned because results arrive later
     * through showSuggestions.
     */
    private fun handleQueryToken(queryToken: QueryToken): List<String> {
        if (queryToken.c() || allowSpaces) {
            suggestionsVisible = true
            queryTokenSubject.d(queryToken)
        }
        return ArrayList()
    }

    private fun onQueryTokenUpdate(queryToken: QueryToken) {
        if (!suggestionsVisible) {
            return
        }
        // The leading trigger character and all spaces are removed, so "@john doe" is passed on as
        // "johndoe".
        val queryString = queryToken.tokenString
            .removePrefix(queryToken.a().toString())
            .replace(" ", "")
        onTokenChanged(queryString, queryToken)
    }

    fun showSuggestions(result: e.f.a.a.e.b_2) {
        val suggestions = result.suggestions
        // Every suggestion is cast to MentionsSearch, so any other suggestion type throws here.
        adapter.mentions = result.suggestions.map { it as MentionsSearch }
        adapter.notifyDataSetChanged()
        // Scrolls back to the top so a new result set is seen from its first row.
        recyclerView?.l1(0)

        // An empty result hides the list rather than showing an empty one.
        visibilityManager.b(suggestions.isNotEmpty())
    }
}
