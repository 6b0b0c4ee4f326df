/*
 * Turns news and album data into styled, clickable SpannableStrings for the feed and puts them on
 * a TextView. Mentions get a primary-colour ForegroundColorSpan and a click span that passes the
 * NewsMention to a caller-supplied lambda. Web-address matches get a click span that calls openUrl
 * only when linkExtraData is true and the URL is valid. highlightMentions finds mentions by
 * searching for profile names, while linkifyText uses each mention's offsetStart and length and
 * scans the gaps between mentions for URLs. bindLinkedText sets such a string on a TextView and
 * installs LinkMovementMethod, without which a TextView does not deliver taps to ClickableSpans.
 */
package com.calvaria.feat_newsfeed.linkify

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.calvaria.feat_newsfeed.R
import com.calvaria.model.album.Album
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsMention
import com.calvaria.model.news.NewsType
import com.calvaria.model.news.Owner
import com.calvaria.ui.LinkTouchListener
import com.calvaria.utils.SpanUtils

object NewsTextFormatter {
    /**
     * @return true if the text of the given news is wider than 2000 pixels
     */
    fun isTextTooWide(context: Context, news: News): Boolean {
        val bounds = Rect()
        val textView = Paint()
        // The text is measured as one unbroken line at 15 pixels in the rubik_regular font, so the
        // width reflects total length rather than wrapped layout; that line must exceed 2000
        // pixels to count as too wide.
        textView.textSize = 15f
        textView.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
        textView.getTextBounds(news.formattedContent, 0, news.formattedContent.length, bounds)
        return bounds.width() > 2000
    }

    /**
     * Function to build the album text with a colored and clickable owner name
     */
    fun buildAlbumText(
        context: Context,
        album: Album,
        openOwner: (owner: Owner) -> Unit
    ): SpannableString {
        // The owner's name is formatted into the sentence resource, and the same name string is
        // passed to SpanUtils with the colour and the click action; the lambda captures
        // album.owner, so openOwner receives the owner object rather than the name.
        val text = SpannableString(
            context.getString(
                R.string.news_newly_added_to_collection_sentence,
                album.owner.name
            )
        )
        SpanUtils.INSTANCE.setColorSpan(context, text, album.owner.name, R.color.colorPrimary)
        SpanUtils.INSTANCE.setClickableSpan(
            text,
            album.owner.name,
            false
        ) { openOwner(album.owner) }
        return text
    }

    /**
     * Function to build the summary text of the news
     */
    fun buildNewsSummary(context: Context, news: News): SpannableString {
        // Shared posts show a fixed share string instead of their content; every other type shows
        // the raw content, and no mention or link spans are added here.
        return when (news.postType) {
            NewsType.share -> SpannableString(context.getString(R.string.news_share))
            else -> SpannableString(news.content)
        }
    }

    /**
     * Function to apply a color and a click to every word in the mentions
     */
    fun highlightMentions(
        context: Context,
        content: String,
        mentions: ArrayList<NewsMention>?,
        openMention: (mention: NewsMention) -> Unit
    ): SpannableString {
        val text = SpannableString(content)
        var spanStart: Int
        var spanEnd: Int
        // textToSpan is the part of content after the last matched name, and offset is where that
        // part starts in content; adding offset turns an index in textToSpan back into an index in
        // content.
        var textToSpan = content
        var offset = 0
        // offsetStart only sets the order; positions come from searching for profile.name, so each
        // mention matches the first occurrence of its name after the previous match. sortedWith
        // returns a new list and leaves the caller's list unchanged; a null list yields the plain
        // text.
        mentions?.sortedWith(MentionStartComparator())
            ?.forEach {
                //first we check that the mention is inside of the string
                val beginOfText = textToSpan.indexOf(it.profile.name)
                // A name not found in the rest of the text is skipped, and offset stays the same.
                // Example: for content "Hi Ann and Bob" with mentions Ann then Bob, Ann is found
                // at 3 and spanned 3..6, textToSpan becomes " and Bob" and offset becomes 6; Bob
                // is then found at 5, so it is spanned 11..14.
                if (beginOfText >= 0) {
                    spanStart = offset + beginOfText
                    spanEnd = offset + beginOfText + it.profile.name.length
                    val endSearch = beginOfText + it.profile.name.length

                    //we now add the color to the part of the text
                    text.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        ),
                        spanStart,
                        spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.setSpan(
                        MentionClickSpan(openMention, it),
                        spanStart,
                        spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Cutting the text after each match makes a repeated name, such as two
                    // mentions of one person, land on its next occurrence instead of the first one
                    // again.
                    textToSpan = textToSpan.substring(endSearch)
                    offset += endSearch
                }
            }
        return text
    }

