/*
 * Carries the member's attendance status for one event and moves it between Android components as
 * a Parcel, writing the enum by its constant name and reading it back with valueOf.
 */
package com.calvaria.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The member's attendance to an event.
 */
public final class CandidateAttendance implements Parcelable {
    public static final Parcelable.Creator<CandidateAttendance> CREATOR;
    @SerializedName("status")
    private AttendanceStatus status;

    static {
        final class CandidateAttendanceCreator implements Parcelable.Creator<CandidateAttendance> {
            @Override
            public final CandidateAttendance createFromParcel(Parcel parcel) {
                String status = parcel.readString();
                // A null string stands for a null status; any name that is not one of
                // AttendanceStatus's constants makes valueOf throw IllegalArgumentException.
                return new CandidateAttendance(status == null ? null : AttendanceStatus.valueOf(status));
            }

            @Override
            public final CandidateAttendance[] newArray(int size) {
                return new CandidateAttendance[size];
            }
        }
        CREATOR = new CandidateAttendanceCreator();
    }

    public CandidateAttendance(AttendanceStatus status) {
        this.status = status;
    }

    public final AttendanceStatus getStatus() {
        return this.status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the constant's name, for example maybe_going_loading, so the reader's valueOf
        // gets the same constant back.
        out.writeString(this.status == null ? null : this.status.name());
    }
}
