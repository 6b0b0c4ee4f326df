/*
 * Describes one work experience of a member registration as an immutable JSON body: job title,
 * department, start and end dates, the employing company as an organization body, and a location.
 * The constructor checks every value except endDate for null, so endDate is the only field that
 * may be absent, and hashCode guards only that field. Every value is supplied at construction;
 * there is no default constructor or setter.
 */
package com.calvaria.lib_network_user.profile.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MemberRegistrationExperienceBody {
    @SerializedName("jobTitle")
    private final String jobTitle;

    @SerializedName("department")
    private final String department;

    @SerializedName("startDate")
    private final String startDate;

    @SerializedName("endDate")
    private final String endDate;

    @SerializedName("company")
    private final MemberRegistrationOrganizationBody company;

    @SerializedName("location")
    private final MemberRegistrationLocationBody location;

    /**
     * The departmentId parameter is stored in department and sent under the JSON key department,
     * while toString labels it departmentId.
     */
    public MemberRegistrationExperienceBody(String jobTitle, String departmentId, String startDate, String endDate, MemberRegistrationOrganizationBody company, MemberRegistrationLocationBody location) {
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(departmentId, "departmentId");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        // company must be a non-null object, even though each of its own four fields may still be
        // null.
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(location, "location");
        this.jobTitle = jobTitle;
        this.department = departmentId;
        this.startDate = startDate;
        // endDate is not checked, so a null end date is accepted.
        this.endDate = endDate;
        this.company = company;
        this.location = location;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberRegistrationExperienceBody)) {
            return false;
        }

        MemberRegistrationExperienceBody memberRegistrationExperienceBody = (MemberRegistrationExperienceBody) object;
        if (!Intrinsics.areEqual(jobTitle, memberRegistrationExperienceBody.jobTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(department, memberRegistrationExperienceBody.department)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDate, memberRegistrationExperienceBody.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, memberRegistrationExperienceBody.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(company, memberRegistrationExperienceBody.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, memberRegistrationExperienceBody.location)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((jobTitle.hashCode() * 31) + department.hashCode()) * 31) + startDate.hashCode()) * 31;
        String endDate = this.endDate;
        // A null endDate adds 0 at its position in the chain; the other five fields are hashed
        // without guards.
        return ((((hashCode + (endDate != null ? endDate.hashCode() : 0)) * 31) + company.hashCode()) * 31) + location.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("MemberRegistrationExperienceBody(jobTitle=");
        stringBuilder.append(jobTitle);
        stringBuilder.append(", departmentId=");
        stringBuilder.append(department);
        stringBuilder.append(", startDate=");
        stringBuilder.append(startDate);
        stringBuilder.append(", endDate=");
        stringBuilder.append(endDate);
        stringBuilder.append(", company=");
        stringBuilder.append(company);
        stringBuilder.append(", location=");
        stringBuilder.append(location);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
