/*
 * Groups a user's push settings, mail settings, a list of job alerts and a flag for using a
 * secondary e-mail, and parcels them as one object. writeToParcel writes push, mail, the alert
 * count, each alert and then the flag. NotificationSettingsCreator, installed as CREATOR, reads
 * them back in the same order. equals and hashCode include all four parts, so they follow the
 * nested objects' and the list's own equality.
 */
package com.calvaria.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.jobalert.JobAlert;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationSettings implements Parcelable {

    public static final Parcelable.Creator<NotificationSettings> CREATOR = new NotificationSettingsCreator();
    private PushNotificationSettings push;
    private MailNotificationSettings mail;
    private ArrayList<JobAlert> jobAlerts;
    private boolean useSecondaryEmail;

    public NotificationSettings(PushNotificationSettings push, MailNotificationSettings mail, ArrayList<JobAlert> jobAlerts, boolean useSecondaryEmail) {
        Intrinsics.checkNotNullParameter(push, "push");
        Intrinsics.checkNotNullParameter(mail, "mail");
        Intrinsics.checkNotNullParameter(jobAlerts, "jobAlerts");
        this.push = push;
        this.mail = mail;
        this.jobAlerts = jobAlerts;
        this.useSecondaryEmail = useSecondaryEmail;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object, its
     * equals and its hashCode.
     */
    public final ArrayList<JobAlert> getJobAlerts() {
        return this.jobAlerts;
    }

    public final MailNotificationSettings getMail() {
        return this.mail;
    }

    public final PushNotificationSettings getPush() {
        return this.push;
    }

    public final boolean isUseSecondaryEmail() {
        return this.useSecondaryEmail;
    }

    public final void setJobAlerts(ArrayList<JobAlert> jobAlerts) {
        Intrinsics.checkNotNullParameter(jobAlerts, "<set-?>");
        this.jobAlerts = jobAlerts;
    }

    public final void setMail(MailNotificationSettings mailNotificationSettings) {
        Intrinsics.checkNotNullParameter(mailNotificationSettings, "<set-?>");
        this.mail = mailNotificationSettings;
    }

    public final void setPush(PushNotificationSettings pushNotificationSettings) {
        Intrinsics.checkNotNullParameter(pushNotificationSettings, "<set-?>");
        this.push = pushNotificationSettings;
    }

    public final void setUseSecondaryEmail(boolean useSecondaryEmail) {
        this.useSecondaryEmail = useSecondaryEmail;
    }

    public NotificationSettings(PushNotificationSettings push, MailNotificationSettings mail, ArrayList jobAlerts, boolean useSecondaryEmail, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 1, 2, 4 and 8 select defaults for push, mail, jobAlerts and useSecondaryEmail.
        // The defaults are a default PushNotificationSettings, mail settings with every flag true,
        // a new empty list and false.
        this((mask & 1) != 0 ? new PushNotificationSettings(false, false, false, false, false, false, 63, null) : push, (mask & 2) != 0 ? new MailNotificationSettings(false, false, false, false, false, false, false, false, false, false, false, false, false, false, 16383, null) : mail, (mask & 4) != 0 ? new ArrayList() : jobAlerts, (mask & 8) != 0 ? false : useSecondaryEmail);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettings)) {
            return false;
        }
        NotificationSettings notificationSettings = (NotificationSettings) obj;
        if (!Intrinsics.areEqual(this.push, notificationSettings.push)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mail, notificationSettings.mail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobAlerts, notificationSettings.jobAlerts)) {
            return false;
        }
        return this.useSecondaryEmail == notificationSettings.useSecondaryEmail;
    }

    public int hashCode() {
        // Combines push, mail and the list with the multiplier 31, then adds 1 when
        // useSecondaryEmail is set and 0 otherwise.
        int hashCode = ((((this.push.hashCode() * 31) + this.mail.hashCode()) * 31) + this.jobAlerts.hashCode()) * 31;
        boolean secondary = this.useSecondaryEmail;
        int flagHash = 0;
        if (secondary) {
            flagHash = 1;
        }
        return hashCode + flagHash;
    }

    public String toString() {
        return "NotificationSettings(push=" + this.push + ", mail=" + this.mail + ", jobAlerts=" + this.jobAlerts + ", useSecondaryEmail=" + this.useSecondaryEmail + ')';
    }

    public NotificationSettings() {
        // Mask 15 sets all four bits. The result has default push settings, all-true mail
        // settings, no job alerts and useSecondaryEmail false.
        this(null, null, null, false, 15, null);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.push.writeToParcel(parcel, flags);
        this.mail.writeToParcel(parcel, flags);
        ArrayList<JobAlert> arrayList = this.jobAlerts;
        // The count comes first so the reader knows how many alerts to read before the trailing
        // flag; an empty list writes just 0.
        parcel.writeInt(arrayList.size());
        for (JobAlert jobAlert : arrayList) {
            jobAlert.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.useSecondaryEmail ? 1 : 0);
    }
}
