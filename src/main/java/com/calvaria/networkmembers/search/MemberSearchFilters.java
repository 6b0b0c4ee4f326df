/*
 * Holds the mutable filter set sent inside a MemberSearchBody: five lists, two nullable Boolean
 * flags and a primitive showHidden flag, each written by Gson under the key in its
 * @SerializedName. Callers either pass every value to the main constructor or use the no-argument
 * constructor, which fills in defaults through the mask constructor. They then adjust fields with
 * the setters. The constructor and the list setters keep the list fields non-null, and equals,
 * hashCode and toString depend on that.
 */
package com.calvaria.networkmembers.search;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MemberSearchFilters {
    @SerializedName("keywords")
    private List<String> keywords;
    @SerializedName("locations")
    private List<MemberSearchLocation> locations;
    /**
     * Set from the constructor parameter schools and labelled schools in toString, while the JSON
     * key stays seekingFromSchools.
     */
    @SerializedName("seekingFromSchools")
    private List<Long> seekingFromSchools;
    @SerializedName("memberTypes")
    private List<String> memberTypes;

    /**
     * The five lists are rejected if null, but network and trackSearch may be null. Under Gson's
     * default settings a null Boolean is left out of the JSON, while the primitive showHidden is
     * always written.
     */
    public MemberSearchFilters(List<String> keywords, List<MemberSearchLocation> locations, List<Long> schools, List<String> memberTypes, List<String> graduationDates, Boolean network, boolean showHidden, Boolean trackSearch) {
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(schools, "schools");
        Intrinsics.checkNotNullParameter(memberTypes, "memberTypes");
        Intrinsics.checkNotNullParameter(graduationDates, "graduationDates");
        this.keywords = keywords;
        this.locations = locations;
        this.seekingFromSchools = schools;
        this.memberTypes = memberTypes;
        this.graduationDates = graduationDates;
        this.network = network;
        this.showHidden = showHidden;
        this.trackSearch = trackSearch;
    }

    /**
     * The list setters reject null and store the caller's list itself, so later changes to that
     * list show up in this object.
     */
    public final void setKeywords(List<String> keywords) {
        Intrinsics.checkNotNullParameter(keywords, "<set-?>");
        this.keywords = keywords;
    }

    public final void setLocations(List<MemberSearchLocation> locations) {
        Intrinsics.checkNotNullParameter(locations, "<set-?>");
        this.locations = locations;
    }

    public final void setSeekingFromSchools(List<Long> seekingFromSchools) {
        Intrinsics.checkNotNullParameter(seekingFromSchools, "<set-?>");
        this.seekingFromSchools = seekingFromSchools;
    }

    public final void setMemberTypes(List<String> memberTypes) {
        Intrinsics.checkNotNullParameter(memberTypes, "<set-?>");
        this.memberTypes = memberTypes;
    }

    public final void setGraduationDates(List<String> graduationDates) {
        Intrinsics.checkNotNullParameter(graduationDates, "<set-?>");
        this.graduationDates = graduationDates;
    }

    @SerializedName("graduationDates")
    private List<String> graduationDates;
    @SerializedName("network")
    private Boolean network;
    @SerializedName("showHidden")
    private boolean showHidden;
    @SerializedName("trackSearch")
    private Boolean trackSearch;

    /**
     * Unlike the list setters, the Boolean setters accept null.
     */
    public final void setNetwork(Boolean network) {
        this.network = network;
    }

    public final void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }

    public final void setTrackSearch(Boolean trackSearch) {
        this.trackSearch = trackSearch;
    }

    // Each set bit in maskUsed replaces the matching argument with its default value.
    public MemberSearchFilters(List keywords, List locations, List schools, List memberTypes, List graduationDates, Boolean network, boolean showHidden, Boolean trackSearch, int maskUsed, DefaultConstructorMarker defConstructorMarker) {
        // Bit 1 is keywords, 2 locations, 4 schools, 8 memberTypes, 16 graduationDates, 32
        // network, 64 showHidden and 128 trackSearch. For example, mask 3 gives fresh empty
        // ArrayLists for keywords and locations and keeps the other six arguments. Lists replaced
        // this way are never null when they reach the null checks of the main constructor.
        this((maskUsed & 1) != 0 ? new ArrayList() : keywords, (maskUsed & 2) != 0 ? new ArrayList() : locations, (maskUsed & 4) != 0 ? new ArrayList() : schools, (maskUsed & 8) != 0 ? new ArrayList() : memberTypes, (maskUsed & 16) != 0 ? new ArrayList() : graduationDates, (maskUsed & 32) != 0 ? null : network, (maskUsed & 64) != 0 ? false : showHidden, (maskUsed & 128) != 0 ? null : trackSearch);
    }

    public MemberSearchFilters() {
        // Mask 255 sets all eight bits, so every argument passed here is replaced: five new empty
        // lists, network and trackSearch null, and showHidden false.
        this(null, null, null, null, null, null, false, null, 255, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemberSearchFilters)) return false;
        MemberSearchFilters memberSearchFilters = (MemberSearchFilters) other;
        if (!Intrinsics.areEqual(keywords, memberSearchFilters.keywords)) return false;
        if (!Intrinsics.areEqual(locations, memberSearchFilters.locations)) return false;
        if (!Intrinsics.areEqual(seekingFromSchools, memberSearchFilters.seekingFromSchools)) return false;
        if (!Intrinsics.areEqual(memberTypes, memberSearchFilters.memberTypes)) return false;
        if (!Intrinsics.areEqual(graduationDates, memberSearchFilters.graduationDates)) return false;
        if (!Intrinsics.areEqual(network, memberSearchFilters.network)) return false;
        if (showHidden != memberSearchFilters.showHidden) return false;
        return Intrinsics.areEqual(trackSearch, memberSearchFilters.trackSearch);
    }

    @Override
    public int hashCode() {
        // The lists are dereferenced directly because they can never be null, while null Boolean
        // flags count as 0. The hash follows the current field values, so it changes after any
        // setter call.
        int result = keywords.hashCode();
        result = result * 31 + locations.hashCode();
        result = result * 31 + seekingFromSchools.hashCode();
        result = result * 31 + memberTypes.hashCode();
        result = result * 31 + graduationDates.hashCode();
        result = result * 31 + (network == null ? 0 : network.hashCode());
        boolean i = showHidden;
        if (i) i = true;
        // showHidden adds 1 when true and 0 when false.
        result = result * 31 + (i ? 1 : 0);
        result = result * 31 + (trackSearch == null ? 0 : trackSearch.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MemberSearchFilters(keywords=" + keywords + ", locations=" + locations + ", schools=" + seekingFromSchools + ", memberTypes=" + memberTypes + ", graduationDates=" + graduationDates + ", network=" + network + ", showHidden=" + showHidden + ", trackSearch=" + trackSearch + ')';
    }
}
