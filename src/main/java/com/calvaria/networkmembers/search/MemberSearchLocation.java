/*
 * Immutable location entry in the search filters, written by Gson as address_components and
 * place_id; both values are required and equality covers both.
 */
package com.calvaria.networkmembers.search;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.location.AddressComponent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MemberSearchLocation {
    @SerializedName("address_components")
    private final List<AddressComponent> addressComponents;

    @SerializedName("place_id")
    private final String placeId;

    /**
     * Both arguments are null-checked, so hashCode can call hashCode on each field without a null
     * guard.
     */
    public MemberSearchLocation(List<AddressComponent> addressComponents, String placeId) {
        Intrinsics.checkNotNullParameter(addressComponents, "addressComponents");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.addressComponents = addressComponents;
        this.placeId = placeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemberSearchLocation)) return false;
        MemberSearchLocation memberSearchLocation = (MemberSearchLocation) other;
        if (!Intrinsics.areEqual(addressComponents, memberSearchLocation.addressComponents)) return false;
        return Intrinsics.areEqual(placeId, memberSearchLocation.placeId);
    }

    @Override
    public int hashCode() {
        // Combines both field hashes; for example, a list hash of 5 and a place id hash of 7 give
        // 5 * 31 + 7 = 162.
        return addressComponents.hashCode() * 31 + placeId.hashCode();
    }

    @Override
    public String toString() {
        return "MemberSearchLocation(addressComponents=" + addressComponents + ", placeId=" + placeId + ')';
    }
}
