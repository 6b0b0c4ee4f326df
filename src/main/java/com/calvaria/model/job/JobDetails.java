/*
 * Models one job offer as its detail page reads it, filled by Gson from the API's JSON and passed
 * between Android components as a Parcel. Nested Parcelables (company, location, application,
 * application method) travel behind an int presence flag, the small nested classes go as
 * Serializable, and the three lists go as typed lists, so writeToParcel and the creator must keep
 * the same order. The derived methods turn raw fields into what the page shows: blank checks for
 * optional sections, joined department and type names, the day part of the start date, and flags
 * for closed jobs and in-app applications.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.application.MemberApplication;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.eligibility.Language;
import com.calvaria.model.location.Location;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A job offer as its page shows it: company, place, texts, conditions, status and how to apply.
 */
public final class JobDetails implements Parcelable {
    /**
     * Assigned in the static block from a local class, because the Parcelable contract needs a
     * public static CREATOR field.
     */
    public static final Parcelable.Creator<JobDetails> CREATOR;
    @SerializedName("company")
    private Company company;
    @SerializedName("location")
    private Location location;
    @SerializedName("image")
    private Image image;
    @SerializedName("logo")
    private Logo logo;
    @SerializedName("status")
    private Status status;
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("requirements")
    private String requirements;
    @SerializedName("benefits")
    private String benefits;
    @SerializedName("accommodation")
    private String accommodation;
    @SerializedName("pay_range")
    private String payRange;
    @SerializedName("duration")
    private Duration duration;
    @SerializedName("position_count")
    private int positionCount;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("departments")
    private ArrayList<Department> departments;
    @SerializedName("types")
    private ArrayList<JobType> types;
    @SerializedName("languages")
    private ArrayList<Language> languages;
    @SerializedName("application")
    private MemberApplication application;
    @SerializedName("publication_date")
    private String publicationDate;
    @SerializedName("slug")
    private String slug;
    /**
     * The only field with setters (two overloads), so the saved state can change on an existing
     * object while every other field stays as it was read.
     */
    @SerializedName("is_saved")
    private boolean isSavedJob;
    @SerializedName("is_external")
    private boolean isExternal;
    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("application_url")
    private String applicationUrl;
    @SerializedName("additional_info")
    private String additionalInfo;
    @SerializedName("application_method")
    private ApplicationMethod applicationMethod;
    @SerializedName("is_remote")
    private boolean isRemote;

