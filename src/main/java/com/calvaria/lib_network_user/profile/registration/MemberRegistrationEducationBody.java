/*
 * Describes one education entry of a member registration as an immutable JSON body. It holds start
 * and end dates, a school given as an organization body, an optional school degree, an optional
 * external reference and a degree name. The constructor rejects null for the start date, end date,
 * school and degree name, so only schoolDegree and externalReference can be null, and hashCode
 * relies on that split. There is no default constructor, so every value must be supplied.
 */
package com.calvaria.lib_network_user.profile.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MemberRegistrationEducationBody {
    @SerializedName("startDate")
    private final String startDate;

    @SerializedName("endDate")
    private final String endDate;

    @SerializedName("school")
    private final MemberRegistrationOrganizationBody school;

    @SerializedName("schoolDegree")
    private final String schoolDegree;

    @SerializedName("externalReference")
    private final String externalReference;

    @SerializedName("degree")
    private final String degree;

    /**
     * The parameter degreeName is stored in the field degree and sent under the JSON key degree;
     * the null-check message still names degreeName.
     */
    public MemberRegistrationEducationBody(String startDate, String endDate, MemberRegistrationOrganizationBody school, String schoolDegree, String externalReference, String degreeName) {
        // The dates are plain strings, and this class checks only that they are non-null, not
        // their format.
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(school, "school");
        Intrinsics.checkNotNullParameter(degreeName, "degreeName");
        this.startDate = startDate;
        this.endDate = endDate;
        this.school = school;
        this.schoolDegree = schoolDegree;
        this.externalReference = externalReference;
        this.degree = degreeName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberRegistrationEducationBody)) {
            return false;
        }

        MemberRegistrationEducationBody memberRegistrationEducationBody = (MemberRegistrationEducationBody) object;
        if (!Intrinsics.areEqual(startDate, memberRegistrationEducationBody.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, memberRegistrationEducationBody.endDate)) {
            return false;
        }
        // School equality defers to MemberRegistrationOrganizationBody.equals, which compares id,
        // name, location and type.
        if (!Intrinsics.areEqual(school, memberRegistrationEducationBody.school)) {
            return false;
        }
        if (!Intrinsics.areEqual(schoolDegree, memberRegistrationEducationBody.schoolDegree)) {
            return false;
        }
        if (!Intrinsics.areEqual(externalReference, memberRegistrationEducationBody.externalReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(degree, memberRegistrationEducationBody.degree)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The required fields are hashed directly because the constructor rejects null for them;
        // only schoolDegree and externalReference fall back to 0 when absent.
        int hashCode = ((((startDate.hashCode() * 31) + endDate.hashCode()) * 31) + school.hashCode()) * 31;
        String schoolDegree = this.schoolDegree;
        int withSchoolDegree = (hashCode + (schoolDegree != null ? schoolDegree.hashCode() : 0)) * 31;
        String externalReference = this.externalReference;
        return ((withSchoolDegree + (externalReference != null ? externalReference.hashCode() : 0)) * 31) + degree.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("MemberRegistrationEducationBody(startDate=");
        stringBuilder.append(startDate);
        stringBuilder.append(", endDate=");
        stringBuilder.append(endDate);
        stringBuilder.append(", school=");
        stringBuilder.append(school);
        stringBuilder.append(", schoolDegree=");
        stringBuilder.append(schoolDegree);
        stringBuilder.append(", externalReference=");
        stringBuilder.append(externalReference);
        stringBuilder.append(", degreeName=");
        stringBuilder.append(degree);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
