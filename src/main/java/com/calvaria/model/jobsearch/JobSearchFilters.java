/*
 * Holds the filters applied on top of a job search: sort order, three on/off flags, chosen job
 * types and a publication date range. Defaults are SUGGESTED, all flags false, an empty list and
 * DATE_ALL; reset, isFiltered and getActiveFilterCount all measure against these same values. In
 * the Parcel, enums go as their name strings and booleans as 1 or 0, and CREATOR reads fields back
 * in the order writeToParcel writes them.
 */
package com.calvaria.model.jobsearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.eligibility.JobType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Contains the filters that the user applied to the job search.
 */
public final class JobSearchFilters implements Parcelable {
  public static final Parcelable.Creator<JobSearchFilters> CREATOR;
  private SortOrder sortBy;
  private boolean easyApplyOnly;
  private ArrayList<JobType> selectedJobTypes;
  private boolean mySchoolJobsOnly;
  private boolean myFollowedCompaniesOnly;
  private PublicationDate publicationDate;

  public JobSearchFilters(SortOrder sortBy, boolean easyApplyOnly, ArrayList<JobType> selectedJobTypes, boolean mySchoolJobsOnly, boolean myFollowedCompaniesOnly, PublicationDate publicationDate) {
    this.sortBy = sortBy;
    this.easyApplyOnly = easyApplyOnly;
    this.selectedJobTypes = selectedJobTypes;
    this.mySchoolJobsOnly = mySchoolJobsOnly;
    this.myFollowedCompaniesOnly = myFollowedCompaniesOnly;
    this.publicationDate = publicationDate;

  }

  public final SortOrder getSortBy() {
    return this.sortBy;
  }

  public final void setSortBy(SortOrder sortBy) {
    this.sortBy = sortBy;
  }

  public final boolean isEasyApplyOnly() {
    return this.easyApplyOnly;
  }

  public final void setEasyApplyOnly(boolean easyApplyOnly) {
    this.easyApplyOnly = easyApplyOnly;
  }

  public final ArrayList<JobType> getSelectedJobTypes() {
    return this.selectedJobTypes;
  }

  public final void setSelectedJobTypes(ArrayList<JobType> selectedJobTypes) {
    this.selectedJobTypes = selectedJobTypes;
  }

  public final boolean isMySchoolJobsOnly() {
    return this.mySchoolJobsOnly;
  }

  public final void setMySchoolJobsOnly(boolean mySchoolJobsOnly) {
    this.mySchoolJobsOnly = mySchoolJobsOnly;
  }

  public final boolean isMyFollowedCompaniesOnly() {
    return this.myFollowedCompaniesOnly;
  }

  public final void setMyFollowedCompaniesOnly(boolean myFollowedCompaniesOnly) {
    this.myFollowedCompaniesOnly = myFollowedCompaniesOnly;
  }

  public final PublicationDate getPublicationDate() {
    return this.publicationDate;
  }

  public final void setPublicationDate(PublicationDate publicationDate) {
    this.publicationDate = publicationDate;
  }

  /**
   * Clears the existing list in place rather than replacing it, so any caller holding the list
   * from getSelectedJobTypes sees it emptied too.
   */
  public final void reset() {
    this.sortBy = SortOrder.SUGGESTED;
    this.easyApplyOnly = false;
    this.selectedJobTypes.clear();
    this.mySchoolJobsOnly = false;
    this.myFollowedCompaniesOnly = false;
    this.publicationDate = PublicationDate.DATE_ALL;
  }

  /**
   * Counts only easy-apply, chosen job types and the school flag; sort order, followed companies
   * and publication date do not make this true.
   */
  public final boolean hasQuickFilters() {
    return easyApplyOnly || !selectedJobTypes.isEmpty() || mySchoolJobsOnly;
  }

  /**
   * Each non-default setting adds one and each chosen job type adds one more. Example: POSTED,
   * easy-apply on, DATE_7 and two job types give 1 + 1 + 1 + 2 = 5.
   */
  public final int getActiveFilterCount() {
    int count = 0;
    if (this.sortBy != SortOrder.SUGGESTED) {
      count = 1;
    }

    if (this.easyApplyOnly) {
      count++;
    }

    if (this.mySchoolJobsOnly) {
      count++;
    }

    if (this.myFollowedCompaniesOnly) {
      count++;
    }

    if (this.publicationDate != PublicationDate.DATE_ALL) {
      count++;
    }

    return count + selectedJobTypes.size();
  }

  /**
   * Same format as JobSearch.getDepartmentsSummary: the first type's name plus ", +N" for the
   * others, or "" when none are chosen.
   */
  public final String getSelectedJobTypesSummary() {
    String typesSummary = "";
    if (!this.selectedJobTypes.isEmpty()) {
      typesSummary = "" + CollectionsKt.first(this.selectedJobTypes).getName();
    }

    String result = typesSummary;
    if (this.selectedJobTypes.size() > 1) {
      result = typesSummary + ", +" + (this.selectedJobTypes.size() - 1);
    }

    return result;
  }

