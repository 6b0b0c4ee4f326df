/*
 * Handles a tap on a conversation. It logs the navigation to analytics with the source "inbox",
 * sets the conversation's unread count to zero on the passed object, and starts the conversation
 * screen for a result.
 */
package com.calvaria.feat_inbox.inbox;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.message.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConversationOpener extends Lambda implements Function1 {
    final InboxFragment fragment;

    @Override
    public Object invoke(Object o) {
        openConversation((Conversation) o);
        return Unit.INSTANCE;
    }

    public final void openConversation(Conversation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AnalyticsLogger.logGoToConversation$default(this.fragment.getAnalyticsModule(), "inbox", it.getConversationId(), null, null, 12, null);
        it.setUnreadMessagesCount(0);
        Navigator navigator = Navigator.INSTANCE;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Request code 1001 sends the returned result to InboxFragment.handleConversationResult,
        // which writes the returned conversation back into the adapter.
        fragment.startActivityForResult(navigator.conversationIntent(requireContext, it), 1001);
    }

    ConversationOpener(InboxFragment inboxFragment) {
        super(1);
        this.fragment = inboxFragment;
    }
}
