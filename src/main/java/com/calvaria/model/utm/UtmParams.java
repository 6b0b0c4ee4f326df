/*
 * Holds six text values, five UTM campaign fields plus a gclid, as an immutable value object whose
 * mask constructor fills omitted values with empty strings. Every field is non-null after
 * construction, which lets equals, hashCode and toString use them without null checks.
 */
package com.calvaria.model.utm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UtmParams {
    private final String campaign;
    private final String content;
    private final String gclid;
    private final String medium;
    private final String source;
    private final String term;

    public UtmParams() {
        // Mask 63 sets all six bits, so every value becomes an empty string and the null arguments
        // never reach the checks.
        this(null, null, null, null, null, null, 63, null);
    }

    public UtmParams(String source, String medium, String campaign, String term, String content, String gclid) {
        // All six checks run before any assignment, so a null in any position stops construction.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(medium, "medium");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        Intrinsics.checkNotNullParameter(term, "term");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gclid, "gclid");
        this.source = source;
        this.medium = medium;
        this.campaign = campaign;
        this.term = term;
        this.content = content;
        this.gclid = gclid;
    }

    public final String getCampaign() {
        return this.campaign;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getGclid() {
        return this.gclid;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTerm() {
        return this.term;
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public UtmParams(String source, String medium, String campaign, String term, String content, String gclid, int mask, DefaultConstructorMarker marker) {
        // The bits follow parameter order: 1 source, 2 medium, 4 campaign, 8 term, 16 content, 32
        // gclid; for example, mask 6 empties medium and campaign and keeps the other four.
        this((mask & 1) != 0 ? "" : source, (mask & 2) != 0 ? "" : medium, (mask & 4) != 0 ? "" : campaign, (mask & 8) != 0 ? "" : term, (mask & 16) != 0 ? "" : content, (mask & 32) != 0 ? "" : gclid);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UtmParams)) {
            return false;
        }
        UtmParams utmParams = (UtmParams) obj;
        // Strings are compared by content, so two instances built from equal text are equal even
        // when the string objects differ.
        if (!Intrinsics.areEqual(this.source, utmParams.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medium, utmParams.medium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaign, utmParams.campaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.term, utmParams.term)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, utmParams.content)) {
            return false;
        }
        return Intrinsics.areEqual(this.gclid, utmParams.gclid);
    }

    public int hashCode() {
        // Folds the six string hashes in parameter order with multiplier 31, so the same values in
        // different positions generally hash differently.
        return (((((((((this.source.hashCode() * 31) + this.medium.hashCode()) * 31) + this.campaign.hashCode()) * 31) + this.term.hashCode()) * 31) + this.content.hashCode()) * 31) + this.gclid.hashCode();
    }

    public String toString() {
        return "UTMParams(source=" + this.source + ", medium=" + this.medium + ", campaign=" + this.campaign + ", term=" + this.term + ", content=" + this.content + ", gclid=" + this.gclid + ")";
    }
}
