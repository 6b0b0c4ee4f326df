/*
 * Describes one school entry of a profile edit as a mutable JSON body with a name, a nested
 * EditProfileLocation and a numeric id, each of which may be null. The field order here is name,
 * then location, then id, which differs from the company body, and equals, hashCode and toString
 * follow this order. Defaults flow from the no-argument constructor through the mask constructor
 * into the three-argument one.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileSchool {
    @SerializedName("name")
    private String name;

    @SerializedName("location")
    private EditProfileLocation location;

    @SerializedName("id")
    private Long id;

    public EditProfileSchool(String name, EditProfileLocation location, Long id) {
        this.name = name;
        this.location = location;
        this.id = id;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public EditProfileSchool(String name, EditProfileLocation location, Long id, int mask,
                             DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : location, (mask & 4) != 0 ? null : id);
    }

    public EditProfileSchool() {
        // Mask 7 is binary 111, which sets bits 1, 2 and 4, so name, location and id all default
        // to null.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditProfileSchool)) {
            return false;
        }

        EditProfileSchool editProfileSchool = (EditProfileSchool) object;
        if (!Intrinsics.areEqual(name, editProfileSchool.name)) {
            return false;
        }
        // Location equality defers to EditProfileLocation.equals, which compares placeId strings,
        // so two distinct location objects with the same placeId count as the same school
        // location.
        if (!Intrinsics.areEqual(location, editProfileSchool.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, editProfileSchool.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Null fields count as 0 in the 31-multiplier chain; with only id set to 5 the result is
        // ((0*31+0)*31)+5 = 5.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        EditProfileLocation location = this.location;
        int withLocation = (hashCode + (location != null ? location.hashCode() : 0)) * 31;
        Long id = this.id;
        return withLocation + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("EditProfileSchool(name=");
        stringBuilder.append(name);
        stringBuilder.append(", location=");
        stringBuilder.append(location);
        stringBuilder.append(", id=");
        stringBuilder.append(id);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
