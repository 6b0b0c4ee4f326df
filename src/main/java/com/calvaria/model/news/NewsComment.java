/*
 * Holds one news comment, read from JSON through Gson's serialized names and passed between
 * Android components as a Parcelable. The five serialized fields travel in one order:
 * writeToParcel writes them, and CREATOR reads them back in the same order, including a
 * count-prefixed list of mentions. The constructor with a mask and marker fills in defaults for
 * unset arguments, and the no-argument constructor uses it to build an empty comment. A transient
 * SpannableString can be attached later through the setter, but it is not parcelled and not part
 * of equality.
 */
package com.calvaria.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.profile.Profile;
import com.calvaria.utils.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsComment implements Parcelable {

    public static final Parcelable.Creator<NewsComment> CREATOR;

    /**
     * Transient, so Gson skips it and writeToParcel never writes it; it is null until
     * setSpannedContent is called and is lost when the comment is parcelled.
     */
    private transient SpannableString spannedContent;

    /**
     * Converts the stored HTML content through AppUtils on every call; nothing is cached.
     */
    public final String getPlainContent() {
        return AppUtils.INSTANCE.htmlToPlainTextPreserveSpaces(this.content);
    }

    @SerializedName("id")
    private long id;
    @SerializedName("creation_date")
    private String creationDate;
    @SerializedName("mentions")
    private ArrayList<NewsMention> mentions;
    @SerializedName("content")
    private String content;
    @SerializedName("owner")
    private Profile owner;

    static {
        final class NewsCommentCreator implements Parcelable.Creator<NewsComment> {
            @Override
            public final NewsComment createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The reads must follow writeToParcel's order exactly (id, content, owner,
                // creationDate, count, mentions), because a Parcel has no field names to realign
                // on.
                long id = parcel.readLong();
                String content = parcel.readString();
                Profile owner = Profile.CREATOR.createFromParcel(parcel);
                String creationDate = parcel.readString();
                int count = parcel.readInt();
                // The count written by writeToParcel sizes the list and bounds the loop, so
                // exactly that many mentions are read back.
                ArrayList<NewsMention> mentions = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    mentions.add(NewsMention.CREATOR.createFromParcel(parcel));
                }
                return new NewsComment(id, content, owner, creationDate, mentions);
            }

            @Override
            public final NewsComment[] newArray(int size) {
                return new NewsComment[size];
            }
        }
        CREATOR = new NewsCommentCreator();
    }

    public NewsComment(long id, String content,
                       Profile owner,
                       String creationDate,
                       ArrayList<NewsMention> mentions) {
        // A null string from the parcel or from a caller fails these checks with a
        // NullPointerException; creationDate and mentions must also be non-null.
        Intrinsics.checkNotNullParameter(content, "_content");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(mentions, "mentions");

        this.id = id;
        this.content = content;
        this.owner = owner;
        this.creationDate = creationDate;
        this.mentions = mentions;
    }

    public final SpannableString getSpannedContent() {
        return spannedContent;
    }

    public final String getCreationDate() {
        return creationDate;
    }

    public final long getId() {
        return id;
    }

    public final ArrayList<NewsMention> getMentions() {
        return mentions;
    }

    public final Profile getOwner() {
        return owner;
    }

    public final void setSpannedContent(SpannableString spannableString) {
        this.spannedContent = spannableString;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public NewsComment(long id, String content, Profile owner, String creationDate, ArrayList<NewsMention> mentions,
                       int mask, DefaultConstructorMarker marker) {
        // Bit 1 is id, 2 content, 4 owner, 8 creationDate and 0x10 mentions; a set bit takes 0,
        // "", a default Profile from Profile's own mask constructor, "" or a new empty list.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : content,
                (mask & 4) != 0
                ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null,
                null, null, null, null, null, null, null, false, 2097151, null) : owner,
                (mask & 8) == 0 ? creationDate : "",
                (mask & 0x10) != 0 ? new ArrayList<>() : mentions);
    }

    public NewsComment() {
        // The mask 31 sets all five bits, so every passed null is replaced and the result has id
        // 0, empty strings, a default owner and no mentions.
        this(0, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsComment)) {
            return false;
        }
        NewsComment other = (NewsComment) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(owner, other.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(creationDate, other.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(mentions, other.mentions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the usual multiply-by-31 scheme, so equal
        // comments hash alike.
        return (((Long.hashCode(id) * 31 + content.hashCode()) * 31 + owner.hashCode()) * 31
                + creationDate.hashCode()) * 31 + mentions.hashCode();
    }

    @Override
    public String toString() {
        return "NewsComment(id=" + id + ", _content=" + content + ", owner=" + owner + ", creationDate="
                + creationDate + ", mentions=" + mentions + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        out.writeString(content);
        owner.writeToParcel(out, flags);
        out.writeString(creationDate);
        ArrayList<NewsMention> list = mentions;
        // The size goes before the elements so createFromParcel knows how many NewsMention records
        // follow.
        out.writeInt(list.size());
        for (NewsMention mention : list) {
            mention.writeToParcel(out, flags);
        }
    }
}
