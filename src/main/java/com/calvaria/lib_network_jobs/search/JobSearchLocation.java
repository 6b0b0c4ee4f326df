/*
 * Immutable location entry for the filters' locations list. It holds address components, a place
 * id and a formatted address, which Gson maps to snake_case keys. Equality compares all three
 * fields by value.
 */
package com.calvaria.lib_network_jobs.search;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.location.AddressComponent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A class representing a location used in a job search.
 */
public final class JobSearchLocation {
    /**
     * The JSON uses address_components, place_id and formatted_address, so the SerializedName
     * values must match the payload, not the Java names.
     */
    @SerializedName("address_components")
    private final List<AddressComponent> addressComponents;
    @SerializedName("place_id")
    private final String placeId;
    @SerializedName("formatted_address")
    private final String formattedAddress;

    /**
     * @param addressComponents a list of address components representing the location
     * @param placeId           the place identifier
     * @param formattedAddress  the formatted address
     */
    public JobSearchLocation(List<AddressComponent> addressComponents, String placeId, String formattedAddress) {
        this.addressComponents = addressComponents;
        this.placeId = placeId;
        this.formattedAddress = formattedAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JobSearchLocation)) {
            return false;
        }
        JobSearchLocation other = (JobSearchLocation) o;
        // List.equals compares the components element by element and in order.
        if (!Intrinsics.areEqual(addressComponents, other.addressComponents)) {
            return false;
        }
        if (!Intrinsics.areEqual(placeId, other.placeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(formattedAddress, other.formattedAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as the other search models. hashCode is called on each field
        // directly, so all three must be non-null.
        return (addressComponents.hashCode() * 31 + placeId.hashCode()) * 31 + formattedAddress.hashCode();
    }

    @Override
    public String toString() {
        return "JobSearchLocation(addressComponents=" + addressComponents + ", placeId=" + placeId + ", formattedAddress=" + formattedAddress + ")";
    }
}
