/*
 * Holds one company entry, mapped from JSON by the SerializedName keys, with a ProfileType and a
 * followed flag, and passed between components as a Parcelable. writeToParcel and CREATOR share
 * one order: a long, four strings, an int, a boolean as an int, and the type as its enum name,
 * which readEnum_ProfileType turns back into a ProfileType. isFollowed is the only field with a
 * setter, and getAvatar exposes the logo under a second name.
 */
package com.calvaria.model.company;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.profile.ProfileType;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A company as the company directory and the dashboard list it.
 */
public final class Company implements Parcelable {
    public static final Parcelable.Creator<Company> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;
    @SerializedName("logo")
    private String logo;
    @SerializedName("location")
    private String location;
    @SerializedName("job_count")
    private int jobCount;
    @SerializedName("is_followed")
    private boolean isFollowed;
    @SerializedName("type")
    private ProfileType type;

    static {
        final class CompanyCreator implements Parcelable.Creator<Company> {
            @Override
            public final Company createFromParcel(Parcel parcel) {
                // Reads in writeToParcel's order; the last string goes through
                // readEnum_ProfileType rather than being kept as text.
                Company result = new Company(parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        readEnum_ProfileType(parcel.readString()));
                return result;
            }

            @Override
            public final Company[] newArray(int size) {
                return new Company[size];
            }
        }
        CREATOR = new CompanyCreator();
    }

    public Company(long id, String name, String slug, String logo, String location, int jobCount, boolean isFollowed, ProfileType type) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.logo = logo;
        this.location = location;
        this.jobCount = jobCount;
        this.isFollowed = isFollowed;
        this.type = type;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Company(long id, String name, String slug, String logo, String location, int jobCount, boolean isFollowed, ProfileType type, int mask, DefaultConstructorMarker marker) {
        // Strings default to "", numbers to 0 and false, and type to ProfileType.company rather
        // than null. Mask 0x80 alone, for example, gives the company type and keeps the rest.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : slug,
                (mask & 8) != 0 ? "" : logo,
                (mask & 0x10) != 0 ? "" : location,
                (mask & 0x20) != 0 ? 0 : jobCount,
                (mask & 0x40) != 0 ? false : isFollowed,
                (mask & 0x80) != 0 ? ProfileType.company : type);
    }

    public Company() {
        // Mask 0xff covers all eight parameters, so a no-argument Company has type
        // ProfileType.company and empty strings.
        this(0L, null, null, null, null, 0, false, null, 0xff, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getLocation() {
        return this.location;
    }

    public final int getJobCount() {
        return this.jobCount;
    }

    public final boolean isFollowed() {
        return this.isFollowed;
    }

    public final void setFollowed(boolean isFollowed) {
        // Lets a follow or unfollow be reflected on the object; no other field changes after
        // construction.
        this.isFollowed = isFollowed;
    }

    public final ProfileType getType() {
        return this.type;
    }

    public final String getAvatar() {
        // Returns the same value as getLogo.
        return this.logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.name);
        out.writeString(this.slug);
        out.writeString(this.logo);
        out.writeString(this.location);
        out.writeInt(this.jobCount);
        out.writeInt(this.isFollowed ? 1 : 0);
        // The enum's name is written, not its ordinal, so reordering ProfileType's constants does
        // not change what is read back. A null type is written as a null string.
        out.writeString(this.type == null ? null : this.type.name());
    }

    private static ProfileType readEnum_ProfileType(String value) {
        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // text; null comes back as null.
        return value == null ? null : ProfileType.valueOf(value);
    }
}
