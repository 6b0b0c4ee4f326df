/*
 * Holds a name and code pair that Gson fills through its SerializedName keys and that Android
 * components pass around as a Parcelable. CREATOR rebuilds an instance by reading two strings in
 * the order writeToParcel writes them, name then code. Equality, hashing and toString all cover
 * both fields.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationMethod implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<ApplicationMethod> CREATOR;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;

    static {
        final class ApplicationMethodCreator implements Parcelable.Creator<ApplicationMethod> {
            @Override
            public final ApplicationMethod createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the first readString becomes name and
                // the second becomes code, matching the write order.
                return new ApplicationMethod(parcel.readString(), parcel.readString());
            }

            @Override
            public final ApplicationMethod[] newArray(int size) {
                return new ApplicationMethod[size];
            }
        }
        CREATOR = new ApplicationMethodCreator();
    }

    public ApplicationMethod(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    // Uses "" for every parameter whose bit is set in mask.
    public ApplicationMethod(String name, String code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : code);
    }

    public ApplicationMethod() {
        // Mask 3 sets bits 1 and 2, so both fields start as empty strings instead of the null
        // arguments.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplicationMethod)) {
            return false;
        }
        ApplicationMethod method = (ApplicationMethod) other;
        if (!Intrinsics.areEqual(name, method.name)) {
            return false;
        }
        return Intrinsics.areEqual(code, method.code);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so hashing needs a non-null name and code. equals
        // accepts nulls through Intrinsics.areEqual.
        return name.hashCode() * 31 + code.hashCode();
    }

    @Override
    public String toString() {
        return "ApplicationMethod(name=" + name + ", code=" + code + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(code);
    }

    /**
     * Has no members. The marker-taking constructor only forwards to the private one, and the
     * static Companion field holds the one instance built here.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
