/*
 * Holds the settings of a course search: offset and limit for paging plus eight optional string
 * criteria. CourseSearch embeds it as a Gson-mapped value under its "filters" key. Unlike the
 * event classes it does not extend TrackingEvent, and every field has a setter, so an instance is
 * filled in step by step after construction. equals and hashCode compare all ten fields, treating
 * null strings safely.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Filters {
    @SerializedName("offset")
    private int offset;
    @SerializedName("limit")
    private int limit;
    @SerializedName("locale")
    private String locale;
    @SerializedName("languages")
    private String languages;
    @SerializedName("search")
    private String search;
    @SerializedName("sort")
    private String sort;
    @SerializedName("order")
    private String order;
    @SerializedName("categories")
    private String categories;
    @SerializedName("course_type")
    private String courseType;
    @SerializedName("learning_types")
    private String learningTypes;

    /**
     * No parameter is checked, so any string may be null and offset or limit may be negative.
     * Nothing in this class bounds them.
     */
    public Filters(int offset, int limit, String locale, String languages, String search, String sort, String order, String categories, String courseType, String learningTypes) {
        this.offset = offset;
        this.limit = limit;
        this.locale = locale;
        this.languages = languages;
        this.search = search;
        this.sort = sort;
        this.order = order;
        this.categories = categories;
        this.courseType = courseType;
        this.learningTypes = learningTypes;
    }

    public /* synthetic */ Filters(int offset, int limit, String locale, String languages, String search, String sort, String order, String categories, String courseType, String learningTypes, int mask, DefaultConstructorMarker marker) {
        // Bit 0 (1) defaults offset to 0 and bit 1 (2) defaults limit to 0. Bits 2 to 9 (0x4 to
        // 0x200) default each string, in order, to null.
        this((mask & 1) != 0 ? 0 : offset, (mask & 2) != 0 ? 0 : limit, (mask & 4) != 0 ? null : locale, (mask & 8) != 0 ? null : languages, (mask & 0x10) != 0 ? null : search, (mask & 0x20) != 0 ? null : sort, (mask & 0x40) != 0 ? null : order, (mask & 0x80) != 0 ? null : categories, (mask & 0x100) != 0 ? null : courseType, (mask & 0x200) != 0 ? null : learningTypes);
    }

    public final void setCategories(String categories) {
        this.categories = categories;
    }

    public final void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public final void setLanguages(String languages) {
        this.languages = languages;
    }

    public final void setLearningTypes(String learningTypes) {
        this.learningTypes = learningTypes;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setOrder(String order) {
        this.order = order;
    }

    public final void setSearch(String search) {
        this.search = search;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Strings go through Intrinsics.areEqual, so two nulls count as equal, while a null never
     * equals a non-null value such as an empty string.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Filters)) {
            return false;
        }
        Filters filters = (Filters)other;
        if (this.offset != filters.offset) {
            return false;
        }
        if (this.limit != filters.limit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, filters.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languages, filters.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, filters.search)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, filters.sort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, filters.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, filters.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.courseType, filters.courseType)) {
            return false;
        }
        return Intrinsics.areEqual(this.learningTypes, filters.learningTypes);
    }

    public int hashCode() {
        // Each null string adds 0 before the next multiply by 31. For the all-default Filters
        // every term is 0, so the hash is 0. Setting only limit to 10 gives 10 multiplied by 31
        // eight times, which wraps around in int arithmetic.
        return ((((((((this.offset * 31 + this.limit) * 31 + (this.locale == null ? 0 : this.locale.hashCode())) * 31 + (this.languages == null ? 0 : this.languages.hashCode())) * 31 + (this.search == null ? 0 : this.search.hashCode())) * 31 + (this.sort == null ? 0 : this.sort.hashCode())) * 31 + (this.order == null ? 0 : this.order.hashCode())) * 31 + (this.categories == null ? 0 : this.categories.hashCode())) * 31 + (this.courseType == null ? 0 : this.courseType.hashCode())) * 31 + (this.learningTypes == null ? 0 : this.learningTypes.hashCode());
    }

    public String toString() {
        return "Filters(offset=" + this.offset + ", limit=" + this.limit + ", locale=" + this.locale + ", languages=" + this.languages + ", search=" + this.search + ", sort=" + this.sort + ", order=" + this.order + ", categories=" + this.categories + ", courseType=" + this.courseType + ", learningTypes=" + this.learningTypes + ')';
    }

    public Filters() {
        // Mask 1023 sets all ten bits, producing the same all-default Filters that CourseSearch
        // builds as its own default.
        this(0, 0, null, null, null, null, null, null, null, null, 1023, null);
    }
}
