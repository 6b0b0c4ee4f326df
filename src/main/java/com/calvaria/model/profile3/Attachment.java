/*
 * Holds one profile attachment, an id plus path, title and extension strings, as a data object
 * that Gson fills from the annotated JSON keys and that Android can pass between components as a
 * Parcel. writeToParcel and CREATOR must keep the same field order (long id, then path, title,
 * extension), because a Parcel is read back by position. The no-argument constructor goes through
 * the masked constructor, so fields start as 0 or empty strings rather than null.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Attachment implements Parcelable {
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public final Attachment createFromParcel(Parcel parcel) {
            // Reads the long and three strings in exactly the order writeToParcel writes them.
            return new Attachment(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    @SerializedName("id")
    private long id;
    @SerializedName("path")
    private String path;
    @SerializedName("title")
    private String title;
    @SerializedName("extension")
    private String extension;

    public Attachment() {
        // Mask 15 is bits 1, 2, 4 and 8 together, so all four arguments are replaced: id 0 and
        // three empty strings.
        this(0L, null, null, null, 15, null);
    }

    public Attachment(long id, String path, String title, String extension) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.extension = extension;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final long getId() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Attachment(long id, String path, String title, String extension, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) keeps the given id and extension but sets path and title
        // to "".
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : extension);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Attachment)) {
            return false;
        }
        Attachment other = (Attachment) o;
        // Compares all four fields; Intrinsics.areEqual treats two nulls as equal instead of
        // throwing.
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, other.extension)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with factor 31, calling hashCode on each
        // string, so it relies on none of them being null.
        return ((Long.hashCode(this.id) * 31 + this.path.hashCode()) * 31 + this.title.hashCode()) * 31 + this.extension.hashCode();
    }

    @Override
    public String toString() {
        return "Attachment(id=" + this.id + ", path=" + this.path + ", title=" + this.title + ", extension=" + this.extension + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.path);
        out.writeString(this.title);
        out.writeString(this.extension);
    }
}
