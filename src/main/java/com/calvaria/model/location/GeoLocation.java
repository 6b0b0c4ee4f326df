package com.calvaria.model.location;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Where the device is, as sent with tracking events.
 */
public final class GeoLocation {
    @SerializedName("latitude")
    private Float latitude;
    @SerializedName("longitude")
    private Float longitude;
    @SerializedName("accuracy")
    private Float accuracy;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;

    public GeoLocation(Float latitude, Float longitude, Float accuracy, String city, String country) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.city = city;
        this.country = country;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public GeoLocation(Float latitude, Float longitude, Float accuracy, String city, String country, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : latitude,
                (mask & 2) != 0 ? null : longitude,
                (mask & 4) != 0 ? null : accuracy,
                (mask & 8) != 0 ? "" : city,
                (mask & 0x10) != 0 ? "" : country);
    }

    public GeoLocation() {
        this(null, null, null, null, null, 0x1f, null);
    }

    public final Float getLatitude() {
        return this.latitude;
    }

    public final Float getLongitude() {
        return this.longitude;
    }

    public final Float getAccuracy() {
        return this.accuracy;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }
}
