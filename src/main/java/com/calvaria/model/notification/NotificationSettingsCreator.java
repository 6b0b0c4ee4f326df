/*
 * Rebuilds NotificationSettings from a Parcel in the order writeToParcel wrote it: push settings,
 * mail settings, an alert count, that many alerts, then the secondary-email flag.
 */
package com.calvaria.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.jobalert.JobAlert;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationSettingsCreator implements Parcelable.Creator<NotificationSettings> {

    public NotificationSettingsCreator() {
    }

    public NotificationSettings createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        PushNotificationSettings push = PushNotificationSettings.CREATOR.createFromParcel(parcel);
        MailNotificationSettings mail = MailNotificationSettings.CREATOR.createFromParcel(parcel);
        int jobAlertCount = parcel.readInt();
        // The count presizes the list; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException before any alert is read.
        ArrayList jobAlerts = new ArrayList(jobAlertCount);
        for (int i = 0; i != jobAlertCount; i++) {
            jobAlerts.add(JobAlert.CREATOR.createFromParcel(parcel));
        }
        // The flag is read last, after every alert, and any nonzero int counts as true.
        return new NotificationSettings(push, mail, jobAlerts, parcel.readInt() != 0);
    }

    public NotificationSettings[] newArray(int size) {
        return new NotificationSettings[size];
    }
}
