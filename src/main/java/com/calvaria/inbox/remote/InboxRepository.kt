/*
 * Wraps the conversation service's calls in RxJava chains. Each chain runs the request on the io
 * scheduler, takes the "result" member from the JSON response, and decodes it with one shared Gson
 * into model objects. It then delivers them to the success or failure callback on the Android main
 * thread. The message listing calls also read "total" and "scrollId", so a caller can pass that
 * scroll id to getNextMessages for the following page. Sending and creating conversations first
 * assemble multipart form parts and pass them to the service as varargs, and every method returns
 * the Disposable so the caller can cancel.
 */
package com.calvaria.inbox.remote

import com.google.gson.Gson
import com.calvaria.settings.api.ConversationsService
import com.calvaria.inbox.api.utils.InboxServiceUtils
import com.calvaria.model.file.FileInfo
import com.calvaria.model.mention.MentionsSearch
import com.calvaria.model.message.Conversation
import com.calvaria.model.message.Message
import com.calvaria.model.message.Participant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class InboxRepository(private val inboxService: ConversationsService) : JobsApi {

    companion object {
        /**
         * Passed as the first argument of every service call in this class.
         */
        private const val API_VERSION = "1.15"
    }

    /**
     * Built on first use and shared by all methods; Kotlin's default lazy is synchronized, so io
     * threads racing on first use still get a single instance.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    override fun getMessages(
        id: Long, limit: Int,
        success: (List<Message>, totalCount: Int, scrollId: String) -> Unit,
        failure: (t: Throwable) -> Unit
    ): Disposable {
        // Set inside the io-thread map and read later by the main-thread subscriber; each response
        // sets them before its list is emitted, so the callback receives that response's values.
        var total: Int = 0
        var scrollId: String = ""
        return inboxService.getMessages(API_VERSION, id, limit)
            .subscribeOn(Schedulers.io())
            .map {
                // A missing "total" or "scrollId" member throws here, and RxJava routes the
                // exception to failure instead of success.
                total = it["total"].asInt
                scrollId = it["scrollId"].asString
                it["result"]
            }
            .map {
                // A "result" that is not a JSON array throws here and also ends in failure.
                it.asJsonArray
            }
            .map { jsons ->
                jsons.map {
                    // Elements are decoded one by one, so an empty array yields an empty list with
                    // the total still passed on.
                    gson.fromJson(it, Message::class.java)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it, total, scrollId) }, { failure(it) })
    }

    override fun getNextMessages(
        id: Long,
        limit: Int,
        scrollId: String,
        success: (List<Message>, totalCount: Int, scrollId: String) -> Unit,
        failure: (t: Throwable) -> Unit
    ): Disposable {
        var total: Int = 0
        // Kept separate from the scrollId parameter so the callback gets the id returned by this
        // response, not the one that was sent.
        var newScrollId: String = ""
        // Same pipeline as getMessages, with the previous scroll id added so the service continues
        // from that position.
        return inboxService.getMessages(API_VERSION, id, limit, scrollId)
            .subscribeOn(Schedulers.io())
            .map {
                total = it["total"].asInt
                newScrollId = it["scrollId"].asString
                it["result"]
            }
            .map {
                it.asJsonArray
            }
            .map { jsons ->
                jsons.map {
                    gson.fromJson(it, Message::class.java)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it, total, newScrollId) }, { failure(it) })
    }

    override fun sendMessage(
        message: String,
        id: Long,
        files: ArrayList<FileInfo>,
        success: (message: Message) -> Unit,
        failure: (t: Throwable) -> Unit
    ): Disposable {
        // The builder only collects parts; the built body's parts are then passed individually to
        // the service.
        return MultipartBody.Builder().apply {
            addFormDataPart("content", message)
            addFormDataPart("type", "simple")
            if (files.isNotEmpty()) {
                // The list index becomes the form key, so two files are sent as files[0] and
                // files[1].
                files.forEachIndexed { index, file ->
                    val localFile = File(file.path)
                    addFormDataPart(
                        "files[$index]",
                        localFile.name,
                        localFile.asRequestBody(file.mimeType.let { if (it.isEmpty()) "application/pdf" else it }.toMediaTypeOrNull())
                    )
                }
            }
        }
            .build()
            .parts
            .let {
                // The spread operator turns the part list into the service's vararg parameter.
                inboxService.sendMessage(API_VERSION, id, *it.toTypedArray())
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Here "result" is a single object and is decoded as one Message, not a
                        // list.
                        it["result"]
                    }
                    .map { jsons ->
                        gson.fromJson(jsons, Message::class.java)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success(it) }, { failure(it) })
            }
    }

    override fun createConversation(
        ids: ArrayList<Long>,
        success: (message: Conversation) -> Unit,
        failure: (t: Throwable) -> Unit
    ): Disposable {
        // Only the participant ids are sent; the request body comes from InboxServiceUtils.
        return inboxService.createConversation(API_VERSION, InboxServiceUtils.getConversationParticipantsBody(ids))
            .subscribeOn(Schedulers.io())
            .map {
                it["result"]
            }
            .map { jsons ->
                gson.fromJson(jsons, Conversation::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun createConversationWithMessage(
        recipients: List<Participant>,
        message: String,
        jobId: Long,
        files: ArrayList<FileInfo>,
        success: (message: Conversation) -> Unit,
        failure: (t: Throwable) -> Unit
    ): Disposable {
        return MultipartBody.Builder().apply {
            recipients.forEachIndexed { index, participant ->
                addFormDataPart("participants[$index][id]", "${participant.participantId}")
                addFormDataPart("participants[$index][type]", participant.type.name)
            }
            addFormDataPart("message[content]", message)
            // A jobId of 0 sends a plain message; any other value, such as 17, sends
            // message[type]=job with message[internalShare]=17.
            when (jobId) {
                0L -> addFormDataPart("message[type]", "simple")
                else -> {
                    addFormDataPart("message[type]", "job")
                    addFormDataPart("message[internalShare]", "$jobId")
                }
            }
            if (files.isNotEmpty()) {
                files.forEachIndexed { index, file ->
                    val localFile = File(file.path)
                    // Same file encoding as in sendMessage, with an empty mimeType sent as
                    // application/pdf.
                    addFormDataPart(
                        "files[$index]",
                        localFile.name,
                        localFile.asRequestBody(file.mimeType.let { if (it.isEmpty()) "application/pdf" else it }.toMediaTypeOrNull())
                    )
                }
            }
            // Always sent as "true", after the participant, message and file fields.
            addFormDataPart("isMuc", "true")
        }
            .build()
            .parts
            .let {
                // Uses a different service method from createConversation, which takes only
                // participant ids.
                inboxService.createEnhancedConversation(API_VERSION, *it.toTypedArray())
                    .subscribeOn(Schedulers.io())
                    .map {
                        it["result"]
                    }
                    .map { jsons ->
                        gson.fromJson(jsons, Conversation::class.java)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success(it) }, { failure(it) })
            }
    }

    override fun getConversation(
        id: Long,
        success: (message: Conversation) -> Unit,
        failure: (t: Throwable) -> Unit
    ): Disposable {
        return inboxService.getConversation(API_VERSION, id)
            .subscribeOn(Schedulers.io())
            .map {
                // Unlike the other single-object calls, this one converts "result" to a JsonObject
                // first, so a result that is not an object fails here and reaches failure.
                it["result"].asJsonObject
            }
            .map { jsons ->
                gson.fromJson(jsons, Conversation::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun searchForProfiles(
        term: String,
        success: (message: List<MentionsSearch>) -> Unit,
        failure: (t: Throwable) -> Unit
    ): Disposable {
        // The search term is sent unchanged; any filtering or trimming is left to the caller or
        // the server.
        return inboxService.searchForProfiles(API_VERSION, term)
            .subscribeOn(Schedulers.io())
            .map {
                it["result"]
            }
            .map {
                it.asJsonArray
            }
            .map { jsons ->
                jsons.map {
                    // Each array element becomes one MentionsSearch, so an empty result yields an
                    // empty list.
                    gson.fromJson(it, MentionsSearch::class.java)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }
}
