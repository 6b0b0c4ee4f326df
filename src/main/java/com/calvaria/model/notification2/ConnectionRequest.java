/*
 * Holds two profiles, an owner and a target, which Gson maps from the owner and target keys, and
 * is sent between Android components as a Parcelable. writeToParcel puts owner and then target
 * into the parcel with no separators or null flags. ConnectionRequestCreator reads two Profiles
 * back in that order, so the two methods must change together. The no-argument constructor gives
 * both sides empty default Profile instances.
 */
package com.calvaria.model.notification2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionRequest implements Parcelable {
    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ConnectionRequestCreator();
    @SerializedName("owner")
    private Profile owner;
    @SerializedName("target")
    private Profile target;

    public ConnectionRequest() {
        // Mask 3 covers bits 1 and 2, so owner and target are both replaced by empty default
        // profiles.
        this(null, null, 3, null);
    }

    public ConnectionRequest(Profile owner, Profile target) {
        this.owner = owner;
        this.target = target;
    }

    public final Profile getOwner() {
        return this.owner;
    }

    public final Profile getTarget() {
        return this.target;
    }

    public int describeContents() {
        return 0;
    }

    // Each set bit in mask replaces the matching argument with an empty default instance.
    public ConnectionRequest(Profile owner, Profile target, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null) : owner, (mask & 2) != 0 ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null) : target);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionRequest)) {
            return false;
        }
        ConnectionRequest connectionRequest = (ConnectionRequest) obj;
        if (!Intrinsics.areEqual(this.owner, connectionRequest.owner)) {
            return false;
        }
        return Intrinsics.areEqual(this.target, connectionRequest.target);
    }

    public int hashCode() {
        // The owner's hash is multiplied by 31 before the target's is added, so swapping the two
        // profiles usually changes the hash.
        return (this.owner.hashCode() * 31) + this.target.hashCode();
    }

    public String toString() {
        return "ConnectionRequest(owner=" + this.owner + ", target=" + this.target + ')';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        this.owner.writeToParcel(parcel, flags);
        this.target.writeToParcel(parcel, flags);
    }

    public static final class ConnectionRequestCreator implements Parcelable.Creator<ConnectionRequest> {
        @Override
        public ConnectionRequest createFromParcel(Parcel parcel) {
            // The first Profile read is the owner and the second is the target, matching the write
            // order and Java's left-to-right argument evaluation.
            return new ConnectionRequest(Profile.CREATOR.createFromParcel(parcel), Profile.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ConnectionRequest[] newArray(int size) {
            return new ConnectionRequest[size];
        }
    }
}
