/*
 * Holds one answer option of a quiz question, with a changeable selection flag, and carries it
 * through Android parcels and Gson JSON. writeToParcel and CREATOR share one field order: id as a
 * long, title as a string, then the selection flag as an int of 1 or 0.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Answer implements Parcelable {

    @SerializedName("id")
    private final long id;
    /**
     * Has no SerializedName, so Gson keys it by its field name under its naming policy; it still
     * travels through the parcel.
     */
    private boolean isSelected;

    @SerializedName("title")
    private final String title;
    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override // android.os.Parcelable.Creator
        public Answer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order; a null
            // title read back fails the constructor's null check.
            return new Answer(parcel.readLong(), parcel.readString(), parcel.readInt() != 0);
        }
        @Override // android.os.Parcelable.Creator
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public Answer(long id, String title, boolean isSelected) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Answer)) {
            return false;
        }

        Answer answer = (Answer) obj;

        if (this.id != answer.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, answer.title)) {
            return false;
        }

        // isSelected counts here and in hashCode, so setSelected changes equality and hash; take
        // an Answer out of a hash-based collection before changing the flag.
        return this.isSelected == answer.isSelected;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Combines fields in equals order with multiplier 31; for id 5, title "A" (hash 65) and
        // selected: 5*31+65=220, 220*31+1=6821.
        return (((Long.hashCode(this.id) * 31) + this.title.hashCode()) * 31) + (this.isSelected ? 1 : 0);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "Answer(id=" + this.id + ", title=" + this.title + ", isSelected=" + this.isSelected + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeInt(this.isSelected ? 1 : 0);
    }
}
