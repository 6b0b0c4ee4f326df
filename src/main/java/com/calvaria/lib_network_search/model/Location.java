/*
 * A place in company search filters, serialised by Gson as "address_components" and "place_id".
 * Both fields are final and required at construction. Equality, hash and text form cover both.
 */
package com.calvaria.lib_network_search.model;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.location.AddressComponent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Location {
    @SerializedName("address_components")
    private final List<AddressComponent> addressComponents;
    @SerializedName("place_id")
    private final String placeId;

    public Location(List<AddressComponent> addressComponents, String placeId) {
        Intrinsics.checkNotNullParameter(addressComponents, "addressComponents");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.addressComponents = addressComponents;
        this.placeId = placeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        if (!Intrinsics.areEqual(addressComponents, other.addressComponents)) {
            return false;
        }
        if (!Intrinsics.areEqual(placeId, other.placeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a list hash of 3 and a place id hash of 10 give 3*31+10 = 103. Neither field
        // can be null, so neither hashCode call meets a null.
        return addressComponents.hashCode() * 31 + placeId.hashCode();
    }

    @Override
    public String toString() {
        return "Location(addressComponents=" + addressComponents + ", placeId=" + placeId + ")";
    }
}
