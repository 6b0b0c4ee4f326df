/*
 * Pairs a label with a value, both strings mapped from JSON, and parcels them as two strings in
 * label-then-value order that CREATOR reads back the same way. Equality and hashing cover both
 * fields and accept nulls.
 */
package com.calvaria.model.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class KeyFact implements Parcelable {
    @SerializedName("label") private String label;
    @SerializedName("value") private String value;

    public KeyFact(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

    public KeyFact() {
        this("", "");
    }

    public static final Creator<KeyFact> CREATOR = new Creator<KeyFact>() {
        @Override
        public KeyFact createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the first string read becomes the label and the
            // second the value.
            return new KeyFact(in.readString(), in.readString());
        }

        @Override
        public KeyFact[] newArray(int size) {
            return new KeyFact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyFact)) {
            return false;
        }
        KeyFact other = (KeyFact) o;
        return Objects.equals(label, other.label) && Objects.equals(value, other.value);
    }

    /**
     * Example: label "" and value "a" give 0 * 31 + 97 = 97.
     */
    @Override
    public int hashCode() {
        // Tolerates a null label or value, as equals does.
        return Objects.hashCode(label) * 31 + Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "KeyFact(label=" + label + ", value=" + value + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Must stay in the order CREATOR reads.
        out.writeString(label);
        out.writeString(value);
    }
}
