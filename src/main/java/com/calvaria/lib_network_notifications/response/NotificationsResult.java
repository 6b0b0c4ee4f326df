/*
 * Holds one response of notifications that Gson fills from the JSON keys "total" and "result".
 * equals, hashCode and toString all use both fields, so two results are equal only when their
 * totals match and their lists are equal.
 */
package com.calvaria.lib_network_notifications.response;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.notification2.Notification;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsResult {
    /**
     * Nothing here ties this count to the size of result. A missing "total" key leaves the int at
     * 0.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("result")
    private List<Notification> result;

    public final List<Notification> getResult() {
        return this.result;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotificationsResult)) return false;

        NotificationsResult notificationsResult = (NotificationsResult) obj;
        if (this.total != notificationsResult.total) return false;
        // Intrinsics.areEqual accepts null on either side, so two results that both lack a
        // "result" list compare equal.
        if (!Intrinsics.areEqual(this.result, notificationsResult.result)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int res = this.total;
        // "result" is null when it was absent from the JSON, because Gson leaves the field null;
        // this handles that case as equals does.
        return (res * 31) + (this.result == null ? 0 : this.result.hashCode());
    }

    @Override
    public String toString() {
        return "NotificationsResult(total=" + this.total + ", result=" + this.result + ")";
    }
}
