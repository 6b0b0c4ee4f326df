/*
 * Carries an API problem description (status, title and detail) and acts as the shared error value
 * for the ApiError, NetworkError and RequestError interfaces it implements. Title and detail are
 * fixed at construction and read from JSON keys "title" and "detail". Status can still be changed
 * later through setStatus.
 */
package com.calvaria.model.error;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalvariaError implements ApiError, NetworkError, RequestError {
    @SerializedName("detail")
    private final String detail;
    /**
     * Unlike title and detail, status has no SerializedName annotation and is not final, so
     * callers can overwrite it after construction.
     */
    private int status;
    @SerializedName("title")
    private final String title;

    public CalvariaError() {
        // Mask 7 sets all three bits, so status becomes 0 and title and detail become empty
        // strings.
        this(0, null, null, 7, null);
    }

    public CalvariaError(int status, String title, String detail) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.status = status;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    // Each bit set in defaultMask replaces the matching argument with its default value
    public CalvariaError(int status, String title, String detail, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? 0 : status, (defaultMask & 2) != 0 ? "" : title, (defaultMask & 4) != 0 ? "" : detail);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalvariaError)) {
            return false;
        }
        CalvariaError calvariaError = (CalvariaError) other;
        return this.status == calvariaError.status && Intrinsics.areEqual(this.title, calvariaError.title) && Intrinsics.areEqual(this.detail, calvariaError.detail);
    }

    public int hashCode() {
        // Status feeds into the hash, so calling setStatus on an instance already stored in a
        // hash-based collection changes its hash code.
        return (((this.status * 31) + this.title.hashCode()) * 31) + this.detail.hashCode();
    }

    public String toString() {
        return "CalvariaError(status=" + this.status + ", title=" + this.title + ", detail=" + this.detail + ')';
    }
}
