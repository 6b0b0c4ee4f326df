/*
 * Holds one company entry of a profile edit as a mutable JSON body, with each field's JSON key set
 * by Gson's @SerializedName and a nested EditProfileLocation for where the company is. All four
 * fields may be null. The no-argument constructor reaches the four-argument one through the mask
 * constructor with every default bit set. equals, hashCode and toString all cover the same four
 * fields in the same order, so two instances built from identical data compare equal and hash
 * alike.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileCompany {
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("location")
    private EditProfileLocation location;

    public EditProfileCompany(Long id, String name, String type, EditProfileLocation location) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.location = location;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public EditProfileCompany(Long id, String name, String type, EditProfileLocation location, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (1+4) drops id and type to null but keeps name and location as
        // passed.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : location);
    }

    public EditProfileCompany() {
        // Mask 15 is binary 1111, which sets bits 1, 2, 4 and 8, so all four fields start as null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditProfileCompany)) {
            return false;
        }

        EditProfileCompany editProfileCompany = (EditProfileCompany) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field matches only a null field.
        if (!Intrinsics.areEqual(id, editProfileCompany.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, editProfileCompany.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, editProfileCompany.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, editProfileCompany.location)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long id = this.id;
        // A null field adds 0, and multiplying by 31 before adding the next field makes the result
        // depend on field order; for example, id 1 with all else null gives ((1*31+0)*31+0)*31+0 =
        // 29791.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int withName = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String type = this.type;
        int withType = (withName + (type != null ? type.hashCode() : 0)) * 31;
        EditProfileLocation location = this.location;
        // location contributes its own hashCode, which reads its placeId, so a nested location
        // takes part in this hash.
        return withType + (location != null ? location.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("EditProfileCompany(id=");
        stringBuilder.append(id);
        stringBuilder.append(", name=");
        stringBuilder.append(name);
        stringBuilder.append(", type=");
        stringBuilder.append(type);
        stringBuilder.append(", location=");
        stringBuilder.append(location);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
