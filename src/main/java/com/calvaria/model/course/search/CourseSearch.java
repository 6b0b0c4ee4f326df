/*
 * Mutable search state: a keyword, a sort order, lists of language, category and learning-type
 * filters, an optional course type and a locale. Getters turn this state into parameter strings.
 * Each list becomes a comma-joined string of codes, or null when empty. `SortOrder` maps to a
 * field and a direction, and both are null for `SUGGESTED`. `getFilterCount` totals the active
 * choices. Lists go into the parcel as a count followed by their items, the optional course type
 * behind a 0/1 flag, and the sort order as its name. `createFromParcel` reads everything back in
 * the same order.
 */
package com.calvaria.model.course.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.course.LearningFilter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CourseSearch implements Parcelable {

    /**
     * The three lists are always non-null, enforced by the constructor and the setters, whereas
     * `keyword`, `courseType` and `locale` may be null.
     */
    private List<LearningFilter> categories;
    private LearningFilter courseType;
    private String keyword;
    private List<LearningFilter> languages;
    private List<LearningFilter> learningTypes;
    private String locale;
    private SortOrder sortBy;

    public CourseSearch(List<LearningFilter> languages, String keyword, SortOrder sortBy, List<LearningFilter> categories, LearningFilter courseType, List<LearningFilter> learningTypes, String locale) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(learningTypes, "learningTypes");
        this.languages = languages;
        this.keyword = keyword;
        this.sortBy = sortBy;
        this.categories = categories;
        this.courseType = courseType;
        this.learningTypes = learningTypes;
        this.locale = locale;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final void setSortBy(SortOrder sortOrder) {
        Intrinsics.checkNotNullParameter(sortOrder, "<set-?>");
        this.sortBy = sortOrder;
    }

    public final List<LearningFilter> getCategories() {
        return this.categories;
    }

    public final String getCategoryCodes() {
        // Arguments: separator ",", empty prefix and postfix, limit -1 (no truncation, so "..."
        // never appears), and each filter mapped to its code. For example, codes "a" and "b" give
        // "a,b", and an empty list gives null rather than "".
        return this.categories.isEmpty() ? null : CollectionsKt.joinToString(this.categories, ",", "", "", -1, "...", filter -> filter.getCode());
    }

    public final LearningFilter getCourseType() {
        return this.courseType;
    }

    public final int getFilterCount() {
        // The sort order adds one unless it is `SUGGESTED`, and each list item adds one, while
        // keyword and course type add nothing. For example, `CHEAPEST` with two categories, one
        // language and no learning types gives 1+2+1+0 = 4.
        return (this.sortBy != SortOrder.SUGGESTED ? 1 : 0) + this.categories.size() + this.languages.size() + this.learningTypes.size();
    }

    public final boolean hasFilters() {
        return getFilterCount() != 0;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final List<LearningFilter> getLanguages() {
        return this.languages;
    }

    /**
     * Same result shape as `getCategoryCodes`: null when empty, otherwise the codes joined by
     * commas.
     */
    public final String getLanguageCodes() {
        boolean isEmpty = false;
        List<LearningFilter> list = this.languages;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        if (isEmpty) {
            return null;
        }
        return CollectionsKt.joinToString(this.languages, ",", "", "", -1, "...", filter -> filter.getCode());
    }

    public final List<LearningFilter> getLearningTypes() {
        return this.learningTypes;
    }

    /**
     * Same joining as `getLanguageCodes`, applied to the learning-type filters.
     */
    public final String getLearningTypeCodes() {
        boolean isEmpty = false;
        List<LearningFilter> list = this.learningTypes;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        if (isEmpty) {
            return null;
        }
        return CollectionsKt.joinToString(this.learningTypes, ",", "", "", -1, "...", filter -> filter.getCode());
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getSortOrderParam() {
        // Gives the direction that goes with `getSortFieldParam`. For example, `LONGEST` yields
        // field "duration" with "desc", and `CHEAPEST` yields "price" with "asc". A constant with
        // no case here reaches the default branch and throws.
        switch (this.sortBy) {
            case SUGGESTED:
                return null;
            case SHORTEST:
            case CHEAPEST:
                return "asc";
            case LONGEST:
            case MOST_EXPENSIVE:
                return "desc";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final SortOrder getSortBy() {
        return this.sortBy;
    }

    public final String getSortFieldParam() {
        // Duration-based orders map to "duration" and price-based orders to "price". `SUGGESTED`
        // yields null, matching the null direction.
        switch (this.sortBy) {
            case SUGGESTED:
                return null;
            case SHORTEST:
            case LONGEST:
                return "duration";
            case CHEAPEST:
            case MOST_EXPENSIVE:
                return "price";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void setCategories(List<LearningFilter> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.categories = list;
    }

    public final void setCourseType(LearningFilter learningFilter) {
        this.courseType = learningFilter;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setLanguages(List<LearningFilter> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.languages = list;
    }

    public final void setLearningTypes(List<LearningFilter> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.learningTypes = list;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public CourseSearch(List<LearningFilter> languages, String keyword, SortOrder sortBy, List<LearningFilter> categories, LearningFilter courseType, List<LearningFilter> learningTypes, String locale, int mask, DefaultConstructorMarker marker) {
        // Defaults are empty lists, null keyword, `SUGGESTED`, null course type and null locale.
        // Kotlin's `emptyList` is read-only, so to add filters to a default search, replace the
        // lists through the setters.
        this((mask & 1) != 0 ? CollectionsKt.<LearningFilter>emptyList() : languages,
                (mask & 2) != 0 ? null : keyword,
                (mask & 4) != 0 ? SortOrder.SUGGESTED : sortBy,
                (mask & 8) != 0 ? CollectionsKt.<LearningFilter>emptyList() : categories,
                (mask & 16) != 0 ? null : courseType,
                (mask & 32) != 0 ? CollectionsKt.<LearningFilter>emptyList() : learningTypes,
                (mask & 64) != 0 ? null : locale);
    }

    public CourseSearch() {
        // Mask 127 takes every default, so a fresh search has `getFilterCount` 0 and `hasFilters`
        // false.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public static final Creator<CourseSearch> CREATOR = new CourseSearchCreator();

    private static final class CourseSearchCreator implements Creator<CourseSearch> {
        @Override
        public final CourseSearch createFromParcel(Parcel parcel) {
            // Each list is read as an int count followed by that many filters. The loop stops when
            // `i` equals the count, so a count of 0 reads no filters.
            int languageCount = parcel.readInt();
            ArrayList<LearningFilter> languages = new ArrayList<>(languageCount);
            for (int i = 0; i != languageCount; i++) {
                languages.add(LearningFilter.CREATOR.createFromParcel(parcel));
            }
            String keyword = parcel.readString();
            // `valueOf` needs the exact constant name that `writeToParcel` wrote. An unknown name
            // throws `IllegalArgumentException`, and a null throws `NullPointerException`.
            SortOrder sortBy = SortOrder.valueOf(parcel.readString());
            int categoryCount = parcel.readInt();
            ArrayList<LearningFilter> categories = new ArrayList<>(categoryCount);
            for (int i = 0; i != categoryCount; i++) {
                categories.add(LearningFilter.CREATOR.createFromParcel(parcel));
            }
            // A flag of 0 means no course type was written. Any other value means a filter
            // follows.
            LearningFilter courseType = parcel.readInt() == 0 ? null : LearningFilter.CREATOR.createFromParcel(parcel);
            int learningTypeCount = parcel.readInt();
            ArrayList<LearningFilter> learningTypes = new ArrayList<>(learningTypeCount);
            for (int i = 0; i != learningTypeCount; i++) {
                learningTypes.add(LearningFilter.CREATOR.createFromParcel(parcel));
            }
            String locale = parcel.readString();
            return new CourseSearch(languages, keyword, sortBy, categories, courseType, learningTypes, locale);
        }

        @Override
        public final CourseSearch[] newArray(int size) {
            return new CourseSearch[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseSearch)) {
            return false;
        }
        CourseSearch courseSearch = (CourseSearch) obj;
        // `List` equality is order-sensitive, so the same filters in a different order make two
        // searches unequal.
        if (!Intrinsics.areEqual(this.languages, courseSearch.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyword, courseSearch.keyword)) {
            return false;
        }
        if (this.sortBy != courseSearch.sortBy) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, courseSearch.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.courseType, courseSearch.courseType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.learningTypes, courseSearch.learningTypes)) {
            return false;
        }
        return Intrinsics.areEqual(this.locale, courseSearch.locale);
    }

    @Override
    public int hashCode() {
        int hashCode = this.languages.hashCode() * 31;
        String keyword = this.keyword;
        // Nullable fields (`keyword`, `courseType`, `locale`) add 0 when null. This keeps
        // `hashCode` consistent with `areEqual`, which treats two nulls as equal.
        int hashCode2 = (((hashCode + (keyword == null ? 0 : keyword.hashCode())) * 31 + this.sortBy.hashCode()) * 31 + this.categories.hashCode()) * 31;
        LearningFilter learningFilter = this.courseType;
        int hashCode3 = ((hashCode2 + (learningFilter == null ? 0 : learningFilter.hashCode())) * 31 + this.learningTypes.hashCode()) * 31;
        String locale = this.locale;
        return hashCode3 + (locale != null ? locale.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CourseSearch(languages=" + this.languages + ", keyword=" + this.keyword + ", sortBy=" + this.sortBy + ", categories=" + this.categories + ", courseType=" + this.courseType + ", learningTypes=" + this.learningTypes + ", locale=" + this.locale + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<LearningFilter> list = this.languages;
        // The size is written first so the reader knows how many filters to read.
        out.writeInt(list.size());
        for (LearningFilter filter : list) {
            filter.writeToParcel(out, i);
        }
        out.writeString(this.keyword);
        // The sort order is written by name, and the reader turns it back with
        // `SortOrder.valueOf`.
        out.writeString(this.sortBy.name());
        List<LearningFilter> list2 = this.categories;
        out.writeInt(list2.size());
        for (LearningFilter filter : list2) {
            filter.writeToParcel(out, i);
        }
        LearningFilter learningFilter = this.courseType;
        // The 0/1 flag lets the reader tell an absent course type from a present one.
        if (learningFilter == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            learningFilter.writeToParcel(out, i);
        }
        List<LearningFilter> list3 = this.learningTypes;
        out.writeInt(list3.size());
        for (LearningFilter filter : list3) {
            filter.writeToParcel(out, i);
        }
        out.writeString(this.locale);
    }
}
