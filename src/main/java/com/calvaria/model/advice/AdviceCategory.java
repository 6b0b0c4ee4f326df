/*
 * Holds one advice category, mapped from the JSON keys id, name, slug and count, and carries it
 * between components as a Parcelable. writeToParcel and CREATOR keep the same field order: int,
 * string, string, int. There are no setters, so the values are fixed once the object is built.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A category of advice articles, with the number of articles in it.
 */
public final class AdviceCategory implements Parcelable {
    public static final Parcelable.Creator<AdviceCategory> CREATOR = new Parcelable.Creator<AdviceCategory>() {
        @Override
        public AdviceCategory createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes, so a change to one side needs the same
            // change on the other.
            return new AdviceCategory(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public AdviceCategory[] newArray(int size) {
            return new AdviceCategory[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;
    @SerializedName("count")
    private int count;

    public AdviceCategory(int id, String name, String slug, int count) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.count = count;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public AdviceCategory(int id, String name, String slug, int count, int mask, DefaultConstructorMarker marker) {
        // Strings default to "" and numbers to 0. Mask 0x6, for example, blanks name and slug.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : slug,
                (mask & 8) != 0 ? 0 : count);
    }

    public AdviceCategory() {
        // Mask 0xf defaults all four fields, giving id 0, count 0 and an empty name and slug.
        this(0, null, null, 0, 0xf, null);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * getTitle and getCategoryText both return name.
     */
    public final String getTitle() {
        return this.name;
    }

    public final String getCategoryText() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.slug);
        out.writeInt(this.count);
    }
}
