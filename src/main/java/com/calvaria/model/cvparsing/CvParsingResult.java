/*
 * Pairs a MemberDetails profile with a CvParsingDifferences record as one holder, requiring both
 * at construction and using both for equality, hashing and text.
 */
package com.calvaria.model.cvparsing;

import com.calvaria.model.profile3.MemberDetails;

import kotlin.jvm.internal.Intrinsics;

public final class CvParsingResult {
    private final CvParsingDifferences differences;
    private final MemberDetails profile;

    /**
     * Both arguments are checked for null and the fields are final, so the getters and hashCode
     * never meet a null field.
     */
    public CvParsingResult(MemberDetails memberDetails, CvParsingDifferences cvParsingDifferences) {
        Intrinsics.checkNotNullParameter(memberDetails, "profile");
        Intrinsics.checkNotNullParameter(cvParsingDifferences, "differences");
        this.profile = memberDetails;
        this.differences = cvParsingDifferences;
    }

    public final CvParsingDifferences getDifferences() {
        return this.differences;
    }

    public final MemberDetails getProfile() {
        return this.profile;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CvParsingResult)) {
            return false;
        }
        CvParsingResult cvParsingResult = (CvParsingResult) obj;
        // The profile is compared first, and the differences are checked only when the profiles
        // match.
        if (!Intrinsics.areEqual(this.profile, cvParsingResult.profile)) {
            return false;
        }
        return Intrinsics.areEqual(this.differences, cvParsingResult.differences);
    }

    public int hashCode() {
        // Combines the two hashes as profile * 31 + differences, so a change made through a
        // differences setter after construction changes this value too.
        return (this.profile.hashCode() * 31) + this.differences.hashCode();
    }

    public String toString() {
        return "CvParsingResult(profile=" + this.profile + ", differences=" + this.differences + ")";
    }
}
