/*
 * Holds a contact card: avatar, numeric id, first and last name, position and a placeholder flag,
 * each mapped from a JSON key. The values move between components as a Parcel, with writeToParcel
 * and CREATOR sharing one field order. equals and hashCode cover all six fields and both accept
 * null strings. The fields are not final, yet nothing in the class changes them after
 * construction.
 */
package com.calvaria.model.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Contact implements Parcelable {
    @SerializedName("avatar") private String avatar;
    @SerializedName("id") private long contactId;
    @SerializedName("first_name") private String firstName;
    @SerializedName("last_name") private String lastName;
    @SerializedName("position") private String position;
    @SerializedName("is_placeholder") private boolean isPlaceholder;

    public Contact(String avatar, long contactId, String firstName, String lastName, String position, boolean isPlaceholder) {
        this.avatar = avatar;
        this.contactId = contactId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.position = position;
        this.isPlaceholder = isPlaceholder;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getPosition() {
        return position;
    }

    public final boolean isPlaceholder() {
        return isPlaceholder;
    }

    /**
     * Empty strings, id 0 and false make a contact equal to any other contact built the same way.
     */
    public Contact() {
        this("", 0L, "", "", "", false);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the written order; the
            // flag comes back true for any nonzero int.
            return new Contact(in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        return Objects.equals(avatar, other.avatar)
                && contactId == other.contactId
                && Objects.equals(firstName, other.firstName)
                && Objects.equals(lastName, other.lastName)
                && Objects.equals(position, other.position)
                && isPlaceholder == other.isPlaceholder;
    }

    @Override
    public int hashCode() {
        // A null string field hashes to 0, matching equals, which accepts nulls through Objects.equals.
        int result = Objects.hashCode(avatar);
        result = result * 31 + Long.hashCode(contactId);
        result = result * 31 + Objects.hashCode(firstName);
        result = result * 31 + Objects.hashCode(lastName);
        result = result * 31 + Objects.hashCode(position);
        // Example: Contact("", 0, "", "", "", true) has every earlier term 0, so the result is 0 *
        // 31 + 1 = 1.
        return result * 31 + (isPlaceholder ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Contact(avatar=" + avatar + ", id=" + contactId + ", firstName=" + firstName + ", lastName=" + lastName
                + ", position=" + position + ", isPlaceholder=" + isPlaceholder + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(avatar);
        out.writeLong(contactId);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(position);
        // The flag is written as the int 1 or 0 to match CREATOR's nonzero test.
        out.writeInt(isPlaceholder ? 1 : 0);
    }
}
