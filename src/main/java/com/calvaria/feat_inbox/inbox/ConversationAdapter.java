/*
 * Backs the inbox list: it keeps an ordered list of conversations, binds each one into a
 * data-bound row, and sends row taps and long presses to callbacks supplied by the caller. Callers
 * load the list with setConversations or addConversations. They keep it current with
 * updateConversation, moveConversationToTop and removeConversation, each of which finds the row by
 * conversation id and sends the narrowest RecyclerView notification for the change. Binding reads
 * the device id from the preferences manager to tell the current user apart from the other
 * participants. A long press hands the row's status setter to the delete callback so the caller
 * can show or hide it later.
 */
package com.calvaria.feat_inbox.inbox;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_inbox.R;
import com.calvaria.feat_inbox.databinding.ConversationItemBinding;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.message.Message;
import com.calvaria.model.message.Participant;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.DateHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Called with the long-pressed conversation and a setter for that row's status visibility, so
     * the caller can change the row's status while it handles the delete.
     */
    private final Function2<Conversation, Function1<? super ViewVisibility, Unit>, Unit> deleteConversation;
    /**
     * Display order of the rows, with index 0 at the top; every mutator below edits this list and
     * then notifies the adapter.
     */
    private final ArrayList<Conversation> items;
    private final Function1<Conversation, Unit> openConversation;
    private final BasePreferencesManager preferencesManager;

    @SuppressWarnings("unchecked")
    public ConversationAdapter(BasePreferencesManager preferencesManager, Function1<? super Conversation, Unit> openConversation, Function2<? super Conversation, ? super Function1<? super ViewVisibility, Unit>, Unit> deleteConversation) {
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(openConversation, "openConversation");
        Intrinsics.checkNotNullParameter(deleteConversation, "deleteConversation");
        this.preferencesManager = preferencesManager;
        // These casts only narrow the wildcard bounds; they hold because the callbacks are only
        // ever invoked with Conversation values.
        this.openConversation = (Function1<Conversation, Unit>) openConversation;
        this.deleteConversation = (Function2<Conversation, Function1<? super ViewVisibility, Unit>, Unit>) (Function2) deleteConversation;
        this.items = new ArrayList<>();
    }

    public final BasePreferencesManager getPreferencesManager() {
        return this.preferencesManager;
    }

    /**
     * Overwrites the matching row in place and rebinds it. Its only caller, updateConversation,
     * calls it after finding the id, so the search here locates a row.
     */
    private final void replaceConversation(Conversation conversation) {
        Iterator<Conversation> it = this.items.iterator();
        // The search yields the index of the first row with the same conversation id, or -1 when
        // no row matches.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getConversationId() == conversation.getConversationId()) {
                break;
            } else {
                i++;
            }
        }
        getItems().set(i, conversation);
        notifyItemChanged(i);
    }

    /**
     * Appends after the existing rows. Example: with 5 rows and 3 new ones, the list grows to 8
     * and the insert is reported at start 8 - 3 = 5 with count 3; an empty argument reports a
     * count of 0.
     */
    public final void addConversations(ArrayList<Conversation> conversations) {
        Intrinsics.checkNotNullParameter(conversations, "conversations");
        this.items.addAll(conversations);
        notifyItemRangeInserted(this.items.size() - conversations.size(), conversations.size());
    }

    /**
     * Replaces the whole list and redraws every row, without per-item animations.
     */
    public final void setConversations(ArrayList<Conversation> conversations) {
        Intrinsics.checkNotNullParameter(conversations, "conversations");
        this.items.clear();
        this.items.addAll(conversations);
        notifyDataSetChanged();
    }

    /**
     * Puts the conversation at index 0. Example: if it was found at 3, it is removed, reinserted
     * at 0, and reported as a move from 3 to 0; if it was already at 0, it is only replaced; if it
     * is unknown, it is inserted at 0.
     */
    public final void moveConversationToTop(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        Iterator<Conversation> it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getConversationId() == conversation.getConversationId()) {
                break;
            } else {
                i++;
            }
        }
        // Already on top, so no move is needed; the row is only rebound with the new data.
        if (i == 0) {
            getItems().set(0, conversation);
            notifyItemChanged(0);
        } else if (i > -1) {
            getItems().remove(i);
            getItems().add(0, conversation);
            notifyItemMoved(i, 0);
            // The move alone would keep the row's old bound content, so a change is also sent for
            // its new position.
            notifyItemChanged(0);
        } else {
            // An unknown id is treated as a new conversation and inserted on top.
            getItems().add(0, conversation);
            notifyItemInserted(0);
        }
    }

    public final ArrayList<Conversation> getItems() {
        return this.items;
    }

    public final Function1<Conversation, Unit> getOpenConversation() {
        return this.openConversation;
    }

    public final Function2<Conversation, Function1<? super ViewVisibility, Unit>, Unit> getDeleteConversation() {
        return this.deleteConversation;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Removes the first row whose id matches; an unknown id leaves the list unchanged and sends no
     * notification.
     */
    public final void removeConversation(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        Iterator<Conversation> it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getConversationId() == conversation.getConversationId()) {
                break;
            } else {
                i++;
            }
        }
        if (i > -1) {
            getItems().remove(i);
            notifyItemRemoved(i);
        }
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Conversation conversation = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(conversation, "items[position]");
        holder.bind(conversation);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.contains("read_status")) {
            Conversation conversation = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(conversation, "items[position]");
            holder.bindReadStatus(conversation);
        }
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.conversation_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.conversation_item_layout,\n                parent,\n                false\n            )");
        return new ConversationViewHolder((ConversationItemBinding) inflate);
    }

    /**
     * Applies a changed conversation that is already listed; unknown ids are ignored. A different
     * last-message creation date moves the row to the top, and an equal one rewrites it at its
     * current index.
     */
    public final void updateConversation(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        Iterator<Conversation> it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getConversationId() == conversation.getConversationId()) {
                break;
            } else {
                i++;
            }
        }
        if (i > -1) {
            // Intrinsics.areEqual compares with equals and treats two null dates as equal.
            if (!Intrinsics.areEqual(conversation.getLastMessage().getCreationDate(), getItems().get(i).getLastMessage().getCreationDate())) {
                moveConversationToTop(conversation);
            } else {
                replaceConversation(conversation);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * The holder is an inner class so rows can reach the adapter's preferences manager and
     * callbacks.
     */
    public final class ConversationViewHolder extends RecyclerView.ViewHolder {
        private final ConversationItemBinding binding;

        public ConversationViewHolder(ConversationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ConversationItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Sets every layout variable on a full rebind, because rows are recycled and any value
         * left unset would show the previous item.
         */
        public final void bind(final Conversation conversation) {
            String name;
            Intrinsics.checkNotNullParameter(conversation, "conversation");
            this.binding.setUser(conversation);
            ConversationItemBinding conversationItemBinding = this.binding;
            // The avatar shows the first participant who is not the current user
            Participant participant = null;
            // If the list is empty or every participant is the current user, the title is null.
            for (Object element : conversation.getParticipants()) {
                Participant candidate = (Participant) element;
                if (candidate.getParticipantId() != ConversationAdapter.this.getPreferencesManager().getDevicePreferences().getId()) {
                    participant = candidate;
                    break;
                }
            }
            conversationItemBinding.setTitle(participant == null ? null : participant.getAvatar());
            // A bold title and subtitle mark a conversation with any unread message; a count of
            // zero uses the regular font.
            this.binding.titleView.setTypeface(ResourcesCompat.getFont(this.binding.getRoot().getContext(), conversation.getUnreadMessagesCount() == 0 ? R.font.regular : R.font.bold));
            this.binding.subtitleView.setTypeface(ResourcesCompat.getFont(this.binding.getRoot().getContext(), conversation.getUnreadMessagesCount() == 0 ? R.font.regular : R.font.bold));
            // Holds all participants other than the current user; its size chooses between the
            // group and the one-to-one layout below.
            List<Participant> participantsExcludingCurrentUser = new ArrayList<>();
            for (Object element : conversation.getParticipants()) {
                Participant other = (Participant) element;
                if (other.getParticipantId() != ConversationAdapter.this.getPreferencesManager().getDevicePreferences().getId()) {
                    participantsExcludingCurrentUser.add(other);
                }
            }
            // Group case: the sender shows the first other participant's name and the count of the
            // rest, so three others give that name followed by ", +2".
            if (participantsExcludingCurrentUser.size() > 1) {
                Participant firstParticipant = CollectionsKt.firstOrNull(participantsExcludingCurrentUser);
                this.binding.setSender((firstParticipant != null ? firstParticipant.getName() : null) + ", +" + (participantsExcludingCurrentUser.size() - 1));
                Message lastMessage = conversation.getLastMessage();
                // The message is prefixed with the localized "you" string or the owner's name;
                // unlike the one-to-one branch, empty content is not replaced by an attachment
                // label.
                this.binding.setSubtitle(lastMessage.isOwnedBy(ConversationAdapter.this.getPreferencesManager().getDevicePreferences().getId()) ? this.binding.getRoot().getContext().getString(R.string.you) + ": " + lastMessage.getDisplayContent() : lastMessage.getOwner().getName() + ": " + lastMessage.getDisplayContent());
            } else {
                // At most one other participant: the sender is that participant's name, or empty
                // text when there is no other participant or the name is null.
                ConversationItemBinding conversationItemBinding2 = this.binding;
                Participant otherParticipant = CollectionsKt.firstOrNull(participantsExcludingCurrentUser);
                if (otherParticipant == null || (name = otherParticipant.getName()) == null) {
                    name = "";
                }
                conversationItemBinding2.setSender(name);
                Message lastMessage = conversation.getLastMessage();
                // Empty display content is shown as a sent or received attachment label, chosen by
                // whether the current user owns the message.
                if (!(lastMessage.getDisplayContent().length() == 0)) {
                    this.binding.setSubtitle(lastMessage.getDisplayContent());
                } else {
                    this.binding.setSubtitle(this.binding.getRoot().getContext().getString(lastMessage.isOwnedBy(ConversationAdapter.this.getPreferencesManager().getDevicePreferences().getId()) ? R.string.sent_attachment : R.string.received_attachment));
                }
            }
            // Formats the same last-message creation date that updateConversation compares.
            this.binding.setLastMessage(DateHelper.INSTANCE.formatLocalTimestamp(conversation.getLastMessage().getCreationDate()));
            // A new action object is created on each bind and captures this conversation, so a
            // recycled row acts on the item it currently shows.
            this.binding.setInboxItem(new ConversationActions() {
                @Override
                public void onClick() {
                    ConversationAdapter.this.getOpenConversation().invoke(conversation);
                }

                @Override
                public boolean onLongClick() {
                    Function2<Conversation, Function1<? super ViewVisibility, Unit>, Unit> deleteConversation = ConversationAdapter.this.getDeleteConversation();
                    final ConversationViewHolder conversationViewHolder = ConversationViewHolder.this;
                    // The setter writes to this holder's binding, whichever item the holder is
                    // bound to when the callback runs.
                    deleteConversation.invoke(conversation, new Function1<ViewVisibility, Unit>() {
                        @Override
                        public Unit invoke(ViewVisibility visibility) {
                            Intrinsics.checkNotNullParameter(visibility, "it");
                            conversationViewHolder.getBinding().setStatus(visibility);
                            return Unit.INSTANCE;
                        }
                    });
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            // Reset to hidden on every bind so a status shown on a recycled row does not carry
            // over.
            this.binding.setStatus(ViewVisibility.factory.hide());
            // Applies the bindings now instead of on the next frame, so the row is measured with
            // this item's values.
            this.binding.executePendingBindings();
        }

        /**
         * Lighter rebind used for the read_status payload: it sets only the conversation variable
         * and leaves the sender, subtitle, fonts and actions as they were.
         */
        public final void bindReadStatus(Conversation conversation) {
            Intrinsics.checkNotNullParameter(conversation, "conversation");
            this.binding.setUser(conversation);
            this.binding.executePendingBindings();
        }
    }
}