    /**
     * Function to apply a color and a click to the content
     * On the mentions, the click calls openMention.
     * On a valid link, the click calls openUrl when linkExtraData is set.
     */
    fun linkifyText(
        context: Context,
        content: String,
        mentions: ArrayList<NewsMention>?,
        linkExtraData: Boolean,
        openMention: (mention: NewsMention) -> Unit,
        openUrl: (url: String) -> Unit
    ): SpannableString {
        val text = SpannableString(content)
        // remainingText is the index where the next unscanned stretch starts; it begins at 0, so
        // with null or empty mentions the tail block below scans the whole content.
        var remainingText = 0
        // Sorting is in place, so the caller's list is reordered; ascending offsetStart lets the
        // loop walk the text left to right and scan each gap between mentions once.
        mentions?.apply {
            if (size > 1) {
                sortWith { mention1, mention2 ->
                    mention1.offsetStart - mention2.offsetStart
                }
            }
        }
        mentions?.forEach { mention ->
            val mentionStart = mention.offsetStart
            val mentionEnd = mention.offsetStart + mention.length
            // A mention whose end runs past the content is not styled, because setSpan throws for
            // an end beyond the text length; the gap before it is still scanned.
            if (mentionEnd <= content.length) {
                text.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    ),
                    mentionStart,
                    mentionEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.setSpan(
                    MentionLinkSpan(openMention, mention),
                    mentionStart,
                    mentionEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // look for links in the text between the previous mention and this one
            if (mentionStart > remainingText && mentionStart <= content.length) {
                // Matching runs on the gap substring, so each match index is shifted by
                // remainingText to get its position in content. When mentionStart is not past
                // remainingText, the gap is empty or overlapping and this scan is skipped.
                val urlMatcher = Patterns.WEB_URL.matcher(content.substring(remainingText, mentionStart))
                while (urlMatcher.find()) {
                    val matchStart = remainingText + urlMatcher.start()
                    val matchEnd = remainingText + urlMatcher.end()
                    val url = content.substring(matchStart, matchEnd)
                    // Patterns.WEB_URL also matches bare addresses such as example.com, which
                    // URLUtil.isValidUrl rejects because they lack a scheme; such a match still
                    // gets a click span, but it is drawn with no underline or colour and its click
                    // does nothing.
                    val isValidUrl = URLUtil.isValidUrl(url)
                    text.setSpan(
                        UrlClickSpan(
                            linkExtraData,
                            isValidUrl,
                            openUrl,
                            content,
                            matchStart,
                            matchEnd
                        ),
                        matchStart,
                        matchEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (isValidUrl) {
                        text.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorPrimary
                                )
                            ),
                            matchStart,
                            matchEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // The next gap starts one character past this mention's end. Example: in 30 characters
            // of content with a mention at offsetStart 10 and length 5, the mention spans 10..15,
            // the gap 0..10 is scanned, and the tail scan starts at 16.
            remainingText = mentionEnd + 1
        }
        // This block covers the text after the last mention, or all of content when there are
        // none, using FallbackUrlSpan. If the last mention ends at or past the end of the content,
        // nothing is scanned.
        if (remainingText < content.length) {
            val urlMatcher = Patterns.WEB_URL.matcher(content.substring(remainingText))
            while (urlMatcher.find()) {
                val matchStart = remainingText + urlMatcher.start()
                val matchEnd = remainingText + urlMatcher.end()
                val url = content.substring(matchStart, matchEnd)
                val isValidUrl = URLUtil.isValidUrl(url)
                text.setSpan(
                    FallbackUrlSpan(linkExtraData, isValidUrl, openUrl, content, matchStart, matchEnd),
                    matchStart,
                    matchEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (isValidUrl) {
                    text.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        ),
                        matchStart,
                        matchEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return text
    }

    /**
     * With a null linkedText, the view keeps its current text, touch listener and movement method,
     * but Linkify.addLinks still runs on its existing text.
     */
    fun bindLinkedText(textView: TextView, linkedText: SpannableString?) {
        linkedText?.let {
            textView.text = it
            textView.setOnTouchListener(LinkTouchListener())
            //set the movement method to dispatch the event to the clickable spans
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // Linkify adds its own URLSpans for web addresses in the view's text; these are separate
        // from the UrlClickSpan and FallbackUrlSpan objects built by linkifyText.
        Linkify.addLinks(textView, Linkify.WEB_URLS)
    }

    /**
     * Set by highlightMentions; a tap forwards the stored mention to openMention.
     */
    class MentionClickSpan(
        val openMention: (mention: NewsMention) -> Unit,
        val mention: NewsMention
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            openMention(mention)
        }

        /**
         * Not calling super skips ClickableSpan's default link colour and underline, so the
         * visible colour comes only from the ForegroundColorSpan set over the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Set by linkifyText on offset-based mentions; like MentionClickSpan, it draws without
     * underline and forwards its mention on tap.
     */
    class MentionLinkSpan(
        private val openMention: (mention: NewsMention) -> Unit,
        val mention: NewsMention
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            openMention(mention)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * The URL is cut again from content at click time using the stored offsets; a click does
     * nothing unless linkExtraData is true and the match passed URLUtil.isValidUrl.
     */
    class UrlClickSpan(
        private val linkExtraData: Boolean,
        private val isValidUrl: Boolean,
        private val openUrl: (url: String) -> Unit,
        private val content: String,
        private val matchStart: Int,
        private val matchEnd: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (linkExtraData && isValidUrl) {
                openUrl(content.substring(matchStart, matchEnd))
            }
        }

        /**
         * Only valid URLs are underlined; because super is skipped, an invalid match looks like
         * plain text.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isValidUrl
        }
    }

    /**
     * Used for matches after the last mention; its click and drawing logic is the same as
     * UrlClickSpan's.
     */
    class FallbackUrlSpan(
        private val linkExtraData: Boolean,
        private val isValidUrl: Boolean,
        private val openUrl: (url: String) -> Unit,
        private val content: String,
        private val matchStart: Int,
        private val matchEnd: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (linkExtraData && isValidUrl) {
                openUrl(content.substring(matchStart, matchEnd))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isValidUrl
        }
    }

    /**
     * compareValues orders mentions by ascending offsetStart; highlightMentions uses it only to
     * set the order in which names are searched.
     */
    class MentionStartComparator : Comparator<NewsMention> {
        override fun compare(a: NewsMention, b: NewsMention): Int {
            return compareValues(a.offsetStart, b.offsetStart)
        }
    }
}
