/*
 * Holds a skill as a code and a display name, filled from JSON keys "code" and "name" and passed
 * between Android components as a Parcelable. writeToParcel writes code and then name, and CREATOR
 * reads them back in that order into the two-argument constructor. Both fields are private with
 * getters only, and no setter is offered.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Skill implements Parcelable {
    public static final Creator<Skill> CREATOR = new Creator<Skill>() {
        @Override
        public Skill createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first string read becomes code and the second becomes name, and a null from the
            // parcel is rejected by the constructor's checks.
            return new Skill(parcel.readString(), parcel.readString());
        }

        @Override
        public Skill[] newArray(int size) {
            return new Skill[size];
        }
    };
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public Skill() {
        // Mask 3 sets both bits, giving an empty code and an empty name.
        this(null, null, 3, null);
    }

    public Skill(String code, String name) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    // Each bit set in defaultMask replaces the matching argument with its default value
    public Skill(String code, String name, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "" : code, (defaultMask & 2) != 0 ? "" : name);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Skill)) {
            return false;
        }
        Skill skill = (Skill) other;
        return Intrinsics.areEqual(this.code, skill.code) && Intrinsics.areEqual(this.name, skill.name);
    }

    public int hashCode() {
        // Example: code "a" (hash 97) with name "b" (hash 98) gives 97 * 31 + 98 = 3105.
        return (this.code.hashCode() * 31) + this.name.hashCode();
    }

    public String toString() {
        return "Skill(code=" + this.code + ", name=" + this.name + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.code);
        out.writeString(this.name);
    }
}
