/*
 * Holds six on/off flags for kinds of push notification. Gson reads them from JSON through the
 * SerializedName keys, and Android passes them between components as a Parcelable. Values come in
 * through the six-argument constructor, the masked constructor or the no-argument one. They can be
 * changed one at a time by setters or all together by enableAll and disableAll. The parcel holds
 * one int per flag, in constructor argument order rather than field order, and CREATOR reads them
 * back in that same order.
 */
package com.calvaria.model.notification;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Which push notifications the member gets.
 */
public final class PushNotificationSettings implements Parcelable {
    /**
     * Assigned once in the static block below to a local creator class, when the class is
     * initialized.
     */
    public static final Parcelable.Creator<PushNotificationSettings> CREATOR;
    @SerializedName("comment")
    private boolean comment;
    @SerializedName("connection_request")
    private boolean connectionRequest;
    @SerializedName("event_invitation")
    private boolean eventInvitation;
    @SerializedName("job_application_update")
    private boolean jobApplicationUpdate;
    @SerializedName("message")
    private boolean message;
    @SerializedName("newstag")
    private boolean newstag;

    static {
        final class PushNotificationSettingsCreator implements Parcelable.Creator<PushNotificationSettings> {
            @Override
            public final PushNotificationSettings createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the six readInt calls reach the
                // constructor parameters in the order writeToParcel wrote them. Any value other
                // than 0 counts as true.
                PushNotificationSettings result = new PushNotificationSettings(parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0);
                return result;
            }

            @Override
            public final PushNotificationSettings[] newArray(int size) {
                return new PushNotificationSettings[size];
            }
        }
        CREATOR = new PushNotificationSettingsCreator();
    }

    /**
     * The parameter order is jobApplicationUpdate, message, connectionRequest, newstag, comment,
     * eventInvitation, which differs from the field order. The parcel format follows this
     * parameter order, not the field declarations.
     */
    public PushNotificationSettings(boolean jobApplicationUpdate, boolean message, boolean connectionRequest, boolean newstag, boolean comment, boolean eventInvitation) {
        this.comment = comment;
        this.connectionRequest = connectionRequest;
        this.eventInvitation = eventInvitation;
        this.jobApplicationUpdate = jobApplicationUpdate;
        this.message = message;
        this.newstag = newstag;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public PushNotificationSettings(boolean jobApplicationUpdate, boolean message, boolean connectionRequest, boolean newstag, boolean comment, boolean eventInvitation, int mask, DefaultConstructorMarker marker) {
        // Every default is false, so a bit changes the result only when its argument is true. For
        // example, mask 2 with message true still gives message false.
        this((mask & 1) != 0 ? false : jobApplicationUpdate,
                (mask & 2) != 0 ? false : message,
                (mask & 4) != 0 ? false : connectionRequest,
                (mask & 8) != 0 ? false : newstag,
                (mask & 0x10) != 0 ? false : comment,
                (mask & 0x20) != 0 ? false : eventInvitation);
    }

    public PushNotificationSettings() {
        // Mask 0x3f is 63, which sets all six bits, so every flag starts false. Gson uses a
        // no-argument constructor when one exists, so a key missing from the JSON leaves its flag
        // false.
        this(false, false, false, false, false, false, 0x3f, null);
    }

    public final boolean getComment() {
        return this.comment;
    }

    public final void setComment(boolean comment) {
        this.comment = comment;
    }

    public final boolean getConnectionRequest() {
        return this.connectionRequest;
    }

    public final void setConnectionRequest(boolean connectionRequest) {
        this.connectionRequest = connectionRequest;
    }

    public final boolean getEventInvitation() {
        return this.eventInvitation;
    }

    public final void setEventInvitation(boolean eventInvitation) {
        this.eventInvitation = eventInvitation;
    }

    public final boolean getJobApplicationUpdate() {
        return this.jobApplicationUpdate;
    }

    public final void setJobApplicationUpdate(boolean jobApplicationUpdate) {
        this.jobApplicationUpdate = jobApplicationUpdate;
    }

    public final boolean getMessage() {
        return this.message;
    }

    public final void setMessage(boolean message) {
        this.message = message;
    }

    public final boolean getNewstag() {
        return this.newstag;
    }

    public final void setNewstag(boolean newstag) {
        this.newstag = newstag;
    }

    /**
     * True when at least one of the six flags is set. It is false right after disableAll and true
     * right after enableAll.
     */
    public final boolean isAnyEnabled() {
        return this.comment || this.connectionRequest || this.eventInvitation || this.jobApplicationUpdate || this.message || this.newstag;
    }

    public final void enableAll() {
        setAll(true);
    }

    public final void disableAll() {
        setAll(false);
    }

    /**
     * Shared by enableAll and disableAll so that both touch the same six fields. A new flag would
     * also need a place here, in isAnyEnabled and in both parcel methods.
     */
    private void setAll(boolean enabled) {
        this.comment = enabled;
        this.connectionRequest = enabled;
        this.eventInvitation = enabled;
        this.jobApplicationUpdate = enabled;
        this.message = enabled;
        this.newstag = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // These six writes must stay in the same order as the six reads in createFromParcel and
        // the constructor's parameters. Swapping two lines would swap those two flags after a
        // parcel round trip.
        out.writeInt(this.jobApplicationUpdate ? 1 : 0);
        out.writeInt(this.message ? 1 : 0);
        out.writeInt(this.connectionRequest ? 1 : 0);
        out.writeInt(this.newstag ? 1 : 0);
        out.writeInt(this.comment ? 1 : 0);
        out.writeInt(this.eventInvitation ? 1 : 0);
    }
}
