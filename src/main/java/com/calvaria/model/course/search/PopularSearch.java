/*
 * Immutable pairing of a display label with a search `Uri`, both required to be non-null. Value
 * equality and hashing cover both fields. It does not implement `Parcelable`.
 */
package com.calvaria.model.course.search;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class PopularSearch {

    private final String label;
    private final Uri searchUri;

    public PopularSearch(String label, Uri searchUri) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(searchUri, "searchUri");
        this.label = label;
        this.searchUri = searchUri;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Uri getSearchUri() {
        return this.searchUri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopularSearch)) {
            return false;
        }
        PopularSearch popularSearch = (PopularSearch) obj;
        if (!Intrinsics.areEqual(this.label, popularSearch.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.searchUri, popularSearch.searchUri);
    }

    @Override
    public int hashCode() {
        // Both fields are non-null by construction, so they are hashed without guards.
        return (this.label.hashCode() * 31) + this.searchUri.hashCode();
    }

    @Override
    public String toString() {
        return "PopularSearch(label=" + this.label + ", searchUri=" + this.searchUri + ')';
    }
}
