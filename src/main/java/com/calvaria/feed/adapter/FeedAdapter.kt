package com.calvaria.feed.adapter

import android.content.Context
import com.calvaria.feat_newsfeed.NewsFeedAdapter
import com.calvaria.feat_newsfeed.NewsInteractions
import com.calvaria.lib_attachment_manager.AttachmentPicker
import com.calvaria.preferences.BasePreferencesManager

/**
 * The main feed's adapter: no header rows, so the news start at position 0 and the loading-more
 * row sits at index news.size.
 */
class FeedAdapter(
    context: Context,
    preferencesManager: BasePreferencesManager,
    attachmentManager: AttachmentPicker,
    listener: () -> Unit,
    newsInteractions: NewsInteractions
) : NewsFeedAdapter(context, preferencesManager, attachmentManager, listener, newsInteractions) {

    override fun getHeaderCount(): Int = 0

    /**
     * Redraws every row, e.g. after the current user's data changed.
     */
    fun refresh() {
        notifyDataSetChanged()
    }
}
