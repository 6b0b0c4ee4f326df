/*
 * Passes a conversation and a progress-visibility callback from the adapter that InboxFragment
 * builds on to the fragment's delete flow. Both arguments are null-checked first, and then the
 * fragment shows its delete confirmation dialog.
 */
package com.calvaria.feat_inbox.inbox;

import com.calvaria.model.message.Conversation;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConversationDeleter extends Lambda implements Function2 {
    final InboxFragment fragment;

    @Override
    public Object invoke(Object conversation, Object updateProgress) {
        confirmDelete((Conversation) conversation, (Function1) updateProgress);
        return Unit.INSTANCE;
    }

    public final void confirmDelete(Conversation conversation, Function1<? super ViewVisibility, Unit> updateProgress) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        Intrinsics.checkNotNullParameter(updateProgress, "updateProgress");
        this.fragment.showDeleteDialog(conversation, updateProgress);
    }

    ConversationDeleter(InboxFragment inboxFragment) {
        // Arity 2 matches the two parameters of invoke. The fragment reference is kept for as long
        // as the adapter holds this callback.
        super(2);
        this.fragment = inboxFragment;
    }
}
