/*
 * Models one work-experience entry that Gson sends under the key on each field: id, job title,
 * department, start and end dates, comment, company and location. The job title, department, start
 * date and comment are required non-null. Unlike in EditEducationBody, endDate is optional here,
 * as are id, company and location. Every field has a setter, and the setters for the required
 * fields repeat the null check. This lets the default body from mask 255 be filled in step by step
 * without a required field ever holding null.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditExperienceBody {
  @SerializedName("id")
  private Long id;

  @SerializedName("jobTitle")
  private String jobTitle;

  @SerializedName("department")
  private String department;

  @SerializedName("startDate")
  private String startDate;

  @SerializedName("endDate")
  private String endDate;

  @SerializedName("comment")
  private String comment;

  @SerializedName("company")
  private EditProfileCompany company;

  @SerializedName("location")
  private EditProfileLocation location;

  public EditExperienceBody(Long id, String jobTitle, String department, String startDate,
      String endDate, String comment, EditProfileCompany company, EditProfileLocation location) {
    // Only these four fields are checked. endDate is left out, so an entry with no end date is
    // accepted.
    Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
    Intrinsics.checkNotNullParameter(department, "department");
    Intrinsics.checkNotNullParameter(startDate, "startDate");
    Intrinsics.checkNotNullParameter(comment, "comment");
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
    Intrinsics.checkNotNullParameter(comment, "<set-?>");
    this.comment = comment;
  }

  public final void setCompany(EditProfileCompany company) {
    this.company = company;
  }

  public final void setDepartment(String department) {
    Intrinsics.checkNotNullParameter(department, "<set-?>");
    this.department = department;
  }

  public final void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setJobTitle(String jobTitle) {
    Intrinsics.checkNotNullParameter(jobTitle, "<set-?>");
    this.jobTitle = jobTitle;
  }

  public final void setLocation(EditProfileLocation location) {
    this.location = location;
  }

  public final void setStartDate(String startDate) {
    Intrinsics.checkNotNullParameter(startDate, "<set-?>");
    this.startDate = startDate;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditExperienceBody(Long id, String jobTitle, String department, String startDate,
      String endDate, String comment, EditProfileCompany company, EditProfileLocation location,
      int mask, DefaultConstructorMarker marker) {
    // Example: mask 255 gives a null id, endDate, company and location, and an empty jobTitle,
    // department, startDate and comment. endDate defaults to null rather than empty, in line with
    // its missing null check.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : jobTitle, (mask & 4) != 0 ? "" : department, (mask & 8) != 0 ? "" : startDate, (mask & 16) != 0 ? null : endDate, (mask & 32) != 0 ? "" : comment, (mask & 64) != 0 ? null : company, (mask & 128) != 0 ? null : location);
  }

  public EditExperienceBody() {
    this(null, null, null, null, null, null, null, null, 255, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditExperienceBody)) {
      return false;
    } else {
      EditExperienceBody that = (EditExperienceBody) other;
      if (!Intrinsics.areEqual(this.id, that.id)) {
        return false;
      } else if (!Intrinsics.areEqual(this.jobTitle, that.jobTitle)) {
        return false;
      } else if (!Intrinsics.areEqual(this.department, that.department)) {
        return false;
      } else if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
        return false;
      } else if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
        return false;
      } else if (!Intrinsics.areEqual(this.comment, that.comment)) {
        return false;
      } else if (!Intrinsics.areEqual(this.company, that.company)) {
        return false;
      } else if (!Intrinsics.areEqual(this.location, that.location)) {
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
    // A partial fold up to comment, already multiplied by 31 so that the next step only adds
    // companyHash. endDate is the only string in this fold that needs a null test.
    int result = ((((((((idHash * 31 + this.jobTitle.hashCode()) * 31) + this.department.hashCode()) * 31) + this.startDate.hashCode()) * 31 + (endDate == null ? 0 : endDate.hashCode())) * 31) + this.comment.hashCode()) * 31;
    EditProfileCompany company = this.company;
    int companyHash = company == null ? 0 : company.hashCode();
    EditProfileLocation location = this.location;
    // Finishes the fold with company and then location, and each of them maps null to 0.
    return (result + companyHash) * 31 + (location != null ? location.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "EditExperienceBody(id=" + this.id + ", jobTitle=" + this.jobTitle
        + ", department=" + this.department + ", startDate=" + this.startDate + ", endDate="
        + this.endDate + ", comment=" + this.comment + ", company=" + this.company + ", location="
        + this.location + ')';
  }
}
