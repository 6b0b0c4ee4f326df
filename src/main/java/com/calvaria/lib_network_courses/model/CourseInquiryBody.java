/*
 * Holds the course id, member id and free-text message of a course inquiry. Gson maps the fields
 * to the course_id, member_id and member_message keys, and the Parcelable methods write the same
 * value to a Parcel and rebuild it from one. Equality, hashing and the text form all cover the
 * three fields.
 */
package com.calvaria.lib_network_courses.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Body of a course inquiry request.
 */
public final class CourseInquiryBody implements Parcelable {
    @SerializedName("course_id")
    private final long courseId;

    @SerializedName("member_id")
    private final long memberId;

    @SerializedName("member_message")
    private final String memberMessage;

    public CourseInquiryBody(long courseId, long memberId, String memberMessage) {
        this.courseId = courseId;
        this.memberId = memberId;
        this.memberMessage = memberMessage;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: courseId, memberId, then the
     * message; changing one order without the other would swap the two longs.
     */
    private CourseInquiryBody(Parcel parcel) {
        this(parcel.readLong(), parcel.readLong(), parcel.readString());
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
        if (!(o instanceof CourseInquiryBody)) {
            return false;
        }
        CourseInquiryBody other = (CourseInquiryBody) o;
        return this.courseId == other.courseId
                && this.memberId == other.memberId
                && Objects.equals(this.memberMessage, other.memberMessage);
    }

    /**
     * Example: courseId 1, memberId 2 and a null message give (1 * 31 + 2) * 31 + 0 = 1023.
     */
    @Override
    public int hashCode() {
        // Accepts a null message, as equals does through
        // Objects.equals.
        return (Long.hashCode(this.courseId) * 31 + Long.hashCode(this.memberId)) * 31 + Objects.hashCode(this.memberMessage);
    }

    @Override
    public String toString() {
        return "CourseInquiryBody(courseId=" + this.courseId + ", memberId=" + this.memberId
                + ", memberMessage=" + this.memberMessage + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.courseId);
        dest.writeLong(this.memberId);
        // writeString accepts null and readString then returns null, so a null message survives
        // the round trip.
        dest.writeString(this.memberMessage);
    }

    public static final Creator<CourseInquiryBody> CREATOR = new Creator<CourseInquiryBody>() {
        @Override
        public CourseInquiryBody createFromParcel(Parcel in) {
            return new CourseInquiryBody(in);
        }

        @Override
        public CourseInquiryBody[] newArray(int size) {
            return new CourseInquiryBody[size];
        }
    };
}
