/*
 * Helpers for composing text that holds mentions in a MentionsEditText. serializeMentions turns
 * the field's spans into inline "@[id:label]" markers, and insertMentionTrigger types an "@" at
 * the cursor. MentionTextWatcher tracks each edit to enable posting. When the "@" before the
 * cursor is deleted, it dismisses suggestions through the MentionSuggestionsManager and the view
 * model. beforeTextChanged must run before afterTextChanged, because the latter reads the text and
 * preceding character that the former saved.
 */
package com.calvaria.utils.mentions

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import com.calvaria.model.mention.MentionsSearch
import com.calvaria.utils.ImageCompressor
import com.calvaria.utils.textwatcher.DefaultTextWatcher
import com.linkedin.android.spyglass.ui.MentionsEditText
import java.util.Collections

object MentionTextHelper {

    // Rebuilds the plain text with every mention span written as "@[id:label]"
    fun serializeMentions(mentionsEditText: MentionsEditText): String {
        val mentionsList = mentionsEditText.mentionsText.mentionSpans
        // Spans are sorted by start so each copied segment runs forward from the previous span's
        // end. Out of order, spanStart could fall below startIndex.
        Collections.sort(mentionsList) { first, second ->
            mentionsEditText.mentionsText.getSpanStart(first) - mentionsEditText.mentionsText.getSpanStart(second)
        }
        var inputString = ""
        var startIndex = 0
        for (span in mentionsList) {
            val spanStart = mentionsEditText.mentionsText.getSpanStart(span)
            inputString += mentionsEditText.text.subSequence(startIndex, spanStart).toString()
            startIndex = mentionsEditText.mentionsText.getSpanEnd(span)
            val mentionsSearch = span.mention as MentionsSearch
            // For example, "hi Ann!" with a span at 3..6, id 7 and label "Ann" becomes "hi
            // @[7:Ann]!".
            inputString += "@[${mentionsSearch.id}:${mentionsSearch.labelValue}]"
        }
        // Copies the text after the last span; with no spans this is the whole text.
        if (startIndex != mentionsEditText.text.length) {
            inputString += mentionsEditText.text.subSequence(startIndex, mentionsEditText.text.length).toString()
        }
        return inputString
    }

    fun insertMentionTrigger(activity: Activity, mentionsEditText: MentionsEditText) {
        val startIndex = mentionsEditText.selectionStart
        val length = mentionsEditText.mentionsText.length
        // A space is added only when the cursor follows a character other than space or newline.
        // "hello|" becomes "hello @", while an empty field or a cursor after a space gets just
        // "@".
        val addSpace = length > 0 && startIndex > 0 && mentionsEditText.mentionsText[startIndex - 1] != ' ' && mentionsEditText.mentionsText[startIndex - 1] != '\n'
        mentionsEditText.mentionsText.insert(startIndex, if (addSpace) " @" else "@")
        ImageCompressor.instance.showKeyboard(activity, mentionsEditText)
    }

    fun createTextWatcher(
        mentionsEditText: MentionsEditText,
        mentionManager: MentionSuggestionsManager,
        viewModel: BaseViewModel,
        canChangePost: (Boolean) -> Unit
    ): TextWatcher {
        return MentionTextWatcher(mentionsEditText, canChangePost, mentionManager, viewModel)
    }

    class MentionTextWatcher(
        private val mentionsEditText: MentionsEditText,
        private val canChangePost: (Boolean) -> Unit,
        private val mentionManager: MentionSuggestionsManager,
        private val viewModel: BaseViewModel
    ) : TextWatcher by DefaultTextWatcher {

        var previousText = ""
            private set

        var precedingChar = ""

        override fun afterTextChanged(editable: Editable?) {
            canChangePost(editable != null && editable.isNotBlank())
            // The "@" trigger was deleted, so the suggestion list is dismissed
            if (editable.toString().length < previousText.length && precedingChar == "@") {
                mentionManager.hideSuggestions()
                viewModel.onMentionDismissed()
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = sequence?.toString() ?: ""
            val currentPosition = mentionsEditText.selectionStart
            // Left empty when the cursor is at the start or beyond the old text, so the index
            // never goes out of range.
            precedingChar = if (previousText.length >= currentPosition && currentPosition > 0) {
                previousText[currentPosition - 1].toString()
            } else {
                ""
            }
        }
    }
}
