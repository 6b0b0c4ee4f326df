/*
 * Holds one image path, read from the JSON key path and parceled as a single string. The
 * no-argument constructor uses an empty path, and CREATOR reads back whatever writeToParcel wrote,
 * null included.
 */
package com.calvaria.model.block;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Image implements Parcelable {
    @SerializedName("path") private final String path;

    public Image(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public Image() {
        this("");
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The only value written, so CREATOR reads exactly one string.
        out.writeString(path);
    }
}
