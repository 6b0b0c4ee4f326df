/*
 * Holds a news owner's avatar, id, name and ProfileType, filled from JSON by Gson and passed as a
 * Parcelable. writeToParcel stores the enum by its constant name, and CREATOR converts it back
 * with valueOf, with the other fields in the same order. The mask constructor supplies defaults
 * for unset arguments, and the no-argument constructor uses it for an all-default owner.
 */
package com.calvaria.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.profile.ProfileType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Owner implements Parcelable {

    public static final Parcelable.Creator<Owner> CREATOR;

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private ProfileType type;

    static {
        final class OwnerCreator implements Parcelable.Creator<Owner> {
            @Override
            public final Owner createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The type comes back through ProfileType.valueOf: a name with no matching
                // constant throws IllegalArgumentException, and a null string throws
                // NullPointerException.
                return new Owner(parcel.readString(), parcel.readLong(), parcel.readString(),
                        ProfileType.valueOf(parcel.readString()));
            }

            @Override
            public final Owner[] newArray(int size) {
                return new Owner[size];
            }
        }
        CREATOR = new OwnerCreator();
    }

    public Owner(String avatar,
                 long id,
                 String name,
                 ProfileType type) {
        // All three reference fields must be non-null, which lets hashCode dereference them
        // directly.
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.avatar = avatar;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final ProfileType getType() {
        return type;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public Owner(String avatar, long id, String name, ProfileType type, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 avatar, 2 id, 4 name, 8 type. A set bit gives "", 0, "" or ProfileType.company,
        // so the no-argument owner has type company.
        this((mask & 1) != 0 ? "" : avatar, (mask & 2) != 0 ? 0L : id, (mask & 4) == 0 ? name : "",
                (mask & 8) != 0 ? ProfileType.company : type);
    }

    public Owner() {
        this(null, 0, null, null, 15, null);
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
        if (!(o instanceof Owner)) {
            return false;
        }
        Owner other = (Owner) o;
        if (!Intrinsics.areEqual(avatar, other.avatar)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        // Enum constants are singletons, so comparing with == is enough for type.
        return type == other.type;
    }

    @Override
    public int hashCode() {
        return ((avatar.hashCode() * 31 + Long.hashCode(id)) * 31 + name.hashCode()) * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "Owner(avatar=" + avatar + ", id=" + id + ", name=" + name + ", type=" + type + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(avatar);
        out.writeLong(id);
        out.writeString(name);
        // Storing name() rather than the ordinal means reading back depends on the constant
        // keeping the same name; reordering the constants does not matter.
        out.writeString(type.name());
    }
}
