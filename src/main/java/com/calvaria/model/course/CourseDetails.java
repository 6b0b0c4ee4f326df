/*
 * Carries the full data of one course, filled from JSON via the SerializedName keys and passed
 * between Android components as a Parcelable. Gson or the no-argument constructor yields a fully
 * defaulted object. writeToParcel and the static CREATOR must agree on one fixed field order,
 * since a Parcel stores values without names. isOnline, isOnCampus and getLanguageNames compute
 * their answers from the stored learning type and language list rather than from separate fields.
 */
package com.calvaria.model.course;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A course as its page shows it.
 */
public final class CourseDetails implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this public static field named CREATOR; the
     * static block below assigns it once.
     */
    public static final Parcelable.Creator<CourseDetails> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("duration")
    private int duration;
    @SerializedName("price")
    private double price;
    @SerializedName("provider")
    private CourseProvider provider;
    @SerializedName("learning_type")
    private LearningType learningType;
    @SerializedName("course_format")
    private CourseFormat courseFormat;
    @SerializedName("location")
    private String location;
    @SerializedName("external_link")
    private String externalLink;
    /**
     * Currency is held as a filter entry rather than a code string, and it is the only reference
     * field the mask constructor defaults to null, so readers must handle its absence.
     */
    @SerializedName("currency")
    private LearningFilter currency;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("description")
    private String description;
    @SerializedName("slug")
    private String slug;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("overview_image")
    private String overviewImage;
    @SerializedName("overview_video")
    private String overviewVideo;
    /**
     * Both lists are typed ArrayLists because the parcel code writes them with writeTypedList and
     * rebuilds them with createTypedArrayList.
     */
    @SerializedName("languages")
    private ArrayList<LearningFilter> languages;
    @SerializedName("categories")
    private ArrayList<LearningFilter> categories;
    @SerializedName("details")
    private String details;

    static {
        final class CourseDetailsCreator implements Parcelable.Creator<CourseDetails> {
            @Override
            public final CourseDetails createFromParcel(Parcel parcel) {
                // Reads must follow the exact order of writeToParcel: for provider and currency an
                // int flag is read first and the object is parsed only when it is nonzero,
                // matching the 0 or 1 written there, and any mismatch shifts every later read.
                CourseDetails result = new CourseDetails(parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readInt() != 0 ? CourseProvider.CREATOR.createFromParcel(parcel) : null,
                        readEnum_LearningType(parcel.readString()),
                        readEnum_CourseFormat(parcel.readString()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? LearningFilter.CREATOR.createFromParcel(parcel) : null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createTypedArrayList(LearningFilter.CREATOR),
                        parcel.createTypedArrayList(LearningFilter.CREATOR),
                        parcel.readString());
                return result;
            }

            @Override
            public final CourseDetails[] newArray(int size) {
                // Used by Parcel to size arrays of this type; the elements start as null.
                return new CourseDetails[size];
            }
        }
        CREATOR = new CourseDetailsCreator();
    }

    public CourseDetails(long id, String title, String shortDescription, String imageUrl, int duration, double price, CourseProvider provider, LearningType learningType, CourseFormat courseFormat, String location, String externalLink, LearningFilter currency, String startDate, String description, String slug, String videoUrl, String overviewImage, String overviewVideo, ArrayList<LearningFilter> languages, ArrayList<LearningFilter> categories, String details) {
        this.id = id;
        this.title = title;
        this.shortDescription = shortDescription;
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.price = price;
        this.provider = provider;
        this.learningType = learningType;
        this.courseFormat = courseFormat;
        this.location = location;
        this.externalLink = externalLink;
        this.currency = currency;
        this.startDate = startDate;
        this.description = description;
        this.slug = slug;
        this.videoUrl = videoUrl;
        this.overviewImage = overviewImage;
        this.overviewVideo = overviewVideo;
        this.languages = languages;
        this.categories = categories;
        this.details = details;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public CourseDetails(long id, String title, String shortDescription, String imageUrl, int duration, double price, CourseProvider provider, LearningType learningType, CourseFormat courseFormat, String location, String externalLink, LearningFilter currency, String startDate, String description, String slug, String videoUrl, String overviewImage, String overviewVideo, ArrayList<LearningFilter> languages, ArrayList<LearningFilter> categories, String details, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask selects parameter n: for example 0x40 swaps provider for a new
        // CourseProvider and 0x80 sets learningType to online, while 0x800 leaves currency null
        // because null is its default.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : shortDescription,
                (mask & 8) != 0 ? "" : imageUrl,
                (mask & 0x10) != 0 ? 0 : duration,
                (mask & 0x20) != 0 ? 0.0d : price,
                (mask & 0x40) != 0 ? new CourseProvider() : provider,
                (mask & 0x80) != 0 ? LearningType.online : learningType,
                (mask & 0x100) != 0 ? CourseFormat.skill_pill : courseFormat,
                (mask & 0x200) != 0 ? "" : location,
                (mask & 0x400) != 0 ? "" : externalLink,
                (mask & 0x800) != 0 ? null : currency,
                (mask & 0x1000) != 0 ? "" : startDate,
                (mask & 0x2000) != 0 ? "" : description,
                (mask & 0x4000) != 0 ? "" : slug,
                (mask & 0x8000) != 0 ? "" : videoUrl,
                (mask & 0x10000) != 0 ? "" : overviewImage,
                (mask & 0x20000) != 0 ? "" : overviewVideo,
                (mask & 0x40000) != 0 ? new ArrayList<>() : languages,
                (mask & 0x80000) != 0 ? new ArrayList<>() : categories,
                (mask & 0x100000) != 0 ? "" : details);
    }

    public CourseDetails() {
        // 0x1fffff has 21 bits set, one per parameter, so every argument is replaced: strings
        // become empty, lists become fresh empty ArrayLists, provider a new CourseProvider, format
        // skill_pill and type online.
        this(0L, null, null, null, 0, 0.0d, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0x1fffff, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final double getPrice() {
        return this.price;
    }

    public final CourseProvider getProvider() {
        return this.provider;
    }

    public final LearningType getLearningType() {
        return this.learningType;
    }

    public final CourseFormat getCourseFormat() {
        return this.courseFormat;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getExternalLink() {
        return this.externalLink;
    }

    public final LearningFilter getCurrency() {
        return this.currency;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final String getOverviewImage() {
        return this.overviewImage;
    }

    public final String getOverviewVideo() {
        return this.overviewVideo;
    }

    public final ArrayList<LearningFilter> getLanguages() {
        return this.languages;
    }

    public final ArrayList<LearningFilter> getCategories() {
        return this.categories;
    }

    public final String getDetails() {
        return this.details;
    }

    /**
     * True for online and for both; a null learning type gives false here and in isOnCampus, so a
     * course can then report neither mode.
     */
    public final boolean isOnline() {
        return this.learningType == LearningType.online || this.learningType == LearningType.both;
    }

    public final boolean isOnCampus() {
        return this.learningType == LearningType.campus || this.learningType == LearningType.both;
    }

    /**
     * Returns the same value as getCourseFormat under a second name.
     */
    public final CourseFormat getType() {
        return this.courseFormat;
    }

    /**
     * Collects each language's filter name in list order and joins them with a comma and a space,
     * so English and French give "English, French" and an empty list gives an empty string; the
     * languages list must not be null here.
     */
    public final String getLanguageNames() {
        ArrayList<String> names = new ArrayList<>();
        for (LearningFilter language : this.languages) {
            names.add(language.getFilterName());
        }
        // Limit -1 means no truncation, so the "..." marker is never appended, and the null
        // transform uses each name as it is.
        return CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null);
    }

    @Override
    public int describeContents() {
        // Zero reports no file descriptors among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.shortDescription);
        out.writeString(this.imageUrl);
        out.writeInt(this.duration);
        out.writeDouble(this.price);
        // A nullable nested object is preceded by a presence flag, 0 for null or 1 before its own
        // fields, so the reader knows whether to parse it.
        if (this.provider == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.provider.writeToParcel(out, flags);
        }
        // Enums travel as their constant name or as a null string; the readEnum helpers below turn
        // them back.
        out.writeString(this.learningType == null ? null : this.learningType.name());
        out.writeString(this.courseFormat == null ? null : this.courseFormat.name());
        out.writeString(this.location);
        out.writeString(this.externalLink);
        if (this.currency == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.currency.writeToParcel(out, flags);
        }
        out.writeString(this.startDate);
        out.writeString(this.description);
        out.writeString(this.slug);
        out.writeString(this.videoUrl);
        out.writeString(this.overviewImage);
        out.writeString(this.overviewVideo);
        // writeTypedList records the size, or -1 for a null list, so createTypedArrayList on the
        // reading side returns null again rather than an empty list.
        out.writeTypedList(this.languages);
        out.writeTypedList(this.categories);
        out.writeString(this.details);
    }

    /**
     * valueOf needs the exact constant name, so a non-null string that names no LearningType
     * throws IllegalArgumentException; null maps back to null.
     */
    private static LearningType readEnum_LearningType(String value) {
        return value == null ? null : LearningType.valueOf(value);
    }

    /**
     * Same rule for CourseFormat: lead_gen and skill_pill are the only names accepted.
     */
    private static CourseFormat readEnum_CourseFormat(String value) {
        return value == null ? null : CourseFormat.valueOf(value);
    }
}
