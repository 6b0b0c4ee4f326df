/*
 * Holds one job application of the member (its id, date and status), mapped from JSON by the
 * SerializedName keys and passed between components as a Parcelable. There are no setters, and
 * date and status stay as the strings the JSON gives.
 */
package com.calvaria.model.application;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The member's application to a job.
 */
public final class MemberApplication implements Parcelable {
    public static final Parcelable.Creator<MemberApplication> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status;

    static {
        final class MemberApplicationCreator implements Parcelable.Creator<MemberApplication> {
            @Override
            public final MemberApplication createFromParcel(Parcel parcel) {
                // Reads a long, then two strings, in the order writeToParcel writes them.
                return new MemberApplication(parcel.readLong(),
                        parcel.readString(),
                        parcel.readString());
            }

            @Override
            public final MemberApplication[] newArray(int size) {
                return new MemberApplication[size];
            }
        }
        CREATOR = new MemberApplicationCreator();
    }

    public MemberApplication(long id, String date, String status) {
        this.id = id;
        this.date = date;
        this.status = status;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public MemberApplication(long id, String date, String status, int mask, DefaultConstructorMarker marker) {
        // id defaults to 0L and the strings to "". Mask 0x4 alone, for example, blanks only
        // status.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : date,
                (mask & 4) != 0 ? "" : status);
    }

    public MemberApplication() {
        // Mask 0x7 covers all three bits, so the nulls passed here are never kept.
        this(0L, null, null, 0x7, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeLong pairs with readLong in CREATOR; writing an int instead would shift every later
        // read.
        out.writeLong(this.id);
        out.writeString(this.date);
        out.writeString(this.status);
    }
}
