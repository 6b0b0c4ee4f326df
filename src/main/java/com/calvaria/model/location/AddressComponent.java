/*
 * Holds one part of a geocoded address: its long and short names and the type tags that say which
 * part it is. Gson fills it from the JSON keys, and the Parcel creator reads the two strings and
 * the string list in the order writeToParcel writes them.
 */
package com.calvaria.model.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One part of a geocoded address (locality, country...), as the places API returns it.
 */
public final class AddressComponent implements Parcelable {
    public static final Parcelable.Creator<AddressComponent> CREATOR;
    @SerializedName("long_name")
    private String longName;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("types")
    private List<String> types;

    static {
        final class AddressComponentCreator implements Parcelable.Creator<AddressComponent> {
            @Override
            public final AddressComponent createFromParcel(Parcel parcel) {
                AddressComponent result = new AddressComponent(parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList());
                return result;
            }

            @Override
            public final AddressComponent[] newArray(int size) {
                return new AddressComponent[size];
            }
        }
        CREATOR = new AddressComponentCreator();
    }

    public AddressComponent(String longName, String shortName, List<String> types) {
        this.longName = longName;
        this.shortName = shortName;
        this.types = types;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public AddressComponent(String longName, String shortName, List<String> types, int mask, DefaultConstructorMarker marker) {
        // marker is never read; a masked types list is a fresh empty ArrayList, so no two
        // instances share a default list.
        this((mask & 1) != 0 ? "" : longName,
                (mask & 2) != 0 ? "" : shortName,
                (mask & 4) != 0 ? new ArrayList<>() : types);
    }

    public AddressComponent() {
        // Mask 0x7 sets all three bits: two empty strings and an empty list, which Gson keeps for
        // keys absent from the JSON.
        this(null, null, null, 0x7, null);
    }

    public final String getLongName() {
        return this.longName;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final List<String> getTypes() {
        return this.types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.longName);
        out.writeString(this.shortName);
        // writeStringList writes the size, or -1 for null, then each string.
        out.writeStringList(this.types);
    }
}
