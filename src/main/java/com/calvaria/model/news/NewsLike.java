/*
 * Records one like on a news item: the liking profile and an optional creation date. It is filled
 * from JSON by Gson and passed as a Parcelable, with CREATOR reading the profile and then the date
 * in the order writeToParcel writes them. The mask constructor supplies a default Profile and an
 * empty date, and the no-argument constructor relies on it.
 */
package com.calvaria.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsLike implements Parcelable {

    public static final Parcelable.Creator<NewsLike> CREATOR;

    @SerializedName("profile")
    private Profile profile;
    @SerializedName("creation_date")
    private String creationDate;

    static {
        final class NewsLikeCreator implements Parcelable.Creator<NewsLike> {
            @Override
            public final NewsLike createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The profile's own parcelled record comes first, then the date string, mirroring
                // writeToParcel.
                return new NewsLike(Profile.CREATOR.createFromParcel(parcel), parcel.readString());
            }

            @Override
            public final NewsLike[] newArray(int size) {
                return new NewsLike[size];
            }
        }
        CREATOR = new NewsLikeCreator();
    }

    public NewsLike(Profile profile,
                    String creationDate) {
        // Only profile is checked; creationDate may be null, and hashCode allows for that.
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.profile = profile;
        this.creationDate = creationDate;
    }

    public final Profile getProfile() {
        return profile;
    }

    public final void setProfile(Profile profile) {
        // The setter rejects null, just as the constructor does, so profile stays non-null.
        Intrinsics.checkNotNullParameter(profile, "<set-?>");
        this.profile = profile;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public NewsLike(Profile profile, String creationDate, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces profile with a default Profile from its mask constructor and bit 2
        // replaces creationDate with "". The no-argument constructor passes 3 to set both.
        this((mask & 1) != 0
                ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null,
                null, null, null, null, null, null, null, false, 2097151, null) : profile,
                (mask & 2) != 0 ? "" : creationDate);
    }

    public NewsLike() {
        this(null, null, 3, null);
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
        if (!(o instanceof NewsLike)) {
            return false;
        }
        NewsLike other = (NewsLike) o;
        if (!Intrinsics.areEqual(profile, other.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(creationDate, other.creationDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null creationDate adds 0 instead of throwing. Example: a null date gives
        // profile.hashCode() * 31.
        int result = profile.hashCode() * 31;
        String date = creationDate;
        return result + (date == null ? 0 : date.hashCode());
    }

    @Override
    public String toString() {
        return "NewsLike(profile=" + profile + ", _creationDate=" + creationDate + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The profile's fields are written before the date; createFromParcel reads them in that
        // order.
        profile.writeToParcel(out, flags);
        out.writeString(creationDate);
    }
}
