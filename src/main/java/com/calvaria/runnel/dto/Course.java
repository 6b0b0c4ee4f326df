/*
 * Describes a course as a tracking event, with each field mapped for Gson through @SerializedName.
 * The type string is fixed at construction. The no-argument constructor fills the remaining fields
 * with empty strings, zeros, empty lists and a default currency. applyDetails or applyPreview then
 * overwrite these from a CourseDetails or CoursePreview model. equals, hashCode and toString all
 * cover all ten fields.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.LearningFilter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Course extends TrackingEvent {
    @SerializedName("type")
    private final String type;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("slug")
    private String slug;
    @SerializedName("provider_id")
    private long providerId;
    @SerializedName("id")
    private long id;
    @SerializedName("price")
    private double price;
    @SerializedName("languages")
    private List<LearningFilter> languages;
    @SerializedName("categories")
    private List<LearningFilter> categories;
    @SerializedName("currency")
    private LearningFilter currency;

    // region Initialization
    public Course(String type, String url, String title, String slug, long providerId, long id, double price, List<LearningFilter> languages, List<LearningFilter> categories, LearningFilter currency) {
        super();
        // These checks make every reference field non-null at construction. hashCode relies on
        // this, because it calls hashCode on each of them with no null test.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.type = type;
        this.url = url;
        this.title = title;
        this.slug = slug;
        this.providerId = providerId;
        this.id = id;
        this.price = price;
        this.languages = languages;
        this.categories = categories;
        this.currency = currency;
    }

    public /* synthetic */ Course(String type, String url, String title, String slug, long providerId, long id, double price, List languages, List categories, LearningFilter currency, int mask, DefaultConstructorMarker marker) {
        // Mask bits 0 to 9 map to the ten parameters in order. The language and category defaults
        // come from CollectionsKt.emptyList, a read-only list, so adding to a defaulted list
        // throws.
        this((mask & 1) != 0 ? EventType.Course.name() : type, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : slug, (mask & 0x10) != 0 ? 0L : providerId, (mask & 0x20) != 0 ? 0L : id, (mask & 0x40) != 0 ? 0.0 : price, (mask & 0x80) != 0 ? CollectionsKt.emptyList() : languages, (mask & 0x100) != 0 ? CollectionsKt.emptyList() : categories, (mask & 0x200) != 0 ? new LearningFilter(0L, null, null, 7, null) : currency);
    }

    public Course() {
        // Mask 1023 (0x3FF) sets all ten bits, so the nulls passed here are swapped for defaults
        // before the main constructor's checks see them.
        this(null, null, null, null, 0L, 0L, 0.0, null, null, null, 1023, null);
    }
    // endregion

    // region Functions
    public final void applyDetails(CourseDetails courseDetails) {
        // Overwrites every field except type from courseDetails, so it fully replaces any earlier
        // applyPreview values. Unlike the constructor, this path does not check the getters'
        // results for null.
        Intrinsics.checkNotNullParameter(courseDetails, "courseDetails");
        this.url = courseDetails.getExternalLink();
        this.title = courseDetails.getTitle();
        this.slug = courseDetails.getSlug();
        this.providerId = courseDetails.getProvider().getId();
        this.id = courseDetails.getId();
        this.price = courseDetails.getPrice();
        this.languages = courseDetails.getLanguages();
        this.categories = courseDetails.getCategories();
        this.currency = courseDetails.getCurrency();
    }

    public final void applyPreview(CoursePreview coursePreview) {
        // Copies only url, title, slug, providerId and id. Price, languages, categories and
        // currency keep what they held before, whether constructor defaults or values from an
        // earlier applyDetails call.
        Intrinsics.checkNotNullParameter(coursePreview, "coursePreview");
        this.url = coursePreview.getExternalLink();
        this.title = coursePreview.getTitle();
        this.slug = coursePreview.getSlug();
        this.providerId = coursePreview.getProvider().getId();
        this.id = coursePreview.getId();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Course)) {
            return false;
        }
        Course course = (Course)other;
        if (!Intrinsics.areEqual(this.type, course.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, course.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, course.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, course.slug)) {
            return false;
        }
        if (this.providerId != course.providerId) {
            return false;
        }
        if (this.id != course.id) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // differs from the == operator.
        if (Double.compare(this.price, course.price) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languages, course.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, course.categories)) {
            return false;
        }
        return Intrinsics.areEqual(this.currency, course.currency);
    }

    public int hashCode() {
        // Double.hashCode is built on the same bit pattern that Double.compare uses in equals, so
        // prices that equals treats as equal, NaN included, also hash the same.
        int n2 = (((((((this.type.hashCode() * 31 + this.url.hashCode()) * 31 + this.title.hashCode()) * 31 + this.slug.hashCode()) * 31 + Long.hashCode(this.providerId)) * 31 + Long.hashCode(this.id)) * 31 + Double.hashCode(this.price)) * 31 + this.languages.hashCode()) * 31 + this.categories.hashCode();
        return n2 * 31 + this.currency.hashCode();
    }

    public String toString() {
        return "Course(type=" + this.type + ", url=" + this.url + ", title=" + this.title + ", slug=" + this.slug + ", providerId=" + this.providerId + ", id=" + this.id + ", price=" + this.price + ", languages=" + this.languages + ", categories=" + this.categories + ", currency=" + this.currency + ')';
    }
    // endregion

}
