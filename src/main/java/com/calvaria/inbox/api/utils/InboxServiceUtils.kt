package com.calvaria.inbox.api.utils

/**
 * Request bodies of the conversation calls.
 */
object InboxServiceUtils {

    /**
     * Body of a new conversation: the ids of the members taking part.
     */
    @JvmStatic
    fun getConversationParticipantsBody(ids: ArrayList<Long>): HashMap<String, Any> =
        hashMapOf("participantIds" to ids)
}
