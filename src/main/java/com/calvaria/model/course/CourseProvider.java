/*
 * Immutable course-provider record that Gson fills from JSON and Android passes between components
 * as a Parcelable. Each field is tied to its JSON key through `@SerializedName`. `writeToParcel`
 * writes the fields in a fixed order: id, name, avatar, slug, location, description, follower
 * count. `createFromParcel` reads them back in that same order, and `Place` reads and writes its
 * own part in the middle. The mask constructor fills in defaults for left-out arguments, and
 * `equals` and `hashCode` cover all seven fields.
 */
package com.calvaria.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.location.Place;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseProvider implements Parcelable {

    @SerializedName("id")
    private final long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("avatar")
    private final String avatar;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("location")
    private final Place location;
    @SerializedName("description")
    private final String description;
    /**
     * The JSON key is snake_case while the field is camelCase, so only the annotation links the
     * two.
     */
    @SerializedName("follower_count")
    private final int followerCount;

    /**
     * Every reference argument must be non-null: each `Intrinsics` check throws at once on null,
     * before any field is set, so an instance never holds a null string or location.
     */
    public CourseProvider(long id, String name, String avatar, String slug, Place location, String description, int followerCount) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.slug = slug;
        this.location = location;
        this.description = description;
        this.followerCount = followerCount;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getFollowerCount() {
        return this.followerCount;
    }

    public final long getId() {
        return this.id;
    }

    public final Place getLocation() {
        return this.location;
    }

    public final String getName() {
        return this.name;
    }

    public CourseProvider() {
        // Mask 127 sets all seven bits, so every field takes its default: id 0, empty strings, a
        // default Place and a follower count of 0.
        this(0, null, null, null, null, null, 0, 127, null);
    }

    // Uses the default value for every argument whose bit is set in mask.
    public CourseProvider(long id, String name, String avatar, String slug, Place location, String description, int followerCount, int mask, DefaultConstructorMarker marker) {
        // Each bit selects one argument in declaration order. For example, mask 6 (bits 2 and 4)
        // turns name and avatar into "" and passes the other five through unchanged.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : avatar,
                (mask & 8) != 0 ? "" : slug,
                (mask & 16) != 0 ? new Place(null, null, null, null, null, null, null, null, null, 511, null) : location,
                (mask & 32) != 0 ? "" : description,
                (mask & 64) != 0 ? 0 : followerCount);
    }

    /**
     * Android finds this static field by name to rebuild instances, so it must stay public and
     * static.
     */
    public static final Creator<CourseProvider> CREATOR = new CourseProviderCreator();

    private static final class CourseProviderCreator implements Creator<CourseProvider> {
        @Override
        public final CourseProvider createFromParcel(Parcel parcel) {
            // Reads must match `writeToParcel` step for step. `Place.CREATOR` consumes the
            // location bytes in place, so `description` and `followerCount` come after it. A null
            // string read here would fail the constructor's null checks.
            return new CourseProvider(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    Place.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt());
        }

        @Override
        public final CourseProvider[] newArray(int size) {
            return new CourseProvider[size];
        }
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared in declaration order, and the first one that differs returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseProvider)) {
            return false;
        }
        CourseProvider provider = (CourseProvider) obj;
        if (id != provider.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, provider.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(avatar, provider.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(slug, provider.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, provider.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, provider.description)) {
            return false;
        }
        return followerCount == provider.followerCount;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with the usual multiply-by-31 step, and any overflow
        // simply wraps. No field can be null, so no null guard is needed.
        return (((((((((((Long.hashCode(id) * 31) + name.hashCode()) * 31) + avatar.hashCode()) * 31) + slug.hashCode()) * 31) + location.hashCode()) * 31) + description.hashCode()) * 31) + followerCount;
    }

    @Override
    public String toString() {
        return "CourseProvider(id=" + id + ", name=" + name + ", avatar=" + avatar + ", slug=" + slug + ", location=" + location + ", description=" + description + ", followerCount=" + followerCount + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        out.writeString(name);
        out.writeString(avatar);
        out.writeString(slug);
        // The location is written inline with no presence flag, since it is never null, and this
        // matches the unguarded read in `createFromParcel`.
        location.writeToParcel(out, flags);
        out.writeString(description);
        out.writeInt(followerCount);
    }
}
