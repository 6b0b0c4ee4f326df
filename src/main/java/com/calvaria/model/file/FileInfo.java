/*
 * Describes an attached file by id, name, title, url, path and MIME type; Gson fills it from the
 * JSON keys and it is copied across Android Parcels. Path and MIME type are the only fields that
 * can change after construction. The Parcel creator and writeToParcel keep the same field order,
 * so a change to one needs the same change to the other.
 */
package com.calvaria.model.file;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A file attached to a message or a profile section: where it is and what it is.
 */
public final class FileInfo implements Parcelable {
    public static final Parcelable.Creator<FileInfo> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("path")
    private String path;
    @SerializedName("mime_type")
    private String mimeType;

    static {
        final class FileInfoCreator implements Parcelable.Creator<FileInfo> {
            @Override
            public final FileInfo createFromParcel(Parcel parcel) {
                // Reads in the order writeToParcel writes: one long, then five strings; a string
                // written as null comes back null.
                FileInfo result = new FileInfo(parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
                return result;
            }

            @Override
            public final FileInfo[] newArray(int size) {
                return new FileInfo[size];
            }
        }
        CREATOR = new FileInfoCreator();
    }

    public FileInfo(long id, String name, String title, String url, String path, String mimeType) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.url = url;
        this.path = path;
        this.mimeType = mimeType;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public FileInfo(long id, String name, String title, String url, String path, String mimeType, int mask, DefaultConstructorMarker marker) {
        // marker is never read; only mask decides which values are kept. For example, a mask of
        // 0x6 replaces name and title with empty strings and keeps the other four arguments.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : title,
                (mask & 8) != 0 ? "" : url,
                (mask & 0x10) != 0 ? "" : path,
                (mask & 0x20) != 0 ? "" : mimeType);
    }

    public FileInfo() {
        // Mask 0x3f sets all six bits, so none of the null arguments is kept: the result has id 0
        // and five empty strings. Gson uses this no-argument constructor, so keys missing from the
        // JSON keep these defaults.
        this(0L, null, null, null, null, null, 0x3f, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.name);
        out.writeString(this.title);
        out.writeString(this.url);
        out.writeString(this.path);
        out.writeString(this.mimeType);
    }
}
