/*
 * Describes one profile mention: two int fields offsetStart and length, a creation date and the
 * mentioned Profile. NewsComment holds a list of these and parcels each one through writeToParcel
 * and CREATOR, which share the order offsetStart, length, creationDate, profile. The mask
 * constructor fills defaults for unset arguments, and the no-argument constructor uses it for an
 * all-default mention. No range check ties offsetStart or length to any text here.
 */
package com.calvaria.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsMention implements Parcelable {

    public static final Parcelable.Creator<NewsMention> CREATOR;

    @SerializedName("offset_start")
    private int offsetStart;
    @SerializedName("length")
    private int length;
    @SerializedName("creation_date")
    private String creationDate;
    @SerializedName("profile")
    private Profile profile;

    static {
        final class NewsMentionCreator implements Parcelable.Creator<NewsMention> {
            @Override
            public final NewsMention createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The two readInt calls are evaluated left to right, so the first value becomes
                // offsetStart and the second becomes length, as written.
                return new NewsMention(parcel.readInt(), parcel.readInt(), parcel.readString(),
                        Profile.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final NewsMention[] newArray(int size) {
                return new NewsMention[size];
            }
        }
        CREATOR = new NewsMentionCreator();
    }

    public NewsMention(int offsetStart,
                       int length,
                       String creationDate,
                       Profile profile) {
        // creationDate and profile must be non-null; a null string read from a parcel fails here.
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(profile, "profile");

        this.offsetStart = offsetStart;
        this.length = length;
        this.creationDate = creationDate;
        this.profile = profile;
    }

    public final int getLength() {
        return length;
    }

    public final int getOffsetStart() {
        return offsetStart;
    }

    public final Profile getProfile() {
        return profile;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public NewsMention(int offsetStart, int length, String creationDate, Profile profile, int mask,
                       DefaultConstructorMarker marker) {
        // Bits: 1 offsetStart, 2 length, 4 creationDate, 8 profile; set bits give 0, 0, "" and a
        // default Profile from its mask constructor.
        this((mask & 1) != 0 ? 0 : offsetStart, (mask & 2) == 0 ? length : 0, (mask & 4) != 0 ? "" : creationDate,
                (mask & 8) != 0
                ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null,
                null, null, null, null, null, null, null, false, 2097151, null) : profile);
    }

    public NewsMention() {
        // 15 sets all four bits, so the nulls passed here are always replaced.
        this(0, 0, null, null, 15, null);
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
        if (!(o instanceof NewsMention)) {
            return false;
        }
        NewsMention other = (NewsMention) o;
        // The ints are compared first since they are cheapest, then the date and the profile.
        if (offsetStart != other.offsetStart) {
            return false;
        }
        if (length != other.length) {
            return false;
        }
        if (!Intrinsics.areEqual(creationDate, other.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(profile, other.profile)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals with factor 31, so equal mentions hash alike.
        return ((offsetStart * 31 + length) * 31 + creationDate.hashCode()) * 31 + profile.hashCode();
    }

    @Override
    public String toString() {
        return "NewsMention(offsetStart=" + offsetStart + ", length=" + length + ", creationDate=" + creationDate
                + ", profile=" + profile + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Must stay in step with createFromParcel, because NewsComment reads each mention directly
        // from the shared parcel.
        out.writeInt(offsetStart);
        out.writeInt(length);
        out.writeString(creationDate);
        profile.writeToParcel(out, flags);
    }
}
