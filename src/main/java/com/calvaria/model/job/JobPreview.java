/*
 * Holds one job listing read from JSON through Gson's SerializedName keys and flattened into an
 * Android Parcel. Data enters in two ways: Gson fills a preview made by the no-argument
 * constructor, or a caller uses the full constructor. The mask constructor swaps any parameter
 * whose bit is set for an empty string, zero, false, an empty list or a default nested object, so
 * the full constructor's non-null checks pass. writeToParcel writes every field in one fixed order
 * and JobPreviewCreator reads them back in that order, so the two must change together. The nested
 * Status pairs a name with a StatusCode and parcels itself the same way.
 */
package com.calvaria.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.application.MemberApplication;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.location.Place;
import com.calvaria.utils.AppUtils;
import com.calvaria.utils.DateHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class JobPreview implements Parcelable {
    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel, and it must read
     * fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<JobPreview> CREATOR = new JobPreviewCreator();

    /**
     * Filled from the JSON key is_external and defaults to false. The parcel carries it as 1 or 0.
     */
    @SerializedName("is_external")
    private boolean isExternal;

    public final boolean isExternal() {
        return isExternal;
    }

    /**
     * Leaves the whole check of postedDate to DateHelper, passing null and 2 for its remaining
     * arguments in the same shape as the mask constructors in this file.
     */
    public final boolean isPostedDateValid() {
        return DateHelper.isValidDate$default(DateHelper.INSTANCE, postedDate, null, 2, null);
    }

    /**
     * Pairs a status name with a StatusCode, and equals, hashCode and the parcel form all use both
     * fields, so two statuses with the same code but different names are unequal.
     */
    public static final class Status implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private StatusCode code;
        public static final Creator<Status> CREATOR;

        static {
            // Reads the name first and then the code, the order writeToParcel writes them.
            // StatusCode.valueOf throws IllegalArgumentException if the stored text is not exactly
            // one of the constant names.
            final class StatusCreator implements Parcelable.Creator<Status> {
                @Override
                public final Status createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Status(parcel.readString(), StatusCode.valueOf(parcel.readString()));
                }

                @Override
                public final Status[] newArray(int size) {
                    return new Status[size];
                }
            }
            CREATOR = new StatusCreator();
        }

        /**
         * Both arguments must be non-null because Intrinsics throws on null. A caller without a
         * value goes through the mask constructor instead.
         */
        public Status(String name, StatusCode code) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(code, "code");
            this.name = name;
            this.code = code;
        }

        /**
         * Each mask bit replaces one argument with a default: bit 1 gives an empty name and bit 2
         * gives StatusCode.open. For example, mask 2 with name "Live" builds Status("Live", open).
         */
        public Status(String name, StatusCode code, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? StatusCode.open : code);
        }

        /**
         * Mask 3 sets both bits, so this builds Status("", open), which Gson can then overwrite
         * field by field.
         */
        public Status() {
            this(null, null, 3, null);
        }

        public final StatusCode getCode() {
            return code;
        }

        public final String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Intrinsics.areEqual compares the names with equals and tolerates null, while the codes
         * are compared by reference, which is enough for enum constants.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Status)) {
                return false;
            }
            Status status = (Status) other;
            if (!Intrinsics.areEqual(this.name, status.name)) {
                return false;
            }
            return this.code == status.code;
        }

        /**
         * An enum constant's hashCode is identity based, so this value can differ between
         * processes but stays consistent with equals within one.
         */
        @Override
        public int hashCode() {
            return (this.name.hashCode() * 31) + this.code.hashCode();
        }

        @Override
        public String toString() {
            return "Status(name=" + this.name + ", code=" + this.code + ")";
        }

        /**
         * Writes the enum by its name rather than its ordinal. Reordering StatusCode constants
         * keeps parcels readable, but renaming one makes valueOf throw when the parcel is read
         * back.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.name);
            out.writeString(this.code.name());
        }
    }

    /**
     * Filled from cover_public_path, but the constructor parameter and the toString label call it
     * cover.
     */
    @SerializedName("cover_public_path")
    private String coverPublicPath;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("company")
    private Company company;
    @SerializedName("departments")
    private ArrayList<Department> departments;
    @SerializedName("description")
    private String description;
    /**
     * Carries no SerializedName. It is set by the constructor or cached by getDescriptionHtml, and
     * it takes part in equals, hashCode, toString and the parcel.
     */
    private String descriptionHtml;
    /**
     * The JSON key id lands here, and 0 is the default when neither JSON nor the constructor
     * supplies a value.
     */
    @SerializedName("id")
    private long jobId;
    @SerializedName("displayed_location")
    private Place location;
    @SerializedName("owner")
    private Company owner;
    @SerializedName("pay_range")
    private String payRange;
    @SerializedName("posted_date")
    private String postedDate;
    @SerializedName("status")
    private Status status;

    public final MemberApplication getApplication() {
        return this.application;
    }

    public final int getApplicationCount() {
        return this.applicationCount;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Company getCompany() {
        return this.company;
    }

    public final String getCoverPublicPath() {
        return this.coverPublicPath;
    }

    public final ArrayList<Department> getDepartments() {
        return this.departments;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Stores the plain text that AppUtils.htmlToPlainText makes from description back into
     * descriptionHtml. The first call on a blank value therefore changes what equals, hashCode,
     * toString and writeToParcel later see. If the conversion itself comes out blank, it runs
     * again on the next call.
     */
    public final String getDescriptionHtml() {
        // Built lazily from the description when none is stored yet
        if (StringsKt.isBlank(this.descriptionHtml)) {
            this.descriptionHtml = AppUtils.INSTANCE.htmlToPlainText(this.description);
        }
        return this.descriptionHtml;
    }

    public final long getJobId() {
        return this.jobId;
    }

    public final Place getLocation() {
        return this.location;
    }

    public final Company getOwner() {
        return this.owner;
    }

    public final String getPayRange() {
        return this.payRange;
    }

    public final String getPostedDate() {
        return this.postedDate;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<JobType> getTypes() {
        return this.types;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean hasApplication() {
        // An id of 0 means no application. That is the id of the default MemberApplication built by the
        // mask constructor.
        return this.application.getId() != 0L;
    }

    public final boolean isPlatformApplication() {
        // Only the exact code "calvaria" counts as a platform application. The comparison is
        // case-sensitive.
        return Intrinsics.areEqual(this.applicationMethod.getCode(), "calvaria");
    }

    /**
     * Has no getter in this class and is read only by equals, hashCode, toString and
     * writeToParcel; the same holds for isTargeted below.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("is_targeted")
    private boolean isTargeted;
    @SerializedName("title")
    private String title;
    @SerializedName("types")
    private ArrayList<JobType> types;
    /**
     * Defaults to 0 and is compared, hashed and parcelled as a plain int.
     */
    @SerializedName("application_count")
    private int applicationCount;
    /**
     * A default MemberApplication stands in when none is given, so callers test hasApplication
     * rather than comparing with null.
     */
    @SerializedName("application")
    private MemberApplication application;
    @SerializedName("url")
    private String url;
    /**
     * This class reads it only through isPlatformApplication, which compares its code.
     */
    @SerializedName("application_method")
    private ApplicationMethod applicationMethod;
    /**
     * setSavedJob is the only setter for a boolean field, so this flag can change after loading
     * while the other flags have no setter.
     */
    @SerializedName("is_saved_job")
    private boolean isSavedJob;

    public final boolean isSavedJob() {
        return this.isSavedJob;
    }

    /**
     * Setters exist for nine fields only. Each non-null check throws on null, so a value is
     * cleared by setting an empty string rather than null.
     */
    public final void setAvatar(String avatar) {
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final void setCompany(Company company) {
        Intrinsics.checkNotNullParameter(company, "<set-?>");
        this.company = company;
    }

    public final void setCoverPublicPath(String coverPublicPath) {
        Intrinsics.checkNotNullParameter(coverPublicPath, "<set-?>");
        this.coverPublicPath = coverPublicPath;
    }

    /**
     * Needs no null check because a long cannot be null. Changing the id also changes the results
     * of equals and hashCode.
     */
    public final void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public final void setLocation(Place location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setPayRange(String payRange) {
        Intrinsics.checkNotNullParameter(payRange, "<set-?>");
        this.payRange = payRange;
    }

    public final void setSavedJob(boolean savedJob) {
        this.isSavedJob = savedJob;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    /**
     * Every reference parameter is checked for null before any field is assigned, and primitives
     * need no check. Parameter and field names differ in three places: cover goes to
     * coverPublicPath, id to jobId and _descriptionHtml to descriptionHtml.
     */
    public JobPreview(String avatar, String cover, Company company, Place location, long id, String title, ArrayList<JobType> types, ArrayList<Department> departments, String postedDate, String description, boolean isVip, String payRange, boolean isExternal, boolean isTargeted, String url, MemberApplication application, ApplicationMethod applicationMethod, boolean isSavedJob, int applicationCount, Status status, Company owner, String _descriptionHtml) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(departments, "departments");
        Intrinsics.checkNotNullParameter(postedDate, "postedDate");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(payRange, "payRange");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(applicationMethod, "applicationMethod");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(_descriptionHtml, "_descriptionHtml");
        this.avatar = avatar;
        this.coverPublicPath = cover;
        this.company = company;
        this.location = location;
        this.jobId = id;
        this.title = title;
        this.types = types;
        this.departments = departments;
        this.postedDate = postedDate;
        this.description = description;
        this.isVip = isVip;
        this.payRange = payRange;
        this.isExternal = isExternal;
        this.isTargeted = isTargeted;
        this.url = url;
        this.application = application;
        this.applicationMethod = applicationMethod;
        this.isSavedJob = isSavedJob;
        this.applicationCount = applicationCount;
        this.status = status;
        this.owner = owner;
        this.descriptionHtml = _descriptionHtml;
    }

    /**
     * Bit n of mask (value 2 to the n, counting from 0) replaces parameter n, in declaration
     * order, with its default before delegating. For example, mask 16 replaces only id with 0, and
     * mask 32768 replaces only application. The nested defaults are built by passing masks 127,
     * 511, 7 and 3 to their constructors. Company and owner each get their own new instance.
     */
    public JobPreview(String avatar, String cover, Company company, Place location, long id, String title, ArrayList types, ArrayList departments, String postedDate, String description, boolean isVip, String payRange, boolean isExternal, boolean isTargeted, String url, MemberApplication application, ApplicationMethod applicationMethod, boolean isSavedJob, int applicationCount, Status status, Company owner, String descriptionHtml, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : avatar, (mask & 2) != 0 ? "" : cover, (mask & 4) != 0 ? new Company(null, 0L, null, false, false, null, null, 127, null) : company, (mask & 8) != 0 ? new Place(null, null, null, null, null, null, null, null, null, 511, null) : location, (mask & 16) != 0 ? 0L : id, (mask & 32) != 0 ? "" : title, (mask & 64) != 0 ? new ArrayList() : types, (mask & 128) != 0 ? new ArrayList() : departments, (mask & 256) != 0 ? "" : postedDate, (mask & 512) != 0 ? "" : description, (mask & 1024) != 0 ? false : isVip, (mask & 2048) != 0 ? "" : payRange, (mask & 4096) != 0 ? false : isExternal, (mask & 8192) != 0 ? false : isTargeted, (mask & 16384) != 0 ? "" : url, (mask & 32768) != 0 ? new MemberApplication(0L, null, null, 7, null) : application, (mask & 65536) != 0 ? new ApplicationMethod(null, null, 3, null) : applicationMethod, (mask & 131072) != 0 ? false : isSavedJob, (mask & 262144) != 0 ? 0 : applicationCount, (mask & 524288) != 0 ? new Status(null, null, 3, null) : status, (mask & 1048576) != 0 ? new Company(null, 0L, null, false, false, null, null, 127, null) : owner, (mask & 2097152) != 0 ? "" : descriptionHtml);
    }

    /**
     * 4194303 equals 2 to the 22 minus 1, which sets all 22 bits, so every parameter takes its
     * default. Because a no-argument constructor exists, Gson can start from these defaults, and
     * any JSON key that is absent leaves its default in place.
     */
    public JobPreview() {
        this(null, null, null, null, 0L, null, null, null, null, null, false, null, false, false, null, null, null, false, 0, null, null, null, 4194303, null);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all 22 fields in constructor-parameter order, including the cached descriptionHtml.
     * So two previews of one job differ if getDescriptionHtml has filled a blank value on only one
     * of them.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JobPreview)) {
            return false;
        }
        JobPreview jobPreview = (JobPreview) other;
        if (!Intrinsics.areEqual(this.avatar, jobPreview.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverPublicPath, jobPreview.coverPublicPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, jobPreview.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, jobPreview.location)) {
            return false;
        }
        if (this.jobId != jobPreview.jobId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, jobPreview.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.types, jobPreview.types)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.departments, jobPreview.departments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postedDate, jobPreview.postedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, jobPreview.description)) {
            return false;
        }
        if (this.isVip != jobPreview.isVip) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payRange, jobPreview.payRange)) {
            return false;
        }
        if (this.isExternal != jobPreview.isExternal) {
            return false;
        }
        if (this.isTargeted != jobPreview.isTargeted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, jobPreview.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.application, jobPreview.application)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationMethod, jobPreview.applicationMethod)) {
            return false;
        }
        if (this.isSavedJob != jobPreview.isSavedJob) {
            return false;
        }
        if (this.applicationCount != jobPreview.applicationCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, jobPreview.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, jobPreview.owner)) {
            return false;
        }
        return Intrinsics.areEqual(this.descriptionHtml, jobPreview.descriptionHtml);
    }

    /**
     * Folds each field as h * 31 plus that field's hash, in the order equals checks them, with
     * each boolean counted as 1 when true and 0 when false. For example, isVip true adds 1 at its
     * step before the next multiply. Int overflow wraps, which hashCode permits.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((((((((((((this.avatar.hashCode() * 31) + this.coverPublicPath.hashCode()) * 31) + this.company.hashCode()) * 31) + this.location.hashCode()) * 31) + Long.hashCode(this.jobId)) * 31) + this.title.hashCode()) * 31) + this.types.hashCode()) * 31) + this.departments.hashCode()) * 31) + this.postedDate.hashCode()) * 31) + this.description.hashCode()) * 31;
        boolean vip = this.isVip;
        int hashCode2 = (((hashCode + (vip ? 1 : 0)) * 31) + this.payRange.hashCode()) * 31;
        boolean external = this.isExternal;
        int hashCode3 = (hashCode2 + (external ? 1 : 0)) * 31;
        boolean targeted = this.isTargeted;
        int hashCode4 = (((((((hashCode3 + (targeted ? 1 : 0)) * 31) + this.url.hashCode()) * 31) + this.application.hashCode()) * 31) + this.applicationMethod.hashCode()) * 31;
        boolean savedJob = this.isSavedJob;
        return ((((((((hashCode4 + (savedJob ? 1 : 0)) * 31) + this.applicationCount) * 31) + this.status.hashCode()) * 31) + this.owner.hashCode()) * 31) + this.descriptionHtml.hashCode();
    }

    /**
     * The labels follow the constructor parameter names, so the output shows cover, id and
     * _descriptionHtml rather than the field names.
     */
    @Override
    public String toString() {
        return "JobPreview(avatar=" + this.avatar + ", cover=" + this.coverPublicPath + ", company=" + this.company + ", location=" + this.location + ", id=" + this.jobId + ", title=" + this.title + ", types=" + this.types + ", departments=" + this.departments + ", postedDate=" + this.postedDate + ", description=" + this.description + ", isVip=" + this.isVip + ", payRange=" + this.payRange + ", isExternal=" + this.isExternal + ", isTargeted=" + this.isTargeted + ", url=" + this.url + ", application=" + this.application + ", applicationMethod=" + this.applicationMethod + ", isSavedJob=" + this.isSavedJob + ", applicationCount=" + this.applicationCount + ", status=" + this.status + ", owner=" + this.owner + ", _descriptionHtml=" + this.descriptionHtml + ')';
    }

    /**
     * Writes every field in constructor-parameter order, and JobPreviewCreator reads them in
     * exactly this order, so any added, removed or moved write needs the same change there. Lists
     * go out as a size followed by each element, and booleans go out as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.avatar);
        out.writeString(this.coverPublicPath);
        // Nested objects write themselves inline into this same parcel, so the reader must call
        // each type's CREATOR directly at the matching point.
        this.company.writeToParcel(out, flags);
        this.location.writeToParcel(out, flags);
        out.writeLong(this.jobId);
        out.writeString(this.title);
        ArrayList<JobType> arrayList = this.types;
        out.writeInt(arrayList.size());
        for (JobType jobType : arrayList) {
            jobType.writeToParcel(out, flags);
        }
        ArrayList<Department> arrayList2 = this.departments;
        out.writeInt(arrayList2.size());
        for (Department department : arrayList2) {
            department.writeToParcel(out, flags);
        }
        out.writeString(this.postedDate);
        out.writeString(this.description);
        out.writeInt(this.isVip ? 1 : 0);
        out.writeString(this.payRange);
        out.writeInt(this.isExternal ? 1 : 0);
        out.writeInt(this.isTargeted ? 1 : 0);
        out.writeString(this.url);
        this.application.writeToParcel(out, flags);
        this.applicationMethod.writeToParcel(out, flags);
        out.writeInt(this.isSavedJob ? 1 : 0);
        out.writeInt(this.applicationCount);
        this.status.writeToParcel(out, flags);
        this.owner.writeToParcel(out, flags);
        out.writeString(this.descriptionHtml);
    }
}
