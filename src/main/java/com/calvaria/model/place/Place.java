package com.calvaria.model.place;

import com.calvaria.model.location.AddressComponent;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A place picked from the places search: its id and the address shown.
 */
public final class Place {
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("city")
    private String city;
    @SerializedName("address_display")
    private String addressDisplay;
    @SerializedName("country")
    private String country;
    @SerializedName("latitude")
    private Float latitude;
    @SerializedName("longitude")
    private Float longitude;
    @SerializedName("address_components")
    private List<AddressComponent> addressComponents;

    public Place(String placeId, String name, String description, String city, String addressDisplay, String country, Float latitude, Float longitude, List<AddressComponent> addressComponents) {
        this.placeId = placeId;
        this.name = name;
        this.description = description;
        this.city = city;
        this.addressDisplay = addressDisplay;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressComponents = addressComponents;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Place(String placeId, String name, String description, String city, String addressDisplay, String country, Float latitude, Float longitude, List<AddressComponent> addressComponents, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : placeId,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : description,
                (mask & 8) != 0 ? "" : city,
                (mask & 0x10) != 0 ? "" : addressDisplay,
                (mask & 0x20) != 0 ? "" : country,
                (mask & 0x40) != 0 ? null : latitude,
                (mask & 0x80) != 0 ? null : longitude,
                (mask & 0x100) != 0 ? new ArrayList<>() : addressComponents);
    }

    public Place() {
        this(null, null, null, null, null, null, null, null, null, 0x1ff, null);
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getAddressDisplay() {
        return this.addressDisplay;
    }

    public final String getCountry() {
        return this.country;
    }

    public final Float getLatitude() {
        return this.latitude;
    }

    public final Float getLongitude() {
        return this.longitude;
    }

    public final List<AddressComponent> getAddressComponents() {
        return this.addressComponents;
    }
}
