package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search parameters embedded in CourseSearch. Every field is mutable and every string is nullable.
 * The setters accept null, and equals and hashCode handle null fields.
 */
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
     * Offset and limit are stored as given, and no range check is made.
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

    public /* synthetic */ Filters(int n2, int n3, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, int n4, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 0–1 default offset and limit to 0, and bits 2–9 default the string fields to null.
        // Example: 1023 (0x3FF) defaults all ten arguments.
        this((n4 & 1) != 0 ? 0 : n2, (n4 & 2) != 0 ? 0 : n3, (n4 & 4) != 0 ? null : string2, (n4 & 8) != 0 ? null : string3, (n4 & 0x10) != 0 ? null : string4, (n4 & 0x20) != 0 ? null : string5, (n4 & 0x40) != 0 ? null : string6, (n4 & 0x80) != 0 ? null : string7, (n4 & 0x100) != 0 ? null : string8, (n4 & 0x200) != 0 ? null : string9);
    }

    public final void setCategories(String string2) {
        this.categories = string2;
    }

    public final void setCourseType(String string2) {
        this.courseType = string2;
    }

    public final void setLanguages(String string2) {
        this.languages = string2;
    }

    public final void setLearningTypes(String string2) {
        this.learningTypes = string2;
    }

    public final void setLimit(int n2) {
        this.limit = n2;
    }

    public final void setLocale(String string2) {
        this.locale = string2;
    }

    public final void setOffset(int n2) {
        this.offset = n2;
    }

    public final void setOrder(String string2) {
        this.order = string2;
    }

    public final void setSearch(String string2) {
        this.search = string2;
    }

    public final void setSort(String string2) {
        this.sort = string2;
    }

    /**
     * Compares all ten fields, using null-safe comparisons for the strings. Two default instances
     * are therefore equal.
     */
    public boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof Filters)) {
            return false;
        }
        Filters filters = (Filters)object2;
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
        // Each null string contributes 0 to the hash. A default Filters has offset and limit both
        // 0, so its hash is 0.
        int n2 = ((((((((this.offset * 31 + this.limit) * 31 + (this.locale == null ? 0 : this.locale.hashCode())) * 31 + (this.languages == null ? 0 : this.languages.hashCode())) * 31 + (this.search == null ? 0 : this.search.hashCode())) * 31 + (this.sort == null ? 0 : this.sort.hashCode())) * 31 + (this.order == null ? 0 : this.order.hashCode())) * 31 + (this.categories == null ? 0 : this.categories.hashCode())) * 31 + (this.courseType == null ? 0 : this.courseType.hashCode())) * 31 + (this.learningTypes == null ? 0 : this.learningTypes.hashCode()) ;
        return n2;
    }

    public String toString() {
        return "Filters(offset=" + this.offset + ", limit=" + this.limit + ", locale=" + this.locale + ", languages=" + this.languages + ", search=" + this.search + ", sort=" + this.sort + ", order=" + this.order + ", categories=" + this.categories + ", courseType=" + this.courseType + ", learningTypes=" + this.learningTypes + ')';
    }

    /**
     * Produces offset and limit of 0 with every string null. This is the same state that
     * CourseSearch's default constructor builds.
     */
    public Filters() {
        this(0, 0, null, null, null, null, null, null, null, null, 1023, null);
    }
}
