/*
 * Carries two tracking identifiers, the searched and the listed one, both of which may be null.
 * The SerializedName annotations tell Gson which JSON keys fill each field. Both default to null,
 * and the Parcel holds the two strings, searched first.
 */
package com.calvaria.model.jobsearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobSearchTrackingData implements Parcelable {
  public static final Parcelable.Creator<JobSearchTrackingData> CREATOR;
  @SerializedName("job_searched_uuid")
  private String jobSearchedUuid;
  @SerializedName("job_listed_uuid")
  private String jobListedUuid;

  public JobSearchTrackingData(String jobSearchedUuid, String jobListedUuid) {
    this.jobSearchedUuid = jobSearchedUuid;
    this.jobListedUuid = jobListedUuid;
  }

  public final String getJobListedUuid() {
    return this.jobListedUuid;
  }

  public final String getJobSearchedUuid() {
    return this.jobSearchedUuid;
  }

  public final void setJobListedUuid(String jobListedUuid) {
    this.jobListedUuid = jobListedUuid;
  }

  public final void setJobSearchedUuid(String jobSearchedUuid) {
    this.jobSearchedUuid = jobSearchedUuid;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public JobSearchTrackingData(String jobSearchedUuid, String jobListedUuid, int mask, DefaultConstructorMarker marker) {
    // Mask bit 1 nulls the searched id and bit 2 the listed id; mask 3 nulls both.
    this((mask & 1) != 0 ? null : jobSearchedUuid, (mask & 2) != 0 ? null : jobListedUuid);
  }

  public JobSearchTrackingData() {
    this(null, null, 3, null);
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof JobSearchTrackingData)) {
      return false;
    }
    JobSearchTrackingData that = (JobSearchTrackingData) other;
    if (!Intrinsics.areEqual(this.jobSearchedUuid, that.jobSearchedUuid)) {
      return false;
    }
    return Intrinsics.areEqual(this.jobListedUuid, that.jobListedUuid);
  }

  /**
   * Unlike the other job search models, this hash handles null fields by counting them as 0.
   */
  public int hashCode() {
    String searched = this.jobSearchedUuid;
    int result = (searched == null ? 0 : searched.hashCode()) * 31;
    String listed = this.jobListedUuid;
    return result + (listed != null ? listed.hashCode() : 0);
  }

  public String toString() {
    return "JobSearchTrackingData(jobSearchedUuid=" + this.jobSearchedUuid + ", jobListedUuid=" + this.jobListedUuid + ")";
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.jobSearchedUuid);
    out.writeString(this.jobListedUuid);
  }

  static {
    CREATOR = new Parcelable.Creator<JobSearchTrackingData>() {
      public final JobSearchTrackingData createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so the first string read becomes jobSearchedUuid,
        // matching the write order.
        return new JobSearchTrackingData(parcel.readString(), parcel.readString());
      }

      public final JobSearchTrackingData[] newArray(int size) {
        return new JobSearchTrackingData[size];
      }
    };
  }
}