    static {
        final class JobDetailsCreator implements Parcelable.Creator<JobDetails> {
            @Override
            public final JobDetails createFromParcel(Parcel parcel) {
                // Each read mirrors a write in writeToParcel: an int flag comes before company,
                // location, application and application method, where 0 means null and the nested
                // creator is skipped. Booleans come back from ints, with any non-zero value read
                // as true. Reading one value out of place shifts every later field.
                JobDetails result = new JobDetails(parcel.readInt() != 0 ? Company.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? Location.CREATOR.createFromParcel(parcel) : null,
                        (Image) parcel.readSerializable(),
                        (Logo) parcel.readSerializable(),
                        (Status) parcel.readSerializable(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        (Duration) parcel.readSerializable(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.createTypedArrayList(Department.CREATOR),
                        parcel.createTypedArrayList(JobType.CREATOR),
                        parcel.createTypedArrayList(Language.CREATOR),
                        parcel.readInt() != 0 ? MemberApplication.CREATOR.createFromParcel(parcel) : null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? ApplicationMethod.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0);
                return result;
            }

            @Override
            public final JobDetails[] newArray(int size) {
                return new JobDetails[size];
            }
        }
        CREATOR = new JobDetailsCreator();
    }

    /**
     * Stores every argument as given, nulls included, with no checks or copies, so the three lists
     * are the caller's own list objects.
     */
    public JobDetails(Company company, Location location, Image image, Logo logo, Status status, long id, String title, String description, String requirements, String benefits, String accommodation, String payRange, Duration duration, int positionCount, String startDate, ArrayList<Department> departments, ArrayList<JobType> types, ArrayList<Language> languages, MemberApplication application, String publicationDate, String slug, boolean isSavedJob, boolean isExternal, boolean isVip, String applicationUrl, String additionalInfo, ApplicationMethod applicationMethod, boolean isRemote) {
        this.company = company;
        this.location = location;
        this.image = image;
        this.logo = logo;
        this.status = status;
        this.id = id;
        this.title = title;
        this.description = description;
        this.requirements = requirements;
        this.benefits = benefits;
        this.accommodation = accommodation;
        this.payRange = payRange;
        this.duration = duration;
        this.positionCount = positionCount;
        this.startDate = startDate;
        this.departments = departments;
        this.types = types;
        this.languages = languages;
        this.application = application;
        this.publicationDate = publicationDate;
        this.slug = slug;
        this.isSavedJob = isSavedJob;
        this.isExternal = isExternal;
        this.isVip = isVip;
        this.applicationUrl = applicationUrl;
        this.additionalInfo = additionalInfo;
        this.applicationMethod = applicationMethod;
        this.isRemote = isRemote;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public JobDetails(Company company, Location location, Image image, Logo logo, Status status, long id, String title, String description, String requirements, String benefits, String accommodation, String payRange, Duration duration, int positionCount, String startDate, ArrayList<Department> departments, ArrayList<JobType> types, ArrayList<Language> languages, MemberApplication application, String publicationDate, String slug, boolean isSavedJob, boolean isExternal, boolean isVip, String applicationUrl, String additionalInfo, ApplicationMethod applicationMethod, boolean isRemote, int mask, DefaultConstructorMarker marker) {
        // marker is never read; the 28 mask bits follow the parameter order, from 1 for company up
        // to 0x8000000 for isRemote. Company, location, the three lists and the application method
        // get fresh objects, strings become empty, numbers 0 and booleans false, while image,
        // logo, status, duration and application default to null.
        this((mask & 1) != 0 ? new Company() : company,
                (mask & 2) != 0 ? new Location() : location,
                (mask & 4) != 0 ? null : image,
                (mask & 8) != 0 ? null : logo,
                (mask & 0x10) != 0 ? null : status,
                (mask & 0x20) != 0 ? 0L : id,
                (mask & 0x40) != 0 ? "" : title,
                (mask & 0x80) != 0 ? "" : description,
                (mask & 0x100) != 0 ? "" : requirements,
                (mask & 0x200) != 0 ? "" : benefits,
                (mask & 0x400) != 0 ? "" : accommodation,
                (mask & 0x800) != 0 ? "" : payRange,
                (mask & 0x1000) != 0 ? null : duration,
                (mask & 0x2000) != 0 ? 0 : positionCount,
                (mask & 0x4000) != 0 ? "" : startDate,
                (mask & 0x8000) != 0 ? new ArrayList<>() : departments,
                (mask & 0x10000) != 0 ? new ArrayList<>() : types,
                (mask & 0x20000) != 0 ? new ArrayList<>() : languages,
                (mask & 0x40000) != 0 ? null : application,
                (mask & 0x80000) != 0 ? "" : publicationDate,
                (mask & 0x100000) != 0 ? "" : slug,
                (mask & 0x200000) != 0 ? false : isSavedJob,
                (mask & 0x400000) != 0 ? false : isExternal,
                (mask & 0x800000) != 0 ? false : isVip,
                (mask & 0x1000000) != 0 ? "" : applicationUrl,
                (mask & 0x2000000) != 0 ? "" : additionalInfo,
                (mask & 0x4000000) != 0 ? new ApplicationMethod() : applicationMethod,
                (mask & 0x8000000) != 0 ? false : isRemote);
    }

    public JobDetails() {
        // 0xfffffff has all 28 low bits set, so every argument here is replaced by its default: an
        // empty Company and Location, empty lists, a new ApplicationMethod, empty strings, and
        // null image, logo, status, duration and application. Gson uses this constructor, so any
        // key missing from the JSON keeps that default.
        this(null, null, null, null, null, 0L, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, false, 0xfffffff, null);
    }

    public final Company getCompany() {
        return this.company;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final Image getImage() {
        return this.image;
    }

    public final Logo getLogo() {
        return this.logo;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getRequirements() {
        return this.requirements;
    }

    public final String getBenefits() {
        return this.benefits;
    }

    public final String getAccommodation() {
        return this.accommodation;
    }

    public final String getPayRange() {
        return this.payRange;
    }

    public final Duration getDuration() {
        return this.duration;
    }

    public final int getPositionCount() {
        return this.positionCount;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final ArrayList<Department> getDepartments() {
        return this.departments;
    }

    public final ArrayList<JobType> getTypes() {
        return this.types;
    }

    public final ArrayList<Language> getLanguages() {
        return this.languages;
    }

    public final MemberApplication getApplication() {
        return this.application;
    }

    public final String getPublicationDate() {
        return this.publicationDate;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final boolean isSavedJob() {
        return this.isSavedJob;
    }

    public final void setSavedJob(boolean isSavedJob) {
        this.isSavedJob = isSavedJob;
    }

    public final boolean isExternal() {
        return this.isExternal;
    }

    public final boolean isVip() {
        return this.isVip;
    }

    public final String getApplicationUrl() {
        return this.applicationUrl;
    }

    public final String getAdditionalInfo() {
        return this.additionalInfo;
    }

    public final ApplicationMethod getApplicationMethod() {
        return this.applicationMethod;
    }

    public final boolean isRemote() {
        return this.isRemote;
    }

    /**
     * Nullable overload: null and false both store false, so a missing value clears the saved
     * flag.
     */
    public final void setSavedJob(Boolean saved) {
        this.isSavedJob = saved != null && saved;
    }

    /**
     * isSaved, getJobTitle and the two getFormatted text getters below return the raw fields
     * unchanged, just as their plain getters do.
     */
    public final boolean isSaved() {
        return this.isSavedJob;
    }

    public final String getJobTitle() {
        return this.title;
    }

    public final String getFormattedDescription() {
        return this.description;
    }

    public final String getFormattedRequirements() {
        return this.requirements;
    }

    // The start date's day part ("2021-09-01" of "2021-09-01T00:00:00").
    public final String getFormattedStartDate() {
        if (this.startDate == null) {
            return "";
        }
        // Cuts at the first 'T'; a date without one, such as "2021-09-01", is returned whole, and
        // a null date gives an empty string.
        int time = this.startDate.indexOf('T');
        return time < 0 ? this.startDate : this.startDate.substring(0, time);
    }

    public final String getDepartmentsLabel() {
        // Collects each department's name in list order; with a limit of -1 joinToString never
        // truncates, so the "..." marker is never added. Departments named Kitchen and Bar give
        // "Kitchen, Bar", and an empty list gives an empty string.
        ArrayList<String> names = new ArrayList<>();
        for (Department department : this.departments) {
            names.add(department.getName());
        }
        return CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null);
    }

    public final String getTypesLabel() {
        // Same join as getDepartmentsLabel, over the job types: names in list order, separated by
        // ", ".
        ArrayList<String> names = new ArrayList<>();
        for (JobType type : this.types) {
            names.add(type.getName());
        }
        return CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null);
    }

    public final boolean hasAccommodation() {
        // Blank means empty or whitespace only, so an accommodation of "  " counts as absent, just
        // like a null one; hasBenefits and hasPayRange apply the same test.
        return this.accommodation != null && !StringsKt.isBlank(this.accommodation);
    }

    public final boolean hasBenefits() {
        return this.benefits != null && !StringsKt.isBlank(this.benefits);
    }

    public final boolean hasPayRange() {
        return this.payRange != null && !StringsKt.isBlank(this.payRange);
    }

    public final boolean hasDuration() {
        // Needs a Duration object whose label is neither null nor blank; a Duration with a null
        // label returns false.
        return this.duration != null && this.duration.getLabel() != null && !StringsKt.isBlank(this.duration.getLabel());
    }

    public final boolean hasLanguages() {
        return this.languages != null && !this.languages.isEmpty();
    }

    public final boolean hasMultiplePositions() {
        // Strictly more than one: a count of 1, 0 or below returns false.
        return this.positionCount > 1;
    }

    public final boolean hasAdditionalInfo() {
        // True when any one of three sources has content, so a blank additionalInfo still gives
        // true if the job lists languages or has a non-blank duration label.
        return (this.additionalInfo != null && !StringsKt.isBlank(this.additionalInfo)) || hasLanguages() || hasDuration();
    }

    // An application id of 0 means the member has not applied.
    public final boolean hasActiveApplication() {
        // A null application also counts as not applied.
        return this.application != null && this.application.getId() != 0L;
    }

    // Only the exact code "calvaria" is an application made in the app.
    public final boolean isCalvariaApplicationMethod() {
        // A null method or a null code returns false, and equals is case-sensitive, so a code that
        // differs only in letter case does not match.
        return this.applicationMethod != null && "calvaria".equals(this.applicationMethod.getCode());
    }

    public final boolean isInAppApplication() {
        // The same test as isCalvariaApplicationMethod, under a second name.
        return isCalvariaApplicationMethod();
    }

    public final boolean isClosed() {
        // Any code other than open counts as closed, including a null code inside a present
        // Status; a missing Status object counts as not closed. Enum constants can be compared by
        // identity.
        return this.status != null && this.status.getCode() != StatusCode.open;
    }

    /**
     * The job's picture.
     */
    public static final class Image implements Serializable {
        /**
         * Written inside the parent Parcel with writeSerializable, which takes a Serializable, so
         * these nested classes implement it.
         */
        @SerializedName("url")
        private String url;

        public final String getUrl() {
            return this.url;
        }
    }

    /**
     * The logo shown on the job's header.
     */
    public static final class Logo implements Serializable {
        @SerializedName("url")
        private String url;

        public final String getUrl() {
            return this.url;
        }
    }

    /**
     * How long the job lasts, as the API words it ("6 months").
     */
    public static final class Duration implements Serializable {
        /**
         * Only the label is read; hasDuration treats a null or blank label as no duration.
         */
        @SerializedName("label")
        private String label;

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Where the job stands: open, closed, expired...
     */
    public static final class Status implements Serializable {
        @SerializedName("code")
        private StatusCode code;

        public final StatusCode getCode() {
            return this.code;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each nullable nested Parcelable is preceded by 1 when present or 0 when null, which the
        // creator reads before it decides whether to call the nested creator.
        if (this.company == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.company.writeToParcel(out, flags);
        }
        if (this.location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.location.writeToParcel(out, flags);
        }
        // Serializable values are written with Java serialization inside the Parcel; null is
        // allowed and comes back null.
        out.writeSerializable(this.image);
        out.writeSerializable(this.logo);
        out.writeSerializable(this.status);
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.requirements);
        out.writeString(this.benefits);
        out.writeString(this.accommodation);
        out.writeString(this.payRange);
        out.writeSerializable(this.duration);
        out.writeInt(this.positionCount);
        out.writeString(this.startDate);
        // writeTypedList writes the size, or -1 for a null list, then each element through its own
        // writeToParcel.
        out.writeTypedList(this.departments);
        out.writeTypedList(this.types);
        out.writeTypedList(this.languages);
        if (this.application == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.application.writeToParcel(out, flags);
        }
        out.writeString(this.publicationDate);
        out.writeString(this.slug);
        // Booleans go as 1 or 0 and are read back with non-zero as true.
        out.writeInt(this.isSavedJob ? 1 : 0);
        out.writeInt(this.isExternal ? 1 : 0);
        out.writeInt(this.isVip ? 1 : 0);
        out.writeString(this.applicationUrl);
        out.writeString(this.additionalInfo);
        if (this.applicationMethod == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.applicationMethod.writeToParcel(out, flags);
        }
        // isRemote is the last value written, matching the last read in the creator.
        out.writeInt(this.isRemote ? 1 : 0);
    }
}
