/*
 * Filter part of a community member search body, serialised by Gson as one "seekingFromSchools"
 * list of long ids. Equality, hash and text form all defer to that list.
 */
package com.calvaria.lib_network_search.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommunityMemberSearchFilters {
    @SerializedName("seekingFromSchools")
    private final List<Long> seekingFromSchools;

    public CommunityMemberSearchFilters(List<Long> seekingFromSchools) {
        Intrinsics.checkNotNullParameter(seekingFromSchools, "seekingFromSchools");
        // The list reference is stored as given, so later changes made through the caller's list
        // show up here.
        this.seekingFromSchools = seekingFromSchools;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommunityMemberSearchFilters)) {
            return false;
        }
        CommunityMemberSearchFilters other = (CommunityMemberSearchFilters) o;
        if (!Intrinsics.areEqual(seekingFromSchools, other.seekingFromSchools)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal lists give equal hashes, which keeps hashCode consistent with equals.
        return seekingFromSchools.hashCode();
    }

    @Override
    public String toString() {
        return "CommunityMemberSearchFilters(seekingFromSchools=" + seekingFromSchools + ")";
    }
}
