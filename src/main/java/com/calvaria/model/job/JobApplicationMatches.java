/*
 * Records eight yes or no criteria that Gson keys from the job, department, experience, language,
 * member_type, nationality, swiss_school and territory names. The values travel through a Parcel
 * as eight ints, 1 for true and 0 for false, in declaration order, and CREATOR turns each one back
 * into a boolean in that same order. Equality compares all eight flags, and hashCode combines them
 * in that order with the multiplier 31. The getters only read, and no setters exist.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JobApplicationMatches implements Parcelable {
    public static final Parcelable.Creator<JobApplicationMatches> CREATOR;
    @SerializedName("job")
    private boolean job;
    @SerializedName("department")
    private boolean department;
    @SerializedName("experience")
    private boolean experience;
    @SerializedName("language")
    private boolean language;
    @SerializedName("member_type")
    private boolean memberType;
    @SerializedName("nationality")
    private boolean nationality;
    @SerializedName("swiss_school")
    private boolean swissSchool;
    @SerializedName("territory")
    private boolean territory;

    static {
        final class JobApplicationMatchesCreator implements Parcelable.Creator<JobApplicationMatches> {
            @Override
            public final JobApplicationMatches createFromParcel(Parcel parcel) {
                // Java evaluates constructor arguments left to right, so the first readInt fills
                // job and the eighth fills territory. Reordering either these reads or the writes
                // would swap flags without any error.
                return new JobApplicationMatches(parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            public final JobApplicationMatches[] newArray(int size) {
                return new JobApplicationMatches[size];
            }
        }
        CREATOR = new JobApplicationMatchesCreator();
    }

    public JobApplicationMatches(boolean job, boolean department, boolean experience, boolean language,
            boolean memberType, boolean nationality, boolean swissSchool, boolean territory) {
        this.job = job;
        this.department = department;
        this.experience = experience;
        this.language = language;
        this.memberType = memberType;
        this.nationality = nationality;
        this.swissSchool = swissSchool;
        this.territory = territory;
    }

    /**
     * Each getter returns its flag unchanged. Nothing here combines the flags into an overall
     * match.
     */
    public final boolean getDepartment() {
        return department;
    }

    public final boolean getExperience() {
        return experience;
    }

    public final boolean getJob() {
        return job;
    }

    public final boolean getLanguage() {
        return language;
    }

    public final boolean getMemberType() {
        return memberType;
    }

    public final boolean getNationality() {
        return nationality;
    }

    public final boolean getSwissSchool() {
        return swissSchool;
    }

    public final boolean getTerritory() {
        return territory;
    }

    // Uses false for every parameter whose bit is set in mask.
    public JobApplicationMatches(boolean job, boolean department, boolean experience, boolean language,
            boolean memberType, boolean nationality, boolean swissSchool, boolean territory, int mask,
            DefaultConstructorMarker marker) {
        // Mask bits run from 1 for job to 0x80 for territory. Because the only default is false, a
        // set bit forces its flag to false whatever was passed.
        this((mask & 1) != 0 ? false : job, (mask & 2) != 0 ? false : department,
                (mask & 4) != 0 ? false : experience, (mask & 8) != 0 ? false : language,
                (mask & 0x10) != 0 ? false : memberType, (mask & 0x20) != 0 ? false : nationality,
                (mask & 0x40) != 0 ? false : swissSchool, (mask & 0x80) != 0 ? false : territory);
    }

    public JobApplicationMatches() {
        // Mask 255 covers all eight bits. The arguments are already false, so the result is the
        // same all-false object either way.
        this(false, false, false, false, false, false, false, false, 255, null);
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
        if (!(other instanceof JobApplicationMatches)) {
            return false;
        }
        JobApplicationMatches matches = (JobApplicationMatches) other;
        // Fields are compared in declaration order, and the first difference ends the check.
        if (job != matches.job) {
            return false;
        }
        if (department != matches.department) {
            return false;
        }
        if (experience != matches.experience) {
            return false;
        }
        if (language != matches.language) {
            return false;
        }
        if (memberType != matches.memberType) {
            return false;
        }
        if (nationality != matches.nationality) {
            return false;
        }
        if (swissSchool != matches.swissSchool) {
            return false;
        }
        return territory == matches.territory;
    }

    @Override
    public int hashCode() {
        // Each flag lands at its own power of 31. Only territory true gives 1, only swissSchool
        // true gives 31, and only nationality true gives 961. Only job's weight, 31 to the
        // seventh, exceeds the int range and wraps.
        int result = job ? 1 : 0;
        result = result * 31 + (department ? 1 : 0);
        result = result * 31 + (experience ? 1 : 0);
        result = result * 31 + (language ? 1 : 0);
        result = result * 31 + (memberType ? 1 : 0);
        result = result * 31 + (nationality ? 1 : 0);
        result = result * 31 + (swissSchool ? 1 : 0);
        return result * 31 + (territory ? 1 : 0);
    }

    @Override
    public String toString() {
        return "JobApplicationMatches(job=" + job + ", department=" + department + ", experience=" + experience
                + ", language=" + language + ", memberType=" + memberType + ", nationality=" + nationality
                + ", swissSchool=" + swissSchool + ", territory=" + territory + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each flag becomes one int, so a reader must take exactly eight ints from this point.
        // JobApplication relies on this when it reads matches inline, between its hasPendingReview
        // and phoneRequired ints.
        out.writeInt(job ? 1 : 0);
        out.writeInt(department ? 1 : 0);
        out.writeInt(experience ? 1 : 0);
        out.writeInt(language ? 1 : 0);
        out.writeInt(memberType ? 1 : 0);
        out.writeInt(nationality ? 1 : 0);
        out.writeInt(swissSchool ? 1 : 0);
        out.writeInt(territory ? 1 : 0);
    }
}
