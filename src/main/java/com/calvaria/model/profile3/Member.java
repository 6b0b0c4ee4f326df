/*
 * Carries the data for one member's list row, filled by Gson and passed between screens as a
 * Parcelable. Two connection fields sit side by side. connectionStatus is a nested Parcelable that
 * may be null, and connectionState is a Serializable Connection whose state starts at connect.
 * isDimmed combines the server flag with connectionStatus and the member id. writeToParcel and the
 * creator share one field order, and the two connection fields use different Parcel encodings.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A member as lists show them: name, picture, job title, place and connection state.
 */
public final class Member implements Parcelable {
    public static final Parcelable.Creator<Member> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("location")
    private String location;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("connection_status")
    private ConnectionStatus connectionStatus;
    @SerializedName("connection_state")
    private Connection connectionState;
    @SerializedName("code")
    private int code;
    @SerializedName("number_of_employees")
    private String numberOfEmployees;
    @SerializedName("is_dimmed")
    private boolean isDimmed;

    static {
        final class MemberCreator implements Parcelable.Creator<Member> {
            @Override
            public final Member createFromParcel(Parcel parcel) {
                // Reads follow the write order because arguments are evaluated left to right.
                // connectionStatus is rebuilt only when its flag int is non-zero, and
                // connectionState comes back through Java serialization, null included.
                Member result = new Member(parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? ConnectionStatus.CREATOR.createFromParcel(parcel) : null,
                        (Connection) parcel.readSerializable(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt() != 0);
                return result;
            }

            @Override
            public final Member[] newArray(int size) {
                return new Member[size];
            }
        }
        CREATOR = new MemberCreator();
    }

    public Member(long id, String slug, String name, String avatarUrl, String jobTitle, String location, String subtitle, ConnectionStatus connectionStatus, Connection connectionState, int code, String numberOfEmployees, boolean isDimmed) {
        this.id = id;
        this.slug = slug;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.jobTitle = jobTitle;
        this.location = location;
        this.subtitle = subtitle;
        this.connectionStatus = connectionStatus;
        this.connectionState = connectionState;
        this.code = code;
        this.numberOfEmployees = numberOfEmployees;
        this.isDimmed = isDimmed;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Member(long id, String slug, String name, String avatarUrl, String jobTitle, String location, String subtitle, ConnectionStatus connectionStatus, Connection connectionState, int code, String numberOfEmployees, boolean isDimmed, int mask, DefaultConstructorMarker marker) {
        // Bits 0x1 to 0x800 follow the parameter order. A set 0x80 still gives a null
        // connectionStatus, while a set 0x100 gives a fresh Connection in its connect state.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : slug,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : avatarUrl,
                (mask & 0x10) != 0 ? "" : jobTitle,
                (mask & 0x20) != 0 ? "" : location,
                (mask & 0x40) != 0 ? "" : subtitle,
                (mask & 0x80) != 0 ? null : connectionStatus,
                (mask & 0x100) != 0 ? new Connection() : connectionState,
                (mask & 0x200) != 0 ? 0 : code,
                (mask & 0x400) != 0 ? "" : numberOfEmployees,
                (mask & 0x800) != 0 ? false : isDimmed);
    }

    public Member() {
        // Mask 0xfff defaults all twelve parameters. A new member has empty strings, id and code
        // 0, no connectionStatus, isDimmed false, and a Connection set to connect.
        this(0L, null, null, null, null, null, null, null, null, 0, null, false, 0xfff, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getJobTitle() {
        return this.jobTitle;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final Connection getConnectionState() {
        return this.connectionState;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getNumberOfEmployees() {
        return this.numberOfEmployees;
    }

    // Also a pending request of this member's, waiting for the signed-in member's answer: its row
    // offers Accept.
    public final boolean isDimmed() {
        // Example with id 42: a pending status whose owner is 42 gives true even when the
        // is_dimmed flag is false. An owner of 7, or any status other than pending, leaves the
        // result to the flag alone. The null check on connectionStatus comes first, so a member
        // without a status goes by the flag alone.
        return this.isDimmed || (this.connectionStatus != null && this.connectionStatus.getStatus() == ConnectionState.pending
                && this.connectionStatus.getOwner() == this.id);
    }

    /**
     * getPhotoUrl, getProfileImage and getLogoMediaUrl all return avatarUrl, so changing that one
     * field changes what all three report.
     */
    public final String getPhotoUrl() {
        return this.avatarUrl;
    }

    public final String getProfileImage() {
        return this.avatarUrl;
    }

    public final String getLogoMediaUrl() {
        return this.avatarUrl;
    }

    /**
     * Where the member's connection with the user stands, changed as requests are sent.
     */
    public static final class Connection implements Serializable {
        @SerializedName("state")
        private ConnectionState state = ConnectionState.connect;

        public final ConnectionState getState() {
            return this.state;
        }

        public final void setState(ConnectionState state) {
            this.state = state;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the creator's read order field for field; swapping two writes
        // shifts every later read.
        out.writeLong(this.id);
        out.writeString(this.slug);
        out.writeString(this.name);
        out.writeString(this.avatarUrl);
        out.writeString(this.jobTitle);
        out.writeString(this.location);
        out.writeString(this.subtitle);
        // A 0 stands for a null connectionStatus; a 1 comes before its own written fields,
        // matching the readInt check in the creator.
        if (this.connectionStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.connectionStatus.writeToParcel(out, flags);
        }
        // connectionState goes through Java serialization, so Connection and the state it holds
        // must stay serializable for the round trip to work.
        out.writeSerializable(this.connectionState);
        out.writeInt(this.code);
        out.writeString(this.numberOfEmployees);
        // isDimmed writes the raw flag, not the value isDimmed() derives, so the pending-request
        // part is worked out again after reading.
        out.writeInt(this.isDimmed ? 1 : 0);
    }
}
