/*
 * Keeps a member's job-search settings: Gson fills them from the SerializedName keys, setters edit
 * them, and Android carries them between components as a Parcelable. The masked constructor
 * replaces unset lists with empty ArrayLists and an unset start date with an empty string, and
 * hasPreferences depends on those lists not being null. writeToParcel and CREATOR use the same
 * order: the flag int, four typed lists, then the start date string.
 */
package com.calvaria.model.preferences;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.DurationRange;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.location.Place;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * What job the member looks for: whether they look, which job types, fields, places, durations and
 * from when.
 */
public final class JobSeekingPreferences implements Parcelable {
    /**
     * Assigned once in the static block to the local creator class below.
     */
    public static final Parcelable.Creator<JobSeekingPreferences> CREATOR;
    @SerializedName("is_job_seeking")
    private boolean isJobSeeking;
    @SerializedName("job_types")
    private ArrayList<JobType> job_types;
    @SerializedName("departments")
    private ArrayList<Department> departments;
    @SerializedName("locations")
    private ArrayList<Place> locations;
    @SerializedName("durations")
    private ArrayList<DurationRange> durations;
    @SerializedName("start_date")
    private String startDate;

    static {
        final class JobSeekingPreferencesCreator implements Parcelable.Creator<JobSeekingPreferences> {
            @Override
            public final JobSeekingPreferences createFromParcel(Parcel parcel) {
                // Reads the flag, the four lists and the start date in the order writeToParcel
                // wrote them. Each list is rebuilt with its element type's own CREATOR, and a list
                // written as null comes back null.
                JobSeekingPreferences result = new JobSeekingPreferences(parcel.readInt() != 0,
                        parcel.createTypedArrayList(JobType.CREATOR),
                        parcel.createTypedArrayList(Department.CREATOR),
                        parcel.createTypedArrayList(Place.CREATOR),
                        parcel.createTypedArrayList(DurationRange.CREATOR),
                        parcel.readString());
                return result;
            }

            @Override
            public final JobSeekingPreferences[] newArray(int size) {
                return new JobSeekingPreferences[size];
            }
        }
        CREATOR = new JobSeekingPreferencesCreator();
    }

    public JobSeekingPreferences(boolean isJobSeeking, ArrayList<JobType> job_types, ArrayList<Department> departments, ArrayList<Place> locations, ArrayList<DurationRange> durations, String startDate) {
        this.isJobSeeking = isJobSeeking;
        this.job_types = job_types;
        this.departments = departments;
        this.locations = locations;
        this.durations = durations;
        this.startDate = startDate;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public JobSeekingPreferences(boolean isJobSeeking, ArrayList<JobType> job_types, ArrayList<Department> departments, ArrayList<Place> locations, ArrayList<DurationRange> durations, String startDate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isJobSeeking,
                (mask & 2) != 0 ? new ArrayList<>() : job_types,
                (mask & 4) != 0 ? new ArrayList<>() : departments,
                (mask & 8) != 0 ? new ArrayList<>() : locations,
                (mask & 0x10) != 0 ? new ArrayList<>() : durations,
                (mask & 0x20) != 0 ? "" : startDate);
    }

    public JobSeekingPreferences() {
        // Mask 0x3f sets all six bits, so this gives false, four new empty lists and an empty
        // start date. Gson uses this constructor, so a key missing from the JSON keeps its
        // default.
        this(false, null, null, null, null, null, 0x3f, null);
    }

    public final boolean isJobSeeking() {
        return this.isJobSeeking;
    }

    /**
     * Writes the isJobSeeking field, the same one that isJobSeeking() reads.
     */
    public final void setOnRemote(boolean isJobSeeking) {
        this.isJobSeeking = isJobSeeking;
    }

    public final ArrayList<JobType> getJob_types() {
        return this.job_types;
    }

    public final void setJob_types(ArrayList<JobType> job_types) {
        this.job_types = job_types;
    }

    public final ArrayList<Department> getDepartments() {
        return this.departments;
    }

    public final void setDepartments(ArrayList<Department> departments) {
        this.departments = departments;
    }

    public final ArrayList<Place> getLocations() {
        return this.locations;
    }

    public final void setLocations(ArrayList<Place> locations) {
        this.locations = locations;
    }

    public final ArrayList<DurationRange> getDurations() {
        return this.durations;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the same list object as getJob_types.
     */
    public final ArrayList<JobType> getJobTypes() {
        return this.job_types;
    }

    // The start date's day part ("2021-09-01" of "2021-09-01T00:00:00").
    public final String getFormattedStartDate() {
        if (this.startDate == null) {
            return "";
        }
        // Everything from the first 'T' onward is dropped. A value with no 'T' comes back whole,
        // and an empty string stays empty.
        int time = this.startDate.indexOf('T');
        return time < 0 ? this.startDate : this.startDate.substring(0, time);
    }

    public final boolean hasPreferences() {
        // Each list is checked only if every list before it is empty, and each one checked must be
        // non-null; the default constructor supplies empty lists. A null or blank start date
        // counts as unset. For example, one department and nothing else gives true, while only a
        // whitespace start date gives false.
        return !this.job_types.isEmpty() || !this.departments.isEmpty() || !this.locations.isEmpty() || !this.durations.isEmpty()
                || (this.startDate != null && !StringsKt.isBlank(this.startDate));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the parcel format that JobSeekingPreferencesCreator reads. Both must
        // change together, or every later value is read from the wrong position.
        out.writeInt(this.isJobSeeking ? 1 : 0);
        out.writeTypedList(this.job_types);
        out.writeTypedList(this.departments);
        out.writeTypedList(this.locations);
        out.writeTypedList(this.durations);
        out.writeString(this.startDate);
    }
}
