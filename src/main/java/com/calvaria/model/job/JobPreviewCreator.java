package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.application.MemberApplication;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.location.Place;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Rebuilds a JobPreview from a parcel in exactly the order JobPreview.writeToParcel writes it.
 */
public final class JobPreviewCreator implements Parcelable.Creator<JobPreview> {
    @Override
    public final JobPreview createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        Company company = Company.CREATOR.createFromParcel(parcel);
        Place location = Place.CREATOR.createFromParcel(parcel);
        long readLong = parcel.readLong();
        String readString3 = parcel.readString();
        int readInt = parcel.readInt();
        // A negative count makes the ArrayList constructor throw. Any other count reads exactly
        // that many elements.
        ArrayList arrayList = new ArrayList(readInt);
        int typeIndex = 0;
        while (typeIndex != readInt) {
            typeIndex++;
            arrayList.add(JobType.CREATOR.createFromParcel(parcel));
        }
        int readInt2 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt2);
        int departmentIndex = 0;
        while (departmentIndex != readInt2) {
            departmentIndex++;
            arrayList2.add(Department.CREATOR.createFromParcel(parcel));
        }
        // Java evaluates arguments left to right, so the reads placed inline here still happen in
        // write order after the two lists.
        return new JobPreview(readString, readString2, company, location, readLong, readString3, arrayList, arrayList2, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), MemberApplication.CREATOR.createFromParcel(parcel), ApplicationMethod.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt(), JobPreview.Status.CREATOR.createFromParcel(parcel), Company.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override
    public final JobPreview[] newArray(int size) {
        return new JobPreview[size];
    }
}
