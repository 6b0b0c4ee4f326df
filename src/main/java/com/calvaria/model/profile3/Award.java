/*
 * Models an award on a profile: its name, an id and the Competition it was won at, which is nested
 * both in JSON and in the Parcel. isValid combines four checks (competition name, award name,
 * competition year, competition location) and stops at the first one that fails; each check can
 * also be called alone. The checks dereference the competition and its fields directly, relying on
 * the non-null defaults that the no-argument constructor supplies. Parceling writes id and name,
 * then hands the same Parcel to Competition, so CREATOR reads the nested Competition last.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Award implements Parcelable {
    public static final Parcelable.Creator<Award> CREATOR = new Parcelable.Creator<Award>() {
        @Override
        public final Award createFromParcel(Parcel parcel) {
            // The nested Competition consumes the rest of this award's share of the parcel, after
            // id and name.
            return new Award(parcel.readLong(), parcel.readString(), Competition.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Award[] newArray(int size) {
            return new Award[size];
        }
    };

    @SerializedName("award")
    private String name;
    @SerializedName("competition")
    private Competition competition;
    @SerializedName("id")
    private long id;

    public Award() {
        // Mask 7 defaults all three arguments: id 0, name "", and a Competition built with its own
        // all-defaults mask 15.
        this(0L, null, null, 7, null);
    }

    public Award(long id, String name, Competition competition) {
        this.id = id;
        this.name = name;
        this.competition = competition;
    }

    public final Competition getCompetition() {
        return this.competition;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isValid() {
        // Order only affects which check runs; the first false result skips the rest.
        return isCompetitionNameValid() && isAwardNameValid() && isCompetitionYearValid() && isCompetitionLocationSet();
    }

    public final boolean isCompetitionNameValid() {
        // Example: a name of three spaces fails the blank test even though its length is 3; a
        // 256-character name fails the upper bound.
        return !StringsKt.isBlank(this.competition.getName()) && 1 <= this.competition.getName().length() && this.competition.getName().length() <= 255;
    }

    public final boolean isCompetitionLocationSet() {
        // Only the location's full name is checked; a location whose full name is blank fails.
        return !StringsKt.isBlank(this.competition.getLocation().getFullName());
    }

    public final boolean isAwardNameValid() {
        // Same rule as the competition name: not blank and at most 255 characters.
        return !StringsKt.isBlank(this.name) && 1 <= this.name.length() && this.name.length() <= 255;
    }

    public final boolean isCompetitionYearValid() {
        Integer year;
        // getYear reformats the stored date through DateHelper, and toIntOrNull returns null
        // instead of throwing for text that is not a number.
        year = StringsKt.toIntOrNull(this.competition.getYear());
        // Accepts only years from 1900 through the current calendar year; a year that does not
        // parse as an integer fails.
        return year != null && year.intValue() >= 1900 && year.intValue() <= Calendar.getInstance().get(Calendar.YEAR);
    }

    public final void setName(String name) {
        this.name = name;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Award(long id, String name, Competition competition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? new Competition(0L, null, null, null, 15, null) : competition);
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
        if (!(o instanceof Award)) {
            return false;
        }
        Award other = (Award) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.competition, other.competition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The competition's hash includes its nested location, so changing the place changes this
        // award's hash.
        return (Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.competition.hashCode();
    }

    @Override
    public String toString() {
        return "Award(id=" + this.id + ", name=" + this.name + ", competition=" + this.competition + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.name);
        // Writes the competition inline into the same parcel, matching the read in CREATOR.
        this.competition.writeToParcel(out, flags);
    }
}
