/*
 * Holds four yes/no flags and four counts, named for introduction, birth date, phone, driving
 * licence, nationalities, languages, educations and experiences, and travels between Android
 * components as a Parcelable. Every field is mutable through a setter, and equals, hashCode and
 * isEmpty all read the current values, so a change made after the object is used as a hash key
 * alters its hash. writeToParcel and CvParsingDifferencesCreator share one field order, with each
 * boolean carried as an int. The no-arg constructor yields an all-false, all-zero instance, for
 * which isEmpty returns true.
 */
package com.calvaria.model.cvparsing;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CvParsingDifferences implements Parcelable {
    /**
     * Android rebuilds instances through this field; it is assigned in the static block below.
     */
    public static final Creator<CvParsingDifferences> CREATOR;
    private int educationsCount;
    private int experiencesCount;
    private boolean hasBirthDate;
    private boolean hasDrivingLicence;
    private boolean hasIntroduction;
    private boolean hasPhone;
    private int languagesCount;
    private int nationalitiesCount;

    public static final class CvParsingDifferencesCreator implements Creator<CvParsingDifferences> {
        public final CvParsingDifferences createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the same order writeToParcel writes: first the four flags, each an int
            // where any non-zero value means true, then the four counts, matching the
            // constructor's parameter order.
            return new CvParsingDifferences(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        public final CvParsingDifferences[] newArray(int size) {
            return new CvParsingDifferences[size];
        }
    }

    static {
        CREATOR = new CvParsingDifferencesCreator();
    }

    public CvParsingDifferences() {
        // Mask 255 has all eight low bits set, so every flag becomes false and every count 0,
        // whatever the other arguments are.
        this(false, false, false, false, 0, 0, 0, 0, 255, null);
    }

    /**
     * Counts are stored as given, with no range check, so a negative value is kept as is.
     */
    public CvParsingDifferences(boolean hasIntroduction, boolean hasBirthDate, boolean hasPhone, boolean hasDrivingLicence, int nationalitiesCount, int languagesCount, int educationsCount, int experiencesCount) {
        this.hasIntroduction = hasIntroduction;
        this.hasBirthDate = hasBirthDate;
        this.hasPhone = hasPhone;
        this.hasDrivingLicence = hasDrivingLicence;
        this.nationalitiesCount = nationalitiesCount;
        this.languagesCount = languagesCount;
        this.educationsCount = educationsCount;
        this.experiencesCount = experiencesCount;
    }

    public final int getEducationsCount() {
        return this.educationsCount;
    }

    public final int getExperiencesCount() {
        return this.experiencesCount;
    }

    public final boolean getHasBirthDate() {
        return this.hasBirthDate;
    }

    public final boolean getHasDrivingLicence() {
        return this.hasDrivingLicence;
    }

    public final boolean getHasIntroduction() {
        return this.hasIntroduction;
    }

    public final boolean getHasPhone() {
        return this.hasPhone;
    }

    public final int getLanguagesCount() {
        return this.languagesCount;
    }

    public final int getNationalitiesCount() {
        return this.nationalitiesCount;
    }

    /**
     * True only when all eight fields hold their defaults; for example, languagesCount 2 with
     * everything else false or zero gives false, and a negative count also makes it false.
     */
    public final boolean isEmpty() {
        return !this.hasIntroduction && !this.hasBirthDate && !this.hasPhone && !this.hasDrivingLicence && this.nationalitiesCount == 0 && this.languagesCount == 0 && this.educationsCount == 0 && this.experiencesCount == 0;
    }

    public final void setEducationsCount(int educationsCount) {
        this.educationsCount = educationsCount;
    }

    public final void setExperiencesCount(int experiencesCount) {
        this.experiencesCount = experiencesCount;
    }

    public final void setHasBirthDate(boolean hasBirthDate) {
        this.hasBirthDate = hasBirthDate;
    }

    public final void setHasDrivingLicence(boolean hasDrivingLicence) {
        this.hasDrivingLicence = hasDrivingLicence;
    }

    public final void setHasIntroduction(boolean hasIntroduction) {
        this.hasIntroduction = hasIntroduction;
    }

    public final void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public final void setLanguagesCount(int languagesCount) {
        this.languagesCount = languagesCount;
    }

    public final void setNationalitiesCount(int nationalitiesCount) {
        this.nationalitiesCount = nationalitiesCount;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CvParsingDifferences(boolean hasIntroduction, boolean hasBirthDate, boolean hasPhone, boolean hasDrivingLicence, int nationalitiesCount, int languagesCount, int educationsCount, int experiencesCount, int mask, DefaultConstructorMarker marker) {
        // The bits follow parameter order: 1 hasIntroduction, 2 hasBirthDate, 4 hasPhone, 8
        // hasDrivingLicence, 16 nationalitiesCount, 32 languagesCount, 64 educationsCount, 128
        // experiencesCount; for example, mask 48 resets only the nationality and language counts.
        this((mask & 1) != 0 ? false : hasIntroduction, (mask & 2) != 0 ? false : hasBirthDate, (mask & 4) != 0 ? false : hasPhone, (mask & 8) != 0 ? false : hasDrivingLicence, (mask & 16) != 0 ? 0 : nationalitiesCount, (mask & 32) != 0 ? 0 : languagesCount, (mask & 64) != 0 ? 0 : educationsCount, (mask & 128) != 0 ? 0 : experiencesCount);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares all eight fields, so two instances are equal exactly when their parcels would carry
     * the same eight ints.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CvParsingDifferences)) {
            return false;
        }
        CvParsingDifferences cvParsingDifferences = (CvParsingDifferences) obj;
        if (this.hasIntroduction != cvParsingDifferences.hasIntroduction) {
            return false;
        }
        if (this.hasBirthDate != cvParsingDifferences.hasBirthDate) {
            return false;
        }
        if (this.hasPhone != cvParsingDifferences.hasPhone) {
            return false;
        }
        if (this.hasDrivingLicence != cvParsingDifferences.hasDrivingLicence) {
            return false;
        }
        if (this.nationalitiesCount != cvParsingDifferences.nationalitiesCount) {
            return false;
        }
        if (this.languagesCount != cvParsingDifferences.languagesCount) {
            return false;
        }
        if (this.educationsCount != cvParsingDifferences.educationsCount) {
            return false;
        }
        return this.experiencesCount == cvParsingDifferences.experiencesCount;
    }

    public int hashCode() {
        // Each flag contributes 1 or 0 and is folded in with the usual multiply by 31; for
        // example, with only hasDrivingLicence set the value is 1 after the four flags.
        int result = this.hasIntroduction ? 1 : 0;
        result = (result * 31) + (this.hasBirthDate ? 1 : 0);
        result = (result * 31) + (this.hasPhone ? 1 : 0);
        result = (result * 31) + (this.hasDrivingLicence ? 1 : 0);
        // Integer.hashCode is the value itself, so each count is added directly; with only
        // hasDrivingLicence set the result is 1 * 31^4 = 923521, and int overflow simply wraps.
        return (((((((result * 31) + Integer.valueOf(this.nationalitiesCount).hashCode()) * 31) + Integer.valueOf(this.languagesCount).hashCode()) * 31) + Integer.valueOf(this.educationsCount).hashCode()) * 31) + Integer.valueOf(this.experiencesCount).hashCode();
    }

    public String toString() {
        return "CvParsingDifferences(hasIntroduction=" + this.hasIntroduction + ", hasBirthDate=" + this.hasBirthDate + ", hasPhone=" + this.hasPhone + ", hasDrivingLicence=" + this.hasDrivingLicence + ", nationalitiesCount=" + this.nationalitiesCount + ", languagesCount=" + this.languagesCount + ", educationsCount=" + this.educationsCount + ", experiencesCount=" + this.experiencesCount + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // These eight writes must stay in step with the reads in createFromParcel; swapping two of
        // them would silently exchange values of the same type.
        parcel.writeInt(this.hasIntroduction ? 1 : 0);
        parcel.writeInt(this.hasBirthDate ? 1 : 0);
        parcel.writeInt(this.hasPhone ? 1 : 0);
        parcel.writeInt(this.hasDrivingLicence ? 1 : 0);
        parcel.writeInt(this.nationalitiesCount);
        parcel.writeInt(this.languagesCount);
        parcel.writeInt(this.educationsCount);
        parcel.writeInt(this.experiencesCount);
    }
}
