/*
 * Models a company that Gson deserializes and Android components carry as a Parcelable.
 * writeToParcel emits the avatar, the id, the name, the two flags as ints, the type by enum name
 * and then the nested Location, and CREATOR reads them back in exactly that order, so both sides
 * must change together. getAvatar filters the stored avatar by the placeholder and active flags,
 * while equals, hashCode and toString work on the raw fields. Only id and name have setters.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.location.Location;
import com.calvaria.model.profile.ProfileType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Company implements Parcelable {
    public static final Parcelable.Creator<Company> CREATOR;
    @SerializedName("avatar")
    private String _avatar;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("is_placeholder")
    private boolean isPlaceholder;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("type")
    private ProfileType type;
    @SerializedName("location")
    private Location location;

    static {
        final class CompanyCreator implements Parcelable.Creator<Company> {
            @Override
            public final Company createFromParcel(Parcel parcel) {
                // The two flag ints are read as isPlaceholder and then isActive.
                // ProfileType.valueOf needs the exact constant name that writeToParcel stored and
                // throws for any other string. Location is read in place with no null marker.
                return new Company(parcel.readString(), parcel.readLong(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt() != 0, ProfileType.valueOf(parcel.readString()),
                        Location.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final Company[] newArray(int size) {
                return new Company[size];
            }
        }
        CREATOR = new CompanyCreator();
    }

    public Company(String _avatar, long id, String name, boolean isPlaceholder, boolean isActive, ProfileType type,
            Location location) {
        this._avatar = _avatar;
        this.id = id;
        this.name = name;
        this.isPlaceholder = isPlaceholder;
        this.isActive = isActive;
        this.type = type;
        this.location = location;
    }

    // Only active, non-placeholder companies expose their avatar.
    public final String getAvatar() {
        return !isPlaceholder && isActive ? _avatar : "";
    }

    public final long getId() {
        return id;
    }

    public final Location getLocation() {
        return location;
    }

    public final String getName() {
        return name;
    }

    public final ProfileType getType() {
        return type;
    }

    public final boolean isActive() {
        return isActive;
    }

    public final boolean isPlaceholder() {
        return isPlaceholder;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Company(String _avatar, long id, String name, boolean isPlaceholder, boolean isActive, ProfileType type,
            Location location, int mask, DefaultConstructorMarker marker) {
        // The mask has one bit per parameter, in parameter order. Bit 0x20 falls back to
        // ProfileType.company, and bit 0x40 falls back to a Location built with mask 511, whose
        // nine low bits match its nine null arguments.
        this((mask & 1) != 0 ? "" : _avatar, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? false : isPlaceholder, (mask & 0x10) != 0 ? false : isActive,
                (mask & 0x20) != 0 ? ProfileType.company : type,
                (mask & 0x40) != 0 ? new Location(null, null, null, null, null, null, null, null, null, 511, null)
                        : location);
    }

    public Company() {
        // Mask 127 sets all seven bits, so every field gets its default: empty strings, id 0, both
        // flags false, type company and a default Location.
        this(null, 0L, null, false, false, null, null, 127, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Company)) {
            return false;
        }
        Company company = (Company) other;
        // The comparison uses the stored _avatar. Two companies with different avatars stay
        // unequal even when getAvatar returns "" for both.
        if (!Intrinsics.areEqual(_avatar, company._avatar)) {
            return false;
        }
        if (id != company.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, company.name)) {
            return false;
        }
        if (isPlaceholder != company.isPlaceholder) {
            return false;
        }
        if (isActive != company.isActive) {
            return false;
        }
        if (type != company.type) {
            return false;
        }
        return Intrinsics.areEqual(location, company.location);
    }

    @Override
    public int hashCode() {
        // Every reference field is dereferenced, so hashing needs a non-null _avatar, name, type
        // and location. Long.hashCode folds the upper and lower 32 bits of id into one int.
        int result = _avatar.hashCode();
        result = result * 31 + Long.hashCode(id);
        result = result * 31 + name.hashCode();
        result = result * 31 + (isPlaceholder ? 1 : 0);
        result = result * 31 + (isActive ? 1 : 0);
        result = result * 31 + type.hashCode();
        return result * 31 + location.hashCode();
    }

    @Override
    public String toString() {
        return "Company(_avatar=" + _avatar + ", id=" + id + ", name=" + name + ", isPlaceholder=" + isPlaceholder
                + ", isActive=" + isActive + ", type=" + type + ", location=" + location + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_avatar);
        out.writeLong(id);
        out.writeString(name);
        out.writeInt(isPlaceholder ? 1 : 0);
        out.writeInt(isActive ? 1 : 0);
        // Storing the enum by name ties the parcel to ProfileType's constant names rather than
        // their order, and it needs a non-null type.
        out.writeString(type.name());
        // Location is written in place without a presence flag, so location must be non-null, and
        // Location.CREATOR must consume exactly what this writes before later readers continue.
        location.writeToParcel(out, flags);
    }
}
