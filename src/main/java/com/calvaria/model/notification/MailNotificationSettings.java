/*
 * Holds fourteen on/off choices for e-mail notifications and carries them between Android
 * components as a Parcelable. The choices cover job applications, the weekly newsletter, messages,
 * connections, news tags, shares, comments and events. Each flag has a getter, an is-prefixed
 * getter that returns the same field, and a setter. clearAll and selectAll switch every flag at
 * once, and hasAnySetting reports whether at least one is on. writeToParcel and the nested creator
 * move the flags as fourteen ints in field declaration order, which is also the constructor's
 * parameter order. Adding, removing or reordering a flag therefore means changing the constructor,
 * both parcel methods, equals, hashCode and toString together.
 */
package com.calvaria.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MailNotificationSettings implements Parcelable {

    /**
     * Android looks this static field up by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MailNotificationSettings> CREATOR = new MailNotificationSettingsCreator();
    /**
     * Every flag is a primitive boolean, so none can be null; the no-argument constructor starts
     * them all at true.
     */
    private boolean jobApplicationSubmitted;
    private boolean jobApplicationUpdate;
    private boolean jobApplicationExpiration;
    private boolean weeklyNewsletter;
    private boolean message;
    private boolean connectionAccepted;
    private boolean connectionRequest;
    private boolean newstag;
    private boolean share;
    private boolean comment;
    private boolean eventInvitation;
    private boolean eventUpdate;
    private boolean eventCancel;
    private boolean eventReminder;

    public MailNotificationSettings(boolean jobApplicationSubmitted, boolean jobApplicationUpdate, boolean jobApplicationExpiration, boolean weeklyNewsletter, boolean message, boolean connectionAccepted, boolean connectionRequest, boolean newstag, boolean share, boolean comment, boolean eventInvitation, boolean eventUpdate, boolean eventCancel, boolean eventReminder) {
        this.jobApplicationSubmitted = jobApplicationSubmitted;
        this.jobApplicationUpdate = jobApplicationUpdate;
        this.jobApplicationExpiration = jobApplicationExpiration;
        this.weeklyNewsletter = weeklyNewsletter;
        this.message = message;
        this.connectionAccepted = connectionAccepted;
        this.connectionRequest = connectionRequest;
        this.newstag = newstag;
        this.share = share;
        this.comment = comment;
        this.eventInvitation = eventInvitation;
        this.eventUpdate = eventUpdate;
        this.eventCancel = eventCancel;
        this.eventReminder = eventReminder;
    }

    /**
     * The getX and isX methods in this class read the same fields, so the two names for a flag
     * always agree.
     */
    public final boolean getJobApplicationSubmitted() {
        return this.jobApplicationSubmitted;
    }

    public final boolean getJobApplicationUpdate() {
        return this.jobApplicationUpdate;
    }

    public final boolean getJobApplicationExpiration() {
        return this.jobApplicationExpiration;
    }

    public final boolean getWeeklyNewsletter() {
        return this.weeklyNewsletter;
    }

    public final boolean getMessage() {
        return this.message;
    }

    public final boolean getConnectionAccepted() {
        return this.connectionAccepted;
    }

    public final boolean getConnectionRequest() {
        return this.connectionRequest;
    }

    public final boolean getNewstag() {
        return this.newstag;
    }

    public final boolean getShare() {
        return this.share;
    }

    public final boolean getComment() {
        return this.comment;
    }

    public final boolean getEventInvitation() {
        return this.eventInvitation;
    }

    public final boolean getEventUpdate() {
        return this.eventUpdate;
    }

    public final boolean getEventCancel() {
        return this.eventCancel;
    }

    public final boolean getEventReminder() {
        return this.eventReminder;
    }

    /**
     * Each setter changes one flag only and nothing is cached, because hasAnySetting reads the
     * flags afresh on every call.
     */
    public final void setConnectionRequest(boolean value) {
        this.connectionRequest = value;
    }

    public final void setEventCancel(boolean value) {
        this.eventCancel = value;
    }

    public final void setEventInvitation(boolean value) {
        this.eventInvitation = value;
    }

    public final void setEventReminder(boolean value) {
        this.eventReminder = value;
    }

    public final void setEventUpdate(boolean value) {
        this.eventUpdate = value;
    }

    public final void setJobApplicationExpiration(boolean value) {
        this.jobApplicationExpiration = value;
    }

    public final void setJobApplicationSubmitted(boolean value) {
        this.jobApplicationSubmitted = value;
    }

    public final void setJobApplicationUpdate(boolean value) {
        this.jobApplicationUpdate = value;
    }

    public final void setMessage(boolean value) {
        this.message = value;
    }

    public final void setNewstag(boolean value) {
        this.newstag = value;
    }

    public final void setShare(boolean value) {
        this.share = value;
    }

    public final void setWeeklyNewsletter(boolean value) {
        this.weeklyNewsletter = value;
    }

    /**
     * Turns every flag off, so hasAnySetting returns false right after this call.
     */
    public final void clearAll() {
        this.jobApplicationSubmitted = false;
        this.jobApplicationUpdate = false;
        this.jobApplicationExpiration = false;
        this.weeklyNewsletter = false;
        this.message = false;
        this.connectionAccepted = false;
        this.connectionRequest = false;
        this.newstag = false;
        this.share = false;
        this.comment = false;
        this.eventInvitation = false;
        this.eventUpdate = false;
        this.eventCancel = false;
        this.eventReminder = false;
    }

    /**
     * Turns every flag on, which is the same state the no-argument constructor produces.
     */
    public final void selectAll() {
        this.jobApplicationSubmitted = true;
        this.jobApplicationUpdate = true;
        this.jobApplicationExpiration = true;
        this.weeklyNewsletter = true;
        this.message = true;
        this.connectionAccepted = true;
        this.connectionRequest = true;
        this.newstag = true;
        this.share = true;
        this.comment = true;
        this.eventInvitation = true;
        this.eventUpdate = true;
        this.eventCancel = true;
        this.eventReminder = true;
    }

    /**
     * Returns the same field as getComment.
     */
    public final boolean isComment() {
        return this.comment;
    }

    public final boolean isConnectionAccepted() {
        return this.connectionAccepted;
    }

    public final boolean isConnectionRequest() {
        return this.connectionRequest;
    }

    public final boolean isEventCancel() {
        return this.eventCancel;
    }

    public final boolean isEventInvitation() {
        return this.eventInvitation;
    }

    public final boolean isEventReminder() {
        return this.eventReminder;
    }

    public final boolean isEventUpdate() {
        return this.eventUpdate;
    }

    public final boolean isJobApplicationExpiration() {
        return this.jobApplicationExpiration;
    }

    public final boolean isJobApplicationSubmitted() {
        return this.jobApplicationSubmitted;
    }

    public final boolean isJobApplicationUpdate() {
        return this.jobApplicationUpdate;
    }

    public final boolean isMessage() {
        return this.message;
    }

    public final boolean isNewstag() {
        return this.newstag;
    }

    public final boolean isShare() {
        return this.share;
    }

    public final boolean isWeeklyNewsletter() {
        return this.weeklyNewsletter;
    }

    public final boolean hasAnySetting() {
        // Stops at the first true flag, so it returns false only when all fourteen are off, for
        // example right after clearAll.
        return this.jobApplicationSubmitted || this.jobApplicationUpdate || this.jobApplicationExpiration || this.weeklyNewsletter || this.message || this.connectionAccepted || this.connectionRequest || this.newstag || this.share || this.comment || this.eventInvitation || this.eventUpdate || this.eventCancel || this.eventReminder;
    }

    public final void setComment(boolean value) {
        this.comment = value;
    }

    public final void setConnectionAccepted(boolean value) {
        this.connectionAccepted = value;
    }

    public MailNotificationSettings(boolean jobApplicationSubmitted, boolean jobApplicationUpdate, boolean jobApplicationExpiration, boolean weeklyNewsletter, boolean message, boolean connectionAccepted, boolean connectionRequest, boolean newstag, boolean share, boolean comment, boolean eventInvitation, boolean eventUpdate, boolean eventCancel, boolean eventReminder, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k of mask replaces the matching argument with true, and a clear bit keeps the passed
        // value. Bits run from 1 for jobApplicationSubmitted up to 8192 for eventReminder, in
        // declaration order. For example, mask 5 sets bits 1 and 4, forcing
        // jobApplicationSubmitted and jobApplicationExpiration to true.
        this((mask & 1) != 0 ? true : jobApplicationSubmitted, (mask & 2) != 0 ? true : jobApplicationUpdate, (mask & 4) != 0 ? true : jobApplicationExpiration, (mask & 8) != 0 ? true : weeklyNewsletter, (mask & 16) != 0 ? true : message, (mask & 32) != 0 ? true : connectionAccepted, (mask & 64) != 0 ? true : connectionRequest, (mask & 128) != 0 ? true : newstag, (mask & 256) != 0 ? true : share, (mask & 512) != 0 ? true : comment, (mask & 1024) != 0 ? true : eventInvitation, (mask & 2048) != 0 ? true : eventUpdate, (mask & 4096) != 0 ? true : eventCancel, (mask & 8192) != 0 ? true : eventReminder);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailNotificationSettings)) {
            return false;
        }
        MailNotificationSettings mailNotificationSettings = (MailNotificationSettings) obj;
        // Compares the flags one by one in declaration order and returns false at the first
        // difference, so all fourteen must match.
        if (this.jobApplicationSubmitted != mailNotificationSettings.jobApplicationSubmitted) {
            return false;
        }
        if (this.jobApplicationUpdate != mailNotificationSettings.jobApplicationUpdate) {
            return false;
        }
        if (this.jobApplicationExpiration != mailNotificationSettings.jobApplicationExpiration) {
            return false;
        }
        if (this.weeklyNewsletter != mailNotificationSettings.weeklyNewsletter) {
            return false;
        }
        if (this.message != mailNotificationSettings.message) {
            return false;
        }
        if (this.connectionAccepted != mailNotificationSettings.connectionAccepted) {
            return false;
        }
        if (this.connectionRequest != mailNotificationSettings.connectionRequest) {
            return false;
        }
        if (this.newstag != mailNotificationSettings.newstag) {
            return false;
        }
        if (this.share != mailNotificationSettings.share) {
            return false;
        }
        if (this.comment != mailNotificationSettings.comment) {
            return false;
        }
        if (this.eventInvitation != mailNotificationSettings.eventInvitation) {
            return false;
        }
        if (this.eventUpdate != mailNotificationSettings.eventUpdate) {
            return false;
        }
        if (this.eventCancel != mailNotificationSettings.eventCancel) {
            return false;
        }
        return this.eventReminder == mailNotificationSettings.eventReminder;
    }

    public int hashCode() {
        // Each flag adds 1 or 0 to a running value multiplied by 31. With only eventReminder on
        // the hash is 1, with only eventCancel on it is 31, and with both it is 32. The order
        // matches equals, so equal objects get equal hashes.
        int result = this.jobApplicationSubmitted ? 1 : 0;
        result = (result * 31) + (this.jobApplicationUpdate ? 1 : 0);
        result = (result * 31) + (this.jobApplicationExpiration ? 1 : 0);
        result = (result * 31) + (this.weeklyNewsletter ? 1 : 0);
        result = (result * 31) + (this.message ? 1 : 0);
        result = (result * 31) + (this.connectionAccepted ? 1 : 0);
        result = (result * 31) + (this.connectionRequest ? 1 : 0);
        result = (result * 31) + (this.newstag ? 1 : 0);
        result = (result * 31) + (this.share ? 1 : 0);
        result = (result * 31) + (this.comment ? 1 : 0);
        result = (result * 31) + (this.eventInvitation ? 1 : 0);
        result = (result * 31) + (this.eventUpdate ? 1 : 0);
        result = (result * 31) + (this.eventCancel ? 1 : 0);
        result = (result * 31) + (this.eventReminder ? 1 : 0);
        return result;
    }

    public String toString() {
        return "MailNotificationSettings(jobApplicationSubmitted=" + this.jobApplicationSubmitted + ", jobApplicationUpdate=" + this.jobApplicationUpdate + ", jobApplicationExpiration=" + this.jobApplicationExpiration + ", weeklyNewsletter=" + this.weeklyNewsletter + ", message=" + this.message + ", connectionAccepted=" + this.connectionAccepted + ", connectionRequest=" + this.connectionRequest + ", newstag=" + this.newstag + ", share=" + this.share + ", comment=" + this.comment + ", eventInvitation=" + this.eventInvitation + ", eventUpdate=" + this.eventUpdate + ", eventCancel=" + this.eventCancel + ", eventReminder=" + this.eventReminder + ')';
    }

    public MailNotificationSettings() {
        // 16383 is 1 + 2 + 4 + ... + 8192, which covers all fourteen mask bits. Every false
        // argument is therefore replaced, and each flag starts at true.
        this(false, false, false, false, false, false, false, false, false, false, false, false, false, false, 16383, null);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Each boolean goes out as the int 1 or 0, one per flag, in declaration order. The creator
        // reads them back in exactly this order, so the two lists must change together.
        parcel.writeInt(this.jobApplicationSubmitted ? 1 : 0);
        parcel.writeInt(this.jobApplicationUpdate ? 1 : 0);
        parcel.writeInt(this.jobApplicationExpiration ? 1 : 0);
        parcel.writeInt(this.weeklyNewsletter ? 1 : 0);
        parcel.writeInt(this.message ? 1 : 0);
        parcel.writeInt(this.connectionAccepted ? 1 : 0);
        parcel.writeInt(this.connectionRequest ? 1 : 0);
        parcel.writeInt(this.newstag ? 1 : 0);
        parcel.writeInt(this.share ? 1 : 0);
        parcel.writeInt(this.comment ? 1 : 0);
        parcel.writeInt(this.eventInvitation ? 1 : 0);
        parcel.writeInt(this.eventUpdate ? 1 : 0);
        parcel.writeInt(this.eventCancel ? 1 : 0);
        parcel.writeInt(this.eventReminder ? 1 : 0);
    }

    /**
     * Rebuilds a settings object from the fourteen ints written by writeToParcel.
     */
    public static final class MailNotificationSettingsCreator implements Parcelable.Creator<MailNotificationSettings> {
        public MailNotificationSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so each readInt lands on the constructor
            // parameter in the same position its flag was written. Any nonzero int reads as true.
            return new MailNotificationSettings(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        public MailNotificationSettings[] newArray(int size) {
            return new MailNotificationSettings[size];
        }
    }
}
