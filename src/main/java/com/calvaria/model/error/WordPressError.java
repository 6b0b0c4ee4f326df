/*
 * Models a WordPress-style error body with a code and a message, read from JSON keys "code" and
 * "message" and compared by value over both. The constructor's second parameter, detail, is stored
 * as message, and toString labels that value detail.
 */
package com.calvaria.model.error;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WordPressError {
    @SerializedName("code")
    private final String code;
    @SerializedName("message")
    private final String message;

    public WordPressError() {
        // Mask 3 sets both bits, so code and message both start as empty strings.
        this(null, null, 3, null);
    }

    public WordPressError(String code, String detail) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(detail, "detail");
        // Both values were null-checked just above, so hashCode can call hashCode() on each field
        // directly.
        this.code = code;
        this.message = detail;
    }

    public final String getCode() {
        return this.code;
    }

    // Each bit set in defaultMask replaces the matching argument with its default value
    public WordPressError(String code, String detail, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "" : code, (defaultMask & 2) != 0 ? "" : detail);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordPressError)) {
            return false;
        }
        WordPressError wordPressError = (WordPressError) other;
        // No getter exposes message, so equality and toString are the only members that read it.
        return Intrinsics.areEqual(this.code, wordPressError.code) && Intrinsics.areEqual(this.message, wordPressError.message);
    }

    public int hashCode() {
        return (this.code.hashCode() * 31) + this.message.hashCode();
    }

    public String toString() {
        return "WordPressError(code=" + this.code + ", detail=" + this.message + ')';
    }
}
