/*
 * Wraps a single place identifier, sent under the JSON key place_id, for nesting in the company
 * and school edit bodies. Unlike its siblings it keeps placeId non-null: the main constructor and
 * the setter both reject null through Intrinsics.checkNotNullParameter, and the no-argument path
 * supplies an empty string instead.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileLocation {
    @SerializedName("place_id")
    private String placeId;

    public EditProfileLocation(String placeId) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.placeId = placeId;
    }

    /**
     * Passing null throws through Intrinsics, which reports the parameter as <set-?>.
     */
    public final void setPlaceId(String placeId) {
        Intrinsics.checkNotNullParameter(placeId, "<set-?>");
        this.placeId = placeId;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public EditProfileLocation(String placeId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : placeId);
    }

    public EditProfileLocation() {
        // Mask 1 replaces the null placeId with an empty string before the main constructor's null
        // check runs, so this constructor does not throw.
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditProfileLocation)) {
            return false;
        }

        EditProfileLocation editProfileLocation = (EditProfileLocation) object;
        if (!Intrinsics.areEqual(placeId, editProfileLocation.placeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // placeId is hashed without a null guard because both the constructor and the setter
        // reject null.
        return placeId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("EditProfileLocation(placeId=");
        stringBuilder.append(placeId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
