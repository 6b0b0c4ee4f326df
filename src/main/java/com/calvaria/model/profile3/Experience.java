/*
 * Models one career entry with Gson-mapped fields, Parcelable support and the checks an edit form
 * runs before saving. The form's setters change the title, company, dates and current-job switch,
 * and the has methods report which parts are filled in. The current-job state is read two ways:
 * isCurrent looks only at whether endDate is blank, while setCurrent and hasEndDate go through the
 * isPublic field. writeToParcel and the creator share one field order, with a 0 or 1 int ahead of
 * each nested object that may be null.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.job.Company;
import com.calvaria.model.location.Location;
import com.google.gson.annotations.SerializedName;
import com.calvaria.utils.DateHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A job of the member's career.
 */
public final class Experience implements Parcelable {
    public static final Parcelable.Creator<Experience> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("company")
    private Company company;
    @SerializedName("department")
    private Department department;
    @SerializedName("location")
    private Location location;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("duration")
    private String duration;
    @SerializedName("description")
    private String description;
    @SerializedName("email")
    private String email;
    @SerializedName("summary")
    private String summary;
    @SerializedName("is_public")
    private boolean isPublic;

    static {
        final class ExperienceCreator implements Parcelable.Creator<Experience> {
            @Override
            public final Experience createFromParcel(Parcel parcel) {
                // Arguments are evaluated left to right, so the reads follow the write order. Each
                // nested object is read only when its leading int is non-zero; otherwise that
                // field becomes null.
                Experience result = new Experience(parcel.readLong(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? Company.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? Department.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? Location.CREATOR.createFromParcel(parcel) : null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0);
                return result;
            }

            @Override
            public final Experience[] newArray(int size) {
                return new Experience[size];
            }
        }
        CREATOR = new ExperienceCreator();
    }

    public Experience(long id, String title, Company company, Department department, Location location, String startDate, String endDate, String duration, String description, String email, String summary, boolean isPublic) {
        this.id = id;
        this.title = title;
        this.company = company;
        this.department = department;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.description = description;
        this.email = email;
        this.summary = summary;
        this.isPublic = isPublic;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Experience(long id, String title, Company company, Department department, Location location, String startDate, String endDate, String duration, String description, String email, String summary, boolean isPublic, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order, 0x1 for id up to 0x800 for isPublic. A set bit swaps in
        // 0, an empty string, false, or a fresh Company, Department or Location.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? new Company() : company,
                (mask & 8) != 0 ? new Department() : department,
                (mask & 0x10) != 0 ? new Location() : location,
                (mask & 0x20) != 0 ? "" : startDate,
                (mask & 0x40) != 0 ? "" : endDate,
                (mask & 0x80) != 0 ? "" : duration,
                (mask & 0x100) != 0 ? "" : description,
                (mask & 0x200) != 0 ? "" : email,
                (mask & 0x400) != 0 ? "" : summary,
                (mask & 0x800) != 0 ? false : isPublic);
    }

    public Experience() {
        // Mask 0xfff covers all twelve parameters. A new entry therefore has empty strings,
        // isPublic false, and non-null Company, Department and Location objects, which hasCompany,
        // hasDepartment and hasLocation dereference.
        this(0L, null, null, null, null, null, null, null, null, null, null, false, 0xfff, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Company getCompany() {
        return this.company;
    }

    public final Department getDepartment() {
        return this.department;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getDescription() {
        return this.description;
    }

    // The editor's Description field (binding_12) reads and writes the description under these names.
    public final String getEmail() {
        return this.description;
    }

    public final void setEmail(String email) {
        // The email field is left untouched here, and writeToParcel still writes it on its own
        // after description.
        this.description = email;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    /**
     * getJobTitle and getName both return title, so setJobTitle changes what getTitle, getJobTitle
     * and getName all return.
     */
    public final String getJobTitle() {
        return this.title;
    }

    public final String getName() {
        return this.title;
    }

    // A job without an end date is the current one.
    public final boolean isCurrent() {
        // Whitespace counts as blank: an endDate of "  " still marks the job as current.
        return this.endDate == null || StringsKt.isBlank(this.endDate);
    }

    public final boolean isCurrentJob() {
        return isCurrent();
    }

    public final void setJobTitle(String title) {
        this.title = title;
    }

    public final void setCompany(Company company) {
        this.company = company;
    }

    // A typed company name that differs from the selected company's stands for a new company.
    public final void setCompanyName(String name) {
        // Intrinsics.areEqual treats two nulls as equal, so a null name against a nameless company
        // keeps the current object. this.company must be non-null, because its getName is called
        // first. When the names differ, the selected company is replaced by one built from the
        // typed name, and the old company's other data is dropped.
        if (!Intrinsics.areEqual(name, this.company.getName())) {
            this.company = new Company(null, 0L, name, false, false, null, null, 0x61, null);
        }
    }

    public final void setDepartment(Department department) {
        this.department = department;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    // The edit form's "current job" switch; a current job keeps no end date.
    public final void setCurrent(boolean current) {
        // The switch is stored in isPublic, which hasEndDate reads and isCurrent does not. Turning
        // the switch off leaves endDate as it is, so an end date emptied by an earlier true stays
        // "" until setEndDate is called.
        this.isPublic = current;
        if (current) {
            this.endDate = "";
        }
    }

    public final boolean hasJobTitle() {
        // title must be non-null for the blank test; the default constructor sets it to "".
        return !StringsKt.isBlank(getJobTitle());
    }

    public final boolean hasDepartment() {
        // A department counts as chosen when its key is non-blank, whatever its name holds.
        return !StringsKt.isBlank(this.department.getKey());
    }

    public final boolean hasCompany() {
        return !StringsKt.isBlank(this.company.getName());
    }

    public final boolean hasLocation() {
        return !StringsKt.isBlank(this.location.getName());
    }

    public final boolean hasStartDate() {
        return !StringsKt.isBlank(this.startDate);
    }

    // A current job needs no end date.
    public final boolean hasEndDate() {
        // Example: isPublic true with endDate "" passes, while isPublic false with endDate ""
        // fails.
        return this.isPublic || !StringsKt.isBlank(this.endDate);
    }

    public final boolean isStartDateInFuture() {
        // Both future checks hand the raw date string to DateHelper.isFuture, so what counts as
        // the future, and how a blank date is treated, are decided there.
        return DateHelper.isFuture$default(DateHelper.INSTANCE, this.startDate, null, 2, null);
    }

    public final boolean isEndDateInFuture() {
        return DateHelper.isFuture$default(DateHelper.INSTANCE, this.endDate, null, 2, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.title);
        // Each nested object is written as a 1 followed by its own fields, or as a lone 0 when
        // null, matching the readInt checks in createFromParcel.
        if (this.company == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.company.writeToParcel(out, flags);
        }
        if (this.department == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.department.writeToParcel(out, flags);
        }
        if (this.location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.location.writeToParcel(out, flags);
        }
        // The six strings from startDate to summary, then the isPublic int, end the record in the
        // same order the creator passes them to the constructor.
        out.writeString(this.startDate);
        out.writeString(this.endDate);
        out.writeString(this.duration);
        out.writeString(this.description);
        out.writeString(this.email);
        out.writeString(this.summary);
        out.writeInt(this.isPublic ? 1 : 0);
    }
}
