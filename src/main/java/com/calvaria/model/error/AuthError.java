/*
 * Holds an authentication error body read from JSON keys "error" and "status", with value equality
 * over both fields. Instances are immutable, and the no-argument constructor yields an empty error
 * string and status 0.
 */
package com.calvaria.model.error;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthError {
    @SerializedName("error")
    private final String error;
    @SerializedName("status")
    private final int status;

    /**
     * Passes mask 3, which has bits 1 and 2 both set, so error becomes the empty string and status
     * becomes 0.
     */
    public AuthError() {
        this(null, 0, 3, null);
    }

    public AuthError(String error, int status) {
        // A null error is rejected here, which lets hashCode call error.hashCode() without its own
        // null check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.status = status;
    }

    public final String getError() {
        return this.error;
    }

    public final int getStatus() {
        return this.status;
    }

    // Each bit set in defaultMask replaces the matching argument with its default value
    public AuthError(String error, int status, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "" : error, (defaultMask & 2) != 0 ? 0 : status);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthError)) {
            return false;
        }
        AuthError authError = (AuthError) other;
        return Intrinsics.areEqual(this.error, authError.error) && this.status == authError.status;
    }

    public int hashCode() {
        // Example: error "x" (hash 120) with status 401 gives 120 * 31 + 401 = 4121.
        return (this.error.hashCode() * 31) + this.status;
    }

    public String toString() {
        return "AuthError(error=" + this.error + ", status=" + this.status + ')';
    }
}
