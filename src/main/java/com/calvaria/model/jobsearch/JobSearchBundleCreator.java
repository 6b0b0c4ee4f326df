/*
 * Rebuilds a JobSearchBundle from a Parcel by reading a JobSearch, then JobSearchFilters, then a
 * JobSearchOrganizationFilter, the same order JobSearchBundle.writeToParcel writes them.
 */
package com.calvaria.model.jobsearch;

import android.os.Parcel;
import android.os.Parcelable;

public final class JobSearchBundleCreator implements Parcelable.Creator<JobSearchBundle> {

    @Override
    public final JobSearchBundle createFromParcel(Parcel parcel) {
        return new JobSearchBundle(
                JobSearch.CREATOR.createFromParcel(parcel),
                JobSearchFilters.CREATOR.createFromParcel(parcel),
                JobSearchOrganizationFilter.CREATOR.createFromParcel(parcel)
        );
    }

    @Override
    public final JobSearchBundle[] newArray(int size) {
        return new JobSearchBundle[size];
    }
}
