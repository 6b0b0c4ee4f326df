/*
 * Models an attendee as a numeric id plus a nested RSVP status, read from JSON through the Gson
 * SerializedName keys and passed between Android components as a Parcelable. Writing goes through
 * writeToParcel, which puts the id first and then lets Status append its code name. Reading goes
 * through AttendeeCreator, which reads the long and hands the same parcel on to Status.CREATOR, so
 * both sides depend on that exact order. The no-arg constructors fill in id 0 and code other
 * through the mask constructors, and every constructor and setter rejects a null status or code.
 */
package com.calvaria.model.attendee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Attendee implements Parcelable {
    /**
     * Android rebuilds Attendee objects through this field; it is assigned in the static block
     * below.
     */
    public static final Creator<Attendee> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("status")
    private Status status;

    public static final class AttendeeCreator implements Creator<Attendee> {
        public final Attendee createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The id must be read first because writeToParcel writes it before the status; the
            // status code then comes from the string that follows it.
            return new Attendee(parcel.readLong(), Status.CREATOR.createFromParcel(parcel));
        }

        public final Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    }

    public static final class Status implements Parcelable {
        public static final Creator<Status> CREATOR;
        @SerializedName("code")
        private RsvpCode code;

        public static final class StatusCreator implements Creator<Status> {
            public final Status createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf maps the stored constant name back to the enum, so a name that is not in
                // RsvpCode makes it throw IllegalArgumentException.
                return new Status(RsvpCode.valueOf(parcel.readString()));
            }

            public final Status[] newArray(int size) {
                return new Status[size];
            }
        }

        static {
            CREATOR = new StatusCreator();
        }

        public Status() {
            // Mask 1 makes the mask constructor ignore the null argument, so the default status
            // gets code other.
            this(null, 1, null);
        }

        public Status(RsvpCode rsvpCode) {
            Intrinsics.checkNotNullParameter(rsvpCode, "code");
            this.code = rsvpCode;
        }

        public final RsvpCode getCode() {
            return this.code;
        }

        public final void setCode(RsvpCode rsvpCode) {
            Intrinsics.checkNotNullParameter(rsvpCode, "<set-?>");
            this.code = rsvpCode;
        }

        // Bit 1 of mask selects the default code.
        public Status(RsvpCode rsvpCode, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? RsvpCode.other : rsvpCode);
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Status)) {
                return false;
            }
            // Enum constants are singletons, so comparing references is enough to compare codes.
            return this.code == ((Status) obj).code;
        }

        public int hashCode() {
            return this.code.hashCode();
        }

        public String toString() {
            return "Status(code=" + this.code + ")";
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Stores the constant name rather than the ordinal, so the value read back depends on
            // the names in RsvpCode, not on their order.
            parcel.writeString(this.code.name());
        }
    }

    static {
        CREATOR = new AttendeeCreator();
    }

    public Attendee() {
        // Mask 3 sets both bits, giving id 0 and a fresh Status whose code is other.
        this(0, null, 3, null);
    }

    public Attendee(long id, Status status) {
        Intrinsics.checkNotNullParameter(status, "_status");
        this.id = id;
        this.status = status;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Reads through the held Status, so a later setCode on that same Status object shows up here.
     */
    public final RsvpCode getStatusCode() {
        return this.status.getCode();
    }

    public final Status getStatus() {
        return this.status;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Attendee(long id, Status status, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? new Status(null, 1, null) : status);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attendee)) {
            return false;
        }
        Attendee attendee = (Attendee) obj;
        if (this.id != attendee.id) {
            return false;
        }
        return Intrinsics.areEqual(this.status, attendee.status);
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together; for example, id 5 gives 5, so the
        // result is 5 * 31 plus the status hash.
        return (Long.valueOf(this.id).hashCode() * 31) + this.status.hashCode();
    }

    public String toString() {
        return "Attendee(id=" + this.id + ", _status=" + this.status + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        // Status appends its code after the id, matching the read order in AttendeeCreator.
        this.status.writeToParcel(parcel, flags);
    }
}
