/*
 * Describes the state of applying to a job as Gson reads it: contact details, the attachment and
 * CV lists, several eligibility flags and a nested JobApplicationMatches. writeToParcel and
 * CREATOR share one sequential layout. Each list is preceded by a presence int and, when present,
 * by its size and then its element records, while matches is written inline. getEmail turns a null
 * email into an empty string, and the other getters return fields as stored, including the live
 * list objects. Only phone and email have setters.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class JobApplication implements Parcelable {
    public static final Parcelable.Creator<JobApplication> CREATOR;
    @SerializedName("email")
    private String _email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("attachments")
    private ArrayList<JobApplicationAttachment> attachments;
    @SerializedName("cvs")
    private ArrayList<JobApplicationAttachment> cvs;
    @SerializedName("profile_incomplete")
    private boolean profileIncomplete;
    @SerializedName("application_url")
    private String applicationUrl;
    @SerializedName("is_full")
    private boolean isFull;
    @SerializedName("can_ask_review")
    private boolean canAskReview;
    @SerializedName("can_apply")
    private boolean canApply;
    @SerializedName("has_pending_review")
    private boolean hasPendingReview;
    @SerializedName("matches")
    private JobApplicationMatches matches;
    @SerializedName("phone_required")
    private boolean phoneRequired;

    static {
        final class JobApplicationCreator implements Parcelable.Creator<JobApplication> {
            @Override
            public final JobApplication createFromParcel(Parcel parcel) {
                String email = parcel.readString();
                String phone = parcel.readString();
                // cvs stays null unless its presence int below is non-zero.
                ArrayList<JobApplicationAttachment> cvs = null;
                ArrayList<JobApplicationAttachment> attachments;
                // A leading 0 marks a null list.
                if (parcel.readInt() == 0) {
                    attachments = null;
                } else {
                    // size is the count written by writeToParcel. For a two-element list the
                    // stream holds 1, 2 and then two attachment records, and the loop reads
                    // exactly those two.
                    int size = parcel.readInt();
                    attachments = new ArrayList<>(size);
                    for (int index = 0; index != size; index++) {
                        attachments.add(JobApplicationAttachment.CREATOR.createFromParcel(parcel));
                    }
                }
                // Uses the same presence, size and elements scheme for the CV list. It is read
                // after attachments because writeToParcel writes it after them.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    cvs = new ArrayList<>(size);
                    for (int index = 0; index != size; index++) {
                        cvs.add(JobApplicationAttachment.CREATOR.createFromParcel(parcel));
                    }
                }
                boolean profileIncomplete = parcel.readInt() != 0;
                String applicationUrl = parcel.readString();
                boolean isFull = parcel.readInt() != 0;
                boolean canAskReview = parcel.readInt() != 0;
                boolean canApply = parcel.readInt() != 0;
                boolean hasPendingReview = parcel.readInt() != 0;
                // matches has no presence flag and is always read, so the writer must have stored
                // one.
                JobApplicationMatches matches = JobApplicationMatches.CREATOR.createFromParcel(parcel);
                boolean phoneRequired = parcel.readInt() != 0;
                // Argument order must follow the constructor, not the read order. The two differ
                // only in that the constructor takes attachments before cvs, which is also how
                // they were read.
                return new JobApplication(email, phone, attachments, cvs, profileIncomplete, applicationUrl, isFull,
                        canAskReview, canApply, hasPendingReview, matches, phoneRequired);
            }

            @Override
            public final JobApplication[] newArray(int size) {
                return new JobApplication[size];
            }
        }
        CREATOR = new JobApplicationCreator();
    }

    public JobApplication(String _email, String phone, ArrayList<JobApplicationAttachment> attachments,
            ArrayList<JobApplicationAttachment> cvs, boolean profileIncomplete, String applicationUrl, boolean isFull,
            boolean canAskReview, boolean canApply, boolean hasPendingReview, JobApplicationMatches matches,
            boolean phoneRequired) {
        this._email = _email;
        this.phone = phone;
        this.attachments = attachments;
        this.cvs = cvs;
        this.profileIncomplete = profileIncomplete;
        this.applicationUrl = applicationUrl;
        this.isFull = isFull;
        this.canAskReview = canAskReview;
        this.canApply = canApply;
        this.hasPendingReview = hasPendingReview;
        this.matches = matches;
        this.phoneRequired = phoneRequired;
    }

    public final String getApplicationUrl() {
        return applicationUrl;
    }

    public final ArrayList<JobApplicationAttachment> getAttachments() {
        // Returns the field itself, so changes to the list affect this object's equals and
        // hashCode. Toggling an attachment's selected flag is one such change, because the list
        // comparison goes element by element.
        return attachments;
    }

    public final boolean getCanApply() {
        return canApply;
    }

    public final boolean getCanAskReview() {
        return canAskReview;
    }

    public final ArrayList<JobApplicationAttachment> getCvs() {
        return cvs;
    }

    public final String getEmail() {
        // Only this getter maps null. equals and hashCode still see the raw value, so a null email
        // and an empty one compare unequal.
        String email = _email;
        return email == null ? "" : email;
    }

    public final boolean getHasPendingReview() {
        return hasPendingReview;
    }

    public final JobApplicationMatches getMatches() {
        return matches;
    }

    public final String getPhone() {
        return phone;
    }

    public final boolean getPhoneRequired() {
        return phoneRequired;
    }

    public final boolean getProfileIncomplete() {
        return profileIncomplete;
    }

    public final boolean isFull() {
        return isFull;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setEmail(String email) {
        _email = email;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public JobApplication(String _email, String phone, ArrayList<JobApplicationAttachment> attachments,
            ArrayList<JobApplicationAttachment> cvs, boolean profileIncomplete, String applicationUrl, boolean isFull,
            boolean canAskReview, boolean canApply, boolean hasPendingReview, JobApplicationMatches matches,
            boolean phoneRequired, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for _email up to 0x800 for phoneRequired. Defaulted
        // lists are fresh ArrayList objects, so no two instances share one. Bit 0x400 builds an
        // all-false matches through that class's own mask 255.
        this((mask & 1) != 0 ? "" : _email, (mask & 2) != 0 ? "" : phone,
                (mask & 4) != 0 ? new ArrayList<>() : attachments, (mask & 8) != 0 ? new ArrayList<>() : cvs,
                (mask & 0x10) != 0 ? false : profileIncomplete, (mask & 0x20) != 0 ? "" : applicationUrl,
                (mask & 0x40) != 0 ? false : isFull, (mask & 0x80) != 0 ? false : canAskReview,
                (mask & 0x100) != 0 ? false : canApply, (mask & 0x200) != 0 ? false : hasPendingReview,
                (mask & 0x400) != 0
                        ? new JobApplicationMatches(false, false, false, false, false, false, false, false, 255, null)
                        : matches,
                (mask & 0x800) != 0 ? false : phoneRequired);
    }

    public JobApplication() {
        // Mask 4095 sets all twelve bits, so every null and false argument is replaced: strings
        // become "", both lists become empty, the flags stay false and matches is all false.
        this(null, null, null, null, false, null, false, false, false, false, null, false, 4095, null);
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
        if (!(other instanceof JobApplication)) {
            return false;
        }
        JobApplication application = (JobApplication) other;
        if (!Intrinsics.areEqual(_email, application._email)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, application.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(attachments, application.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(cvs, application.cvs)) {
            return false;
        }
        if (profileIncomplete != application.profileIncomplete) {
            return false;
        }
        if (!Intrinsics.areEqual(applicationUrl, application.applicationUrl)) {
            return false;
        }
        if (isFull != application.isFull) {
            return false;
        }
        if (canAskReview != application.canAskReview) {
            return false;
        }
        if (canApply != application.canApply) {
            return false;
        }
        if (hasPendingReview != application.hasPendingReview) {
            return false;
        }
        if (!Intrinsics.areEqual(matches, application.matches)) {
            return false;
        }
        return phoneRequired == application.phoneRequired;
    }

    @Override
    public int hashCode() {
        // Null strings and lists hash as 0, but matches is dereferenced directly, so hashing needs
        // a non-null matches.
        int result = _email == null ? 0 : _email.hashCode();
        result = result * 31 + (phone == null ? 0 : phone.hashCode());
        result = result * 31 + (attachments == null ? 0 : attachments.hashCode());
        result = result * 31 + (cvs == null ? 0 : cvs.hashCode());
        result = result * 31 + (profileIncomplete ? 1 : 0);
        result = result * 31 + (applicationUrl == null ? 0 : applicationUrl.hashCode());
        result = result * 31 + (isFull ? 1 : 0);
        result = result * 31 + (canAskReview ? 1 : 0);
        result = result * 31 + (canApply ? 1 : 0);
        result = result * 31 + (hasPendingReview ? 1 : 0);
        result = result * 31 + matches.hashCode();
        return result * 31 + (phoneRequired ? 1 : 0);
    }

    @Override
    public String toString() {
        return "JobApplication(_email=" + _email + ", phone=" + phone + ", attachments=" + attachments + ", cvs="
                + cvs + ", profileIncomplete=" + profileIncomplete + ", applicationUrl=" + applicationUrl
                + ", isFull=" + isFull + ", canAskReview=" + canAskReview + ", canApply=" + canApply
                + ", hasPendingReview=" + hasPendingReview + ", matches=" + matches + ", phoneRequired="
                + phoneRequired + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_email);
        out.writeString(phone);
        // Copied to a local so the null test and the writes see the same list.
        ArrayList<JobApplicationAttachment> attachments = this.attachments;
        if (attachments == null) {
            out.writeInt(0);
        } else {
            // A 1 marks a present list, and the size then tells CREATOR how many attachment
            // records follow.
            out.writeInt(1);
            out.writeInt(attachments.size());
            for (JobApplicationAttachment attachment : attachments) {
                attachment.writeToParcel(out, flags);
            }
        }
        ArrayList<JobApplicationAttachment> cvs = this.cvs;
        if (cvs == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(cvs.size());
            for (JobApplicationAttachment cv : cvs) {
                cv.writeToParcel(out, flags);
            }
        }
        out.writeInt(profileIncomplete ? 1 : 0);
        out.writeString(applicationUrl);
        out.writeInt(isFull ? 1 : 0);
        out.writeInt(canAskReview ? 1 : 0);
        out.writeInt(canApply ? 1 : 0);
        out.writeInt(hasPendingReview ? 1 : 0);
        // Written inline with no null marker, matching the unconditional read in CREATOR.
        matches.writeToParcel(out, flags);
        out.writeInt(phoneRequired ? 1 : 0);
    }
}
