/*
 * Holds a picture's path, title, creation date and size, read from JSON through the SerializedName
 * keys and passed between components as a Parcelable. All five fields have setters. CREATOR is
 * built in the static initializer and reads the fields back in the order writeToParcel writes
 * them: three strings, then width and height as floats.
 */
package com.calvaria.model.album;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A picture of an album or a picture post: where it is and its size.
 */
public final class Picture implements Parcelable {
    /**
     * Assigned once, in the static block below, before any Picture can be unparcelled.
     */
    public static final Parcelable.Creator<Picture> CREATOR;
    @SerializedName("path")
    private String path;
    @SerializedName("title")
    private String title;
    @SerializedName("creation_date")
    private String creationDate;
    @SerializedName("width")
    private float width;
    @SerializedName("height")
    private float height;

    static {
        final class PictureCreator implements Parcelable.Creator<Picture> {
            @Override
            public final Picture createFromParcel(Parcel parcel) {
                // The order here (path, title, creationDate, width, height) must match
                // writeToParcel.
                Picture result = new Picture(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readFloat(),
                        parcel.readFloat());
                return result;
            }

            @Override
            public final Picture[] newArray(int size) {
                return new Picture[size];
            }
        }
        CREATOR = new PictureCreator();
    }

    public Picture(String path, String title, String creationDate, float width, float height) {
        this.path = path;
        this.title = title;
        this.creationDate = creationDate;
        this.width = width;
        this.height = height;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Picture(String path, String title, String creationDate, float width, float height, int mask, DefaultConstructorMarker marker) {
        // Strings default to "" and the size to 0.0F. Mask 0x18, for example, zeroes width and
        // height and keeps the three strings.
        this((mask & 1) != 0 ? "" : path,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : creationDate,
                (mask & 8) != 0 ? 0.0F : width,
                (mask & 0x10) != 0 ? 0.0F : height);
    }

    public Picture() {
        // Mask 0x1f covers all five parameters, so a no-argument Picture has empty strings and a 0
        // by 0 size.
        this(null, null, null, 0.0F, 0.0F, 0x1f, null);
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final float getHeight() {
        return this.height;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null string is written as null and read back as null by readString.
        out.writeString(this.path);
        out.writeString(this.title);
        out.writeString(this.creationDate);
        out.writeFloat(this.width);
        out.writeFloat(this.height);
    }
}
