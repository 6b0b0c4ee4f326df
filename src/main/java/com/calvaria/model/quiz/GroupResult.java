/*
 * Holds the score and success flag reached in one question group, together with that Group.
 * Parcelling writes the score, the flag as 1 or 0, then the Group's own fields inline. CREATOR
 * reads them back in that order through Group.CREATOR.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupResult implements Parcelable {
    public static final Parcelable.Creator<GroupResult> CREATOR = new Parcelable.Creator<GroupResult>() {
        @Override // android.os.Parcelable.Creator
        public GroupResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the score and flag are read
            // before the nested Group, matching writeToParcel.
            return new GroupResult(parcel.readInt(), parcel.readInt() != 0, Group.CREATOR.createFromParcel(parcel));
        }
        @Override // android.os.Parcelable.Creator
        public GroupResult[] newArray(int size) {
            return new GroupResult[size];
        }
    };

    @SerializedName("group")
    private final Group group;

    @SerializedName("score")
    private final int score;

    @SerializedName("success")
    private final boolean success;

    public GroupResult(int score, boolean success, Group group) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.score = score;
        this.success = success;
        this.group = group;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects the default for that parameter.
    public GroupResult(int score, boolean success, Group group, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 score, 2 success, 4 group; bit 4 puts in an empty Group, so group is not null
        // after this constructor.
        this((mask & 1) != 0 ? 0 : score, (mask & 2) != 0 ? false : success,
                (mask & 4) != 0 ? new Group(0L, null, null, 0, 15, null) : group);
    }

    public GroupResult() {
        // Mask 7 applies all defaults: score 0, success false and an empty Group.
        this(0, false, null, 7, null);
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

        if (!(obj instanceof GroupResult)) {
            return false;
        }

        GroupResult groupResult = (GroupResult) obj;

        if (this.score != groupResult.score) {
            return false;
        }

        if (this.success != groupResult.success) {
            return false;
        }

        return Intrinsics.areEqual(this.group, groupResult.group);
    }

    public final Group getGroup() {
        return this.group;
    }

    public final int getScore() {
        return this.score;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public int hashCode() {
        // For score 3 and success true: 3*31=93, plus 1 is 94, times 31 is 2914, then the Group's
        // hash is added.
        int hash = this.score * 31;
        boolean success = this.success;
        return ((hash + (success ? 1 : 0)) * 31) + this.group.hashCode();
    }

    @Override
    public String toString() {
        return "GroupResult(score=" + this.score + ", success=" + this.success + ", group=" + this.group + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.score);
        out.writeInt(this.success ? 1 : 0);
        // Group has no null marker in the parcel; the constructor's null check keeps group present
        // for this call.
        this.group.writeToParcel(out, flags);
    }
}
