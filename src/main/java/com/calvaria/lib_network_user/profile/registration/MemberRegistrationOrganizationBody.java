/*
 * Describes an organization, used as the school of an education entry and as the company of an
 * experience entry, with an id, name, location and type, all optional. Unlike the other
 * registration bodies it is mutable through setters, so a caller can create it empty and fill its
 * fields one by one before nesting it. Because equals and hashCode read the current fields,
 * changing a field after the object is placed in a hash-based set or map makes later lookups miss
 * it.
 */
package com.calvaria.lib_network_user.profile.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberRegistrationOrganizationBody {
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("location")
    private MemberRegistrationLocationBody location;

    @SerializedName("type")
    private String type;

    public MemberRegistrationOrganizationBody(Long id, String name, MemberRegistrationLocationBody location, String type) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.type = type;
    }

    /**
     * The setters accept null, so a field can be cleared after it has been set.
     */
    public final void setId(Long id) {
        this.id = id;
    }

    public final void setLocation(MemberRegistrationLocationBody location) {
        this.location = location;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(String type) {
        this.type = type;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public MemberRegistrationOrganizationBody(Long id, String name, MemberRegistrationLocationBody location, String type, int mask,
                                              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : location, (mask & 8) != 0 ? null : type);
    }

    public MemberRegistrationOrganizationBody() {
        // Mask 15 sets all four bits, so every field starts as null and is either filled through
        // the setters or left absent.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberRegistrationOrganizationBody)) {
            return false;
        }

        MemberRegistrationOrganizationBody memberRegistrationOrganizationBody = (MemberRegistrationOrganizationBody) object;
        if (!Intrinsics.areEqual(id, memberRegistrationOrganizationBody.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, memberRegistrationOrganizationBody.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, memberRegistrationOrganizationBody.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, memberRegistrationOrganizationBody.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long id = this.id;
        // For example, id 7 with the other fields null gives ((7*31+0)*31+0)*31+0 = 208537.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int withName = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        MemberRegistrationLocationBody location = this.location;
        int withLocation = (withName + (location != null ? location.hashCode() : 0)) * 31;
        String type = this.type;
        return withLocation + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("MemberRegistrationOrganizationBody(id=");
        stringBuilder.append(id);
        stringBuilder.append(", name=");
        stringBuilder.append(name);
        stringBuilder.append(", location=");
        stringBuilder.append(location);
        stringBuilder.append(", type=");
        stringBuilder.append(type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
