/*
 * Describes one file attached to a news item, filled from JSON through Gson's serialized names and
 * passed as a Parcelable. writeToParcel and CREATOR move eight fields through a Parcel in one
 * fixed order. The mask constructor supplies defaults for unset arguments, and the no-argument
 * constructor uses it to make an all-default file. getAbbreviatedTitle and isPdf derive display
 * values from title and extension.
 */
package com.calvaria.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsFile implements Parcelable {

    public static final Parcelable.Creator<NewsFile> CREATOR;

    @SerializedName("id")
    private long id;
    @SerializedName("path")
    private String path;
    @SerializedName("size")
    private long size;
    @SerializedName("creation_date")
    private String creationDate;
    @SerializedName("width")
    private float width;
    @SerializedName("height")
    private float height;
    @SerializedName("extension")
    private String extension;
    @SerializedName("title")
    private String title;

    static {
        final class NewsFileCreator implements Parcelable.Creator<NewsFile> {
            @Override
            public final NewsFile createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the reads happen in the order id,
                // path, size, creationDate, width, height, extension, title, matching
                // writeToParcel.
                return new NewsFile(parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readString(),
                        parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readString());
            }

            @Override
            public final NewsFile[] newArray(int size) {
                return new NewsFile[size];
            }
        }
        CREATOR = new NewsFileCreator();
    }

    public NewsFile(long id, String path,
                    long size,
                    String creationDate,
                    float width,
                    float height,
                    String extension,
                    String title) {
        // Null path, creationDate, extension or title throw here, including nulls read from a
        // parcel.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.path = path;
        this.size = size;
        this.creationDate = creationDate;
        this.width = width;
        this.height = height;
        this.extension = extension;
        this.title = title;
    }

    public final String getCreationDate() {
        return creationDate;
    }

    public final float getHeight() {
        return height;
    }

    public final String getPath() {
        return path;
    }

    // Shortened title without its ".pdf" part, followed by "...pdf".
    public final String getAbbreviatedTitle() {
        // Removes every case-sensitive ".pdf", keeps at most 8 characters and appends "...pdf".
        // Example: "QuarterlyReport.pdf" becomes "QuarterlyReport", then "Quarterl", then
        // "Quarterl...pdf". A short title such as "a.pdf" gives "a...pdf", so the suffix is added
        // even when nothing was cut.
        return Intrinsics.stringPlus(StringsKt.take(StringsKt.replace(title, ".pdf", "", false), 8), "...pdf");
    }

    public final String getTitle() {
        return title;
    }

    public final float getWidth() {
        return width;
    }

    public final boolean isPdf() {
        // Exact, case-sensitive match on "pdf" without a dot, so an extension of "PDF" or ".pdf"
        // gives false.
        return Intrinsics.areEqual(extension, "pdf");
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public NewsFile(long id, String path, long size, String creationDate, float width, float height,
                    String extension, String title, int mask, DefaultConstructorMarker marker) {
        // Bits map in order: 1 id, 2 path, 4 size, 8 creationDate, 0x10 width, 0x20 height, 0x40
        // extension and 0x80 title; a set bit gives 0, 0.0F or "".
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : path, (mask & 4) == 0 ? size : 0L,
                (mask & 8) != 0 ? "" : creationDate,
                (mask & 0x10) != 0 ? 0.0F : width, (mask & 0x20) == 0 ? height : 0.0F,
                (mask & 0x40) != 0 ? "" : extension,
                (mask & 0x80) == 0 ? title : "");
    }

    public NewsFile() {
        // 255 sets all eight bits, so every null and zero argument is replaced by its default.
        this(0, null, 0, null, 0.0f, 0.0f, null, null, 255, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsFile)) {
            return false;
        }
        NewsFile other = (NewsFile) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(path, other.path)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(creationDate, other.creationDate)) {
            return false;
        }
        // Boxing the floats gives Float.equals semantics: NaN equals NaN, but 0.0F and -0.0F
        // differ. This matches the floatToIntBits values used in hashCode.
        if (!Intrinsics.areEqual((Object) Float.valueOf(width), (Object) Float.valueOf(other.width))) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) Float.valueOf(height), (Object) Float.valueOf(other.height))) {
            return false;
        }
        if (!Intrinsics.areEqual(extension, other.extension)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in equals' order with factor 31; the floats go in as their raw
        // bits so the hash agrees with the boxed equality.
        return ((((((Long.hashCode(id) * 31 + path.hashCode()) * 31 + Long.hashCode(size)) * 31
                + creationDate.hashCode()) * 31 + Float.floatToIntBits(width)) * 31
                + Float.floatToIntBits(height)) * 31 + extension.hashCode()) * 31 + title.hashCode();
    }

    @Override
    public String toString() {
        return "NewsFile(id=" + id + ", path=" + path + ", size=" + size + ", creationDate=" + creationDate
                + ", width=" + width + ", height=" + height + ", extension=" + extension + ", title=" + title + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the read order in createFromParcel; adding or moving a field
        // means changing both.
        out.writeLong(id);
        out.writeString(path);
        out.writeLong(size);
        out.writeString(creationDate);
        out.writeFloat(width);
        out.writeFloat(height);
        out.writeString(extension);
        out.writeString(title);
    }
}
