/*
 * Holds one premium school that Gson fills from the avatar, id, name and short_name keys, and lets
 * it pass between Android components as a Parcelable. The Parcel record is avatar, id, name,
 * shortName in that order. writeToParcel writes it and the creator reads it back into the
 * four-argument constructor, so both must change together. getDisplayName chooses the label shown
 * for the school.
 */
package com.calvaria.model.profile;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A school with a premium page that the member belongs to.
 */
public final class PremiumSchool implements Parcelable {
    public static final Parcelable.Creator<PremiumSchool> CREATOR;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("short_name")
    private String shortName;

    static {
        final class PremiumSchoolCreator implements Parcelable.Creator<PremiumSchool> {
            @Override
            public final PremiumSchool createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the reads run in the order
                // writeToParcel wrote them: string, long, string, string.
                PremiumSchool result = new PremiumSchool(parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString());
                return result;
            }

            @Override
            public final PremiumSchool[] newArray(int size) {
                return new PremiumSchool[size];
            }
        }
        CREATOR = new PremiumSchoolCreator();
    }

    public PremiumSchool(String avatar, long id, String name, String shortName) {
        this.avatar = avatar;
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public PremiumSchool(String avatar, long id, String name, String shortName, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order: 1 avatar, 2 id, 4 name, 8 shortName. For example, mask
        // 0x5 keeps id and shortName but sets avatar and name to "".
        this((mask & 1) != 0 ? "" : avatar,
                (mask & 2) != 0 ? 0L : id,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : shortName);
    }

    public PremiumSchool() {
        // Mask 0xf sets all four bits, so the nulls passed here are never stored and a new school
        // starts with empty strings and id 0.
        this(null, 0L, null, null, 0xf, null);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    // The short name when the school has one.
    public final String getDisplayName() {
        // A shortName that is null, empty or whitespace counts as missing. For example, shortName
        // "  " with name "Lakeside High" gives "Lakeside High".
        return this.shortName != null && !StringsKt.isBlank(this.shortName) ? this.shortName : this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.avatar);
        out.writeLong(this.id);
        out.writeString(this.name);
        out.writeString(this.shortName);
    }
}
