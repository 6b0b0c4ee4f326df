/*
 * Carries the member directory filters for Gson to map through the serialized names: places,
 * school ids, a keyword, an organization id and two flags. It is not Parcelable, so there is no
 * parcel order to keep. Fields are set only through the constructors, and the masked one fills in
 * empty lists, an empty keyword, 0 and false for omitted arguments.
 */
package com.calvaria.model.mention;

import com.calvaria.model.location.Place;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The filters of the member directory search.
 */
public final class MemberSearchFilter {
    @SerializedName("locations")
    private ArrayList<Place> locations;
    @SerializedName("schools")
    private ArrayList<Long> schools;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("organization_id")
    private long organizationId;
    @SerializedName("connections_only")
    private boolean isConnectionsOnly;
    @SerializedName("seeking_only")
    private boolean isSeekingOnly;

    public MemberSearchFilter(ArrayList<Place> locations, ArrayList<Long> schools, String keyword, long organizationId, boolean isConnectionsOnly, boolean isSeekingOnly) {
        this.locations = locations;
        this.schools = schools;
        this.keyword = keyword;
        this.organizationId = organizationId;
        this.isConnectionsOnly = isConnectionsOnly;
        this.isSeekingOnly = isSeekingOnly;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public MemberSearchFilter(ArrayList<Place> locations, ArrayList<Long> schools, String keyword, long organizationId, boolean isConnectionsOnly, boolean isSeekingOnly, int mask, DefaultConstructorMarker marker) {
        // Each bit from 1 to 0x20 stands for one parameter in declaration order; the marker is not
        // read. Example: mask 0x8 keeps everything but sets the organization id to 0.
        this((mask & 1) != 0 ? new ArrayList<>() : locations,
                (mask & 2) != 0 ? new ArrayList<>() : schools,
                (mask & 4) != 0 ? "" : keyword,
                (mask & 8) != 0 ? 0L : organizationId,
                (mask & 0x10) != 0 ? false : isConnectionsOnly,
                (mask & 0x20) != 0 ? false : isSeekingOnly);
    }

    public MemberSearchFilter() {
        // Mask 0x3f sets all six bits, so the filter starts with empty lists, an empty keyword, id
        // 0 and both flags false.
        this(null, null, null, 0L, false, false, 0x3f, null);
    }

    public final ArrayList<Place> getLocations() {
        return this.locations;
    }

    public final ArrayList<Long> getSchools() {
        return this.schools;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final long getOrganizationId() {
        return this.organizationId;
    }

    public final boolean isConnectionsOnly() {
        return this.isConnectionsOnly;
    }

    public final boolean isSeekingOnly() {
        return this.isSeekingOnly;
    }
}
