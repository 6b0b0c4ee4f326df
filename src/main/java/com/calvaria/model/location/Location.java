/*
 * Holds a named location as nine optional text fields (id, name, label, value, city, country,
 * description, place id and display address). Gson fills it from the serialized names, and it
 * moves between Android components as a Parcelable. writeToParcel writes the nine strings in
 * declaration order, and CREATOR reads them back in the same order into the full constructor, so
 * the two lists must stay in step. The masked constructor lets callers leave any field as an empty
 * string, and the no-argument constructor uses it for all nine.
 */
package com.calvaria.model.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A named location as the API sends it with companies, jobs and profiles.
 */
public final class Location implements Parcelable {
    public static final Parcelable.Creator<Location> CREATOR;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("label")
    private String label;
    @SerializedName("value")
    private String value;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("description")
    private String description;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("address_display")
    private String addressDisplay;

    static {
        final class LocationCreator implements Parcelable.Creator<Location> {
            @Override
            public final Location createFromParcel(Parcel parcel) {
                // All nine values are strings, so a changed order would not fail but would quietly
                // move text into the wrong field. The argument order must match writeToParcel, and
                // Java evaluates the arguments left to right. A null written by writeString reads
                // back as null.
                Location result = new Location(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
                return result;
            }

            @Override
            public final Location[] newArray(int size) {
                return new Location[size];
            }
        }
        CREATOR = new LocationCreator();
    }

    public Location(String id, String name, String label, String value, String city, String country, String description, String placeId, String addressDisplay) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.value = value;
        this.city = city;
        this.country = country;
        this.description = description;
        this.placeId = placeId;
        this.addressDisplay = addressDisplay;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Location(String id, String name, String label, String value, String city, String country, String description, String placeId, String addressDisplay, int mask, DefaultConstructorMarker marker) {
        // Each bit from 1 up to 0x100 stands for one parameter in declaration order and replaces
        // it with an empty string, never null; the marker is not read. Example: mask 0x30 (0x10 +
        // 0x20) empties city and country and keeps the other seven arguments.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : label,
                (mask & 8) != 0 ? "" : value,
                (mask & 0x10) != 0 ? "" : city,
                (mask & 0x20) != 0 ? "" : country,
                (mask & 0x40) != 0 ? "" : description,
                (mask & 0x80) != 0 ? "" : placeId,
                (mask & 0x100) != 0 ? "" : addressDisplay);
    }

    public Location() {
        // Mask 0x1ff sets all nine bits, so every field starts as an empty string rather than
        // null.
        this(null, null, null, null, null, null, null, null, null, 0x1ff, null);
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getAddressDisplay() {
        return this.addressDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.label);
        out.writeString(this.value);
        out.writeString(this.city);
        out.writeString(this.country);
        out.writeString(this.description);
        out.writeString(this.placeId);
        out.writeString(this.addressDisplay);
    }
}
