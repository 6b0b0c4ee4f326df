/*
 * Holds one job search's keyword, location and department list, builds short display summaries
 * from them, and writes them to an Android Parcel. getSummary joins the non-blank keyword, the
 * location name and the result of getDepartmentsSummary with " / ". The no-argument constructor
 * goes through the mask constructor with all three bits set, giving an empty keyword, a default
 * Place and a new empty ArrayList. writeToParcel and CREATOR must keep the same order: keyword,
 * location, department count, then each department.
 */
package com.calvaria.model.jobsearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.eligibility.Department;
import com.calvaria.model.location.Place;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains the main job search parameter. Keyword, location and departments.
 */
public final class JobSearch implements Parcelable {
  public static final Parcelable.Creator<JobSearch> CREATOR;
  private String keyword;
  private Place location;
  private List<Department> departments;

  public JobSearch(String keyword, Place location, List<Department> departments) {
    this.keyword = keyword;
    this.location = location;
    this.departments = departments;
  }

  public final String getKeyword() {
    return this.keyword;
  }

  public final void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public final Place getLocation() {
    return this.location;
  }

  public final void setLocation(Place location) {
    this.location = location;
  }

  public final List<Department> getDepartments() {
    return this.departments;
  }

  public final void setDepartments(List<Department> departments) {
    this.departments = departments;
  }

  /**
   * A separator is added only once summary already holds text, so skipped parts leave no stray " /
   * ". Example: keyword "nurse", location "Lyon" and three departments whose first is "Cardiology"
   * give "nurse / Lyon / Cardiology, +2"; with a blank keyword the result is "Lyon / Cardiology,
   * +2".
   */
  public final String getSummary() {
    String summary = "";
    if (!StringsKt.isBlank(this.keyword)) {
      summary = "" + this.keyword;
    }

    if (!StringsKt.isBlank(this.location.getName())) {
      if (!StringsKt.isBlank(summary)) {
        summary = summary + " / ";
      }

      summary = summary + this.location.getName();
    }

    if (!this.departments.isEmpty()) {
      if (!StringsKt.isBlank(summary)) {
        summary = summary + " / ";
      }

      summary = summary + this.getDepartmentsSummary();
    }

    return summary;
  }

  /**
   * Shows only the first department's name, plus ", +N" where N is the number of others. Example:
   * three departments with "Cardiology" first give "Cardiology, +2"; one gives "Cardiology"; an
   * empty list gives "".
   */
  public final String getDepartmentsSummary() {
    String departmentsSummary = "";
    if (!this.departments.isEmpty()) {
      departmentsSummary = "" + CollectionsKt.first(this.departments).getName();
    }

    String result = departmentsSummary;
    if (this.departments.size() > 1) {
      result = departmentsSummary + ", +" + (this.departments.size() - 1);
    }

    return result;
  }

  /**
   * True only when the keyword and location id both have length zero and no department is chosen.
   * Length is tested, not blankness, so a keyword of spaces makes this false even though
   * getSummary leaves it out.
   */
  public final boolean isEmpty() {
    boolean empty;
    if (this.keyword.length() == 0) {
      empty = true;
    } else {
      empty = false;
    }

    if (empty && this.location.getId().length() == 0) {
      empty = true;
    } else {
      empty = false;
    }

    if (empty && this.departments.isEmpty()) {
      empty = true;
    } else {
      empty = false;
    }

    return empty;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public JobSearch(String keyword, Place location, List departments, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : keyword,
        (mask & 2) != 0 ? new Place(null, null, null, null, null, null, null, null, null, 511, null) : location,
        (mask & 4) != 0 ? new ArrayList() : departments);
  }

  public JobSearch() {
    // Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults.
    this(null, null, null, 7, null);
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof JobSearch) {
        JobSearch that = (JobSearch) other;
        if (Intrinsics.areEqual(this.keyword, that.keyword) && Intrinsics.areEqual(this.location, that.location) && Intrinsics.areEqual(this.departments, that.departments)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Calls hashCode on each field directly, so all three must be non-null here.
   */
  public int hashCode() {
    int result = this.keyword.hashCode();
    return (result * 31 + this.location.hashCode()) * 31 + this.departments.hashCode();
  }

  public String toString() {
    return "JobSearch(keyword=" + this.keyword + ", location=" + this.location + ", departments=" + this.departments + ")";
  }

  /**
   * The department count is written before the departments so CREATOR knows how many to read back.
   */
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.keyword);
    this.location.writeToParcel(out, flags);
    List<Department> list = this.departments;
    out.writeInt(list.size());
    Iterator<Department> iterator = list.iterator();

    while (iterator.hasNext()) {
      Department department = iterator.next();
      department.writeToParcel(out, flags);
    }

  }

  static {
    CREATOR = new Parcelable.Creator<JobSearch>() {
      public final JobSearch createFromParcel(Parcel parcel) {
        String keyword = parcel.readString();
        Place location = (Place) Place.CREATOR.createFromParcel(parcel);
        int size = parcel.readInt();
        List<Department> departments = new ArrayList<>(size);

        // Reads exactly the count written by writeToParcel, one Department per pass.
        for (int i = 0; i != size; ++i) {
          departments.add((Department) Department.CREATOR.createFromParcel(parcel));
        }

        return new JobSearch(keyword, location, departments);
      }

      public final JobSearch[] newArray(int size) {
        return new JobSearch[size];
      }
    };
  }
}
