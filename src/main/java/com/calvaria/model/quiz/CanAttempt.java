/*
 * Tells whether a new test attempt may start, how long remains before the next one, and optionally
 * an existing Attempt. The attempt is the only nullable field: the parcel puts an int flag before
 * it, 1 when present and 0 when absent, and getAttempt replaces a null with an empty Attempt so
 * callers always get an object.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CanAttempt implements Parcelable {
    public static final Parcelable.Creator<CanAttempt> CREATOR = new Parcelable.Creator<CanAttempt>() {
        @Override // android.os.Parcelable.Creator
        public CanAttempt createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Reads the flag before the attempt; reading in any order other than the one
            // writeToParcel uses would misalign every later value.
            return new CanAttempt(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() == 0 ? null : Attempt.CREATOR.createFromParcel(parcel));
        }
        @Override // android.os.Parcelable.Creator
        public CanAttempt[] newArray(int size) {
            return new CanAttempt[size];
        }
    };

    @SerializedName("attempt")
    private final Attempt attempt;

    @SerializedName("can_attempt")
    private final boolean canAttempt;

    @SerializedName("time_before_next_attempt")
    private final int timeBeforeNextAttempt;

    public CanAttempt(boolean canAttempt, int timeBeforeNextAttempt, Attempt attempt) {
        this.canAttempt = canAttempt;
        this.timeBeforeNextAttempt = timeBeforeNextAttempt;
        this.attempt = attempt;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects the default for that parameter.
    public CanAttempt(boolean canAttempt, int timeBeforeNextAttempt, Attempt attempt, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 canAttempt, 2 timeBeforeNextAttempt, 4 attempt. With bit 4 set the field gets an
        // empty Attempt, not null.
        this((mask & 1) != 0 ? false : canAttempt, (mask & 2) == 0 ? timeBeforeNextAttempt : 0,
                (mask & 4) != 0 ? new Attempt(0L, false, 0, false, null, null, null, 127, null) : attempt);
    }

    public CanAttempt() {
        // Mask 7 sets all three bits, so a default instance holds false, 0 and a non-null empty
        // Attempt.
        this(false, 0, null, 7, null);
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

        if (!(obj instanceof CanAttempt)) {
            return false;
        }

        CanAttempt canAttempt = (CanAttempt) obj;

        if (this.canAttempt != canAttempt.canAttempt) {
            return false;
        }

        if (this.timeBeforeNextAttempt != canAttempt.timeBeforeNextAttempt) {
            return false;
        }

        return Intrinsics.areEqual(this.attempt, canAttempt.attempt);
    }

    // Falls back to an empty attempt when none is set.
    public final Attempt getAttempt() {
        Attempt attempt = this.attempt;
        // Each call with a null field builds a new Attempt, so repeated calls return distinct
        // objects, and the stored field stays null.
        return attempt == null ? new Attempt(0L, false, 0, false, null, null, null, 127, null) : attempt;
    }

    public final boolean getCanAttempt() {
        return this.canAttempt;
    }

    public final int getTimeBeforeNextAttempt() {
        return this.timeBeforeNextAttempt;
    }

    @Override
    public int hashCode() {
        boolean canAttempt = this.canAttempt;
        int hash = (((canAttempt ? 1 : 0) * 31) + this.timeBeforeNextAttempt) * 31;

        Attempt attempt = this.attempt;
        // A null attempt contributes 0, in line with equals, which treats two nulls as equal
        // through Intrinsics.areEqual.
        return hash + (attempt == null ? 0 : attempt.hashCode());
    }

    @Override
    public String toString() {
        return "CanAttempt(canAttempt=" + this.canAttempt + ", timeBeforeNextAttempt=" + this.timeBeforeNextAttempt + ", _attempt=" + this.attempt + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.canAttempt ? 1 : 0);
        out.writeInt(this.timeBeforeNextAttempt);
        Attempt attempt = this.attempt;

        // Only the flag 0 is written when there is no attempt, so CREATOR reads nothing more for
        // it.
        if (attempt == null) {
            out.writeInt(0);
            return;
        }

        out.writeInt(1);
        attempt.writeToParcel(out, flags);
    }
}
