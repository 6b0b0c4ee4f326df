/*
 * Rebuilds a JobPreview from a Parcel by reading values in exactly the order
 * JobPreview.writeToParcel wrote them. Each nested object comes from its type's CREATOR reading
 * inline, and each list is a count followed by that many elements.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.application.MemberApplication;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.location.Place;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class JobPreviewCreator implements Parcelable.Creator<JobPreview> {
    @Override
    public final JobPreview createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The values up to the lists are read into locals first because both loops must run
        // between title and postedDate.
        String avatar = parcel.readString();
        String cover = parcel.readString();
        Company company = Company.CREATOR.createFromParcel(parcel);
        Place location = Place.CREATOR.createFromParcel(parcel);
        long id = parcel.readLong();
        String title = parcel.readString();
        // A negative count makes the ArrayList constructor throw before any element is read.
        int typeCount = parcel.readInt();
        ArrayList types = new ArrayList(typeCount);
        int typeIndex = 0;
        while (typeIndex != typeCount) {
            typeIndex++;
            types.add(JobType.CREATOR.createFromParcel(parcel));
        }
        int departmentCount = parcel.readInt();
        ArrayList departments = new ArrayList(departmentCount);
        int departmentIndex = 0;
        while (departmentIndex != departmentCount) {
            departmentIndex++;
            departments.add(Department.CREATOR.createFromParcel(parcel));
        }
        // Java evaluates arguments left to right, so these inline reads consume the parcel in
        // parameter order, which matches the write order.
        return new JobPreview(avatar, cover, company, location, id, title, types, departments, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), MemberApplication.CREATOR.createFromParcel(parcel), ApplicationMethod.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt(), JobPreview.Status.CREATOR.createFromParcel(parcel), Company.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override
    public final JobPreview[] newArray(int size) {
        return new JobPreview[size];
    }
}
