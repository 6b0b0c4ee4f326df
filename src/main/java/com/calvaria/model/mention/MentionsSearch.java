/*
 * Represents one mention suggestion: a named entry with an id, avatar, title, two locations and a
 * type. Gson fills it from JSON, and it is offered to the Spyglass mentions library through the
 * Mentionable interface. The library receives the label as both the suggestion text and the text
 * for every display mode, and the id narrowed to int as the suggestion id. writeToParcel flattens
 * both locations into one display city. The Parcel constructor puts that city into location, while
 * currentLocation keeps its empty default.
 */
package com.calvaria.model.mention;

import com.linkedin.android.spyglass.mentions.Mentionable;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MentionsSearch implements Mentionable {

    public static final Companion Companion = new Companion(null);
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<MentionsSearch> CREATOR = new Parcelable.Creator<MentionsSearch>() {

        @Override
        public MentionsSearch createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new MentionsSearch(source);
        }

        @Override
        public MentionsSearch[] newArray(int size) {
            return new MentionsSearch[size];
        }
    };
    @com.google.gson.annotations.SerializedName(value = "name")
    private String label;
    @com.google.gson.annotations.SerializedName(value = "id")
    private long id;
    @com.google.gson.annotations.SerializedName(value = "avatar")
    private String avatar;
    @com.google.gson.annotations.SerializedName(value = "title")
    private String title;
    @com.google.gson.annotations.SerializedName(value = "current_location")
    private Location currentLocation;
    @com.google.gson.annotations.SerializedName(value = "location")
    private Location location;
    @com.google.gson.annotations.SerializedName(value = "type")
    private String type;

    public MentionsSearch(String label, long id, String avatar, String title, Location currentLocation, Location location, String type) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(type, "type");
        this.label = label;
        this.id = id;
        this.avatar = avatar;
        this.title = title;
        this.currentLocation = currentLocation;
        this.location = location;
        this.type = type;
    }

    /**
     * Each set bit of mask replaces its argument with a default. Bits 1, 4, 8 and 64 give an empty
     * label, avatar, title and type, and bit 2 gives id 0. Bits 16 and 32 give a Location with an
     * empty city.
     */
    public MentionsSearch(String label, long id, String avatar, String title, Location currentLocation, Location location, String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : label, (mask & 2) == 0 ? id : 0, (mask & 4) != 0 ? "" : avatar, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? new Location(null, 1, null) : currentLocation, (mask & 32) != 0 ? new Location(null, 1, null) : location, (mask & 64) != 0 ? "" : type);
    }

    /**
     * Wraps one city name. The one-argument constructor rejects a null city, while the no-argument
     * and mask forms give an empty city instead.
     */
    public static final class Location {

        @com.google.gson.annotations.SerializedName(value = "city_name")
        private final String city;

        public Location(String city) {
            Intrinsics.checkNotNullParameter(city, "city");
            this.city = city;
        }

        public Location() {
            this(null, 1, null);
        }

        public final String getCity() {
            return this.city;
        }

        public Location(String city, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : city);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Location)) {
                return false;
            }
            Location location = (Location) obj;
            if (!Intrinsics.areEqual(this.city, location.city)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.city.hashCode();
        }

        public String toString() {
            return "Location(city=" + this.city + ')';
        }
    }

    @Override
    public Mentionable.MentionDeleteStyle getDeleteStyle() {
        // FULL_DELETE asks the mentions library to remove the mention as a whole on deletion,
        // rather than trimming it character by character.
        return Mentionable.MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return this.label;
    }

    @Override
    public int getSuggestibleId() {
        // The cast keeps only the low 32 bits of the long id. An id of 4294967297 becomes 1, and
        // ids between 2147483648 and 4294967295 come out negative.
        return (int) this.id;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    // Prefers the location city, falling back to the current location.
    public final String getDisplayLocation() {
        // isBlank treats empty and whitespace-only strings alike. A location city of "  " with a
        // current city of "Oslo" returns "Oslo". If both are blank, the current city's blank
        // string is returned.
        if (StringsKt.isBlank(this.location.getCity())) {
            return this.currentLocation.getCity();
        }
        return this.location.getCity();
    }

    public final long getId() {
        return this.id;
    }

    public final String getLabelValue() {
        return this.label;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setAvatar(String avatar) {
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Writes six values in the fixed order the Parcel constructor reads back: label, id,
        // avatar, title, display city, type. The two Location objects are not written; only the
        // city that getDisplayLocation picks is written.
        dest.writeString(getLabelValue());
        dest.writeLong(getId());
        dest.writeString(getAvatar());
        dest.writeString(getTitle());
        dest.writeString(getDisplayLocation());
        dest.writeString(getType());
    }

    @Override
    public String getTextForDisplayMode(Mentionable.MentionDisplayMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The label is returned for every display mode; mode is only checked for null.
        return this.label;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MentionsSearch)) {
            return false;
        }
        MentionsSearch mentionsSearch = (MentionsSearch) obj;
        if (!Intrinsics.areEqual(this.label, mentionsSearch.label)) {
            return false;
        }
        if (this.id != mentionsSearch.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, mentionsSearch.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, mentionsSearch.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLocation, mentionsSearch.currentLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, mentionsSearch.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, mentionsSearch.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the seven fields with the multiplier 31, in the same order that equals compares
        // them; Long.hashCode folds the 64-bit id into an int.
        return (((((((((((this.label.hashCode() * 31) + Long.hashCode(this.id)) * 31) + this.avatar.hashCode()) * 31) + this.title.hashCode()) * 31) + this.currentLocation.hashCode()) * 31) + this.location.hashCode()) * 31) + this.type.hashCode();
    }

    public String toString() {
        return "MentionsSearch(label=" + this.label + ", id=" + this.id + ", avatar=" + this.avatar + ", title=" + this.title + ", currentLocation=" + this.currentLocation + ", location=" + this.location + ", type=" + this.type + ')';
    }

    public MentionsSearch() {
        // Mask 127 has all seven low bits set, so every field takes its default: empty strings, id
        // 0 and two Locations with empty cities.
        this(null, 0, null, null, null, null, null, 127, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MentionsSearch(Parcel parcel) {
        // Starting from the all-defaults instance leaves currentLocation with an empty city,
        // because the parcel carries no separate value for it.
        this(null, 0, null, null, null, null, null, 127, null);
        String label = parcel.readString();
        String empty = "";
        // readString can return null. Each string field then falls back to the empty string, so
        // the non-null fields stay non-null.
        if (label == null) {
            label = empty;
        }
        setLabel(label);
        this.id = parcel.readLong();
        String avatar = parcel.readString();
        if (avatar == null) {
            avatar = empty;
        }
        this.avatar = avatar;
        String title = parcel.readString();
        if (title == null) {
            title = empty;
        }
        this.title = title;
        String location = parcel.readString();
        if (location == null) {
            location = empty;
        }
        // The display city goes into location. A source with a blank location and current city
        // "Oslo" comes back with location "Oslo" and an empty current city. getDisplayLocation
        // still returns "Oslo", but equals compares the copy unequal to the source.
        this.location = new Location(location);
        String type = parcel.readString();
        // empty is reused as the result, so the type stays "" when the parcel string is null.
        if (type != null) {
            empty = type;
        }
        this.type = empty;
    }

    /**
     * Has no members beyond its constructors, so the static Companion instance carries no state.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
