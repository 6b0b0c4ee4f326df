/*
 * Holds a thumbnail path, mapped from the JSON key path and parceled as one string that CREATOR
 * reads back. Equality compares paths with Objects.equals, so two thumbs with the same path are
 * equal.
 */
package com.calvaria.model.block;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Thumb implements Parcelable {
    @SerializedName("path") private final String path;

    public Thumb(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public Thumb() {
        this("");
    }

    public static final Creator<Thumb> CREATOR = new Creator<Thumb>() {
        @Override
        public Thumb createFromParcel(Parcel in) {
            return new Thumb(in.readString());
        }

        @Override
        public Thumb[] newArray(int size) {
            return new Thumb[size];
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
        if (!(o instanceof Thumb)) {
            return false;
        }
        return Objects.equals(path, ((Thumb) o).path);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on path directly, so path must be non-null here even though equals
        // accepts null; the default empty path hashes to 0.
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "Thumb(path=" + path + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(path);
    }
}
