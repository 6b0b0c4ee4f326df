package com.calvaria.utils.mentions

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.lib_network_search.SearchDataSource
import com.calvaria.model.mention.MentionsSearch
import io.reactivex.disposables.Disposable

/**
 * View model of a screen with a text input that suggests members to mention.
 */
abstract class BaseViewModel(
    application: Application,
    open val searchRepository: SearchDataSource,
    open val analyticsModule: AnalyticsLogger
) : AndroidViewModel(application) {

    private var mentionsDisposable: Disposable? = null

    /**
     * Only the latest search reports: a new search cancels the one still running. A failed search
     * is logged and reports nothing.
     */
    fun searchMentions(query: String, success: (ArrayList<MentionsSearch>) -> Unit) {
        mentionsDisposable?.dispose()
        mentionsDisposable = searchRepository.searchMentions(
            query,
            { success(ArrayList(it)) },
            { Log.e("MentionsSearch", "Can't search mentions: $it") }
        )
    }

    /** The mention trigger was deleted: a search still running is no longer wanted. */
    fun onMentionDismissed() {
        mentionsDisposable?.dispose()
        mentionsDisposable = null
    }

    override fun onCleared() {
        super.onCleared()
        mentionsDisposable?.dispose()
    }
}
