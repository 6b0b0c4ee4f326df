/*
 * Describes the author of a message (avatar, id, name and profile type) as mapped from JSON, and
 * parcels it field by field so that Message can embed it inline. The mask constructor gives empty
 * strings, id 0 and ProfileType.member, and the no-argument constructor sets all four bits. The
 * profile type is parceled by its enum constant name and restored with valueOf, so the writer and
 * reader must agree on the ProfileType constants.
 */
package com.calvaria.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.profile.ProfileType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageOwner implements Parcelable {
    public static final Parcelable.Creator<MessageOwner> CREATOR;
    @com.google.gson.annotations.SerializedName("avatar")
    private String avatar;
    @com.google.gson.annotations.SerializedName("id")
    private long ownerId;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("type")
    private ProfileType type;

    public final String getAvatar() {
        return this.avatar;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Changing the id changes equals, hashCode and the result of Message.isOwnedBy for messages
     * that hold this owner.
     */
    public final void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * avatar, name and type are checked by Intrinsics.e, so none of them may be null; ownerId has no
     * check.
     */
    public MessageOwner(String avatar, long ownerId, String name, ProfileType type) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.avatar = avatar;
        this.ownerId = ownerId;
        this.name = name;
        this.type = type;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public MessageOwner(String avatar, long ownerId, String name, ProfileType type, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 keeps avatar, id and name but sets type to ProfileType.member.
        this((mask & 1) != 0 ? "" : avatar, (mask & 2) != 0 ? 0L : ownerId, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? ProfileType.member : type);
    }

    public MessageOwner() {
        // 15 is 1+2+4+8, so all four fields take their defaults and the nulls passed here are
        // never read.
        this(null, 0L, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.avatar);
        out.writeLong(this.ownerId);
        out.writeString(this.name);
        // Only the constant's name is written; if that name matches no ProfileType constant when
        // read, valueOf in the creator throws.
        out.writeString(this.type.name());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageOwner)) {
            return false;
        } else {
            MessageOwner owner = (MessageOwner)other;
            if (!Intrinsics.areEqual(this.avatar, owner.avatar)) {
                return false;
            } else if (this.ownerId != owner.ownerId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, owner.name)) {
                return false;
            } else {
                // Comparing type with == is enough because each enum constant exists only once.
                return this.type == owner.type;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, in the same order and with the
        // multiplier 31.
        int result = this.avatar.hashCode();
        result = (result * 31 + (new Long(this.ownerId)).hashCode()) * 31;
        return (result + this.name.hashCode()) * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "MessageOwner(avatar=" + this.avatar + ", id=" + this.ownerId + ", name=" + this.name + ", type=" + this.type + ")";
    }

    private static final class MessageOwnerCreator implements Parcelable.Creator<MessageOwner> {
        @Override
        public final MessageOwner createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads avatar, id, name and type in the same order that writeToParcel writes them.
            String avatar = parcel.readString();
            long id = parcel.readLong();
            String name = parcel.readString();
            ProfileType type = ProfileType.valueOf(parcel.readString());
            return new MessageOwner(avatar, id, name, type);
        }

        @Override
        public final MessageOwner[] newArray(int size) {
            return new MessageOwner[size];
        }
    }

    static {
        MessageOwnerCreator creator = new MessageOwnerCreator();
        CREATOR = creator;
    }
}
