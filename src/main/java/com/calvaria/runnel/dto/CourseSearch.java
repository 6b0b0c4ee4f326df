/*
 * Records one course search as a tracking event: a fixed type and ref, a total-results count, an
 * id, a Filters object and a list of course ids. The type and ref are fixed at construction. The
 * count, id and id list are set afterwards through setters, and the nested Filters is fetched with
 * getFilters and changed in place. equals and hashCode cover all six fields, including the
 * contents of the filters and the id list.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseSearch extends TrackingEvent {
    @SerializedName("type")
    private final String type;
    @SerializedName("ref")
    private final String ref;
    @SerializedName("total_results")
    private int totalResults;
    @SerializedName("id")
    private long id;
    @SerializedName("filters")
    private Filters filters;
    @SerializedName("course_ids")
    private List<Long> courseIds;

    // region Initialization
    public CourseSearch(String type, String ref, int totalResults, long id, Filters filters, List<Long> courseIds) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(ref, "ref");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(courseIds, "courseIds");
        this.type = type;
        this.ref = ref;
        this.totalResults = totalResults;
        this.id = id;
        this.filters = filters;
        this.courseIds = courseIds;
    }

    public /* synthetic */ CourseSearch(String type, String ref, int totalResults, long id, Filters filters, List courseIds, int mask, DefaultConstructorMarker marker) {
        // With every bit set, type becomes the name of EventType.Course, the same default Course
        // uses, and ref becomes "course". filters becomes a Filters with all-default arguments,
        // and courseIds becomes a new mutable ArrayList, so ids can be added to the default list.
        this((mask & 1) != 0 ? EventType.Course.name() : type, (mask & 2) != 0 ? "course" : ref, (mask & 4) != 0 ? 0 : totalResults, (mask & 8) != 0 ? 0L : id, (mask & 0x10) != 0 ? new Filters(0, 0, null, null, null, null, null, null, null, null, 1023, null) : filters, (mask & 0x20) != 0 ? new ArrayList() : courseIds);
    }

    public CourseSearch() {
        // Mask 63 (0x3F) sets all six bits, so every argument takes its default.
        this(null, null, 0, 0L, null, null, 63, null);
    }
    // endregion

    // region Functions
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CourseSearch)) {
            return false;
        }
        CourseSearch courseSearch = (CourseSearch)object;
        if (!Intrinsics.areEqual(this.type, courseSearch.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ref, courseSearch.ref)) {
            return false;
        }
        if (this.totalResults != courseSearch.totalResults) {
            return false;
        }
        if (this.id != courseSearch.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, courseSearch.filters)) {
            return false;
        }
        return Intrinsics.areEqual(this.courseIds, courseSearch.courseIds);
    }

    public int hashCode() {
        return ((((this.type.hashCode() * 31 + this.ref.hashCode()) * 31 + Integer.hashCode(this.totalResults)) * 31 + Long.hashCode(this.id)) * 31 + this.filters.hashCode()) * 31 + this.courseIds.hashCode();
    }

    public String toString() {
        return "CourseSearch(type=" + this.type + ", ref=" + this.ref + ", totalResults=" + this.totalResults + ", id=" + this.id + ", filters=" + this.filters + ", courseIds=" + this.courseIds + ')';
    }
    // endregion

    // region Accessors
    public final Filters getFilters() {
        // Returns the held instance itself. Changes made through its setters therefore show up in
        // this event's serialized form, equals and hashCode.
        return this.filters;
    }

    public final void setCourseIds(List<Long> list) {
        // Rejects null because hashCode calls courseIds.hashCode() with no null test. The list is
        // stored as given, so later changes the caller makes to it also change this event.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.courseIds = list;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }
    // endregion
}
