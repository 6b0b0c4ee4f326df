/*
 * Pairs a Profile with a date string and an optional connection state, read by Gson and passed
 * between components as a Parcelable. Reading the state through getConnectionStatus turns null
 * into ConnectionState.connect, while equals, hashCode and the parcel use the stored value, so a
 * null state and an explicit connect are not equal. The parcel holds the profile inline with no
 * presence flag, then date, then a 0/1 flag and the enum constant's name.
 */
package com.calvaria.model.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileView implements Parcelable {
    @SerializedName("profile")
    private final Profile profile;
    @SerializedName("date")
    private final String date;

    //region NULLABLE
    @SerializedName("connection_status")
    private ConnectionState connectionStatus;
    //endregion

    public ProfileView(Profile profile, String date, ConnectionState connectionStatus) {
        this.profile = profile;
        this.date = date;
        // May be null when the JSON omits connection_status; this is the only field that can be
        // changed after construction.
        this.connectionStatus = connectionStatus;
    }

    public static final Parcelable.Creator<ProfileView> CREATOR = new Parcelable.Creator<ProfileView>() {
        @Override
        public ProfileView createFromParcel(Parcel in) {
            // Rebuilds the state from the name written by writeToParcel; a 0 flag leaves it null.
            return new ProfileView(
                    Profile.CREATOR.createFromParcel(in),
                    in.readString(),
                    in.readInt() == 0 ? null : ConnectionState.valueOf(in.readString())
            );
        }

        @Override
        public ProfileView[] newArray(int size) {
            return new ProfileView[size];
        }
    };

    public final ConnectionState getConnectionStatus() {
        ConnectionState connectionState = connectionStatus;
        // Callers never see null here: a missing state reads as connect.
        return (connectionState == null) ? ConnectionState.connect : connectionState;
    }

    public final String getDate() {
        return date;
    }

    public final Profile getProfile() {
        return profile;
    }

    public final void setConnectionStatus(ConnectionState value) {
        // Because equals and hashCode include this field, changing it also changes both results.
        connectionStatus = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof ProfileView))
            return false;
        ProfileView that = (ProfileView)other;
        if (!Intrinsics.areEqual(profile, that.profile))
            return false;
        else if (!Intrinsics.areEqual(date, that.date))
            return false;
        else if (connectionStatus != that.connectionStatus)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = profile.hashCode();
        result = result*31 + date.hashCode();
        result = result*31 + (connectionStatus == null ? 0 : connectionStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProfileView(profile=" + profile + ", date=" + date + ", _connectionStatusType=" + connectionStatus + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The profile is written without a flag, which createFromParcel matches by always reading
        // one; profile must therefore be non-null.
        profile.writeToParcel(out, flags);
        out.writeString(date);
        if (connectionStatus == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeString(connectionStatus.name());
        }
    }
}
