/*
 * Tracking event holding a nullable id and a boolean flag, each mapped by Gson under its
 * @SerializedName key. The class has no setters, so both values stay as constructed.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CvParseCTAViewed extends TrackingEvent {
    @SerializedName("id")
    private Long id;
    @SerializedName("is_new_cv")
    private boolean isNewCv;

    // region Initialization
    public CvParseCTAViewed(Long id, boolean isNewCv) {
        this.id = id;
        this.isNewCv = isNewCv;
    }

    public /* synthetic */ CvParseCTAViewed(Long id, boolean isNewCv, int mask, DefaultConstructorMarker marker) {
        // Neither argument is null-checked, so a null id is kept and hashes to 0. The no-argument
        // constructor's mask 3 defaults both, giving id null and isNewCv false.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? false : isNewCv);
    }

    public CvParseCTAViewed() {
        this(null, false, 3, null);
    }
    // endregion

    // region Functions
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CvParseCTAViewed)) {
            return false;
        }
        CvParseCTAViewed cvParseCTAViewed = (CvParseCTAViewed)other;
        if (!Intrinsics.areEqual(this.id, cvParseCTAViewed.id)) {
            return false;
        }
        return this.isNewCv == cvParseCTAViewed.isNewCv;
    }

    public int hashCode() {
        return ((this.id == null ? 0 : this.id.hashCode()) * 31 + (this.isNewCv ? 1 : 0));
    }

    public String toString() {
        return "CvParseCTAViewed(id=" + this.id + ", isNewCv=" + this.isNewCv + ')';
    }
    // endregion
}
