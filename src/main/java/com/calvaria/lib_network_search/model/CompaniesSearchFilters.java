/*
 * Mutable filter set for a company search, serialised by Gson under the annotated JSON names, for
 * example keywords as "keyword" and sectors as "sector". The three lists keywords, locations and
 * sectors are rejected when null, both in the constructor and in their setters. hiring and
 * parentOrganizations may be null. A mask constructor fills in defaults, and the no-argument
 * constructor uses it to start with empty lists, a null hiring, followed false and a null
 * parentOrganizations.
 */
package com.calvaria.lib_network_search.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CompaniesSearchFilters {
    @SerializedName("keyword")
    private List<String> keywords;
    @SerializedName("locations")
    private List<Location> locations;
    @SerializedName("sector")
    private List<String> sectors;
    /**
     * Boxed, so besides true and false it can hold null. The default constructor leaves it null.
     */
    @SerializedName("hiring")
    private Boolean hiring;
    @SerializedName("followed")
    private boolean followed;
    /**
     * Has no setter and may be null, so only the constructors set it.
     */
    @SerializedName("parentOrganizations")
    private List<Long> parentOrganizations;

    public CompaniesSearchFilters(List<String> keywords, List<Location> locations, List<String> sectors,
            Boolean hiring, boolean followed, List<Long> parentOrganizations) {
        // Only the three lists are checked. hiring and parentOrganizations pass through even when
        // null.
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(sectors, "sectors");
        this.keywords = keywords;
        this.locations = locations;
        this.sectors = sectors;
        this.hiring = hiring;
        this.followed = followed;
        this.parentOrganizations = parentOrganizations;
    }

    public final void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public final void setHiring(Boolean hiring) {
        this.hiring = hiring;
    }

    public final void setKeywords(List<String> keywords) {
        // "<set-?>" is the parameter label that the null check reports.
        Intrinsics.checkNotNullParameter(keywords, "<set-?>");
        this.keywords = keywords;
    }

    public final void setLocations(List<Location> locations) {
        Intrinsics.checkNotNullParameter(locations, "<set-?>");
        this.locations = locations;
    }

    public final void setSectors(List<String> sectors) {
        Intrinsics.checkNotNullParameter(sectors, "<set-?>");
        this.sectors = sectors;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CompaniesSearchFilters(List keywords, List locations, List sectors, Boolean hiring, boolean followed,
            List parentOrganizations, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 keywords, 2 locations, 4 sectors, 8 hiring, 0x10 followed, 0x20
        // parentOrganizations. Example: mask 5 sets bits 1 and 4, giving new empty lists for
        // keywords and sectors while the passed locations, hiring, followed and
        // parentOrganizations are kept. Each default list is a new ArrayList, so instances do not
        // share one.
        this((mask & 1) != 0 ? new ArrayList() : keywords, (mask & 2) != 0 ? new ArrayList() : locations,
                (mask & 4) != 0 ? new ArrayList() : sectors, (mask & 8) != 0 ? null : hiring,
                (mask & 0x10) != 0 ? false : followed, (mask & 0x20) != 0 ? null : parentOrganizations);
    }

    public CompaniesSearchFilters() {
        // Mask 63 sets all six bits. Every null passed here is therefore replaced with its default
        // before the main constructor's null checks could throw.
        this(null, null, null, null, false, null, 63, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompaniesSearchFilters)) {
            return false;
        }
        CompaniesSearchFilters other = (CompaniesSearchFilters) o;
        if (!Intrinsics.areEqual(keywords, other.keywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(locations, other.locations)) {
            return false;
        }
        if (!Intrinsics.areEqual(sectors, other.sectors)) {
            return false;
        }
        if (!Intrinsics.areEqual(hiring, other.hiring)) {
            return false;
        }
        if (followed != other.followed) {
            return false;
        }
        if (!Intrinsics.areEqual(parentOrganizations, other.parentOrganizations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over the fields in declaration order, matching the fields
        // equals compares. A null hiring or parentOrganizations contributes 0.
        int partialHash = ((keywords.hashCode() * 31 + locations.hashCode()) * 31 + sectors.hashCode()) * 31;
        Boolean hiring = this.hiring;
        int withHiring = (partialHash + (hiring == null ? 0 : hiring.hashCode())) * 31;
        int followedFlag = followed ? 1 : 0;
        // Adds 1 when followed is true and 0 when it is false.
        int withFollowed = (withHiring + (followedFlag != 0 ? 1 : followedFlag)) * 31;
        List<Long> parentOrganizations = this.parentOrganizations;
        return withFollowed + (parentOrganizations != null ? parentOrganizations.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompaniesSearchFilters(keywords=" + keywords + ", locations=" + locations + ", sectors=" + sectors
                + ", hiring=" + hiring + ", followed=" + followed + ", parentOrganizations=" + parentOrganizations
                + ")";
    }
}
