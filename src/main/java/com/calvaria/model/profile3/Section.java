/*
 * Represents one profile section, made of an id, title, content, creation date, an attached Link
 * and an attached FileInfo, mapped from JSON and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order (the id, then three strings, then
 * link, then file), and CREATOR reads them back in that same order, handing the nested objects to
 * their own parcel code. Title, content, link and file can be replaced through setters, while id
 * and creationDate are set only by constructors. hasLink and hasFile decide whether an attachment
 * is present by checking whether the nested URL or path is blank.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.link.Link;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Section implements Parcelable {
    /**
     * Reads must mirror writeToParcel exactly, because swapping any two reads would shift every
     * later value into the wrong field.
     */
    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel yields a null string, the main constructor's null checks reject it
            // rather than storing null.
            return new Section(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    Link.CREATOR.createFromParcel(parcel), FileInfo.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
    @SerializedName("content")
    private String content;
    @SerializedName("creation_date")
    private String creationDate;
    @SerializedName("file")
    private FileInfo file;
    @SerializedName("id")
    private long id;
    @SerializedName("link")
    private Link link;
    @SerializedName("title")
    private String title;

    public Section() {
        // Mask 63 sets all six bits, so the id becomes 0, the three strings become empty, and a
        // fresh default Link and FileInfo are created.
        this(0L, null, null, null, null, null, 63, null);
    }

    // Each bit set in defaultMask replaces the matching argument with its default value
    public Section(long id, String title, String content, String creationDate, Link link, FileInfo file, int defaultMask, DefaultConstructorMarker marker) {
        // A new Link and FileInfo are built on each call, so default sections never share nested
        // instances.
        this((defaultMask & 1) != 0 ? 0L : id, (defaultMask & 2) != 0 ? "" : title, (defaultMask & 4) != 0 ? "" : content, (defaultMask & 8) != 0 ? "" : creationDate, (defaultMask & 16) != 0 ? new Link(0L, null, null, null, null, null, null,
                null, null, null, 1023, null) : link, (defaultMask & 32) != 0 ? new FileInfo(0L, null, null, null, null, null, 63, null) : file);
    }

    public Section(long id, String title, String content, String creationDate, Link link, FileInfo file) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(file, "file");
        this.id = id;
        this.title = title;
        this.content = content;
        this.creationDate = creationDate;
        this.link = link;
        this.file = file;
    }

    public final String getContent() {
        return this.content;
    }

    public final FileInfo getFile() {
        return this.file;
    }

    public final long getId() {
        return this.id;
    }

    public final Link getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.content = value;
    }

    public final void setFile(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "<set-?>");
        this.file = fileInfo;
    }

    public final void setLink(Link link) {
        Intrinsics.checkNotNullParameter(link, "<set-?>");
        this.link = link;
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.title = value;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section section = (Section) other;
        // The nested link and file take part in equality through their own equals, so two sections
        // whose other fields match but whose attachments differ are unequal.
        return this.id == section.id && Intrinsics.areEqual(this.title, section.title) && Intrinsics.areEqual(this.content, section.content) && Intrinsics.areEqual(this.creationDate, section.creationDate) && Intrinsics.areEqual(this.link, section.link) && Intrinsics.areEqual(this.file, section.file);
    }

    public int hashCode() {
        // Folds in the id, the three strings, link and file in declaration order, multiplying the
        // running value by 31 before each addition.
        return (((((((((Long.hashCode(this.id) * 31) + this.title.hashCode()) * 31) + this.content.hashCode()) * 31) + this.creationDate.hashCode()) * 31) + this.link.hashCode()) * 31) + this.file.hashCode();
    }

    public String toString() {
        return "Section(id=" + this.id + ", title=" + this.title + ", content=" + this.content + ", creationDate=" + this.creationDate + ", link=" + this.link + ", file=" + this.file + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.content);
        out.writeString(this.creationDate);
        this.link.writeToParcel(out, flags);
        this.file.writeToParcel(out, flags);
    }

    /**
     * A URL made only of spaces counts the same as an empty one, so this returns false for it.
     */
    public final boolean hasLink() {
        return !StringsKt.isBlank(this.link.getUrl());
    }

    /**
     * Applies the same blank test as hasLink, this time to the file's path.
     */
    public final boolean hasFile() {
        return !StringsKt.isBlank(this.file.getPath());
    }
}
