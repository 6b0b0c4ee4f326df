/*
 * Carries the authorization code and its state across a Parcel as two strings.
 */
package com.calvaria.linkedin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The authorization code LinkedIn returned, with the state it was asked with.
 */
public final class LinkedInSuccess implements Parcelable {
    public static final Parcelable.Creator<LinkedInSuccess> CREATOR = new Parcelable.Creator<LinkedInSuccess>() {
        @Override
        public LinkedInSuccess createFromParcel(Parcel in) {
            // The read order matches the write order in writeToParcel; swapping either side would
            // exchange code and state.
            return new LinkedInSuccess(in.readString(), in.readString());
        }

        @Override
        public LinkedInSuccess[] newArray(int size) {
            return new LinkedInSuccess[size];
        }
    };

    private final String code;
    /**
     * LinkedInWebViewClient sets this to an empty string when the redirect carries no state, so
     * values from there are never null.
     */
    private final String state;

    public LinkedInSuccess(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public final String getCode() {
        return code;
    }

    public final String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "LinkedInSuccess(code=" + code + ", state=" + state + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(state);
    }
}
