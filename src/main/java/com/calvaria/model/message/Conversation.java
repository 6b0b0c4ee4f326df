/*
 * Holds one conversation as Gson maps it from JSON (message counts, id, last message and
 * participants), plus a list of loaded messages, and moves it between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and each nested Message and
 * Participant writes itself inline. ConversationCreator reads them back in exactly that order and
 * passes them to the checking constructor. The mask and no-argument constructors fill in defaults
 * so that no reference field is null, which equals, hashCode and writeToParcel rely on.
 */
package com.calvaria.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class Conversation implements Parcelable {
    /**
     * Android finds this creator by the field name CREATOR when unparceling; it is assigned once,
     * in the static block at the end of the class.
     */
    public static final Parcelable.Creator<Conversation> CREATOR;
    @com.google.gson.annotations.SerializedName("messages_count")
    private int messagesCount;
    @com.google.gson.annotations.SerializedName("unread_messages_count")
    private int unreadMessagesCount;
    @com.google.gson.annotations.SerializedName("id")
    private long conversationId;
    @com.google.gson.annotations.SerializedName("last_message")
    private Message lastMessage;
    @com.google.gson.annotations.SerializedName("participants")
    private final ArrayList<Participant> participants;
    /**
     * No setter exists, and getMessages returns this same list, so any change a caller makes to it
     * shows up in writeToParcel, equals and hashCode.
     */
    private ArrayList<Message> messages;

    /**
     * Every reference argument is checked by Intrinsics.e before any field is set, so a Conversation
     * built here has no null list or last message.
     */
    public Conversation(int messagesCount, int unreadMessagesCount, long conversationId, Message lastMessage, ArrayList<Participant> participants, ArrayList<Message> messages) {
        Intrinsics.checkNotNullParameter(lastMessage, "lastMessage");
        Intrinsics.checkNotNullParameter(participants, "participants");
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.messagesCount = messagesCount;
        this.unreadMessagesCount = unreadMessagesCount;
        this.conversationId = conversationId;
        this.lastMessage = lastMessage;
        this.participants = participants;
        this.messages = messages;
    }

    public final long getConversationId() {
        return this.conversationId;
    }

    public final Message getLastMessage() {
        return this.lastMessage;
    }

    public final ArrayList<Message> getMessages() {
        return this.messages;
    }

    public final ArrayList<Participant> getParticipants() {
        return this.participants;
    }

    public final int getUnreadMessagesCount() {
        return this.unreadMessagesCount;
    }

    /**
     * Null is rejected here so that writeToParcel and hashCode can dereference lastMessage without
     * a check.
     */
    public final void setLastMessage(Message lastMessage) {
        Intrinsics.checkNotNullParameter(lastMessage, "<set-?>");
        this.lastMessage = lastMessage;
    }

    /**
     * There is no range check: any int, including a negative one, is stored and parceled as given.
     */
    public final void setUnreadMessagesCount(int unreadMessagesCount) {
        this.unreadMessagesCount = unreadMessagesCount;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Conversation(int messagesCount, int unreadMessagesCount, long conversationId, Message lastMessage, ArrayList participants, ArrayList messages, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 keeps the given counts and id but replaces lastMessage with a
        // Message built with mask 511, whose fields all take their defaults. A null passed for a
        // masked argument is never used.
        this((mask & 1) != 0 ? 0 : messagesCount, (mask & 2) != 0 ? 0 : unreadMessagesCount, (mask & 4) != 0 ? 0L : conversationId, (mask & 8) != 0 ? new Message(0L, null, null, null, null, null, null, false, false, 511, null) : lastMessage, (mask & 16) != 0 ? new ArrayList() : participants, (mask & 32) != 0 ? new ArrayList() : messages);
    }

    public Conversation() {
        // 63 is 1+2+4+8+16+32, so all six fields take their defaults: zero counts and id, an
        // all-default Message, and two new empty lists.
        this(0, 0, 0L, null, null, null, 63, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.messagesCount);
        out.writeInt(this.unreadMessagesCount);
        out.writeLong(this.conversationId);
        // Nested objects call their own writeToParcel instead of Parcel.writeParcelable, so no
        // class name is stored and the reader must call the matching CREATOR directly.
        this.lastMessage.writeToParcel(out, flags);
        ArrayList list = this.participants;
        // Each list is written as its size and then its elements, because the reader uses that
        // size to know how many elements follow.
        out.writeInt(list.size());
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Participant participant = (Participant)iterator.next();
            participant.writeToParcel(out, flags);
        }

        list = this.messages;
        out.writeInt(list.size());
        iterator = list.iterator();

        while(iterator.hasNext()) {
            Message message = (Message)iterator.next();
            message.writeToParcel(out, flags);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Conversation)) {
            return false;
        } else {
            // The whole message list is compared, so two conversations with the same id but
            // different loaded messages are not equal.
            Conversation conversation = (Conversation)other;
            if (this.messagesCount != conversation.messagesCount) {
                return false;
            } else if (this.unreadMessagesCount != conversation.unreadMessagesCount) {
                return false;
            } else if (this.conversationId != conversation.conversationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastMessage, conversation.lastMessage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.participants, conversation.participants)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.messages, conversation.messages);
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same six fields that equals compares, each multiplied by 31, so equal
        // conversations hash alike; int overflow simply wraps.
        int result = this.messagesCount;
        result = (result * 31 + this.unreadMessagesCount) * 31 + (new Long(this.conversationId)).hashCode();
        return ((result * 31 + this.lastMessage.hashCode()) * 31 + this.participants.hashCode()) * 31 + this.messages.hashCode();
    }

    @Override
    public String toString() {
        return "Conversation(messagesCount=" + this.messagesCount + ", unreadMessageCount=" + this.unreadMessagesCount + ", id=" + this.conversationId + ", lastMessage=" + this.lastMessage + ", participants=" + this.participants + ", messages=" + this.messages + ")";
    }

    /**
     * Reads fields in the order writeToParcel wrote them, so a change to either method needs the
     * same change in the other, or later values are read from the wrong place.
     */
    private static final class ConversationCreator implements Parcelable.Creator<Conversation> {
        @Override
        public final Conversation createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int messagesCount = parcel.readInt();
            int unreadMessageCount = parcel.readInt();
            long conversationId = parcel.readLong();
            Message lastMessage = Message.CREATOR.createFromParcel(parcel);
            int participantCount = parcel.readInt();
            // The list is sized to the stored count, and the loop reads exactly that many
            // participants; a count of 0 reads nothing and leaves the list empty.
            ArrayList participants = new ArrayList(participantCount);

            int index;
            for(index = 0; index != participantCount; ++index) {
                participants.add(Participant.CREATOR.createFromParcel(parcel));
            }

            int messageCount = parcel.readInt();
            ArrayList messages;
            messages = new ArrayList(messageCount);

            for(index = 0; index != messageCount; ++index) {
                messages.add(Message.CREATOR.createFromParcel(parcel));
            }

            return new Conversation(messagesCount, unreadMessageCount, conversationId, lastMessage, participants, messages);
        }

        @Override
        public final Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    }

    static {
        ConversationCreator creator = new ConversationCreator();
        CREATOR = creator;
    }
}
