/*
 * Holds one featured-media entry, keeping only its link from the JSON key link, and moves it
 * through a parcel as that single string.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Media implements Parcelable {

    @SerializedName("link")
    private final String link;

    public Media(String link) {
        this.link = link;
    }

    public final String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof Media))
          return false;
        Media that = (Media)other;
        if (!Intrinsics.areEqual(link, that.link)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on link directly, so a Media must have a non-null link before it is
        // hashed.
        return link.hashCode();
    }

    @Override
    public String toString() {
        return "Media(link=" + link + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The link is the whole parcel format; createFromParcel reads it back with one readString.
        out.writeString(link);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in.readString());
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
