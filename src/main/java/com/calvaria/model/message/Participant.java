/*
 * Describes one conversation participant (avatar, id, name, title, profile type and slug) as
 * mapped from JSON, and parcels it so that Conversation can embed it inline. toProfile copies
 * these six values into a new Profile. The constructor rejects null for every reference field; the
 * mask constructor substitutes empty strings, id 0 and ProfileType.member, and the no-argument
 * constructor sets all six mask bits. The type is parceled by its constant name and restored with
 * ProfileType.valueOf, so the creator must read fields in the order writeToParcel writes them.
 */
package com.calvaria.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile.ProfileType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Participant implements Parcelable {
    public static final Parcelable.Creator<Participant> CREATOR;
    @com.google.gson.annotations.SerializedName("avatar")
    private String avatar;
    @com.google.gson.annotations.SerializedName("id")
    private long participantId;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("type")
    private ProfileType type;
    @com.google.gson.annotations.SerializedName("slug")
    private String slug;

    /**
     * All five reference arguments are checked by Intrinsics.e; only participantId is unchecked.
     */
    public Participant(String avatar, long participantId, String name, String title, ProfileType type, String slug) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(slug, "slug");
        this.avatar = avatar;
        this.participantId = participantId;
        this.name = name;
        this.title = title;
        this.type = type;
        this.slug = slug;
    }

    public final Profile toProfile() {
        // Starts from a Profile built through its mask constructor and then overwrites only the
        // six values a participant holds. Every other Profile field keeps whatever that
        // constructor gave it, and each call returns a new Profile.
        Profile profile = new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null);
        profile.setAvatar(this.getAvatar());
        profile.setId(this.getParticipantId());
        profile.setName(this.getName());
        profile.setTitle(this.getTitle());
        profile.setType(this.getType());
        profile.setSlug(this.getSlug());
        return profile;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final long getParticipantId() {
        return this.participantId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ProfileType getType() {
        return this.type;
    }

    /**
     * Changing the id or type changes equals and hashCode, so a Participant held in a hash set or
     * used as a map key must be removed first.
     */
    public final void setParticipantId(long participantId) {
        this.participantId = participantId;
    }

    public final void setType(ProfileType type) {
        // Null is rejected so that writeToParcel can call type.name() and hashCode can call
        // type.hashCode() without a check.
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Participant(String avatar, long participantId, String name, String title, ProfileType type, String slug, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 (4 + 8) turns name and title into empty strings and keeps avatar,
        // id, type and slug.
        this((mask & 1) != 0 ? "" : avatar, (mask & 2) != 0 ? 0L : participantId, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? ProfileType.member : type, (mask & 32) != 0 ? "" : slug);
    }

    public Participant() {
        // 63 is 1+2+4+8+16+32, so all six fields take their defaults and the nulls passed here are
        // never read.
        this(null, 0L, null, null, null, null, 63, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is avatar, id, name, title, type name, then slug; ParticipantCreator
        // reads the same sequence.
        out.writeString(this.avatar);
        out.writeLong(this.participantId);
        out.writeString(this.name);
        out.writeString(this.title);
        // The type is stored as its constant name, which valueOf in the creator turns back into
        // the same ProfileType constant.
        out.writeString(this.type.name());
        out.writeString(this.slug);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Participant)) {
            return false;
        } else {
            Participant participant = (Participant)other;
            if (!Intrinsics.areEqual(this.avatar, participant.avatar)) {
                return false;
            } else if (this.participantId != participant.participantId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, participant.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, participant.title)) {
                return false;
            } else if (this.type != participant.type) {
                return false;
            } else {
                return Intrinsics.areEqual(this.slug, participant.slug);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, each step multiplied by 31, so equal
        // participants hash alike.
        int result = this.avatar.hashCode();
        result = (result * 31 + (new Long(this.participantId)).hashCode()) * 31;
        return (((result + this.name.hashCode()) * 31 + this.title.hashCode()) * 31 + this.type.hashCode()) * 31 + this.slug.hashCode();
    }

    @Override
    public String toString() {
        return "Participant(avatar=" + this.avatar + ", id=" + this.participantId + ", name=" + this.name + ", title=" + this.title + ", type=" + this.type + ", slug=" + this.slug + ")";
    }

    private static final class ParticipantCreator implements Parcelable.Creator<Participant> {
        @Override
        public final Participant createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String avatar = parcel.readString();
            long participantId = parcel.readLong();
            String name = parcel.readString();
            String title = parcel.readString();
            // valueOf needs an exact constant name and throws on any other string, including a
            // name that no longer exists in ProfileType.
            ProfileType type = ProfileType.valueOf(parcel.readString());
            String slug = parcel.readString();
            // A null string read back would fail the constructor's checks, but writeToParcel
            // writes only non-null values, so a round trip passes.
            return new Participant(avatar, participantId, name, title, type, slug);
        }

        @Override
        public final Participant[] newArray(int size) {
            return new Participant[size];
        }
    }

    static {
        ParticipantCreator creator = new ParticipantCreator();
        CREATOR = creator;
    }
}
