/*
 * Holds an optional organization filter as a flag, an id and a name. JobSearchBundle checks only
 * the flag before showing the name, so the name matters only when the flag is true. Defaults are
 * false, 0 and "", and the Parcel carries an int flag, a long id and a string in that order.
 */
package com.calvaria.model.jobsearch;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobSearchOrganizationFilter implements Parcelable {
  public static final Parcelable.Creator<JobSearchOrganizationFilter> CREATOR;
  private boolean hasOrganization;
  private long organizationId;
  private String organizationName;

  public JobSearchOrganizationFilter(boolean hasOrganization, long organizationId, String organizationName) {
    this.hasOrganization = hasOrganization;
    this.organizationId = organizationId;
    this.organizationName = organizationName;
  }

  public final boolean hasOrganization() {
    return this.hasOrganization;
  }

  public final long getOrganizationId() {
    return this.organizationId;
  }

  public final String getOrganizationName() {
    return this.organizationName;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public JobSearchOrganizationFilter(boolean hasOrganization, long organizationId, String organizationName, int mask, DefaultConstructorMarker marker) {
    // Mask 7 defaults all three; a defaulted name is "" rather than null.
    this((mask & 1) != 0 ? false : hasOrganization,
        (mask & 2) != 0 ? 0L : organizationId,
        (mask & 4) != 0 ? "" : organizationName);
  }

  public JobSearchOrganizationFilter() {
    this(false, 0L, null, 7, null);
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof JobSearchOrganizationFilter)) {
      return false;
    }
    JobSearchOrganizationFilter that = (JobSearchOrganizationFilter) other;
    if (this.hasOrganization != that.hasOrganization) {
      return false;
    }
    if (this.organizationId != that.organizationId) {
      return false;
    }
    return Intrinsics.areEqual(this.organizationName, that.organizationName);
  }

  /**
   * Long.hashCode folds the high and low 32 bits of the id together; the name is dereferenced, so
   * it must be non-null here.
   */
  public int hashCode() {
    int hasOrganization = this.hasOrganization ? 1 : 0;
    return ((hasOrganization * 31 + Long.hashCode(this.organizationId)) * 31) + this.organizationName.hashCode();
  }

  public String toString() {
    return "JobSearchOrganizationFilter(hasOrganization=" + this.hasOrganization + ", organizationId=" + this.organizationId + ", organizationName=" + this.organizationName + ")";
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(hasOrganization ? 1 : 0);
    out.writeLong(this.organizationId);
    out.writeString(this.organizationName);
  }

  static {
    CREATOR = new Parcelable.Creator<JobSearchOrganizationFilter>() {
      public final JobSearchOrganizationFilter createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the int, long and string are read in the same
        // order writeToParcel wrote them.
        return new JobSearchOrganizationFilter(parcel.readInt() != 0, parcel.readLong(), parcel.readString());
      }

      public final JobSearchOrganizationFilter[] newArray(int size) {
        return new JobSearchOrganizationFilter[size];
      }
    };
  }
}
