package com.calvaria.lib_network_user.body;

import e.e.b.y.c_2;
import i.g0.d.g_2;
import i.g0.d.j_2;

/**
 * Request body for one work experience. endDate, company and location may be null; jobTitle,
 * department, startDate and comment are required.
 */
public final class EditExperienceBody {
  @c_2("id")
  private Long id;

  @c_2("jobTitle")
  private String jobTitle;

  @c_2("department")
  private String department;

  @c_2("startDate")
  private String startDate;

  @c_2("endDate")
  private String endDate;

  @c_2("comment")
  private String comment;

  @c_2("company")
  private EditProfileCompany company;

  @c_2("location")
  private EditProfileLocation location;

  public EditExperienceBody(Long id, String jobTitle, String department, String startDate,
      String endDate, String comment, EditProfileCompany company, EditProfileLocation location) {
    // endDate is deliberately not checked, because it is nullable.
    j_2.e(jobTitle, "jobTitle");
    j_2.e(department, "department");
    j_2.e(startDate, "startDate");
    j_2.e(comment, "comment");
    this.id = id;
    this.jobTitle = jobTitle;
    this.department = department;
    this.startDate = startDate;
    this.endDate = endDate;
    this.comment = comment;
    this.company = company;
    this.location = location;
  }

  public final void setComment(String comment) {
    j_2.e(comment, "<set-?>");
    this.comment = comment;
  }

  public final void setCompany(EditProfileCompany company) {
    this.company = company;
  }

  public final void setDepartment(String department) {
    j_2.e(department, "<set-?>");
    this.department = department;
  }

  public final void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setJobTitle(String jobTitle) {
    j_2.e(jobTitle, "<set-?>");
    this.jobTitle = jobTitle;
  }

  public final void setLocation(EditProfileLocation location) {
    this.location = location;
  }

  public final void setStartDate(String startDate) {
    j_2.e(startDate, "<set-?>");
    this.startDate = startDate;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditExperienceBody(Long id, String jobTitle, String department, String startDate,
      String endDate, String comment, EditProfileCompany company, EditProfileLocation location,
      int mask, g_2 marker) {
    // Bits run 1 to 128 in parameter order. Required strings default to "", while endDate, company
    // and location default to null. For example, mask 16 clears only the end date.
    this((mask & 1) != 0 ? (Long) null : id, (mask & 2) != 0 ? "" : jobTitle, (mask & 4) != 0 ? "" : department, (mask & 8) != 0 ? "" : startDate, (mask & 16) != 0 ? (String) null : endDate, (mask & 32) != 0 ? "" : comment, (mask & 64) != 0 ? (EditProfileCompany) null : company, (mask & 128) != 0 ? (EditProfileLocation) null : location);
  }

  public EditExperienceBody() {
    // Passes mask 255, so all eight arguments take their defaults.
    this((Long) null, (String) null, (String) null, (String) null, (String) null, (String) null, (EditProfileCompany) null, (EditProfileLocation) null, 255, (g_2) null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditExperienceBody)) {
      return false;
    } else {
      EditExperienceBody that = (EditExperienceBody) other;
      if (!j_2.a(this.id, that.id)) {
        return false;
      } else if (!j_2.a(this.jobTitle, that.jobTitle)) {
        return false;
      } else if (!j_2.a(this.department, that.department)) {
        return false;
      } else if (!j_2.a(this.startDate, that.startDate)) {
        return false;
      } else if (!j_2.a(this.endDate, that.endDate)) {
        return false;
      } else if (!j_2.a(this.comment, that.comment)) {
        return false;
      } else if (!j_2.a(this.company, that.company)) {
        return false;
      } else if (!j_2.a(this.location, that.location)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    String endDate = this.endDate;
    // The running result is already multiplied by 31 before companyHash is added in the next step.
    int result = ((((((((idHash * 31 + this.jobTitle.hashCode()) * 31) + this.department.hashCode()) * 31) + this.startDate.hashCode()) * 31 + (endDate == null ? 0 : endDate.hashCode())) * 31) + this.comment.hashCode()) * 31;
    EditProfileCompany company = this.company;
    int companyHash = company == null ? 0 : company.hashCode();
    EditProfileLocation location = this.location;
    // company and location contribute 0 when null.
    return (result + companyHash) * 31 + (location != null ? location.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "EditExperienceBody(id=" + (Object) this.id + ", jobTitle=" + this.jobTitle
        + ", department=" + this.department + ", startDate=" + this.startDate + ", endDate="
        + this.endDate + ", comment=" + this.comment + ", company=" + this.company + ", location="
        + this.location + ')';
  }
}
