/*
 * Callback-style contract for inbox conversations. Each method starts a request, reports the
 * outcome through its success or failure function, and returns a Disposable that the caller keeps
 * to cancel the work.
 */
package com.calvaria.lib_network_inbox;

import com.calvaria.lib_network_inbox.response.GetConversationsResponse;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.message.Conversation;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

public interface ConversationRepository {
    Disposable createConversation(
            ArrayList<Long> ids,
            Function1<? super Conversation, Unit> success,
            Function1<? super CalvariaError, Unit> failure);

    Disposable getConversationList(
            int limit,
            Function1<? super GetConversationsResponse, Unit> success,
            Function1<? super CalvariaError, Unit> failure);

    /**
     * Like getConversationList, but also sends scrollId so the list continues from that point
     * instead of starting at the top.
     */
    Disposable getConversationsWithScroll(
            int limit,
            String scrollId,
            Function1<? super GetConversationsResponse, Unit> success,
            Function1<? super CalvariaError, Unit> failure);

    /**
     * Success is a Function0, so the caller only learns that the delete finished and gets no data
     * from the response.
     */
    Disposable deleteConversation(
            long id,
            Function0<Unit> success,
            Function1<? super CalvariaError, Unit> failure);
}
