/*
 * Represents one file attached to a job application, with a stored path, a public path, a title, a
 * type and a selected flag. Gson fills the first four through their SerializedName keys, while
 * selected carries no key annotation. The path, title and type getters replace null with an empty
 * string, and getUrl passes that non-null path to AppUtils.getFileUrl. The parcel holds the four
 * strings and then selected as an int, in the order CREATOR reads them, so a selection survives a
 * parcel round trip.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.utils.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobApplicationAttachment implements Parcelable {
    public static final Parcelable.Creator<JobApplicationAttachment> CREATOR;
    @SerializedName("path")
    private String _path;
    @SerializedName("public_path")
    private String publicPath;
    @SerializedName("title")
    private String _title;
    @SerializedName("type")
    private String _type;
    /**
     * Part of equals and hashCode, so flipping it changes how this attachment compares inside
     * lists and in a containing JobApplication.
     */
    private boolean selected;

    static {
        final class JobApplicationAttachmentCreator implements Parcelable.Creator<JobApplicationAttachment> {
            @Override
            public final JobApplicationAttachment createFromParcel(Parcel parcel) {
                // Reads the strings in field order (_path, publicPath, _title, _type), then reads
                // the int for selected. A non-zero int means true.
                return new JobApplicationAttachment(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0);
            }

            @Override
            public final JobApplicationAttachment[] newArray(int size) {
                return new JobApplicationAttachment[size];
            }
        }
        CREATOR = new JobApplicationAttachmentCreator();
    }

    public JobApplicationAttachment(String _path, String publicPath, String _title, String _type, boolean selected) {
        this._path = _path;
        this.publicPath = publicPath;
        this._title = _title;
        this._type = _type;
        this.selected = selected;
    }

    public final String getUrl() {
        // Uses getPath rather than _path, so the helper receives "" instead of null.
        return AppUtils.INSTANCE.getFileUrl(getPath());
    }

    public final String getPath() {
        String path = _path;
        return path == null ? "" : path;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final String getTitle() {
        String title = _title;
        return title == null ? "" : title;
    }

    public final String getType() {
        String type = _type;
        return type == null ? "" : type;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public JobApplicationAttachment(String _path, String publicPath, String _title, String _type, boolean selected,
            int mask, DefaultConstructorMarker marker) {
        // Five mask bits, 1 to 0x10, in parameter order. Each set bit swaps in "" or false.
        this((mask & 1) != 0 ? "" : _path, (mask & 2) != 0 ? "" : publicPath, (mask & 4) != 0 ? "" : _title,
                (mask & 8) != 0 ? "" : _type, (mask & 0x10) != 0 ? false : selected);
    }

    public JobApplicationAttachment() {
        // Mask 31 sets all five bits, giving empty strings and selected false.
        this(null, null, null, null, false, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JobApplicationAttachment)) {
            return false;
        }
        JobApplicationAttachment attachment = (JobApplicationAttachment) other;
        // Compares raw fields, so a null title and an empty one are unequal even though getTitle
        // returns "" for both.
        if (!Intrinsics.areEqual(_path, attachment._path)) {
            return false;
        }
        if (!Intrinsics.areEqual(publicPath, attachment.publicPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(_title, attachment._title)) {
            return false;
        }
        if (!Intrinsics.areEqual(_type, attachment._type)) {
            return false;
        }
        return selected == attachment.selected;
    }

    @Override
    public int hashCode() {
        int result = _path == null ? 0 : _path.hashCode();
        // Like the other strings, a null publicPath hashes as 0.
        result = result * 31 + (publicPath == null ? 0 : publicPath.hashCode());
        result = result * 31 + (_title == null ? 0 : _title.hashCode());
        result = result * 31 + (_type == null ? 0 : _type.hashCode());
        return result * 31 + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "JobApplicationAttachment(_path=" + _path + ", publicPath=" + publicPath + ", _title=" + _title
                + ", _type=" + _type + ", selected=" + selected + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_path);
        out.writeString(publicPath);
        out.writeString(_title);
        out.writeString(_type);
        out.writeInt(selected ? 1 : 0);
    }
}
