/*
 * Models one notification entry as read by Gson: an id, a creation date, a type string, an
 * optional read date, and optional payload objects. The payloads are news, a share, a comment, a
 * job, a connection request, an attendee, an album item, an event, an album item comment and a
 * member profile. getNotificationType turns the raw type string into a NotificationType, and
 * callers can attach a formatted SpannableString through setSpannedText. writeToParcel writes the
 * scalar fields, then a 0 or 1 presence flag before each optional object, then the read date.
 * NotificationCreator reads the same sequence and must stay in lockstep with writeToParcel.
 */
package com.calvaria.model.notification2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.comment.Comment;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Notification implements Parcelable {
    public static final Parcelable.Creator<Notification> CREATOR = new NotificationCreator();

    @SerializedName("album_item")
    private AlbumItem albumItem;

    @SerializedName("album_item_comment")
    private AlbumItemComment albumItemComment;

    @SerializedName("event")
    private Event event;

    @SerializedName("attendee")
    private Attendee attendee;

    @SerializedName("comment")
    private Comment comment;

    @SerializedName("connection_request")
    private ConnectionRequest connectionRequest;

    /**
     * The default constructor sets this to an empty string, and Gson replaces it only when the
     * creation_date key is present.
     */
    @SerializedName("creation_date")
    private String creationDate;

    /**
     * Because this is a primitive, it stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("job")
    private JobDetails job;

    @SerializedName("member")
    private Profile member;

    @SerializedName("news")
    private News news;

    /**
     * This is final and assigned only in the constructor, so the read date cannot change after
     * creation. It may be null, which getReadDate hides.
     */
    @SerializedName("read_date")
    private final String readDate;

    /**
     * This is a second News payload, kept apart from news by its own JSON key and its own slot in
     * the parcel.
     */
    @SerializedName("share")
    private News share;
    /**
     * Marked transient, so Gson skips it. It is also left out of the parcel, equals, hashCode and
     * toString, so an unparceled copy starts with it null until setSpannedText is called again.
     */
    private transient SpannableString spannedText;

    @SerializedName("type")
    private String type;

    public static final class NotificationCreator implements Parcelable.Creator<Notification> {
        @Override
        public Notification createFromParcel(Parcel parcel) {
            // The id, creation date and type are read first with no presence flags, matching the
            // first three writes.
            long id = parcel.readLong();
            String creationDate = parcel.readString();
            String type = parcel.readString();
            // Each optional object is preceded by an int flag, where 0 means null. Java evaluates
            // the arguments left to right, so the flags are consumed in the order writeToParcel
            // produced them, ending with member and then the read date string.
            return new Notification(id, creationDate, type, parcel.readInt() == 0 ? null : News.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : News.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Comment.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : JobDetails.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ConnectionRequest.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Attendee.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AlbumItem.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Event.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AlbumItemComment.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? Profile.CREATOR.createFromParcel(parcel) : null, parcel.readString());
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    }

    public Notification() {
        // Mask 16383 is 2^14 - 1, which sets all fourteen bits. So id is 0, creationDate and type
        // are empty strings, and every other argument is null.
        this(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    public final AlbumItem getAlbumItem() {
        return this.albumItem;
    }

    public final AlbumItemComment getAlbumItemComment() {
        return this.albumItemComment;
    }

    public final Attendee getAttendee() {
        return this.attendee;
    }

    public final Comment getComment() {
        return this.comment;
    }

    public final ConnectionRequest getConnectionRequest() {
        return this.connectionRequest;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final News getNews() {
        return this.news;
    }

    // Maps the raw type (dashes turned into underscores) to the enum, falling back to "other".
    public final NotificationType getNotificationType() {
        NotificationType notificationType;
        // valueOf needs an exact, case-sensitive constant name. For example, member-status-update
        // becomes member_status_update and maps to that constant, while an unknown value such as
        // job-offer throws and ends in the catch, which yields other.
        try {
            notificationType = NotificationType.valueOf(StringsKt.replace(this.type, "-", "_", false));
        } catch (Exception unused) {
            notificationType = NotificationType.other;
        }
        return notificationType;
    }

    public final String getReadDate() {
        String readDate = this.readDate;
        // A null read date is reported as an empty string, so callers can test isEmpty() instead
        // of checking for null.
        return readDate == null ? "" : readDate;
    }

    public final News getShare() {
        return this.share;
    }

    public final SpannableString getSpannedText() {
        return this.spannedText;
    }

    /**
     * This is the only writer of spannedText, and it stores the value as given, including null.
     */
    public final void setSpannedText(SpannableString spannableString) {
        this.spannedText = spannableString;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification) obj;
        // Compares every serialized field, including id and readDate, but not spannedText.
        if (this.id != notification.id || !Intrinsics.areEqual(this.creationDate, notification.creationDate) || !Intrinsics.areEqual(this.type, notification.type) || !Intrinsics.areEqual(this.news, notification.news) || !Intrinsics.areEqual(this.share, notification.share) || !Intrinsics.areEqual(this.comment, notification.comment) || !Intrinsics.areEqual(this.job, notification.job) || !Intrinsics.areEqual(this.connectionRequest, notification.connectionRequest) || !Intrinsics.areEqual(this.attendee, notification.attendee) || !Intrinsics.areEqual(this.albumItem, notification.albumItem) || !Intrinsics.areEqual(this.event, notification.event) || !Intrinsics.areEqual(this.albumItemComment, notification.albumItemComment) || !Intrinsics.areEqual(this.member, notification.member) || !Intrinsics.areEqual(this.readDate, notification.readDate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash starts from id, creationDate and type. Then, for each optional object, it
        // multiplies by 31 and adds that object's hash, or 0 when the object is absent, in the
        // same order as equals.
        int result = (((Long.hashCode(this.id) * 31) + this.creationDate.hashCode()) * 31) + this.type.hashCode();
        result = (result * 31) + (this.news == null ? 0 : this.news.hashCode());
        result = (result * 31) + (this.share == null ? 0 : this.share.hashCode());
        result = (result * 31) + (this.comment == null ? 0 : this.comment.hashCode());
        result = (result * 31) + (this.job == null ? 0 : this.job.hashCode());
        result = (result * 31) + (this.connectionRequest == null ? 0 : this.connectionRequest.hashCode());
        result = (result * 31) + (this.attendee == null ? 0 : this.attendee.hashCode());
        result = (result * 31) + (this.albumItem == null ? 0 : this.albumItem.hashCode());
        result = (result * 31) + (this.event == null ? 0 : this.event.hashCode());
        result = (result * 31) + (this.albumItemComment == null ? 0 : this.albumItemComment.hashCode());
        result = (result * 31) + (this.member == null ? 0 : this.member.hashCode());
        result = (result * 31) + (this.readDate == null ? 0 : this.readDate.hashCode());
        return result;
    }

    public String toString() {
        // Prints type and readDate under the labels _type and _readDate, and leaves out
        // spannedText.
        return "Notification(id=" + this.id + ", creationDate=" + this.creationDate + ", _type=" + this.type + ", news=" + this.news + ", share=" + this.share + ", comment=" + this.comment + ", job=" + this.job + ", connectionRequest=" + this.connectionRequest + ", attendee=" + this.attendee + ", albumItem=" + this.albumItem + ", event=" + this.event + ", albumItemComment=" + this.albumItemComment + ", member=" + this.member + ", _readDate=" + this.readDate + ')';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.creationDate);
        parcel.writeString(this.type);
        // The 0/1 flag tells the reader whether an object follows; without it, a null payload
        // could not be told apart from the next field's bytes.
        News news = this.news;
        if (news == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            news.writeToParcel(parcel, flags);
        }
        News share = this.share;
        if (share == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            share.writeToParcel(parcel, flags);
        }
        Comment comment = this.comment;
        if (comment == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            comment.writeToParcel(parcel, flags);
        }
        JobDetails jobDetails = this.job;
        if (jobDetails == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            jobDetails.writeToParcel(parcel, flags);
        }
        ConnectionRequest connectionRequest = this.connectionRequest;
        if (connectionRequest == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            connectionRequest.writeToParcel(parcel, flags);
        }
        Attendee attendee = this.attendee;
        if (attendee == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            attendee.writeToParcel(parcel, flags);
        }
        AlbumItem albumItem = this.albumItem;
        if (albumItem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            albumItem.writeToParcel(parcel, flags);
        }
        Event event = this.event;
        if (event == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            event.writeToParcel(parcel, flags);
        }
        AlbumItemComment albumItemComment = this.albumItemComment;
        if (albumItemComment == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            albumItemComment.writeToParcel(parcel, flags);
        }
        Profile profile = this.member;
        if (profile == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            profile.writeToParcel(parcel, flags);
        }
        // The read date goes last, and the creator reads it last as a plain string.
        parcel.writeString(this.readDate);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Notification(long id, String creationDate, String type, News news, News share, Comment comment, JobDetails job, ConnectionRequest connectionRequest, Attendee attendee, AlbumItem albumItem, Event event, AlbumItemComment albumItemComment, Profile member, String readDate, int mask, DefaultConstructorMarker marker) {
        // Bit n (1, 2, 4 … 8192) selects the nth parameter: id falls back to 0, creationDate and
        // type fall back to empty strings, and the rest fall back to null. For example, mask 6
        // empties creationDate and type but keeps id and the other arguments as passed.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : creationDate, (mask & 4) != 0 ? "" : type, (mask & 8) != 0 ? null : news, (mask & 16) != 0 ? null : share, (mask & 32) != 0 ? null : comment, (mask & 64) != 0 ? null : job, (mask & 128) != 0 ? null : connectionRequest, (mask & 256) != 0 ? null : attendee, (mask & 512) != 0 ? null : albumItem, (mask & 1024) != 0 ? null : event, (mask & 2048) != 0 ? null : albumItemComment, (mask & 4096) != 0 ? null : member, (mask & 8192) != 0 ? null : readDate);
    }

    public Notification(long id, String creationDate, String type, News news, News share, Comment comment, JobDetails job, ConnectionRequest connectionRequest, Attendee attendee, AlbumItem albumItem, Event event, AlbumItemComment albumItemComment, Profile member, String readDate) {
        this.id = id;
        this.creationDate = creationDate;
        this.type = type;
        this.news = news;
        this.share = share;
        this.comment = comment;
        this.job = job;
        this.connectionRequest = connectionRequest;
        this.attendee = attendee;
        this.albumItem = albumItem;
        this.event = event;
        this.albumItemComment = albumItemComment;
        this.member = member;
        this.readDate = readDate;
    }
}
