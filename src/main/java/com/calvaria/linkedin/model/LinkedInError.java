/*
 * Carries an error type and a message across a Parcel, so a sign-in failure can be passed between
 * components. The type is written by name and read back with valueOf, so writer and reader must
 * agree on the enum's constant names.
 */
package com.calvaria.linkedin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A failed LinkedIn sign-in, passed back from the sign-in screen in its result intent.
 */
public final class LinkedInError implements Parcelable {
    public static final Parcelable.Creator<LinkedInError> CREATOR = new Parcelable.Creator<LinkedInError>() {
        @Override
        public LinkedInError createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, type name first and then message; an
            // unknown or null name makes valueOf throw.
            return new LinkedInError(LinkedInErrorType.valueOf(in.readString()), in.readString());
        }

        @Override
        public LinkedInError[] newArray(int size) {
            return new LinkedInError[size];
        }
    };

    private final LinkedInErrorType type;
    private final String message;

    public LinkedInError(LinkedInErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public final LinkedInErrorType getType() {
        return type;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LinkedInError(type=" + type + ", message=" + message + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(message);
    }
}
