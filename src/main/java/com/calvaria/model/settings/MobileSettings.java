/*
 * Carries one mobile setting, whether email validation is on, read from JSON key
 * "email_validation" and passed between components as a Parcelable. The flag travels through the
 * parcel as an int, 1 for true and 0 for false, and CREATOR converts it back to a boolean. The
 * value is final and is set only through constructors.
 */
package com.calvaria.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MobileSettings implements Parcelable {
    public static final Creator<MobileSettings> CREATOR = new Creator<MobileSettings>() {
        @Override
        public MobileSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads as true, so only 0 restores false.
            return new MobileSettings(parcel.readInt() != 0);
        }

        @Override
        public MobileSettings[] newArray(int size) {
            return new MobileSettings[size];
        }
    };
    @SerializedName("email_validation")
    private final boolean emailValidation;

    public MobileSettings() {
        // Mask 1 sets the only bit, so the flag defaults to false.
        this(false, 1, null);
    }

    // Each bit set in defaultMask replaces the matching argument with its default value
    public MobileSettings(boolean emailValidation, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? false : emailValidation);
    }

    public MobileSettings(boolean emailValidation) {
        this.emailValidation = emailValidation;
    }

    public final boolean getEmailValidation() {
        return this.emailValidation;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileSettings)) {
            return false;
        }
        return this.emailValidation == ((MobileSettings) other).emailValidation;
    }

    public int hashCode() {
        // Gives 1 for true and 0 for false, matching the integer written to the parcel.
        boolean value = this.emailValidation;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public String toString() {
        return "MobileSettings(emailValidation=" + this.emailValidation + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Must stay in step with the readInt check in CREATOR.
        out.writeInt(this.emailValidation ? 1 : 0);
    }
}
