package com.calvaria.lib_network_user.profile.registration;

import com.google.gson.annotations.SerializedName;

/**
 * A place sent with a registration or profile edit, by its place id.
 */
public final class MemberRegistrationLocationBody {
    @SerializedName("place_id")
    private final String placeId;

    public MemberRegistrationLocationBody(String placeId) {
        this.placeId = placeId;
    }
}
