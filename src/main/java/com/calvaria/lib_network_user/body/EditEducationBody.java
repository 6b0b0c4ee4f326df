package com.calvaria.lib_network_user.body;

import e.e.b.y.c_2;
import i.g0.d.g_2;
import i.g0.d.j_2;

/**
 * Request body for one education entry. startDate, endDate and comment are required; the other
 * fields may be null.
 */
public final class EditEducationBody {
  @c_2("id")
  private Long id;

  @c_2("externalReference")
  private String externalReference;

  @c_2("schoolDegree")
  private String schoolDegree;

  @c_2("degree")
  private String degree;

  @c_2("startDate")
  private String startDate;

  @c_2("endDate")
  private String endDate;

  @c_2("comment")
  private String comment;

  @c_2("school")
  private EditProfileSchool school;

  public EditEducationBody(Long id, String externalReference, String schoolDegree, String degree,
      String startDate, String endDate, String comment, EditProfileSchool school) {
    j_2.e(startDate, "startDate");
    j_2.e(endDate, "endDate");
    j_2.e(comment, "comment");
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
    j_2.e(comment, "<set-?>");
    this.comment = comment;
  }

  public final void setDegree(String degree) {
    this.degree = degree;
  }

  public final void setEndDate(String endDate) {
    j_2.e(endDate, "<set-?>");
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
    j_2.e(startDate, "<set-?>");
    this.startDate = startDate;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditEducationBody(Long id, String externalReference, String schoolDegree, String degree,
      String startDate, String endDate, String comment, EditProfileSchool school, int mask,
      g_2 marker) {
    // Bits run 1 to 128 in parameter order. Dates and comment default to empty strings, everything
    // else to null. For example, mask 48 (16 + 32) blanks only the two dates.
    this((mask & 1) != 0 ? (Long) null : id, (mask & 2) != 0 ? (String) null : externalReference, (mask & 4) != 0 ? (String) null : schoolDegree, (mask & 8) != 0 ? (String) null : degree, (mask & 16) != 0 ? "" : startDate, (mask & 32) != 0 ? "" : endDate, (mask & 64) != 0 ? "" : comment, (mask & 128) != 0 ? (EditProfileSchool) null : school);
  }

  public EditEducationBody() {
    // Passes mask 255, which sets all eight bits, so every argument takes its default.
    this((Long) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (EditProfileSchool) null, 255, (g_2) null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditEducationBody)) {
      return false;
    } else {
      EditEducationBody that = (EditEducationBody) other;
      if (!j_2.a(this.id, that.id)) {
        return false;
      } else if (!j_2.a(this.externalReference, that.externalReference)) {
        return false;
      } else if (!j_2.a(this.schoolDegree, that.schoolDegree)) {
        return false;
      } else if (!j_2.a(this.degree, that.degree)) {
        return false;
      } else if (!j_2.a(this.startDate, that.startDate)) {
        return false;
      } else if (!j_2.a(this.endDate, that.endDate)) {
        return false;
      } else if (!j_2.a(this.comment, that.comment)) {
        return false;
      } else if (!j_2.a(this.school, that.school)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    String value = this.externalReference;
    int externalReferenceHash = value == null ? 0 : value.hashCode();
    value = this.schoolDegree;
    int schoolDegreeHash = value == null ? 0 : value.hashCode();
    value = this.degree;
    int degreeHash = value == null ? 0 : value.hashCode();
    EditProfileSchool school = this.school;
    // startDate, endDate and comment are dereferenced here without a null check. school may be
    // null and then contributes 0.
    return ((((((((((idHash * 31 + externalReferenceHash) * 31 + schoolDegreeHash) * 31 + degreeHash) * 31) + this.startDate.hashCode()) * 31) + this.endDate.hashCode()) * 31) + this.comment.hashCode()) * 31) + (school != null ? school.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "EditEducationBody(id=" + (Object) this.id + ", externalReference="
        + this.externalReference + ", schoolDegree=" + this.schoolDegree + ", degree=" + this.degree
        + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", comment="
        + this.comment + ", school=" + this.school + ')';
  }
}
