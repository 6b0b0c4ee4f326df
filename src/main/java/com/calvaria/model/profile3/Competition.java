/*
 * Models a competition with an id, a name, a date string and a Place location, filled by Gson and
 * parcelled with the Place nested inline. The date is kept as one string and converted in both
 * directions through DateHelper: setDate turns an entered value into the stored date, and getYear
 * reformats the stored date to a year, which Award parses for its year check. Defaults are empty
 * strings and a new default Place, so hashCode and the getters can dereference fields without null
 * checks.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.location.Place;
import com.calvaria.utils.DateHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Competition implements Parcelable {
    public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
        @Override
        public final Competition createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel exactly: id, name, date, then the nested
            // Place read from the same parcel.
            return new Competition(parcel.readLong(), parcel.readString(), parcel.readString(),
                    Place.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Competition[] newArray(int size) {
            return new Competition[size];
        }
    };

    @SerializedName("date")
    private String date;
    @SerializedName("id")
    private long id;
    @SerializedName("location")
    private Place location;
    @SerializedName("name")
    private String name;

    public Competition() {
        // Mask 15 defaults every field: id 0, empty name and date, and a Place built with all
        // nine of its bits set (511).
        this(0L, null, null, null, 15, null);
    }

    public Competition(long id, String name, String date, Place location) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.location = location;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Returns the stored Place itself, so changes made through it alter this competition.
     */
    public final Place getLocation() {
        return this.location;
    }

    public final String getName() {
        return this.name;
    }

    public final String getYear() {
        // Calls the Kotlin default-argument helper with mask 4, so the omitted third argument
        // takes DateHelper's own default; what comes back for an unparseable date depends on
        // DateHelper.
        return DateHelper.changeFormat$default(DateHelper.INSTANCE, this.date, "yyyy", null, 4, null);
    }

    public final void setLocation(Place location) {
        this.location = location;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setDate(String value) {
        // Stores a day: a typed year such as "2019" is converted from yyyy to yyyy-MM-dd, so date
        // then holds "2019-01-01".
        this.date = DateHelper.INSTANCE.changeFormat(value, "yyyy-MM-dd", "yyyy");
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Competition(long id, String name, String date, Place location, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 keeps id, name and date and substitutes a fresh default Place for
        // location.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : date, (mask & 8) != 0 ? new Place(null, null, null, null, null, null, null, null, null, 511, null) : location);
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
        if (!(o instanceof Competition)) {
            return false;
        }
        Competition other = (Competition) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, other.location)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences name, date and location, so it relies on all three being non-null.
        return ((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.date.hashCode()) * 31 + this.location.hashCode();
    }

    @Override
    public String toString() {
        return "Competition(id=" + this.id + ", name=" + this.name + ", date=" + this.date + ", location=" + this.location + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.name);
        out.writeString(this.date);
        // Place writes its own fields after date; they must be what Place.CREATOR reads back.
        this.location.writeToParcel(out, flags);
    }
}
