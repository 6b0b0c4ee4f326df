/*
 * Describes a question group of a test, with id, title, description and a points maximum. The
 * maximum has no SerializedName and is the only non-final field, set through setMaxPoints. The
 * parcel carries the fields in the order long, string, string, int.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Group implements Parcelable {
    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override // android.os.Parcelable.Creator
        public Group createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read from the parcel fails the constructor's null check for title or
            // description.
            return new Group(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt());
        }
        @Override // android.os.Parcelable.Creator
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @SerializedName("description")
    private final String description;

    @SerializedName("id")
    private final long id;

    /**
     * Not bound to a declared JSON key; it takes part in equals and hashCode, so changing it
     * changes both.
     */
    private int maxPoints;

    @SerializedName("title")
    private final String title;

    public Group(long id, String title, String description, int maxPoints) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.description = description;
        this.maxPoints = maxPoints;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects the default for that parameter.
    public Group(long id, String title, String description, int maxPoints, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 id, 2 title, 4 description, 8 maxPoints; a set bit replaces the passed value
        // with 0 or an empty string.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? 0 : maxPoints);
    }

    public Group() {
        // Mask 15 sets all four bits, so the passed nulls never reach the null checks: the result
        // has id 0, an empty title and description, and maxPoints 0.
        this(0L, null, null, 0, 15, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Group)) {
            return false;
        }

        Group group = (Group) obj;

        if (this.id != group.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, group.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.description, group.description)) {
            return false;
        }

        return this.maxPoints == group.maxPoints;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final int getMaxPoints() {
        return this.maxPoints;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // For id 1, an empty title and description (hash 0 each) and maxPoints 10: 1*31=31,
        // 31*31=961, 961*31=29791, plus 10 gives 29801.
        return (((((Long.hashCode(this.id) * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.maxPoints;
    }

    public final void setMaxPoints(int maxPoints) {
        this.maxPoints = maxPoints;
    }

    @Override
    public String toString() {
        return "Group(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", maxPoints=" + this.maxPoints + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeInt(this.maxPoints);
    }
}
