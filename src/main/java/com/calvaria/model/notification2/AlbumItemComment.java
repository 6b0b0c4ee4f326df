/*
 * Pairs the profile that commented with the album item that was commented on. Gson fills it from
 * the owner and album_item keys, and it is passed between Android components as a Parcelable. The
 * parcel holds the two nested objects back to back, owner first, with no presence flags, and the
 * creator reads them back in that same order. The no-argument constructor fills both slots with
 * empty default instances instead of null.
 */
package com.calvaria.model.notification2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumItemComment implements Parcelable {
    /**
     * Android finds this creator by the CREATOR field name when it rebuilds instances from a
     * parcel.
     */
    public static final Parcelable.Creator<AlbumItemComment> CREATOR = new AlbumItemCommentCreator();
    @SerializedName("owner")
    private Profile owner;
    @SerializedName("album_item")
    private AlbumItem albumItem;

    public AlbumItemComment() {
        // Mask 3 sets both bits, so the owner and the album item both become empty default
        // instances.
        this(null, null, 3, null);
    }

    public AlbumItemComment(Profile owner, AlbumItem albumItem) {
        this.owner = owner;
        this.albumItem = albumItem;
    }

    public final AlbumItem getAlbumItem() {
        return this.albumItem;
    }

    public int describeContents() {
        return 0;
    }

    public final Profile getOwner() {
        return this.owner;
    }

    // Each set bit in mask replaces the matching argument with an empty default instance.
    public AlbumItemComment(Profile owner, AlbumItem albumItem, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null) : owner, (mask & 2) != 0 ? new AlbumItem(0, 0, false, null, null, null, 0L, null, null, null, null, null, null, null, null, 32767, null) : albumItem);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumItemComment)) {
            return false;
        }
        AlbumItemComment albumItemComment = (AlbumItemComment) obj;
        if (!Intrinsics.areEqual(this.owner, albumItemComment.owner)) {
            return false;
        }
        return Intrinsics.areEqual(this.albumItem, albumItemComment.albumItem);
    }

    public int hashCode() {
        // The hash is owner*31 + albumItem, which combines the fields in the same order that
        // equals compares them.
        return (this.owner.hashCode() * 31) + this.albumItem.hashCode();
    }

    public String toString() {
        return "AlbumItemComment(owner=" + this.owner + ", albumItem=" + this.albumItem + ')';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The owner must be written before the album item, because createFromParcel reads the
        // Profile first.
        this.owner.writeToParcel(parcel, flags);
        this.albumItem.writeToParcel(parcel, flags);
    }

    public static final class AlbumItemCommentCreator implements Parcelable.Creator<AlbumItemComment> {
        @Override
        public AlbumItemComment createFromParcel(Parcel parcel) {
            return new AlbumItemComment(Profile.CREATOR.createFromParcel(parcel), AlbumItem.CREATOR.createFromParcel(parcel));
        }

        @Override
        public AlbumItemComment[] newArray(int size) {
            return new AlbumItemComment[size];
        }
    }
}
