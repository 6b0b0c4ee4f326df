/*
 * Request body for editing a job alert: Gson writes the three fields under the keys emailAlert,
 * label and pushAlert, and equals and hashCode compare all three by value. The constructor rejects
 * a null label, which lets hashCode call label.hashCode() with no null check.
 */
package com.calvaria.lib_network_job_alerts.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EditJobAlertBody {
    @SerializedName("emailAlert")
    private final boolean emailAlert;
    @SerializedName("label")
    private final String label;
    @SerializedName("pushAlert")
    private final boolean pushAlert;

    public EditJobAlertBody(String label, boolean pushAlert, boolean emailAlert) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.pushAlert = pushAlert;
        this.emailAlert = emailAlert;
    }

    @Override
    public boolean equals(Object o1) {
        if (this != o1) {
            if (!(o1 instanceof EditJobAlertBody)) {
                return false;
            }
            EditJobAlertBody other = (EditJobAlertBody) o1;
            if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            }
            if (this.pushAlert != other.pushAlert) {
                return false;
            }
            if (this.emailAlert != other.emailAlert) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard factor-31 combination in which each boolean counts as 1 or 0; for example, a
        // label hashing to 10 with push on and email off gives (10*31+1)*31+0 = 9641.
        return (((this.label.hashCode() * 31) + (this.pushAlert ? 1 : 0)) * 31) + (this.emailAlert ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EditJobAlertBody(label=" + this.label + ", pushEnabled=" + this.pushAlert + ", emailEnabled=" + this.emailAlert + ")";
    }
}
