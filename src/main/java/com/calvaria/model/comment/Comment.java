/*
 * Holds one comment's owner profile, the news item it belongs to and an optional album item. Gson
 * fills it from JSON through the serialized names, and it moves between Android components as a
 * Parcelable. writeToParcel and CommentCreator must agree on one order: owner, news, a 0/1
 * presence marker, then the album item only when the marker is 1. equals and hashCode cover all
 * three fields, and a null album item hashes as 0.
 */
package com.calvaria.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Comment implements Parcelable {

    /**
     * Android looks this static field up by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new CommentCreator();

    @SerializedName(value = "owner")
    private Profile owner;
    @SerializedName(value = "news")
    private News news;
    @SerializedName(value = "album_item")
    private AlbumItem albumItem;

    public Comment(Profile owner, News news, AlbumItem albumItem) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(news, "news");
        this.owner = owner;
        this.news = news;
        this.albumItem = albumItem;
    }

    /**
     * Each set bit of mask replaces its argument with a default, and the passed argument is
     * ignored. Bit 1 gives a default Profile, bit 2 a default News, and bit 4 a null album item.
     */
    public Comment(Profile owner, News news, AlbumItem albumItem, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Profile(0, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null) : owner, (mask & 2) != 0 ? new News(null, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, null, 33554431, null) : news, (mask & 4) != 0 ? null : albumItem);
    }

    public final News getNews() {
        return this.news;
    }

    public final Profile getOwner() {
        return this.owner;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Comment)) {
            return false;
        }
        Comment comment = (Comment) obj;
        if (!Intrinsics.areEqual(this.owner, comment.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.news, comment.news)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumItem, comment.albumItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with the multiplier 31, as (owner * 31 + news) * 31. It then adds the
        // album item's hash, or 0 when there is no album item.
        int hashCode = ((this.owner.hashCode() * 31) + this.news.hashCode()) * 31;
        AlbumItem item = this.albumItem;
        return hashCode + (item == null ? 0 : item.hashCode());
    }

    public String toString() {
        return "Comment(owner=" + this.owner + ", news=" + this.news + ", albumItem=" + this.albumItem + ')';
    }

    public Comment() {
        // Mask 7 sets all three bits, so the result has a default owner and news and no album
        // item.
        this(null, null, null, 7, null);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.owner.writeToParcel(parcel, flags);
        this.news.writeToParcel(parcel, flags);
        AlbumItem item = this.albumItem;
        // The int marker lets the reader tell an absent album item from a present one; without it
        // the reader could not know whether album data follows.
        if (item == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        item.writeToParcel(parcel, flags);
    }

    public static final class CommentCreator implements Parcelable.Creator<Comment> {
        public Comment createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so owner, news, the marker and the album
            // item are read in the order writeToParcel wrote them.
            return new Comment(Profile.CREATOR.createFromParcel(parcel), News.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AlbumItem.CREATOR.createFromParcel(parcel));
        }

        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    }
}
