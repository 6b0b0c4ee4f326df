/*
 * Represents one chat message as mapped from JSON, with attached files, an embedded job preview
 * and two local flags that track an outgoing send, and parcels it for passing between Android
 * components. The constructor rejects null for every reference field, while the mask and
 * no-argument constructors supply empty strings, an all-default owner, an empty file list and a
 * new JobPreview, so equals, hashCode and writeToParcel dereference fields freely. getMessageType
 * converts the raw type string to MessageType and falls back when it matches no constant.
 * MessageCreator reads the parcel in the exact order writeToParcel writes it.
 */
package com.calvaria.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.file.FileInfo;
import com.calvaria.model.job.JobPreview;
import com.calvaria.utils.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class Message implements Parcelable {
    public static final Parcelable.Creator<Message> CREATOR;
    @com.google.gson.annotations.SerializedName("id")
    private long messageId;
    @com.google.gson.annotations.SerializedName("content")
    private String content;
    @com.google.gson.annotations.SerializedName("creation_date")
    private String creationDate;
    /**
     * Kept as the raw string from JSON; getMessageType converts it on every call.
     */
    @com.google.gson.annotations.SerializedName("type")
    private String type;
    @com.google.gson.annotations.SerializedName("owner")
    private MessageOwner owner;
    @com.google.gson.annotations.SerializedName("files")
    private ArrayList<FileInfo> files;
    @com.google.gson.annotations.SerializedName("job")
    private JobPreview job;
    /**
     * Set only through setSending and setSendingFailed. Both flags are parceled and take part in
     * equals and hashCode.
     */
    private boolean sending;
    private boolean sendingFailed;

    /**
     * All six reference arguments are checked by Intrinsics.e, so equals, hashCode and writeToParcel can
     * dereference them without null checks.
     */
    public Message(long messageId, String content, String creationDate, String _type, MessageOwner owner, ArrayList<FileInfo> files, JobPreview job, boolean sending, boolean sendingFailed) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(_type, "_type");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(job, "job");
        this.messageId = messageId;
        this.content = content;
        this.creationDate = creationDate;
        this.type = _type;
        this.owner = owner;
        this.files = files;
        this.job = job;
        this.sending = sending;
        this.sendingFailed = sendingFailed;
    }

    public final String getDisplayContent() {
        // Content goes through AppUtils.htmlToPlainText on every call; the stored content is left
        // unchanged and the result is not cached.
        return AppUtils.INSTANCE.htmlToPlainText(this.content);
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final ArrayList<FileInfo> getFiles() {
        return this.files;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final JobPreview getJob() {
        return this.job;
    }

    public final MessageOwner getOwner() {
        return this.owner;
    }

    public final boolean isSendingFailed() {
        return this.sendingFailed;
    }

    // Unknown type values fall back to a simple message.
    public final MessageType getMessageType() {
        MessageType messageType;
        try {
            // valueOf needs an exact, case-sensitive constant name, so "job" gives MessageType.job
            // while "Job" falls to the catch and gives simple.
            messageType = MessageType.valueOf(this.type);
        } catch (Exception e) {
            messageType = MessageType.simple;
        }

        return messageType;
    }

    public final boolean isOwnedBy(long ownerId) {
        // owner cannot be null after the constructor or setOwner, so no check is needed; only the
        // id is compared, not the name or type.
        return this.owner.getOwnerId() == ownerId;
    }

    public final boolean isSending() {
        return this.sending;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setCreationDate(String creationDate) {
        Intrinsics.checkNotNullParameter(creationDate, "<set-?>");
        this.creationDate = creationDate;
    }

    public final void setFiles(ArrayList<FileInfo> files) {
        Intrinsics.checkNotNullParameter(files, "<set-?>");
        this.files = files;
    }

    /**
     * Changing the id, either send flag or any other field changes equals and hashCode, so a
     * Message held in a hash set or used as a map key must be removed before it is changed.
     */
    public final void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public final void setOwner(MessageOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "<set-?>");
        this.owner = owner;
    }

    public final void setSending(boolean sending) {
        this.sending = sending;
    }

    public final void setSendingFailed(boolean sendingFailed) {
        this.sendingFailed = sendingFailed;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Message(long messageId, String content, String creationDate, String _type, MessageOwner owner, ArrayList files, JobPreview job, boolean sending, boolean sendingFailed, int mask, DefaultConstructorMarker marker) {
        // For example, mask 96 (32 + 64) keeps the id, strings, owner and flags but gives a new
        // empty file list and a new JobPreview.
        this((mask & 1) != 0 ? 0L : messageId, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : creationDate, (mask & 8) != 0 ? "" : _type, (mask & 16) != 0 ? new MessageOwner(null, 0L, null, null, 15, null) : owner, (mask & 32) != 0 ? new ArrayList() : files, (mask & 64) != 0 ? new JobPreview(null, null, null, null, 0L, null, null, null, null, null, false, null, false, false, null, null, null, false, 0, null, null, null, 4194303, null) : job, (mask & 128) != 0 ? false : sending, (mask & 256) != 0 ? false : sendingFailed);
    }

    public Message() {
        // 511 sets all nine bits from 1 through 256, so every argument takes its default and the
        // nulls passed here are never read.
        this(0L, null, null, null, null, null, null, false, false, 511, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is the id, three strings, owner, files, job, then both flags;
        // MessageCreator must read in exactly this order.
        out.writeLong(this.messageId);
        out.writeString(this.content);
        out.writeString(this.creationDate);
        out.writeString(this.type);
        // The owner is written inline without a class name, so the reader rebuilds it with
        // MessageOwner.CREATOR directly.
        this.owner.writeToParcel(out, flags);
        ArrayList list = this.files;
        // The file count goes first so that the reader knows how many FileInfo entries follow.
        out.writeInt(list.size());
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            FileInfo file = (FileInfo)iterator.next();
            file.writeToParcel(out, flags);
        }

        this.job.writeToParcel(out, flags);
        // Booleans travel as the ints 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(this.sending ? 1 : 0);
        out.writeInt(this.sendingFailed ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Message)) {
            return false;
        } else {
            Message message = (Message)other;
            if (this.messageId != message.messageId) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, message.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.creationDate, message.creationDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, message.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.owner, message.owner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.files, message.files)) {
                return false;
            } else if (!Intrinsics.areEqual(this.job, message.job)) {
                return false;
            } else if (this.sending != message.sending) {
                return false;
            } else {
                return this.sendingFailed == message.sendingFailed;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal messages hash alike.
        int result = (new Long(this.messageId)).hashCode();
        result = ((((result * 31 + this.content.hashCode()) * 31 + this.creationDate.hashCode()) * 31 + this.type.hashCode()) * 31 + this.owner.hashCode()) * 31 + this.files.hashCode();
        result = (result * 31 + this.job.hashCode()) * 31;
        // Each flag adds 1 when true and 0 when false. For example, with sending true and
        // sendingFailed false, the hash after job, h, becomes ((h*31)+1)*31+0.
        int sendingFlag = this.sending ? 1 : 0;
        int sendingHash = sendingFlag;
        if (sendingFlag != 0) {
            sendingHash = 1;
        }

        result = (result + sendingHash) * 31;
        int sendingFailedFlag = this.sendingFailed ? 1 : 0;
        int sendingFailedHash = sendingFailedFlag;
        if (sendingFailedFlag == 0) {
            sendingFailedHash = sendingFailedFlag;
        } else {
            sendingFailedHash = 1;
        }

        return result + sendingFailedHash;
    }

    @Override
    public String toString() {
        return "Message(id=" + this.messageId + ", content=" + this.content + ", creationDate=" + this.creationDate + ", _type=" + this.type + ", owner=" + this.owner + ", files=" + this.files + ", job=" + this.job + ", isSending=" + this.sending + ", sendingFailed=" + this.sendingFailed + ")";
    }

    private static final class MessageCreator implements Parcelable.Creator<Message> {
        @Override
        public final Message createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long messageId = parcel.readLong();
            String content = parcel.readString();
            String creationDate = parcel.readString();
            String type = parcel.readString();
            // Reading the owner inline matches the inline write in writeToParcel.
            MessageOwner owner = MessageOwner.CREATOR.createFromParcel(parcel);
            int fileCount = parcel.readInt();
            // A file count of 0 gives an empty list and reads nothing more for the files.
            ArrayList files = new ArrayList(fileCount);

            int index;
            for(index = 0; index != fileCount; ++index) {
                files.add(FileInfo.CREATOR.createFromParcel(parcel));
            }

            JobPreview job = JobPreview.CREATOR.createFromParcel(parcel);
            boolean sending = parcel.readInt() != 0;
            boolean sendingFailed = parcel.readInt() != 0;
            // A null string read from the parcel would fail the constructor's null checks, but
            // writeToParcel only ever writes non-null strings, so a round trip passes.
            return new Message(messageId, content, creationDate, type, owner, files, job, sending, sendingFailed);
        }

        @Override
        public final Message[] newArray(int size) {
            return new Message[size];
        }
    }

    static {
        MessageCreator creator = new MessageCreator();
        CREATOR = creator;
    }
}
