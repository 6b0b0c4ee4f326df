/*
 * Declares the messaging calls in the same callback style: each method takes a success and a
 * failure lambda and returns a Disposable. Conversations are addressed by Long ids, and a
 * conversation's messages come in pages sized by limit.
 */
package com.calvaria.inbox.remote

import com.calvaria.model.file.FileInfo
import com.calvaria.model.mention.MentionsSearch
import com.calvaria.model.message.Conversation
import com.calvaria.model.message.Message
import com.calvaria.model.message.Participant
import io.reactivex.disposables.Disposable

/**
 * The messaging calls: a conversation's messages, sending, starting and deleting conversations,
 * and the member search of mentions. Each call reports to one of its callbacks and returns its
 * Disposable.
 */
interface JobsApi {
    /**
     * Success gets the page's messages, a totalCount and a scrollId String, the same three values
     * that getNextMessages reports.
     */
    fun getMessages(id: Long, limit: Int, success: (List<Message>, totalCount: Int, scrollId: String) -> Unit, failure: (t: Throwable) -> Unit): Disposable
    /**
     * Takes a scrollId in addition to the conversation id and limit that getMessages uses.
     */
    fun getNextMessages(id: Long, limit: Int, scrollId: String, success: (List<Message>, totalCount: Int, scrollId: String) -> Unit, failure: (t: Throwable) -> Unit): Disposable
    fun sendMessage(message: String, id: Long, files: ArrayList<FileInfo>, success: (message: Message) -> Unit, failure: (t: Throwable) -> Unit): Disposable
    fun createConversation(ids: ArrayList<Long>, success: (message: Conversation) -> Unit, failure: (t: Throwable) -> Unit): Disposable
    /**
     * Unlike createConversation, which takes plain member ids, this takes Participant recipients
     * plus the message text, a jobId and files.
     */
    fun createConversationWithMessage(recipients: List<Participant>, message: String, jobId: Long, files: ArrayList<FileInfo>, success: (message: Conversation) -> Unit, failure: (t: Throwable) -> Unit): Disposable
    fun getConversation(id: Long, success: (message: Conversation) -> Unit, failure: (t: Throwable) -> Unit): Disposable
    fun searchForProfiles(term: String, success: (message: List<MentionsSearch>) -> Unit, failure: (t: Throwable) -> Unit): Disposable
}
