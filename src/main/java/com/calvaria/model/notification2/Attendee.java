/*
 * Holds an event together with two profiles, sender and profile, which Gson fills from the event,
 * sender and profile keys. It is carried across Android components as a Parcelable. The parcel
 * order follows the constructor (event, then sender, then profile), not the order the fields are
 * declared in. Nothing marks where each nested object starts, so writeToParcel and AttendeeCreator
 * must keep that sequence in step. The no-argument constructor supplies empty default instances
 * for all three.
 */
package com.calvaria.model.notification2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Attendee implements Parcelable {
    public static final Parcelable.Creator<Attendee> CREATOR = new AttendeeCreator();

    @SerializedName("event")
    private Event event;

    @SerializedName("profile")
    private Profile profile;

    @SerializedName("sender")
    private Profile sender;

    public static final class AttendeeCreator implements Parcelable.Creator<Attendee> {
        @Override
        public Attendee createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first Profile read becomes sender and
            // the second becomes profile, matching writeToParcel.
            return new Attendee(Event.CREATOR.createFromParcel(parcel), Profile.CREATOR.createFromParcel(parcel), Profile.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    }

    public Attendee() {
        // Mask 7 sets the bits 1, 2 and 4, so event, sender and profile all get empty default
        // instances.
        this(null, null, null, 7, null);
    }

    public final Event getEvent() {
        return this.event;
    }

    public final Profile getSender() {
        return this.sender;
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
        if (!Intrinsics.areEqual(this.event, attendee.event) || !Intrinsics.areEqual(this.sender, attendee.sender) || !Intrinsics.areEqual(this.profile, attendee.profile)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash folds in event, then sender, then profile with factor 31, the same order that
        // equals checks them in.
        return (((this.event.hashCode() * 31) + this.sender.hashCode()) * 31) + this.profile.hashCode();
    }

    public String toString() {
        return "Attendee(event=" + this.event + ", sender=" + this.sender + ", profile=" + this.profile + ')';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        this.event.writeToParcel(parcel, flags);
        this.sender.writeToParcel(parcel, flags);
        this.profile.writeToParcel(parcel, flags);
    }

    // Each set bit in mask replaces the matching argument with an empty default instance.
    public Attendee(Event event, Profile sender, Profile profile, int mask, DefaultConstructorMarker marker) {
        // Bit 2 selects sender and bit 4 selects profile, following the parameter order rather
        // than the field declaration order.
        this((mask & 1) != 0 ? new Event(0, 0, 0, null, null, null, false, 0L, null, null, null, null, null, null, null, null, null, false, null, false, 0, 0, 4194303, null) : event, (mask & 2) != 0 ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null) : sender, (mask & 4) != 0 ? new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null) : profile);
    }

    public Attendee(Event event, Profile sender, Profile profile) {
        this.event = event;
        this.sender = sender;
        this.profile = profile;
    }
}
