/*
 * Lists a conversation's messages. Messages owned by this device's user id use a sent layout and
 * all others use a received layout, each with a nested attachment list. Binding decides two flags
 * per row. The timestamp flag is true for the last row, or when the next message falls on a
 * different day. The group flag is true when the summary has more than two participants.
 * addMessages appends and sends a "timestamp" payload to the former last row, and the payload
 * overload answers it with updateTimestamp instead of a full rebind. Clicks are forwarded to the
 * three callbacks given at construction.
 */
package com.calvaria.inbox.conversation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.ConversationHeaderBinding;
import com.calvaria.binding.MessageBubbleBinding;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.message.Message;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.MessageDateHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    public static final MessageAdapter.Companion COMPANION = new MessageAdapter.Companion(null);
    private final Context context;
    /**
     * Holds the very list passed to updateMessages, not a copy; getMessages exposes it and
     * addMessages appends to it.
     */
    private ArrayList<Message> messages;
    private final Function1<FileInfo, Unit> onOpenAttachment;
    private final Function1<JobPreview, Unit> onOpenJob;
    private final Function1<Message, Unit> onResendMessage;
    private final BasePreferencesManager preferencesManager;
    /**
     * Only its participant count is read; setSummary does not notify, so a new value affects only
     * rows bound afterwards.
     */
    private Conversation summary;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Binds messages from other users into the received layout, whose attachments use the
     * non-highlighted color.
     */
    public final class ReceivedViewHolder extends MessageViewHolder {
        private final ConversationHeaderBinding receivedBinding;

        public ReceivedViewHolder(ConversationHeaderBinding conversationHeaderBinding) {
            super(conversationHeaderBinding);
            this.receivedBinding = conversationHeaderBinding;
        }

        @Override
        public void bindMessage(Message message, boolean showTimestamp, boolean isGroupConversation) {
            getBinding().setAttachmentsList(message);
            ConversationHeaderBinding binding = getBinding();
            MessageDateHelper messageDateHelper = MessageDateHelper.INSTANCE;
            binding.setTitle(messageDateHelper.getMessageTime(message));
            // updateTimestamp touches only setStarred and the date text, so the value set here
            // through setRead survives a timestamp payload.
            getBinding().setRead(isGroupConversation);
            getBinding().setStarred(showTimestamp);
            getBinding().setDateText(messageDateHelper.getMessageLabel(MessageAdapter.this.getContext(), message));
            getBinding().setViewModel(new MessageActions() {
                @Override
                public void onOpenJob() {
                    MessageAdapter.this.getOnOpenJob().invoke(message.getJob());
                }

                @Override
                public void onResend() {
                    // Received messages cannot be resent
                }
            });
            // A fresh attachment adapter is made on every bind so a recycled row never keeps the
            // previous message's files; notifyDataSetChanged is needed because setAttachments does
            // not notify.
            AttachmentAdapter attachmentAdapter = new AttachmentAdapter(MessageAdapter.this.getContext(), false, MessageAdapter.this.getOnOpenAttachment());
            getBinding().attachmentsBinding.recyclerView.setAdapter(attachmentAdapter);
            attachmentAdapter.setAttachments(message.getFiles());
            attachmentAdapter.notifyDataSetChanged();
            // Keeps the inner list out of nested scrolling, so scroll gestures are left to the
            // outer message list.
            getBinding().attachmentsBinding.recyclerView.setNestedScrollingEnabled(false);
            getBinding().executePendingBindings();
        }

        @Override
        public void updateTimestamp(Message message, boolean showTimestamp) {
            getBinding().setStarred(showTimestamp);
            getBinding().setDateText(MessageDateHelper.INSTANCE.getMessageLabel(MessageAdapter.this.getContext(), message));
            getBinding().executePendingBindings();
        }

        public ConversationHeaderBinding getBinding() {
            return this.receivedBinding;
        }
    }

    /**
     * Binds this user's own messages into the sent layout; unlike received rows, it forwards
     * resend requests and highlights attachments.
     */
    public final class SentViewHolder extends MessageViewHolder {
        private final MessageBubbleBinding sentBinding;

        public SentViewHolder(MessageBubbleBinding messageBubbleBinding) {
            super(messageBubbleBinding);
            this.sentBinding = messageBubbleBinding;
        }

        @Override
        public void bindMessage(Message message, boolean showTimestamp, boolean isGroupConversation) {
            getBinding().setCurrentUser(message);
            getBinding().setConversation(new MessageActions() {
                @Override
                public void onOpenJob() {
                    MessageAdapter.this.getOnOpenJob().invoke(message.getJob());
                }

                @Override
                public void onResend() {
                    MessageAdapter.this.getOnResendMessage().invoke(message);
                }
            });
            MessageBubbleBinding binding = getBinding();
            MessageDateHelper messageDateHelper = MessageDateHelper.INSTANCE;
            binding.setTitle(messageDateHelper.getMessageTime(message));
            // In this layout the timestamp flag is bound through setRead, which updateTimestamp
            // also refreshes.
            getBinding().setRead(showTimestamp);
            getBinding().setSubtitle(messageDateHelper.getMessageLabel(MessageAdapter.this.getContext(), message));
            AttachmentAdapter attachmentAdapter = new AttachmentAdapter(MessageAdapter.this.getContext(), true, MessageAdapter.this.getOnOpenAttachment());
            getBinding().actionsView.recyclerView.setAdapter(attachmentAdapter);
            attachmentAdapter.setAttachments(message.getFiles());
            attachmentAdapter.notifyDataSetChanged();
            getBinding().actionsView.recyclerView.setNestedScrollingEnabled(false);
            getBinding().executePendingBindings();
        }

        @Override
        public void updateTimestamp(Message message, boolean showTimestamp) {
            getBinding().setRead(showTimestamp);
            getBinding().setSubtitle(MessageDateHelper.INSTANCE.getMessageLabel(MessageAdapter.this.getContext(), message));
            getBinding().executePendingBindings();
        }

        public MessageBubbleBinding getBinding() {
            return this.sentBinding;
        }
    }

    /**
     * Common base, so onBindViewHolder can drive both layouts through bindMessage for full binds
     * and through updateTimestamp for payload binds.
     */
    public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public MessageViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
        }

        public abstract void bindMessage(Message message, boolean showTimestamp, boolean isGroupConversation);

        public abstract void updateTimestamp(Message message, boolean showTimestamp);
    }

    public MessageAdapter(Context context, BasePreferencesManager preferencesManager, Function1<? super Message, Unit> resendMessage, Function1<? super FileInfo, Unit> openAttachment, Function1<? super JobPreview, Unit> openJob) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.onResendMessage = (Function1<Message, Unit>)resendMessage;
        this.onOpenAttachment = (Function1<FileInfo, Unit>)openAttachment;
        this.onOpenJob = (Function1<JobPreview, Unit>)openJob;
        this.messages = new ArrayList<>();
        // Gives binding a Conversation to query before setSummary is called.
        this.summary = new Conversation(0, 0, 0L, null, null, null, 63, null);
    }

    /**
     * Example: with 5 messages and 3 new ones, the list grows to 8, row 4 gets the "timestamp"
     * payload, and rows 5 to 7 are reported inserted. Row 4 showed its timestamp because it was
     * last; whether it still does now depends on row 5's day.
     */
    public final void addMessages(ArrayList<Message> newMessages) {
        this.messages.addAll(newMessages);
        // Refresh the timestamp of the previous last message, its neighbour has changed
        notifyItemChanged((this.messages.size() - newMessages.size()) - 1, "timestamp");
        notifyItemRangeInserted(this.messages.size() - newMessages.size(), newMessages.size());
    }

    public final Context getContext() {
        return this.context;
    }

    public final ArrayList<Message> getMessages() {
        return this.messages;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * The owner id comes from device preferences; onCreateViewHolder must map these same codes to
     * layouts.
     */
    @Override
    public int getItemViewType(int position) {
        // 2: sent by the current user, 1: received
        return this.messages.get(position).isOwnedBy(this.preferencesManager.getDevicePreferences().getId()) ? 2 : 1;
    }

    public final Function1<FileInfo, Unit> getOnOpenAttachment() {
        return this.onOpenAttachment;
    }

    public final Function1<JobPreview, Unit> getOnOpenJob() {
        return this.onOpenJob;
    }

    public final Function1<Message, Unit> getOnResendMessage() {
        return this.onResendMessage;
    }

    /**
     * Full bind: the last row always shows its timestamp, and any other row shows it only when
     * isSameMessageDay says the next message is on another day. If rows 0 and 1 share a day and
     * row 2 is on the next day, the flags are false, true, true.
     */
    @Override
    public void onBindViewHolder(MessageAdapter.MessageViewHolder messageViewHolder, int position) {
        boolean isGroupConversation = false;
        // The last row has no next message, so it is handled first and returns before position + 1
        // is read.
        if (position == CollectionsKt.getLastIndex(this.messages)) {
            Message message = this.messages.get(position);
            if (this.summary.getParticipants().size() > 2) {
                isGroupConversation = true;
            }
            messageViewHolder.bindMessage(message, true, isGroupConversation);
            return;
        }
        Message message = this.messages.get(position);
        MessageDateHelper messageDateHelper = MessageDateHelper.INSTANCE;
        Message current = this.messages.get(position);
        Message next = this.messages.get(position + 1);
        if (this.summary.getParticipants().size() > 2) {
            isGroupConversation = true;
        }
        messageViewHolder.bindMessage(message, !messageDateHelper.isSameMessageDay(current, next), isGroupConversation);
    }

    /**
     * Partial bind: an empty payload list falls back to a full bind. A "timestamp" payload
     * recomputes only the timestamp flag, by the same rule as a full bind. Any other payload
     * leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(MessageAdapter.MessageViewHolder messageViewHolder, int position, List<Object> list) {
        if (list.isEmpty()) {
            onBindViewHolder(messageViewHolder, position);
        } else if (list.contains("timestamp")) {
            if (position == CollectionsKt.getLastIndex(this.messages)) {
                Message message = this.messages.get(position);
                messageViewHolder.updateTimestamp(message, true);
                return;
            }
            Message message = this.messages.get(position);
            MessageDateHelper messageDateHelper = MessageDateHelper.INSTANCE;
            Message current = this.messages.get(position);
            Message next = this.messages.get(position + 1);
            messageViewHolder.updateTimestamp(message, !messageDateHelper.isSameMessageDay(current, next));
        }
    }

    @Override
    public MessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Code 2 from getItemViewType selects the sent layout; every other code gets the received
        // layout.
        if (viewType == 2) {
            ViewDataBinding sentBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.message_sent_item_layout, viewGroup, false);
            return new SentViewHolder((MessageBubbleBinding)sentBinding);
        }
        ViewDataBinding receivedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.message_received_item_layout, viewGroup, false);
        return new ReceivedViewHolder((ConversationHeaderBinding)receivedBinding);
    }

    /**
     * Does not rebind, so rows already on screen keep the group flag they were bound with until
     * they are rebound.
     */
    public final void setSummary(Conversation conversation) {
        this.summary = conversation;
    }

    /**
     * Replaces the list reference and redraws every row; the adapter then shares the caller's
     * list, so addMessages appends into it.
     */
    public final void updateMessages(ArrayList<Message> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }
}
