/*
 * Groups a JobSearch, its JobSearchFilters and a JobSearchOrganizationFilter, and derives display
 * text from all three. getDisplayTitle joins the whole-part summaries with " / ", while
 * getDetailParts lists each piece separately for getPrimaryLabel and getSubtitle, and each of
 * those two calls rebuilds the list. Parcel order is search, filters, then organization filter,
 * and JobSearchBundleCreator reads them back in that order.
 */
package com.calvaria.model.jobsearch;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class JobSearchBundle implements Parcelable {
  public static final Parcelable.Creator<JobSearchBundle> CREATOR;
  private JobSearch jobSearch;
  private JobSearchFilters jobSearchFilters;
  private JobSearchOrganizationFilter jobSearchOrganizationFilter;

  public JobSearchBundle(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter) {
    this.jobSearch = jobSearch;
    this.jobSearchFilters = jobSearchFilters;
    this.jobSearchOrganizationFilter = jobSearchOrganizationFilter;
  }

  public final JobSearch getJobSearch() {
    return this.jobSearch;
  }

  public final JobSearchFilters getJobSearchFilters() {
    return this.jobSearchFilters;
  }

  public final JobSearchOrganizationFilter getJobSearchOrganizationFilter() {
    return this.jobSearchOrganizationFilter;
  }

  /**
   * Example: summary "nurse / Lyon", job types "Full-time, +1" and organization "Org" give "nurse
   * / Lyon / Full-time, +1 / Org". The -1 limit means the list is never cut, so the "..." marker
   * is never used.
   */
  public final String getDisplayTitle() {
    ArrayList<String> titleParts = new ArrayList<>();
    if (!StringsKt.isBlank(this.jobSearch.getSummary())) {
      titleParts.add(this.jobSearch.getSummary());
    }

    if (!StringsKt.isBlank(this.jobSearchFilters.getSelectedJobTypesSummary())) {
      titleParts.add(this.jobSearchFilters.getSelectedJobTypesSummary());
    }

    if (this.jobSearchOrganizationFilter.hasOrganization()) {
      titleParts.add(this.jobSearchOrganizationFilter.getOrganizationName());
    }

    return CollectionsKt.joinToString(titleParts, " / ", "", "", -1, "...", null);
  }

  /**
   * Drops the first detail part and joins the rest with " | "; with fewer than two parts the
   * result is "". Example: parts [nurse, Lyon, Cardiology] give "Lyon | Cardiology".
   */
  public final String getSubtitle() {
    String subtitle;
    if (this.getDetailParts().size() < 2) {
      subtitle = "";
    } else {
      subtitle = CollectionsKt.joinToString(CollectionsKt.drop(this.getDetailParts(), 1), " | ", "", "", -1, "...", null);
    }

    return subtitle;
  }

  /**
   * First detail part, or "" when the list is empty.
   */
  public final String getPrimaryLabel() {
    String label = CollectionsKt.firstOrNull(this.getDetailParts());
    return label != null ? label : "";
  }

  /**
   * Order is keyword, location name, departments summary, job types summary, organization name,
   * each added only when present. Unlike getDisplayTitle, job types are tested by list emptiness
   * rather than by a blank summary.
   */
  public final List<String> getDetailParts() {
    List<String> parts = new ArrayList<>();
    if (!StringsKt.isBlank(this.jobSearch.getKeyword())) {
      parts.add(this.jobSearch.getKeyword());
    }

    if (!StringsKt.isBlank(this.jobSearch.getLocation().getName())) {
      parts.add(this.jobSearch.getLocation().getName());
    }

    if (!this.jobSearch.getDepartments().isEmpty()) {
      parts.add(this.jobSearch.getDepartmentsSummary());
    }

    if (!this.jobSearchFilters.getSelectedJobTypes().isEmpty()) {
      parts.add(this.jobSearchFilters.getSelectedJobTypesSummary());
    }

    if (this.jobSearchOrganizationFilter.hasOrganization()) {
      parts.add(this.jobSearchOrganizationFilter.getOrganizationName());
    }

    return parts;
  }

  public final void setJobSearchOrganizationFilter(JobSearchOrganizationFilter jobSearchOrganizationFilter) {
    this.jobSearchOrganizationFilter = jobSearchOrganizationFilter;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public JobSearchBundle(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter, int mask, DefaultConstructorMarker marker) {
    // Mask 7 replaces all three arguments, each default built through its own all-defaults mask
    // constructor.
    this((mask & 1) != 0 ? new JobSearch(null, null, null, 7, null) : jobSearch,
        (mask & 2) != 0 ? new JobSearchFilters(null, false, null, false, false, null, 63, null) : jobSearchFilters,
        (mask & 4) != 0 ? new JobSearchOrganizationFilter(false, 0L, null, 7, null) : jobSearchOrganizationFilter);
  }

  public JobSearchBundle() {
    this(null, null, null, 7, null);
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    this.jobSearch.writeToParcel(out, flags);
    this.jobSearchFilters.writeToParcel(out, flags);
    this.jobSearchOrganizationFilter.writeToParcel(out, flags);
  }

  static {
    CREATOR = new JobSearchBundleCreator();
  }
}
