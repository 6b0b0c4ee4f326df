/*
 * Describes a video by title, URL and type string, mapped from JSON and parceled as three strings.
 * CREATOR rebuilds it by reading the strings in the order writeToParcel writes them, and equals,
 * hashCode and toString cover all three fields.
 */
package com.calvaria.model.block;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Video implements Parcelable {
    @SerializedName("title") private final String title;
    @SerializedName("url") private final String url;
    @SerializedName("type") private final String videoType;

    public Video(String title, String url, String videoType) {
        this.title = title;
        this.url = url;
        this.videoType = videoType;
    }

    public final String getUrl() {
        return url;
    }

    public Video() {
        this("", "", "");
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in title, url and
            // videoType in the order they were written.
            return new Video(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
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
        if (!(o instanceof Video)) {
            return false;
        }
        Video other = (Video) o;
        return Objects.equals(title, other.title)
                && Objects.equals(url, other.url)
                && Objects.equals(videoType, other.videoType);
    }

    @Override
    public int hashCode() {
        // All three fields must be non-null here; with the default empty strings each term is 0,
        // so the hash is 0.
        return (title.hashCode() * 31 + url.hashCode()) * 31 + videoType.hashCode();
    }

    @Override
    public String toString() {
        return "Video(title=" + title + ", url=" + url + ", type=" + videoType + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(url);
        out.writeString(videoType);
    }
}
