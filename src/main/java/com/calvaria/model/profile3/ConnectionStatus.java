/*
 * Holds a connection record between two numeric ids, target and owner, with a ConnectionState,
 * read from JSON by Gson and passed as a Parcel. The state goes into the Parcel as its enum name
 * and comes back through valueOf, so both sides must use the same constant names. Defaults are 0
 * for both ids and connect for the state.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConnectionStatus implements Parcelable {
    public static final Parcelable.Creator<ConnectionStatus> CREATOR = new Parcelable.Creator<ConnectionStatus>() {
        @Override
        public final ConnectionStatus createFromParcel(Parcel parcel) {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
            return new ConnectionStatus(parcel.readLong(), parcel.readLong(), ConnectionState.valueOf(parcel.readString()));
        }

        @Override
        public final ConnectionStatus[] newArray(int size) {
            return new ConnectionStatus[size];
        }
    };

    @SerializedName("owner")
    private long owner;
    @SerializedName("status")
    private ConnectionState status;
    @SerializedName("target")
    private long target;

    public ConnectionStatus() {
        // Mask 7 gives target 0, owner 0 and state connect.
        this(0L, 0L, null, 7, null);
    }

    public ConnectionStatus(long target, long owner, ConnectionState status) {
        this.target = target;
        this.owner = owner;
        this.status = status;
    }

    public final long getOwner() {
        return this.owner;
    }

    public final ConnectionState getStatus() {
        return this.status;
    }

    public final void setStatus(ConnectionState status) {
        this.status = status;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ConnectionStatus(long target, long owner, ConnectionState status, int mask, DefaultConstructorMarker marker) {
        // Bit 2 is tested with == 0 and the branches swapped, which has the same effect as the
        // other bits. Example: mask 4 keeps both ids and sets status to connect.
        this((mask & 1) != 0 ? 0 : target, (mask & 2) == 0 ? owner : 0, (mask & 4) != 0 ? ConnectionState.connect : status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectionStatus)) {
            return false;
        }
        ConnectionStatus other = (ConnectionStatus) o;
        if (this.target != other.target) {
            return false;
        }
        if (this.owner != other.owner) {
            return false;
        }
        // Enum constants are single instances, so reference comparison suffices.
        return this.status == other.status;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on status, so it relies on status being non-null.
        return (Long.hashCode(this.target) * 31 + Long.hashCode(this.owner)) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectionStatus(target=" + this.target + ", owner=" + this.owner + ", status=" + this.status + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.target);
        out.writeLong(this.owner);
        out.writeString(this.status.name());
    }
}
