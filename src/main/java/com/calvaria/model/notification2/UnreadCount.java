/*
 * Holds three unread counters, for connections, messages and notifications, which Gson maps from
 * the keys of the same names. No constructor or setter here assigns them, so they stay 0 unless
 * deserialization sets them.
 */
package com.calvaria.model.notification2;

import com.google.gson.annotations.SerializedName;

public final class UnreadCount {

    @SerializedName("connections")
    private int connections;

    @SerializedName("messages")
    private int messages;

    @SerializedName("notifications")
    private int notifications;

    public final int getConnections() {
        return this.connections;
    }

    public final int getMessages() {
        return this.messages;
    }

    public final int getNotifications() {
        return this.notifications;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnreadCount)) {
            return false;
        }
        UnreadCount unreadCount = (UnreadCount) obj;
        if (this.notifications != unreadCount.notifications || this.messages != unreadCount.messages || this.connections != unreadCount.connections) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds notifications, messages and connections together with factor 31. For counts 2, 5
        // and 1 this gives (2*31+5)*31+1 = 2078.
        return (((this.notifications * 31) + this.messages) * 31) + this.connections;
    }

    public String toString() {
        return "UnreadCount(notifications=" + this.notifications + ", messages=" + this.messages + ", connections=" + this.connections + ')';
    }
}
