package com.calvaria.model.application;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The member's application to a job.
 */
public final class Application2 implements Parcelable {
    public static final Parcelable.Creator<Application2> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status;

    static {
        final class Application2Creator implements Parcelable.Creator<Application2> {
            @Override
            public final Application2 createFromParcel(Parcel parcel) {
                Application2 result = new Application2(parcel.readLong(),
                        parcel.readString(),
                        parcel.readString());
                return result;
            }

            @Override
            public final Application2[] newArray(int size) {
                return new Application2[size];
            }
        }
        CREATOR = new Application2Creator();
    }

    public Application2(long id, String date, String status) {
        this.id = id;
        this.date = date;
        this.status = status;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Application2(long id, String date, String status, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : date,
                (mask & 4) != 0 ? "" : status);
    }

    public Application2() {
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
        out.writeLong(this.id);
        out.writeString(this.date);
        out.writeString(this.status);
    }
}
