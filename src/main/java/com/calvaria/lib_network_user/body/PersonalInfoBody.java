/*
 * Holds a member's personal details for a JSON request: a driving licence flag, an optional birth
 * date string, and two lists of strings for nationalities and work permits. The two lists are
 * final and non-null; their getters expose them so callers edit their contents in place, while the
 * flag and the birth date change through setters. The no-argument constructor starts with false,
 * null and two new empty lists. equals and hashCode cover all four fields.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PersonalInfoBody {
    @SerializedName("hasDrivingLicence")
    private boolean hasDrivingLicence;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("nationalities")
    private final ArrayList<String> nationalities;

    @SerializedName("workPermits")
    private final ArrayList<String> workPermits;

    public PersonalInfoBody(boolean hasDrivingLicence, String birthDate, ArrayList<String> nationalities, ArrayList<String> workPermits) {
        Intrinsics.checkNotNullParameter(nationalities, "nationalities");
        Intrinsics.checkNotNullParameter(workPermits, "workPermits");
        this.hasDrivingLicence = hasDrivingLicence;
        this.birthDate = birthDate;
        this.nationalities = nationalities;
        this.workPermits = workPermits;
    }

    public final ArrayList<String> getNationalities() {
        return this.nationalities;
    }

    public final ArrayList<String> getWorkPermits() {
        return this.workPermits;
    }

    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public final void setHasDrivingLicence(boolean hasDrivingLicence) {
        this.hasDrivingLicence = hasDrivingLicence;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public PersonalInfoBody(boolean hasDrivingLicence, String birthDate, ArrayList nationalities, ArrayList workPermits, int mask, DefaultConstructorMarker marker) {
        // Each defaulted list is a new ArrayList, so two default instances do not share a list and
        // editing one does not change the other.
        this((mask & 1) != 0 ? false : hasDrivingLicence, (mask & 2) != 0 ? null : birthDate, (mask & 4) != 0 ? new ArrayList() : nationalities, (mask & 8) != 0 ? new ArrayList() : workPermits);
    }

    public PersonalInfoBody() {
        // Mask 15 sets all four bits; the null list arguments are replaced before the main
        // constructor's non-null checks run, so they do not throw.
        this(false, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PersonalInfoBody)) {
            return false;
        }

        PersonalInfoBody personalInfoBody = (PersonalInfoBody) object;
        // The boolean is compared directly because it is a primitive and cannot be null.
        if (hasDrivingLicence != personalInfoBody.hasDrivingLicence) {
            return false;
        }
        if (!Intrinsics.areEqual(birthDate, personalInfoBody.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(nationalities, personalInfoBody.nationalities)) {
            return false;
        }
        if (!Intrinsics.areEqual(workPermits, personalInfoBody.workPermits)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean hasDrivingLicence = this.hasDrivingLicence;
        // The licence flag contributes 1 when true and 0 when false; for example, true, a null
        // birth date and two empty lists (each hashing to 1) give ((1*31+0)*31+1)*31+1 = 29823.
        int licenceHash = 0;
        if (hasDrivingLicence) {
            licenceHash = hasDrivingLicence ? 1 : 0;
        }
        String birthDate = this.birthDate;
        return (((((licenceHash * 31) + (birthDate != null ? birthDate.hashCode() : 0)) * 31) + nationalities.hashCode()) * 31) + workPermits.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("Items(hasDrivingLicence=");
        stringBuilder.append(hasDrivingLicence);
        stringBuilder.append(", birthDate=");
        stringBuilder.append(birthDate);
        stringBuilder.append(", nationalities=");
        stringBuilder.append(nationalities);
        stringBuilder.append(", workPermits=");
        stringBuilder.append(workPermits);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
