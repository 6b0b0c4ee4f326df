/*
 * Models one education entry as a Gson request body keyed by the name on each field: id, external
 * reference, school degree, degree, start and end dates, comment and school. Only the start date,
 * end date and comment are required non-null, both in the constructor and in their setters. The
 * other five fields, including the nested EditProfileSchool, may be null and have plain setters.
 * Because every field has a setter, a caller can start from the no-argument constructor (mask 255,
 * all eight bits) and fill the body in field by field. equals, hashCode and toString each cover
 * all eight fields in declaration order.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditEducationBody {
  @SerializedName("id")
  private Long id;

  @SerializedName("externalReference")
  private String externalReference;

  @SerializedName("schoolDegree")
  private String schoolDegree;

  @SerializedName("degree")
  private String degree;

  @SerializedName("startDate")
  private String startDate;

  @SerializedName("endDate")
  private String endDate;

  @SerializedName("comment")
  private String comment;

  @SerializedName("school")
  private EditProfileSchool school;

  public EditEducationBody(Long id, String externalReference, String schoolDegree, String degree,
      String startDate, String endDate, String comment, EditProfileSchool school) {
    // These checks run before any field is assigned, so a null start date, end date or comment
    // makes the constructor throw before it stores anything.
    Intrinsics.checkNotNullParameter(startDate, "startDate");
    Intrinsics.checkNotNullParameter(endDate, "endDate");
    Intrinsics.checkNotNullParameter(comment, "comment");
    this.id = id;
    this.externalReference = externalReference;
    this.schoolDegree = schoolDegree;
    this.degree = degree;
    this.startDate = startDate;
    this.endDate = endDate;
    this.comment = comment;
    this.school = school;
  }

  public final void setComment(String comment) {
    Intrinsics.checkNotNullParameter(comment, "<set-?>");
    this.comment = comment;
  }

  public final void setDegree(String degree) {
    this.degree = degree;
  }

  public final void setEndDate(String endDate) {
    Intrinsics.checkNotNullParameter(endDate, "<set-?>");
    this.endDate = endDate;
  }

  public final void setExternalReference(String externalReference) {
    this.externalReference = externalReference;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setSchool(EditProfileSchool school) {
    this.school = school;
  }

  public final void setSchoolDegree(String schoolDegree) {
    this.schoolDegree = schoolDegree;
  }

  public final void setStartDate(String startDate) {
    Intrinsics.checkNotNullParameter(startDate, "<set-?>");
    this.startDate = startDate;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditEducationBody(Long id, String externalReference, String schoolDegree, String degree,
      String startDate, String endDate, String comment, EditProfileSchool school, int mask,
      DefaultConstructorMarker marker) {
    // Example: mask 255 sets every bit. That gives null for id, externalReference, schoolDegree,
    // degree and school, and empty strings for startDate, endDate and comment, so the
    // required-field checks pass.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : externalReference, (mask & 4) != 0 ? null : schoolDegree, (mask & 8) != 0 ? null : degree, (mask & 16) != 0 ? "" : startDate, (mask & 32) != 0 ? "" : endDate, (mask & 64) != 0 ? "" : comment, (mask & 128) != 0 ? null : school);
  }

  public EditEducationBody() {
    this(null, null, null, null, null, null, null, null, 255, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditEducationBody)) {
      return false;
    } else {
      EditEducationBody that = (EditEducationBody) other;
      if (!Intrinsics.areEqual(this.id, that.id)) {
        return false;
      } else if (!Intrinsics.areEqual(this.externalReference, that.externalReference)) {
        return false;
      } else if (!Intrinsics.areEqual(this.schoolDegree, that.schoolDegree)) {
        return false;
      } else if (!Intrinsics.areEqual(this.degree, that.degree)) {
        return false;
      } else if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
        return false;
      } else if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
        return false;
      } else if (!Intrinsics.areEqual(this.comment, that.comment)) {
        return false;
      } else if (!Intrinsics.areEqual(this.school, that.school)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    // The variable value is reused for the three nullable strings, and each null maps to 0 before
    // it enters the fold.
    String value = this.externalReference;
    int externalReferenceHash = value == null ? 0 : value.hashCode();
    value = this.schoolDegree;
    int schoolDegreeHash = value == null ? 0 : value.hashCode();
    value = this.degree;
    int degreeHash = value == null ? 0 : value.hashCode();
    EditProfileSchool school = this.school;
    // Folds the fields as h * 31 + fieldHash in declaration order. startDate, endDate and comment
    // are dereferenced without a null test because the checks keep them non-null, and a null
    // school adds 0.
    return ((((((((((idHash * 31 + externalReferenceHash) * 31 + schoolDegreeHash) * 31 + degreeHash) * 31) + this.startDate.hashCode()) * 31) + this.endDate.hashCode()) * 31) + this.comment.hashCode()) * 31) + (school != null ? school.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "EditEducationBody(id=" + this.id + ", externalReference="
        + this.externalReference + ", schoolDegree=" + this.schoolDegree + ", degree=" + this.degree
        + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", comment="
        + this.comment + ", school=" + this.school + ')';
  }
}
