/*
 * Models one education entry on a profile: dates, degree text, a comment, a selected school
 * Organization, a SchoolDegree, a student reference, and an optional typed school name and
 * location. getDegree, getNewSchoolName and getLocation each prefer one source and fall back to
 * another, so callers see a resolved value rather than the raw field. isValid chains six checks in
 * order and stops at the first failure; its first check, isSchoolValid, can rewrite the school's
 * id and name, and isLocationValid then branches on that id. The Parcel holds every field in
 * constructor order, with school, school degree and place written inline by their own classes.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.eligibility.SchoolDegree;
import com.calvaria.model.location.Place;
import com.calvaria.utils.DateHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Education implements Parcelable {
    public static final Parcelable.Creator<Education> CREATOR = new Parcelable.Creator<Education>() {
        @Override
        public final Education createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel writes, which is also the constructor's
            // parameter order; each nested CREATOR consumes its own fields from the same parcel in
            // between.
            return new Education(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), Organization.CREATOR.createFromParcel(parcel),
                    parcel.readString(), SchoolDegree.CREATOR.createFromParcel(parcel),
                    parcel.readString(), Place.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Education[] newArray(int size) {
            return new Education[size];
        }
    };

    @SerializedName("comment")
    private String comment;
    @SerializedName("degree")
    private String degree;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("external_reference")
    private String studentId;
    @SerializedName("id")
    private long id;
    /**
     * Typed location; getLocation uses it only when its city is not blank.
     */
    private Place location;
    /**
     * Typed school name; getNewSchoolName uses it unless it is blank.
     */
    private String newSchool;
    @SerializedName("school")
    private Organization school;
    @SerializedName("school_degree")
    private SchoolDegree schoolDegree;
    @SerializedName("start_date")
    private String startDate;

    public Education() {
        // Mask 1023 sets all ten bits, so every field takes its default.
        this(0L, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public Education(long id, String _degree, String startDate, String endDate, String comment, Organization school, String studentId, SchoolDegree schoolDegree, String _newSchool, Place _location) {
        this.id = id;
        this.degree = _degree;
        this.startDate = startDate;
        this.endDate = endDate;
        this.comment = comment;
        this.school = school;
        this.studentId = studentId;
        this.schoolDegree = schoolDegree;
        this.newSchool = _newSchool;
        this.location = _location;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setSchool(Organization organization) {
        this.school = organization;
    }

    public final void setSchoolDegree(SchoolDegree schoolDegree) {
        this.schoolDegree = schoolDegree;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public final void setDegree(String degree) {
        this.degree = degree;
    }

    public final void setLocation(Place location) {
        this.location = location;
    }

    public final void setNewSchool(String newSchool) {
        this.newSchool = newSchool;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getDegree() {
        // A non-blank key on the selected school degree wins, and its name is shown; with a blank
        // key the free-text degree is returned.
        return !StringsKt.isBlank(this.schoolDegree.getKey()) ? this.schoolDegree.getName() : this.degree;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final long getId() {
        return this.id;
    }

    public final Place getLocation() {
        // With a blank typed city this returns the school's own Place object, not a copy.
        return !StringsKt.isBlank(this.location.getCity()) ? this.location : this.school.getLocation();
    }

    public final String getNewSchoolName() {
        // A newSchool of only spaces counts as blank, so the school's name is returned instead.
        return StringsKt.isBlank(this.newSchool) ? this.school.getName() : this.newSchool;
    }

    public final Organization getSchool() {
        return this.school;
    }

    public final SchoolDegree getSchoolDegree() {
        return this.schoolDegree;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStudentId() {
        return this.studentId;
    }

    public final boolean hasValidDates() {
        // Both checks use DateHelper with its default second argument; isValid does not call this
        // method.
        return DateHelper.isValidStartDate$default(DateHelper.INSTANCE, this.startDate, null, 2, null) && DateHelper.isValidEndDate$default(DateHelper.INSTANCE, this.endDate, null, 2, null);
    }

    public final boolean isSchoolDegreeValid() {
        // The degree name is required only when the school has external references enabled;
        // otherwise this is true.
        return !this.school.isExternalReferenceEnabled() || !StringsKt.isBlank(this.schoolDegree.getName());
    }

    public final boolean isValid() {
        // isSchoolValid must stay first: it may reset the school id to 0, which changes what
        // isLocationValid requires.
        return isSchoolValid() && isLocationValid() && hasStartDate() && isEndDateAfterStart() && isExternalReferenceValid() && isSchoolDegreeValid();
    }

    public final boolean isEndDateAfterStart() {
        // A blank end date fails before the range check; the range rules live in DateHelper with
        // its defaults.
        return !StringsKt.isBlank(this.endDate) && DateHelper.isValidRange$default(DateHelper.INSTANCE, this.startDate, this.endDate, false, null, 12, null);
    }

    public final boolean isLocationValid() {
        long schoolId = this.school.getId();
        // A school with id 0 needs a full location name, while a school with an id needs only a
        // non-blank city.
        return schoolId == 0 ? !StringsKt.isBlank(getLocation().getFullName()) : !StringsKt.isBlank(getLocation().getCity());
    }

    // A typed school name that differs from the selected school turns it into a new, unsaved school.
    public final boolean isSchoolValid() {
        // The name is empty only when newSchool is blank and the school's name is empty; with id 0
        // nothing was chosen or typed. The test is length, so a school name of spaces passes.
        if ((getNewSchoolName().length() == 0) && this.school.getId() == 0) {
            return false;
        }
        if (!Intrinsics.areEqual(getNewSchoolName(), this.school.getName())) {
            // Example: school id 42 named "A" with newSchool "B" becomes id 0 named "B"; a second
            // call finds the names equal and changes nothing.
            this.school.setId(0L);
            this.school.setName(getNewSchoolName());
        }
        return true;
    }

    // An education whose end date is still ahead is the one in progress.
    public final boolean isCurrent() {
        // Uses DateHelper's default for the omitted second argument; a blank or unparseable end
        // date gives whatever isFuture returns for it.
        return DateHelper.isFuture$default(DateHelper.INSTANCE, this.endDate, null, 2, null);
    }

    public final boolean hasStartDate() {
        return !StringsKt.isBlank(this.startDate);
    }

    public final boolean isExternalReferenceValid() {
        // A student reference is required only when the school has external references enabled.
        return !this.school.isExternalReferenceEnabled() || !StringsKt.isBlank(this.studentId);
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Education(long id, String degree, String startDate, String endDate, String comment, Organization school, String studentId, SchoolDegree schoolDegree, String newSchool, Place location, int mask, DefaultConstructorMarker marker) {
        // Example: mask 544 (bits 32 and 512) replaces only school and location with defaults. The
        // Organization mask 16777215 has all 24 low bits set, Place's 511 all nine, SchoolDegree's
        // 7 all three.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : degree, (mask & 4) != 0 ? "" : startDate, (mask & 8) != 0 ? "" : endDate, (mask & 16) != 0 ? "" : comment, (mask & 32) != 0 ? new Organization(null, 0L, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, null, false, 0, null, null, false, null, false, null, null, 16777215, null) : school, (mask & 64) != 0 ? "" : studentId, (mask & 128) != 0 ? new SchoolDegree(null, null, false, 7, null) : schoolDegree, (mask & 256) != 0 ? "" : newSchool, (mask & 512) != 0 ? new Place(null, null, null, null, null, null, null, null, null, 511, null) : location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Education)) {
            return false;
        }
        Education other = (Education) o;
        // Raw fields are compared, not the resolved getters, so entries that show the same degree
        // or school can still differ.
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.degree, other.degree)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, other.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.school, other.school)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentId, other.studentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schoolDegree, other.schoolDegree)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newSchool, other.newSchool)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, other.location)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every string and nested object, so it relies on none of them being
        // null.
        return ((((((((Long.hashCode(this.id) * 31 + this.degree.hashCode()) * 31 + this.startDate.hashCode()) * 31 + this.endDate.hashCode()) * 31
                + this.comment.hashCode()) * 31 + this.school.hashCode()) * 31 + this.studentId.hashCode()) * 31 + this.schoolDegree.hashCode()) * 31 + this.newSchool.hashCode())
                * 31 + this.location.hashCode();
    }

    @Override
    public String toString() {
        // Labels follow the constructor parameter names, so degree, newSchool and location print
        // with a leading underscore.
        return "Education(id=" + this.id + ", _degree=" + this.degree + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", comment=" + this.comment
                + ", school=" + this.school + ", studentId=" + this.studentId + ", schoolDegree=" + this.schoolDegree + ", _newSchool=" + this.newSchool + ", _location="
                + this.location + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.degree);
        out.writeString(this.startDate);
        out.writeString(this.endDate);
        out.writeString(this.comment);
        // School, school degree and location write themselves inline, in the positions CREATOR
        // reads them.
        this.school.writeToParcel(out, flags);
        out.writeString(this.studentId);
        this.schoolDegree.writeToParcel(out, flags);
        out.writeString(this.newSchool);
        this.location.writeToParcel(out, flags);
    }
}
