/*
 * Holds one latitude and longitude pair, which Gson fills through the serialized field names or
 * which is passed between Android components as a Parcelable. The parcel form is the two doubles
 * in a fixed order, latitude then longitude: writeToParcel writes them and CREATOR reads them
 * back, so both sides must change together.
 */
package com.calvaria.model.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A latitude and longitude pair.
 */
public final class Coordinates implements Parcelable {
    public static final Parcelable.Creator<Coordinates> CREATOR;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    static {
        final class CoordinatesCreator implements Parcelable.Creator<Coordinates> {
            @Override
            public final Coordinates createFromParcel(Parcel parcel) {
                // Java evaluates the arguments left to right, so the first double read becomes the
                // latitude, matching what writeToParcel wrote first.
                Coordinates result = new Coordinates(parcel.readDouble(),
                        parcel.readDouble());
                return result;
            }

            @Override
            public final Coordinates[] newArray(int size) {
                return new Coordinates[size];
            }
        }
        CREATOR = new CoordinatesCreator();
    }

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Coordinates(double latitude, double longitude, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets latitude and bit 2 resets longitude, each to 0.0, and the marker is never
        // read. Example: mask 2 with (48.8, 2.3) gives (48.8, 0.0).
        this((mask & 1) != 0 ? 0.0d : latitude,
                (mask & 2) != 0 ? 0.0d : longitude);
    }

    public Coordinates() {
        // Mask 0x3 sets both bits, so the point starts at (0.0, 0.0).
        this(0.0d, 0.0d, 0x3, null);
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
    }
}
