/*
 * Holds one school record, filled by Gson from the keys id, name and shortName, and moved between
 * Android components as a Parcel. The selection flag has no key annotation. The name getters turn
 * a null field into an empty string, and the normalized getters pass that non-null text to
 * StringNormalizer.stripAccents. writeToParcel and SchoolCreator must keep the same field order:
 * long, string, string, int.
 */
package com.calvaria.model.eligibility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.utils.StringNormalizer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class School implements Parcelable {
    /**
     * Android looks up this public static field to rebuild School objects from a Parcel; the
     * static block below assigns it.
     */
    public static final Parcelable.Creator<School> CREATOR;
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("shortName")
    private String shortName;

    private boolean selected;

    public School(long id, String name, String shortName, boolean selected) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.selected = selected;
    }

    public final long getId() {
        return id;
    }

    /**
     * Returns "" when name is null, so callers and getNormalizedName never receive null.
     */
    public final String getName() {
        String str = name;
        if (str == null) {
            str = "";
        } else {
            Intrinsics.checkNotNull(str);
        }
        return str;
    }

    public final String getShortName() {
        String str = shortName;
        if (str == null) {
            str = "";
        } else {
            Intrinsics.checkNotNull(str);
        }
        return str;
    }

    public final String getNormalizedName() {
        String result = StringNormalizer.stripAccents(getName());
        // Throws if stripAccents returns null, so this getter never returns null.
        Intrinsics.checkNotNullExpressionValue(result, "stripAccents(name)");
        return result;
    }

    public final String getNormalizedShortName() {
        String result = StringNormalizer.stripAccents(getShortName());
        Intrinsics.checkNotNullExpressionValue(result, "stripAccents(shortName)");
        return result;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public School(long id, String name, String shortName, boolean selected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the no-arg constructor passes mask 15, which sets all four bits, giving id 0,
        // name "", shortName "" and not selected.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : shortName, (mask & 8) != 0 ? false : selected);
    }

    public School() {
        this(0L, null, null, false, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        // Writes the raw field rather than getName, so a null name stays null after a round trip;
        // the getters still hide it.
        out.writeString(name);
        out.writeString(shortName);
        out.writeInt(selected ? 1 : 0);
    }

    static {
        CREATOR = new SchoolCreator();
    }

    private static final class SchoolCreator implements Parcelable.Creator<School> {
        @Override
        public final School createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly the write order; reordering either side shifts values into the
            // wrong fields.
            return new School(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final School[] newArray(int size) {
            return new School[size];
        }
    }
}