  /**
   * True when any field differs from the reset values, which is exactly when getActiveFilterCount
   * is above zero.
   */
  public final boolean isFiltered() {
    boolean filtered;
    if (sortBy == SortOrder.SUGGESTED && !easyApplyOnly && selectedJobTypes.isEmpty() && !mySchoolJobsOnly && !myFollowedCompaniesOnly && publicationDate == PublicationDate.DATE_ALL) {
      filtered = false;
    } else {
      filtered = true;
    }

    return filtered;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public JobSearchFilters(SortOrder sortBy, boolean easyApplyOnly, ArrayList selectedJobTypes, boolean mySchoolJobsOnly, boolean myFollowedCompaniesOnly, PublicationDate publicationDate, int mask, DefaultConstructorMarker marker) {
    // Bits 1, 2, 4, 8, 16 and 32 map to the six arguments in order; mask 63 defaults them all.
    this((mask & 1) != 0 ? SortOrder.SUGGESTED : sortBy,
        (mask & 2) != 0 ? false : easyApplyOnly,
        (mask & 4) != 0 ? new ArrayList() : selectedJobTypes,
        (mask & 8) != 0 ? false : mySchoolJobsOnly,
        (mask & 16) != 0 ? false : myFollowedCompaniesOnly,
        (mask & 32) != 0 ? PublicationDate.DATE_ALL : publicationDate);
  }

  public JobSearchFilters() {
    this(null, false, null, false, false, null, 63, null);
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof JobSearchFilters)) {
      return false;
    }
    JobSearchFilters that = (JobSearchFilters) other;
    if (this.sortBy != that.sortBy) {
      return false;
    }
    if (this.easyApplyOnly != that.easyApplyOnly) {
      return false;
    }
    if (!Intrinsics.areEqual(this.selectedJobTypes, that.selectedJobTypes)) {
      return false;
    }
    if (this.mySchoolJobsOnly != that.mySchoolJobsOnly) {
      return false;
    }
    if (this.myFollowedCompaniesOnly != that.myFollowedCompaniesOnly) {
      return false;
    }
    return this.publicationDate == that.publicationDate;
  }

  /**
   * Dereferences sortBy, the list and publicationDate, so these must be non-null.
   */
  public int hashCode() {
    int result;
    result = sortBy.hashCode();
    result = (result * 31 + (easyApplyOnly ? 1 : 0)) * 31 + selectedJobTypes.hashCode();
    result = (result * 31 + (mySchoolJobsOnly ? 1 : 0)) * 31 + (myFollowedCompaniesOnly ? 1 : 0);
    return result * 31 + publicationDate.hashCode();
  }

  public String toString() {
    return "JobSearchFilters(sortBy=" + this.sortBy + ", easyApplyOnly=" + this.easyApplyOnly + ", selectedJobTypes=" + this.selectedJobTypes + ", mySchoolJobsOnly=" + this.mySchoolJobsOnly + ", myFollowedCompaniesOnly=" + this.myFollowedCompaniesOnly + ", publicationDate=" + this.publicationDate + ")";
  }

  /**
   * Job types go as a count followed by each one through writeParcelable, which CREATOR reverses
   * with readParcelable.
   */
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.sortBy.name());
    out.writeInt(easyApplyOnly ? 1 : 0);
    ArrayList<JobType> list = this.selectedJobTypes;
    out.writeInt(list.size());
    Iterator<JobType> iterator = list.iterator();

    while (iterator.hasNext()) {
      Parcelable jobType = iterator.next();
      out.writeParcelable(jobType, flags);
    }

    out.writeInt(mySchoolJobsOnly ? 1 : 0);
    out.writeInt(myFollowedCompaniesOnly ? 1 : 0);
    out.writeString(this.publicationDate.name());
  }

  static {
    CREATOR = new Parcelable.Creator<JobSearchFilters>() {
      public final JobSearchFilters createFromParcel(Parcel parcel) {
        // Enum.valueOf throws IllegalArgumentException if the string names no constant.
        SortOrder sortBy = SortOrder.valueOf(parcel.readString());
        boolean easyApplyOnly = parcel.readInt() != 0;
        int size = parcel.readInt();
        ArrayList<JobType> selectedJobTypes = new ArrayList<>(size);

        for (int i = 0; i != size; ++i) {
          // This class's loader is passed so readParcelable can resolve the JobType class.
          selectedJobTypes.add(parcel.readParcelable(JobSearchFilters.class.getClassLoader()));
        }

        boolean mySchoolJobsOnly = parcel.readInt() != 0;
        boolean myFollowedCompaniesOnly = parcel.readInt() != 0;
        PublicationDate publicationDate = PublicationDate.valueOf(parcel.readString());
        return new JobSearchFilters(sortBy, easyApplyOnly, selectedJobTypes, mySchoolJobsOnly, myFollowedCompaniesOnly, publicationDate);
      }

      public final JobSearchFilters[] newArray(int size) {
        return new JobSearchFilters[size];
      }
    };
  }
}
